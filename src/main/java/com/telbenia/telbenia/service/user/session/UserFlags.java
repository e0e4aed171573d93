/*
 * Holds permission bits and an int-to-int map for the current user. Flag queries use 1-based
 * indices into the flags word. refreshFlags copies indices 4, 5, 30 and 32 into booleans that
 * canDelete, isSuperAdmin and isMuted return, so those answers change only after refreshFlags
 * runs. isPaid reads index 41 live.
 */
package com.telbenia.telbenia.service.user.session;

import java.util.HashMap;
import java.util.Map;

public class UserFlags implements UserFlagsView {
    private boolean bit32Set;
    private boolean bit4Set;
    private boolean bit5Set;
    private Map<Integer, Integer> flagMap;
    private long flags;
    private long flags2;
    private long flags3;
    private boolean muted;

    public UserFlags() {
    }

    @Override // com.telbenia.telbenia.service.user.session.UserFlagsView
    public boolean isMuted() {
        return this.muted;
    }

    public Map<Integer, Integer> getFlagMap() {
        // When no map was set, this returns a new empty map on each call without keeping it, so
        // entries put into it are lost.
        return this.flagMap == null ? new HashMap() : this.flagMap;
    }

    public void setFlagMap(Map<Integer, Integer> map) {
        this.flagMap = map;
    }

    public void setFlags(long flags) {
        this.flags = flags;
    }

    public void setFlags2(long flags2) {
        this.flags2 = flags2;
    }

    public void setFlags3(long flags3) {
        this.flags3 = flags3;
    }

    @Override // com.telbenia.telbenia.service.user.session.UserFlagsView
    public boolean hasFlag(long index) {
        // Index 4 tests the mask 1L << 3 = 8. Java masks a long shift count to 0–63, so index 65
        // tests the same bit as index 1.
        return ((1L << ((int) (index - 1))) & this.flags) != 0;
    }

    @Override // com.telbenia.telbenia.service.user.session.UserFlagsView
    public boolean hasBit(long value, long index) {
        return (value & (1L << ((int) (index - 1)))) != 0;
    }

    @Override // com.telbenia.telbenia.service.user.session.UserFlagsView
    public int getValue(int key) {
        // A missing key, or no map at all, gives 0.
        if (getFlagMap().get(key) == null) {
            return 0;
        }
        return getFlagMap().get(key).intValue();
    }

    public void refreshFlags() {
        this.bit4Set = hasFlag(4);
        this.bit5Set = hasFlag(5);
        this.muted = hasFlag(30);
        this.bit32Set = hasFlag(32);
    }

    /**
     * Delete permission (the make-friend headline's delete link): bit 4, as cached by refreshFlags.
     */
    @Override // com.telbenia.telbenia.service.user.session.UserFlagsView
    public boolean canDelete() {
        return this.bit4Set;
    }

    @Override // com.telbenia.telbenia.service.user.session.UserFlagsView
    public boolean isSuperAdmin() {
        return this.bit5Set;
    }

    @Override // com.telbenia.telbenia.service.user.session.UserFlagsView
    public boolean isPaid() {
        return hasFlag(41);
    }
}

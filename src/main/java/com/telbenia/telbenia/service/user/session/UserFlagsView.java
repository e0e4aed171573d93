package com.telbenia.telbenia.service.user.session;

/**
 * Read-only view over user flags. Bit indexes are 1-based.
 */
public interface UserFlagsView {
    boolean hasBit(long value, long index);

    boolean hasFlag(long index);

    int getValue(int key);

    boolean isMuted();

    boolean isPaid();

    boolean canDelete();

    /** Super-admin power (the card's "超管" entry): bit 5, as cached by refreshFlags. */
    boolean isSuperAdmin();
}

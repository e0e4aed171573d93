package com.telbenia.telbenia.service.user;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telbenia.telbenia.service.user.session.UserFlags;

import org.junit.Test;

/**
 * Flag indexes are 1-based: the profile rows ask hasBit(privilege, 35) of a privilege value, the
 * profile page hasFlag(38) of the master's own flags.
 */
public class UserFlagsTest {

    @Test
    public void indexesCountFromOne() {
        UserFlags flags = new UserFlags();
        flags.setFlags(1L << 37);
        assertTrue(flags.hasFlag(38));
        assertFalse(flags.hasFlag(37));
        assertTrue(flags.hasBit(1L << 34, 35));
        assertFalse(flags.hasBit(1L << 34, 34));
    }
}

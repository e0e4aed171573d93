package com.telbenia.app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.room.EffectGroup;
import com.telbenia.app.user.ui.mewo.recentvisitor.RecentVisitorPresenter;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * "Who visited me" pages overlap while new visits arrive; a visitor already shown must not be
 * listed twice.
 */
public class RecentVisitorPageTest {

    private static EffectGroup.VisitorInfo visitor(long id) {
        EffectGroup.VisitorInfo info = new EffectGroup.VisitorInfo();
        info.id = id;
        return info;
    }

    @Test
    public void nextPageDropsVisitorsAlreadyShownAndRepeatsWithinThePage() {
        HashSet<Long> shown = new HashSet<>(Arrays.asList(1L, 2L));
        List<EffectGroup.VisitorInfo> added = new RecentVisitorPresenter().removeDuplicates(shown,
                Arrays.asList(visitor(2), visitor(3), visitor(3), visitor(4)));
        assertEquals(2, added.size());
        assertEquals(3, added.get(0).id);
        assertEquals(4, added.get(1).id);
        assertTrue(shown.containsAll(Arrays.asList(1L, 2L, 3L, 4L)));
    }

    @Test
    public void missingPageGivesNoVisitors() {
        assertTrue(new RecentVisitorPresenter().removeDuplicates(new HashSet<Long>(), null).isEmpty());
    }
}

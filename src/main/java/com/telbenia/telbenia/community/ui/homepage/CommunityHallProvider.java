/*
 * Registers the community home page's card types with the hall page: getPageClasses pairs integer
 * keys with the card classes that handle them. The two grid adapters below report 20000 and 30 as
 * their item view types, the same numbers used here as keys for GroupGrid3Card and
 * TrendGroupBigCard.
 */
package com.telbenia.telbenia.community.ui.homepage;

import android.util.SparseArray;

import com.telbenia.telbenia.community.ui.homepage.card.GroupGrid3Card;
import com.telbenia.telbenia.community.ui.homepage.card.CommunityCardGroupDelegate;
import com.telbenia.telbenia.community.ui.homepage.card.GroupSlideBigCard;
import com.telbenia.telbenia.community.ui.homepage.card.GroupSlideCard;
import com.telbenia.telbenia.community.ui.homepage.card.TrendGroupBigCard;
import com.telbenia.telbenia.community.ui.homepage.card.TrendListCard;
import com.telbenia.telbenia.community.ui.homepage.card.TrendTagCard;
import com.telbenia.serviceapi.hall.HallPageRegistry;
import com.fenlario.module.hallpage.hallapi.api.HallBaseViewHolder;

public final class CommunityHallProvider implements HallPageRegistry {
    public static final Companion companion = new Companion();

    @Override
    public SparseArray<Class<? extends HallBaseViewHolder.Listener>> getPageClasses() {
        // A new SparseArray is built on every call, so a caller that edits the returned map does
        // not change what later calls return.
        SparseArray<Class<? extends HallBaseViewHolder.Listener>> array = new SparseArray<>();
        array.put(29, TrendTagCard.class);
        array.put(30, TrendGroupBigCard.class);
        array.put(31, GroupSlideCard.class);
        array.put(32, CommunityCardGroupDelegate.class);
        array.put(33, TrendListCard.class);
        array.put(36, GroupSlideBigCard.class);
        array.put(20000, GroupGrid3Card.class);
        return array;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}

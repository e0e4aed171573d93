package com.telbenia.app.order.ui.skill;

import java.util.Comparator;

import app.room.GameMessages2;

// Orders skill configs by the position of their skill in the check list.
public final class CheckListOrderComparator<T> implements Comparator<T> {
    /**
     * Stored without copying, so changing the array changes the ordering.
     */
    final GameMessages2.SkillStatus[] checkList;

    public CheckListOrderComparator(GameMessages2.SkillStatus[] skillStatusArr) {
        this.checkList = skillStatusArr;
    }

    /**
     * Each comparison scans the check list linearly for both configs.
     */
    @Override // java.util.Comparator
    public final int compare(T t, T t1) {
        GameMessages2.GiftConfig giftConfig = (GameMessages2.GiftConfig) t;
        GameMessages2.SkillStatus[] skillStatusArr = this.checkList;
        int i2 = 0;
        // It stays null when no skillId matches. sortByCheckList only passes configs it has
        // already found in the list.
        GameMessages2.SkillStatus skillStatus = null;
        int length = skillStatusArr.length;
        int i3 = 0;
        while (true) {
            if (i3 >= length) {
                break;
            }
            GameMessages2.SkillStatus skillStatus2 = skillStatusArr[i3];
            if (skillStatus2.skillId == giftConfig.id) {
                skillStatus = skillStatus2;
                break;
            }
            i3++;
        }
        Comparable valueOf = Integer.valueOf(kotlin.collections.ArraysKt.indexOf(this.checkList, skillStatus));
        GameMessages2.GiftConfig giftConfig2 = (GameMessages2.GiftConfig) t1;
        GameMessages2.SkillStatus[] skillStatusArr2 = this.checkList;
        int length2 = skillStatusArr2.length;
        // Reset before the second search, which uses its own index starting at 0.
        skillStatus = null;
        while (true) {
            if (i2 >= length2) {
                break;
            }
            GameMessages2.SkillStatus skillStatus3 = skillStatusArr2[i2];
            if (skillStatus3.skillId == giftConfig2.id) {
                skillStatus = skillStatus3;
                break;
            }
            i2++;
        }
        return kotlin.comparisons.ComparisonsKt.compareValues(valueOf, Integer.valueOf(kotlin.collections.ArraysKt.indexOf(this.checkList, skillStatus)));
    }
}

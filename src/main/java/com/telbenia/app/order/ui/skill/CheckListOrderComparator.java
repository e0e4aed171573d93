/*
 * Orders GiftConfig items by where their skill first appears in a SkillStatus check list, so
 * configs matched earlier in the list sort first. For each argument, compare scans the list for
 * the first status whose skillId equals the config id, then converts that status into its index. A
 * config with no matching status gets index -1 and sorts ahead of every matched config. Both
 * arguments are cast to GiftConfig, so any other element type throws ClassCastException.
 */
package com.telbenia.app.order.ui.skill;

import java.util.Comparator;

import app.room.GameMessages2;

// Orders skill configs by the position of their skill in the check list.
public final class CheckListOrderComparator<T> implements Comparator<T> {
    /**
     * Shared by every comparison and read on each call, so it must not change while a sort is
     * running.
     */
    final GameMessages2.SkillStatus[] checkList;

    public CheckListOrderComparator(GameMessages2.SkillStatus[] checkList) {
        this.checkList = checkList;
    }

    @Override // java.util.Comparator
    public final int compare(T first, T second) {
        GameMessages2.GiftConfig firstConfig = (GameMessages2.GiftConfig) first;
        GameMessages2.SkillStatus[] firstList = this.checkList;
        int secondIndex = 0;
        GameMessages2.SkillStatus found = null;
        int firstLength = firstList.length;
        int firstIndex = 0;
        while (true) {
            if (firstIndex >= firstLength) {
                break;
            }
            GameMessages2.SkillStatus firstCandidate = firstList[firstIndex];
            if (firstCandidate.skillId == firstConfig.id) {
                found = firstCandidate;
                break;
            }
            firstIndex++;
        }
        // Example with check list skillIds [7, 3]: config id 3 gets position 1 and config id 7
        // gets position 0, so id 7 sorts first.
        Comparable firstPosition = Integer.valueOf(kotlin.collections.ArraysKt.indexOf(this.checkList, found));
        GameMessages2.GiftConfig secondConfig = (GameMessages2.GiftConfig) second;
        GameMessages2.SkillStatus[] secondList = this.checkList;
        int secondLength = secondList.length;
        // Reset so that a match from the first scan cannot carry over as the second config's
        // result.
        found = null;
        while (true) {
            if (secondIndex >= secondLength) {
                break;
            }
            GameMessages2.SkillStatus secondCandidate = secondList[secondIndex];
            if (secondCandidate.skillId == secondConfig.id) {
                found = secondCandidate;
                break;
            }
            secondIndex++;
        }
        return kotlin.comparisons.ComparisonsKt.compareValues(firstPosition, Integer.valueOf(kotlin.collections.ArraysKt.indexOf(this.checkList, found)));
    }
}

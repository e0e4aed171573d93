/*
 * Four int constants, 1 to 4, that tag kinds of activity.
 */
package com.telbenia.app.activitys;

public interface ActivityConstantType {
    int ACTIVITY_GOLD_VOICE_ONE =1  ;
    int ACTIVITY_GOLD_VOICE_TWO = 2  ;
    int ACTIVITY_COMMON = 3 ;
    int ACTIVITY_DYNAMIC_TAIL = 4;
}

/*
 * ActivityHolder keeps the Activity given to its constructor, and ActivityExitMarker is an empty
 * class.
 */
package com.telbenia.app.room.enter.flow;

import android.app.Activity;

public class FlowActivityGate {
    public static class ActivityHolder{

        private Activity activity;

        public ActivityHolder( Activity activity){
            this.activity =activity;
        }

    }

    public static class ActivityExitMarker{

    }
}

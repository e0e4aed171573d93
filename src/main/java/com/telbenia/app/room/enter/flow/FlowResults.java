/*
 * Holds result value types. ActivityResult carries a request code, result code and Intent from its
 * constructor, and StepCounter carries a count. The other three classes are empty.
 */
package com.telbenia.app.room.enter.flow;

import android.content.Intent;

public class FlowResults {
    public static class ActivityResult{
        private int requestCode;
        private int resultCode;
        private Intent data;

        public int getRequestCode() {
            return requestCode;
        }

        public Intent getData() {
            return data;
        }

        /**
         * The parameter named result fills resultCode. All three values are set only here.
         */
        public ActivityResult(int requestCode, int result, Intent data) {
            this.requestCode = requestCode;
            this.resultCode = result;
            this.data = data;
        }
    }

    public static class CancelResult{

    }
    public static class SkipResult{

    }
    public static class PendingResult{

    }
    public static class StepCounter{
        private int count;

        /**
         * The count is fixed at construction and no method changes it.
         */
        public StepCounter(int count){
            this.count =count;
        }

        public int getCount() {
            return count;
        }
    }
}

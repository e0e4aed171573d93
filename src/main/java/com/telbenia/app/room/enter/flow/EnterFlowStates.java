/*
 * Holds four nested state classes. Only ReadyState carries data: an enabled flag that stays false
 * unless its one-argument constructor sets it.
 */
package com.telbenia.app.room.enter.flow;

public final class EnterFlowStates {
    public static final class IdleState {
    }

    public static final class LoadingState {
    }

    public static final class ReadyState{
        private boolean enabled;

        public ReadyState(){}

        public ReadyState(boolean value){
            this.enabled = value;
        }

    }


    public static final class ErrorState{


    }

}

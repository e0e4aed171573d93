/*
 * Holds one empty nested class that carries no data or behavior.
 */
package com.telbenia.app.room.enter.flow;

public final class EnterFlowSentinel {
    public static final class SentinelToken{

    }

}

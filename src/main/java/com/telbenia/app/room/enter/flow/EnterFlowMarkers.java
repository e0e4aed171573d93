/*
 * Holds two empty nested classes that carry no data or behavior.
 */
package com.telbenia.app.room.enter.flow;

public class EnterFlowMarkers {
    public static class OpenMarker{

    }
    public static class CloseMarker{

    }
}

/*
 * Extends NetworkParams with a command id, path, link-support flags and an auth requirement.
 */
package com.dalvenix.core.net.request;

public interface NetworkRequest2 extends NetworkParams {
    int getCmdId();

    String getCGIPath();

    boolean shortLinkSupport();

    boolean longLinkSupport();

    boolean needAuthed();
}

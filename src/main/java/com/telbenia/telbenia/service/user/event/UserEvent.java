package com.telbenia.telbenia.service.user.event;

/**
 * User events that the widgets listen for.
 */
public class UserEvent {

    /** The user's real-name verification status changed; receivers read it from the session. */
    public static class AuthStatusEvent {
    }
}

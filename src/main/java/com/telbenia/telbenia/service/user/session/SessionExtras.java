/*
 * Empty class with only a no-argument constructor; each session state holds one.
 */
package com.telbenia.telbenia.service.user.session;

public class SessionExtras {
    public SessionExtras() {
    }
}

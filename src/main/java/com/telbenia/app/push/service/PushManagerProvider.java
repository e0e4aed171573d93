/*
 * Hands out the PushManager through the service lookup; PushService implements it.
 */
package com.telbenia.app.push.service;

public interface PushManagerProvider {
    PushManager getPushManager();
}

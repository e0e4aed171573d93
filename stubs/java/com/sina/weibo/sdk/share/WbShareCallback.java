package com.sina.weibo.sdk.share;
/*
 * Stands in for the Weibo 4.x share SDK (com.sina.weibo.sdk, not served by Maven Central): there
 * is no Weibo on this device, so a message is logged and not sent.
 */

/**
 * The share result listener; no result comes back here.
 */
public interface WbShareCallback {
}

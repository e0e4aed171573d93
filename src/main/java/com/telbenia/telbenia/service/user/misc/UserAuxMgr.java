/*
 * An empty class; UserBasicMgrImpl creates one without a session.
 */
package com.telbenia.telbenia.service.user.misc;

public class UserAuxMgr {
}

/*
 * Adds nothing to BaseManager; UserBasicMgrImpl gives it the shared session.
 */
package com.telbenia.telbenia.service.user.impl;

public class UserRelationMgr extends BaseManager {
}

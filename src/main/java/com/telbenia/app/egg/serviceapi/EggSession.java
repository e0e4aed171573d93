/*
 * Declares read access to an EggConfigInfo and an EggRecord for the egg session.
 */
package com.telbenia.app.egg.serviceapi;

import com.telbenia.app.egg.serviceapi.bean.EggConfigInfo;
import com.telbenia.app.egg.serviceapi.bean.EggRecord;

public interface EggSession {
    EggConfigInfo getConfigInfo();

    EggRecord getSessionInfo();
}

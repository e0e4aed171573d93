/*
 * Holds the egg session state: a config object that lasts for the holder's lifetime, and a session
 * record that resetState replaces with a fresh one.
 */
package com.telbenia.app.egg.service;

import com.telbenia.app.egg.serviceapi.EggSession;
import com.telbenia.app.egg.serviceapi.bean.EggConfigInfo;
import com.telbenia.app.egg.serviceapi.bean.EggRecord;

class EggStateHolder implements EggSession {
    private EggConfigInfo configInfo = new EggConfigInfo();
    private CrackState state;

    public EggStateHolder() {
        resetState();
    }

    public void resetState() {
        // Replaces the whole record, so any reference to the old EggRecord no longer reflects the
        // session.
        state = new CrackState();
    }

    @Override
    public EggRecord getSessionInfo() {
        return state.eggRecord;
    }

    @Override
    public EggConfigInfo getConfigInfo() {
        return configInfo;
    }

    private class CrackState {
        public EggRecord eggRecord = new EggRecord();
    }

}

/*
 * Lifecycle contract: start, stop, a readiness check and a uid.
 */
package com.galdador.downloadcenter.backgroundprocess.messaging;

public interface Scheduler {

    void start();

    boolean isReady();

    void stop();

    long getUid();

}

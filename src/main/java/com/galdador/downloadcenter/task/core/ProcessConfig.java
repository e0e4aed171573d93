/*
 * Supplies the uid and flags that ProcessClient forwards as config.
 */
package com.galdador.downloadcenter.task.core;

public interface ProcessConfig {
    long getUid();
    boolean isDevVer();
    boolean isCdSwitch();
}

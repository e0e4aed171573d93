package com.telbenia.telbenia.service.app.control;

/**
 * The device's persistent id and the carrier read from its SIM (DeviceManager).
 */
public interface OperatorAuth {
    String getDeviceId();

    CarrierType getCarrierType();

    void cancelAuth();

    void start();

    enum CarrierType {
        NULL, CMCC, CUCC, CTCC
    }
}

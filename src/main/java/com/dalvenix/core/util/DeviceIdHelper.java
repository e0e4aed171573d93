package com.dalvenix.core.util;

import android.content.Context;

import java.io.File;
import java.util.UUID;

/**
 * Ids kept in the app's private files: the device id and the id of this installation (packet
 * id). Each is made once, as a random UUID, and read back on later calls and runs.
 */
public final class DeviceIdHelper {
    public static final DeviceIdHelper INSTANCE = new DeviceIdHelper();

    private DeviceIdHelper() {
    }

    public String getDeviceId(Context context) {
        return readOrCreate(context, "device_id");
    }

    public String getPacketId(Context context) {
        return readOrCreate(context, "packet_id");
    }

    private synchronized String readOrCreate(Context context, String name) {
        File file = new File(context.getFilesDir(), name);
        if (file.isFile()) {
            String id = FileUtils.readText(file);
            if (id != null && !id.trim().isEmpty()) {
                return id.trim();
            }
        }
        String id = UUID.randomUUID().toString();
        try {
            java.io.FileWriter writer = new java.io.FileWriter(file);
            try {
                writer.write(id);
            } finally {
                writer.close();
            }
        } catch (java.io.IOException e) {
            // the id still serves this run
        }
        return id;
    }
}

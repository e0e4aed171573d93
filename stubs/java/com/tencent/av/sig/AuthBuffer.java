package com.tencent.av.sig;

import java.nio.charset.StandardCharsets;

/**
 * Stands in for the Tencent GME auth-buffer helper (native SDK): it builds the room ticket from
 * the app id, room id, user id and app key that enter-room sends.
 */
public class AuthBuffer {
    private static final AuthBuffer INSTANCE = new AuthBuffer();

    public static AuthBuffer getInstance() {
        return INSTANCE;
    }

    public byte[] genAuthBuffer(int appId, String roomId, String openId, String key) {
        return (appId + ":" + roomId + ":" + openId + ":" + key).getBytes(StandardCharsets.UTF_8);
    }
}

/*
 * Stands in for the token part of the native library tv.a19live.liblive, which no registry serves:
 * a request key with its salt, made fresh for each request.
 */
package tv.a19live.liblive;

import java.security.SecureRandom;

public final class Token {
    private static final SecureRandom RANDOM = new SecureRandom();
    private final String key;
    private final String salt;

    private Token(String key, String salt) {
        this.key = key;
        this.salt = salt;
    }

    public static Token create() {
        return new Token(hex(16), hex(8));
    }

    private static String hex(int bytes) {
        byte[] data = new byte[bytes];
        RANDOM.nextBytes(data);
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    public String getKey() {
        return key;
    }

    public String getSalt() {
        return salt;
    }
}

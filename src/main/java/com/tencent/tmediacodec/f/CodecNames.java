package com.tencent.tmediacodec.f;

/**
 * Codec names as a CodecSession keys them: trimmed and lower case.
 */
public final class CodecNames {
    public static String resolve(String codecName) {
        return codecName == null ? "" : codecName.trim().toLowerCase(java.util.Locale.ROOT);
    }
}

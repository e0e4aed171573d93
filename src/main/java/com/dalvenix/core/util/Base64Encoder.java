/*
 * Encodes bytes to Base64 ASCII text: encodeToString runs the shared instance's encode into an
 * in-memory stream and turns the bytes into a US-ASCII string. encode maps each 3-byte group to
 * four table characters and pads a trailing one or two bytes with '='; the constructor fills
 * decodeTable as the reverse of encodeTable.
 */
package com.dalvenix.core.util;

import com.dalvenix.core.log.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

/**
 * Encode bytes to Base64 format.
 * <p>
 * Base64 is a 6bit encoding of data to printable ASCII to maximise character
 * portability at the expense of size.
 */
public class Base64Encoder {

    private static final Base64Encoder instance = new Base64Encoder();

    /**
     * byte[] to base64 string
     */
    public static String encodeToString(byte[] data) {
        // Null or empty input returns "" without encoding.
        if ((null == data) || (data.length == 0))
            return "";

        ByteArrayOutputStream outstr = new ByteArrayOutputStream();
        try {
            instance.encode(data, outstr);
        } catch (IOException e) {
            Logger.logException(Base64Encoder.class, e);
        }
        try {
            return new String(outstr.toByteArray(), "US-ASCII");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    // 6bit encoding table from int to printable ascii char
    protected final byte[] encodeTable =
            { 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U',
                    'V', 'W', 'X', 'Y', 'Z', 'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o',
                    'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z', '0', '1', '2', '3', '4', '5', '6', '7', '8',
                    '9', '+', '/' };
    protected byte padByte = '=';
    /**
     * Indexed by ASCII code, so 128 slots; codes not in encodeTable stay 0.
     */
    protected final byte[] decodeTable = new byte[128];

    public Base64Encoder() {
        initDecodeTable();
    }

    protected void initDecodeTable() {
        for (int i = 0; i < encodeTable.length; i++)
            decodeTable[encodeTable[i]] = (byte) i;
    }

    /**
     * encode the input data, writing the base 64 encoded bytes to the stream.
     * 
     * @return the number of bytes written.
     */
    public int encode(byte[] data, OutputStream out) throws IOException {
        int i;
        int length = data.length;
        int size = 0;

        // Loops only over full 3-byte groups; for length 5 it runs at i = 0 and stops at i = 3,
        // leaving 2 bytes for the switch.
        for (i = 0; i + 2 < length; i += 3) {
            int a, b, c, d;
            // Masking makes bytes unsigned, e.g. -1 becomes 255, so >>> shifts in zeros instead of
            // sign bits.
            a = data[i] & 0xff;
            b = data[i + 1] & 0xff;
            c = data[i + 2] & 0xff;

            d = encodeTable[(a >>> 2) & 0x3f];
            out.write(d);

            // Low 2 bits of a above the high 4 of b: a = 0x4D, b = 0x61 gives 0x4D6 & 0x3f = 22.
            d = encodeTable[((a << 4) | (b >>> 4)) & 0x3f];
            out.write(d);

            d = encodeTable[((b << 2) | (c >>> 6)) & 0x3f];
            out.write(d);

            d = encodeTable[c & 0x3f];
            out.write(d);

            size += 4;
        }

        switch (length - i) {
        // One leftover byte gives 8 bits: two characters, the second with its low 4 bits zero,
        // then two pads.
        case 1: {

            int a = data[i] & 0xff;
            int d = encodeTable[(a >>> 2) & 0x3f];
            out.write(d);

            d = encodeTable[(a << 4) & 0x3f];
            out.write(d);

            out.write(padByte);
            out.write(padByte);

            size += 4;
            break;
        }
        // Two leftover bytes give 16 bits: three characters, then one pad.
        case 2: {

            int a = data[i] & 0xff;
            int b = data[i + 1] & 0xff;

            int d = encodeTable[(a >>> 2) & 0x3f];
            out.write(d);

            d = encodeTable[((a << 4) | (b >>> 4)) & 0x3f];
            out.write(d);

            d = encodeTable[(b << 2) & 0x3f];
            out.write(d);

            out.write(padByte);

            size += 4;
            break;
        }
        case 0:

        default:
            break;
        }
        // A multiple of 4: four times length/3 rounded up, so 5 bytes give 8.
        return size;
    }

}

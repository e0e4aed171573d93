/*
 * Converts between byte arrays and Base64 text using the standard 64-character alphabet with '='
 * padding. encode packs each three input bytes into a 24-bit value and emits four characters, then
 * pads a one- or two-byte remainder. decode gathers the bytes that decodeTo writes while it reads
 * four characters per group, skipping whitespace between groups and mapping each character through
 * decodeSixBit.
 */
package com.qualara.lib.compass.common.codec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64Codec {
   /**
    * The index of each character is its 6-bit value: 0-25 upper case, 26-51 lower case, 52-61
    * digits, 62 '+', 63 '/'; decodeSixBit performs the reverse mapping.
    */
   private static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

   public static String encode(byte[] bytes) {
      int len = bytes.length;
      StringBuffer buf = new StringBuffer(len * 3 / 2);
      // Last index at which a full three-byte group can still start; for 5 input bytes end is 2,
      // so one group is encoded and i stops at 3 with two bytes left over.
      int end = len - 3;
      int i = 0;

      int groupsOnLine;
      for(groupsOnLine = 0; i <= end; i += 3) {
         int triple = (bytes[i] & 255) << 16 | (bytes[i + 1] & 255) << 8 | bytes[i + 2] & 255;
         buf.append(ALPHABET[triple >> 18 & 63]);
         buf.append(ALPHABET[triple >> 12 & 63]);
         buf.append(ALPHABET[triple >> 6 & 63]);
         buf.append(ALPHABET[triple & 63]);
         ++groupsOnLine;
         if (groupsOnLine >= 14) {
            groupsOnLine = 0;
            buf.append("");
         }
      }

      // Two leftover bytes (16 bits) fill three characters, the third carrying two zero bits,
      // followed by one '='; a single leftover byte yields two characters and '=='.
      if (i == 0 + len - 2) {
         int tail = (bytes[i] & 255) << 16 | (bytes[i + 1] & 255) << 8;
         buf.append(ALPHABET[tail >> 18 & 63]);
         buf.append(ALPHABET[tail >> 12 & 63]);
         buf.append(ALPHABET[tail >> 6 & 63]);
         buf.append("=");
      } else if (i == 0 + len - 1) {
         int tail = (bytes[i] & 255) << 16;
         buf.append(ALPHABET[tail >> 18 & 63]);
         buf.append(ALPHABET[tail >> 12 & 63]);
         buf.append("==");
      }

      return buf.toString();
   }

   /**
    * '=' maps to 0 so that padded groups still add up, and decodeTo stops before writing bytes
    * taken from padding positions; any other character outside the alphabet raises a
    * RuntimeException. Example: 'a' gives 97 - 97 + 26 = 26.
    */
   private static int decodeSixBit(char sixBit) {
      if (sixBit >= 'A' && sixBit <= 'Z') {
         return sixBit - 65;
      } else if (sixBit >= 'a' && sixBit <= 'z') {
         return sixBit - 97 + 26;
      } else if (sixBit >= '0' && sixBit <= '9') {
         return sixBit - 48 + 26 + 26;
      } else {
         switch(sixBit) {
         case '+':
            return 62;
         case '/':
            return 63;
         case '=':
            return 0;
         default:
            throw new RuntimeException("unexpected code: " + sixBit);
         }
      }
   }

   public static byte[] decode(String encoded) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();

      try {
         decodeTo(encoded, out);
      } catch (IOException e) {
         // An IOException from decodeTo is rethrown as an unchecked exception, so callers of
         // decode handle no checked exception.
         throw new RuntimeException();
      }

      byte[] result = out.toByteArray();

      try {
         out.close();
      } catch (IOException e) {
         System.err.println("Error while decoding BASE64: " + e.toString());
      }

      return result;
   }

   private static void decodeTo(String encoded, OutputStream out) throws IOException {
      int length = encoded.length();
      int index = 0;

      while (true) {
         // skip whitespace and control characters between groups
         while(index < length && encoded.charAt(index) <= ' ') {
            ++index;
         }

         if (index == length) {
            return;
         }
         int value = (decodeSixBit(encoded.charAt(index)) << 18) + (decodeSixBit(encoded.charAt(index + 1)) << 12) + (decodeSixBit(encoded.charAt(index + 2)) << 6) + decodeSixBit(encoded.charAt(index + 3));
         out.write(value >> 16 & 255);
         // '=' in the third position means the group held one byte, and in the fourth position two
         // bytes; decoding ends at the first padded group.
         if (encoded.charAt(index + 2) == '=') {
            return;
         }
         out.write(value >> 8 & 255);
         if (encoded.charAt(index + 3) == '=') {
            return;
         }
         out.write(value & 255);
         index += 4;
      }
   }
}

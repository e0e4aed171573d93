package com.dalsarel.util;

/**
 * Shortens a user's name for the room's notices: names longer than 4 characters keep the first 4
 * and "...", as the mate-choice cards show them.
 */
public class NameFormatter {

    public static String format(String name) {
        return name.length() > 4 ? name.substring(0, 4) + "..." : name;
    }
}

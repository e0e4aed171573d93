/*
 * Holds one public, static and mutable default text value that any code in the module can read or
 * replace.
 */
package com.fenlario.module.hallpage.common;

public class HallPageStrings {
    public static String defaultText = "";
}

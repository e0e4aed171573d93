/*
 * Three global mutable strings, each starting empty, shared by every caller.
 */
package com.fenlario.module.hallpage.hallapi.api;

public class HallConstants {

    public static String emptyText = "";

    public static String emptyHint = "";

    public static String currentSubNavTitle = "";
}

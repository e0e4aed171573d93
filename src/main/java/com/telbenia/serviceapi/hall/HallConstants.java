/*
 * Holds one shared key string, limit_charm, in a non-final static field.
 */
package com.telbenia.serviceapi.hall;

public class HallConstants {
    public static String limitCharmKey = "limit_charm";
}

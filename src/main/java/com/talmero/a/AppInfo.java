/*
 * Returns a fixed application name string from a static accessor.
 */
package com.talmero.a;

public class AppInfo {
	public static String getAppName() {
		return "MEWE";
	}
}

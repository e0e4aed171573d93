package com.dalvenix.core.log;

/**
 * The core's name for the app's logger (Logger).
 */
public class CoreLog extends Logger {
}

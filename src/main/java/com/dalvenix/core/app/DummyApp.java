/*
 * Empty class with no members or behavior of its own.
 */
package com.dalvenix.core.app;

public class DummyApp {
}

/*
 * Empty marker type, implemented by FlagImpl.
 */
package com.j.a.core;

public interface FlagBase {
}

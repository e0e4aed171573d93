/*
 * Empty marker type, implemented by KindImpl.
 */
package com.j.a.kinds;

public interface Kind {
}

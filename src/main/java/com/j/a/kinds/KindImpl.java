/*
 * Implements Kind with no state or behaviour.
 */
package com.j.a.kinds;

public class KindImpl implements Kind {
}

/*
 * Implements FlagBase and holds one immutable boolean flag.
 */
package com.j.a.core;

public class FlagImpl implements FlagBase {
    protected final boolean flag;

    public FlagImpl(boolean flag) {
        this.flag = flag;
    }
}

/*
 * A class with nothing but a public no-argument constructor.
 */
package com.fenlario.lib.liveapi;

public class LiveEmpty {

    public LiveEmpty() {
    }
}

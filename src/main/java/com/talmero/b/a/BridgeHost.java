/*
 * Empty type that JsBridge implements; modules keep it as their weakly held host.
 */
package com.talmero.b.a;

public interface BridgeHost {
}

package com.dalsarel;

/**
 * The same application environment as KerryEnvironment.
 */
public class AppEnvironment extends KerryEnvironment {
}

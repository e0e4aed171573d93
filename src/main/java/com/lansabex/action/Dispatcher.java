package com.lansabex.action;

/**
 * Base of the hybrid layer's loaders (LoadItem); pages reach native screens through the
 * DispatcherManager scheme.
 */
public class Dispatcher {
}

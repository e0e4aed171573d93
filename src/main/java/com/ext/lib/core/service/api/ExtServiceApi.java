package com.ext.lib.core.service.api;

/**
 * Service key that TelbeNiaApp.onDelayInit starts; no implementation is registered for it.
 */
public interface ExtServiceApi {
}

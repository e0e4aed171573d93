package com.telbenia.telbenia.service.app.control;

/**
 * Queries the server's dynamic configuration by group name.
 */
public interface DynConfigService {
    void queryConfig2(String name);
}

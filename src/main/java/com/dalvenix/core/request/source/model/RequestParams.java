package com.dalvenix.core.request.source.model;

import com.dalvenix.core.net.request.NetworkParams;

/**
 * The params of a request that the cache policies run: the response class, whether responses are
 * cached, and the canned test data that may stand in for the network.
 */
public interface RequestParams<Rsp> extends NetworkParams {
    Class<? extends Rsp> getResponseType();

    boolean shouldUseCustomCache();

    boolean testDataEnabled();

    String testDataFolderPath();

    String testDataFileName();
}

package com.telbenia.app;

import com.dalvenix.core.service.BaseService;

/**
 * The common module's service, registered and started by CommonInit.
 */
public class CommonModuleService extends BaseService {
}

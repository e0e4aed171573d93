/*
 * Module that registers CocosService, by class name, as the WebHost implementation with the
 * service center; its other hooks do nothing.
 */
package com.talrelin.miya.cocos;

import com.telbenia.telbenia.service.web.WebHost;
import com.dalvenix.core.module.Module;
import com.dalvenix.core.service.ServiceCenter;

public final class CocosModule
  implements Module
{
  @Override
  public void delayInit() {}
  
  @Override
  public void init() {}
  
  @Override
  public void registerARouter() {}
  
  @Override
  public void registerRouterAction() {}
  
  @Override
  public void registerServices()
  {
    ServiceCenter.getInstance().registerService(WebHost.class, "com.talrelin.miya.cocos.CocosService");
  }
}

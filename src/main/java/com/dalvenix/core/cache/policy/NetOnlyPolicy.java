/*
 * Always goes to the network, or to configured test data, and never writes the response into the
 * memory or disk cache.
 */
package com.dalvenix.core.cache.policy;

import com.dalvenix.core.request.Request;
import com.dalvenix.core.request.ResponseCallback;
import com.dalvenix.core.request.source.model.RequestParams;
import com.dalvenix.core.net.request.SyncWrapper;

public class NetOnlyPolicy<Rsp>
  extends CachePolicy<Rsp>
{
  @Override
  public void execute(Request<? extends RequestParams<Rsp>, SyncWrapper, Rsp> request, ResponseCallback<Rsp> callback)
  {
    load(request, callback);
  }
  
  /**
   * Returning false stops fetchFromNetwork from caching successful responses.
   */
  @Override
  protected boolean isCacheEnabled()
  {
    return false;
  }
}

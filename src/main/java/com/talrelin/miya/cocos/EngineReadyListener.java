/*
 * Listener handed to the Cocos delegate in loadUrl; when the renderer finishes initializing the
 * engine, it installs the held JS bridge delegate into the shared GameJsbHelper.
 */
package com.talrelin.miya.cocos;

import com.dorratro.tt.cocoslib.CocosGameEngineJsbDelegate;
import com.dorratro.tt.gamebaselib.GameJsbHelper;

import org.cocos2dx.lib.Cocos2dxRenderer;

final class EngineReadyListener
  implements Cocos2dxRenderer.OnGameEngineInitializedListener
{
  final CocosGameEngineJsbDelegate jsbDelegate;
  
  EngineReadyListener(CocosGameEngineJsbDelegate jsbDelegate)
  {
    this.jsbDelegate = jsbDelegate;
  }
  
  @Override
  public final void onGameEngineInitialized()
  {
    GameJsbHelper.INSTANCE.setGameEngineJsbDelegate(1, this.jsbDelegate);
  }
}

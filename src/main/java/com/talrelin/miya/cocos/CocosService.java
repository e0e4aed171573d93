/*
 * Runs a Cocos game engine as the WebHost. loadUrl configures the shared JS bridge helper,
 * inflates the text-input views, then creates the engine delegate in the given game layout and
 * starts it. The engineDelegate field is the only shared state. Every lifecycle and result
 * callback forwards to it and does nothing while it is null, so calls made before loadUrl succeeds
 * or after destroy have no effect.
 */
package com.talrelin.miya.cocos;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.telbenia.telbenia.service.game.GameManager;
import com.telbenia.telbenia.service.web.WebHost;
import com.dorratro.tt.cocoslib.Cocos2dxDelegate;
import com.dorratro.tt.cocoslib.CocosGameEngineJsbDelegate;
import com.dorratro.tt.cocoslib.IPostToMainDelegate;
import com.dorratro.tt.gamebaselib.GameJsbHelper;
import com.dorratro.tt.gamebaselib.IGameEngineDelegate;
import com.dorratro.tt.gamebaselib.IGameOperateJsbDelegate;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.BaseService;
import com.dalvenix.core.service.ServiceHelper;

import app.room.GameRoomProto;

import org.cocos2dx.lib.Cocos2dxEditText;
import org.cocos2dx.lib.Cocos2dxRenderer;

public final class CocosService
  extends BaseService
  implements WebHost
{
  /**
   * Set by loadUrl and cleared by destroy; null means no engine is running.
   */
  private IGameEngineDelegate engineDelegate;
  
  @Override
  public void destroy()
  {
    // The view is torn down first, while the field still holds the delegate, because destroyView
    // reads that field.
    destroyView();
    IGameEngineDelegate delegate = this.engineDelegate;
    if (delegate != null) {
      delegate.destroy();
    }
    // Clearing the field makes later lifecycle forwards skip the destroyed engine.
    this.engineDelegate = ((IGameEngineDelegate)null);
  }
  
  @Override
  public void destroyView()
  {
    IGameEngineDelegate delegate = this.engineDelegate;
    if (delegate != null) {
      delegate.destroyView();
    }
  }
  
  @Override
  public boolean loadUrl(FragmentActivity activity, String url, FrameLayout gameLayout, FrameLayout inputLayout)
  {
    Logger.info("loadUrl(),url:" + url);
    // Rejects an empty url or a missing layout before any global helper state is changed, and
    // returns false.
    if ((TextUtils.isEmpty(url)) || (gameLayout == null) || (inputLayout == null))
    {
      Logger.warn("loadUrl(),param is empty !");
      return false;
    }
    // The game and cp ids come from the current game session; without game info, no engine is
    // created.
    GameRoomProto.GameConfigItem gameConfig = ServiceHelper.getService(GameManager.class).getGameSession().getGameInfo();
    if (gameConfig == null) {
      return false;
    }
    // GameJsbHelper is a shared singleton, so these settings replace earlier values and apply to
    // the engine created below.
    GameJsbHelper.INSTANCE.setGameOperateJsbDelegate((IGameOperateJsbDelegate)new GameOperateJsbDelegate());
    // The url is used as a base path and concatenated directly, so it needs a trailing separator;
    // a base of "game/" yields "game/jsb-adapter/tt-inner.js".
    GameJsbHelper.INSTANCE.setTTJSFilePath(url + "jsb-adapter/tt-inner.js");
    GameJsbHelper.INSTANCE.setJsbBuiltinFilePath(url + "jsb-adapter/jsb-builtin.js");
    GameJsbHelper.INSTANCE.setEngineApiLevel(9, 3);
    // The input views are inflated into inputLayout so that the edit text, button and editbox
    // container below are found inside it.
    LayoutInflater.from((Context)activity).inflate(R.layout.view_cocos_input, (ViewGroup)inputLayout, true);
    Cocos2dxEditText editText = inputLayout.findViewById(R.id.cocos_edit_text);
    Button editButton = inputLayout.findViewById(R.id.cocos_edit_button);
    ViewGroup editBoxLayout = inputLayout.findViewById(R.id.cocos_editbox_layout);
    Cocos2dxDelegate cocosDelegate = new Cocos2dxDelegate(editText, editButton, editBoxLayout);
    CocosGameEngineJsbDelegate jsbDelegate = new CocosGameEngineJsbDelegate((IPostToMainDelegate)new MainThreadPoster());
    // The JS bridge delegate is installed only once the renderer reports the engine initialized;
    // its posted work runs on the main looper through MainThreadPoster.
    cocosDelegate.setMGameEngineInitializedListener((Cocos2dxRenderer.OnGameEngineInitializedListener)new EngineReadyListener(jsbDelegate));
    this.engineDelegate = cocosDelegate;
    IGameEngineDelegate delegate = this.engineDelegate;
    delegate.create(activity, gameLayout, url, String.valueOf(gameConfig.gameid), String.valueOf(gameConfig.cpid), null);
    delegate = this.engineDelegate;
    if (delegate != null) {
      delegate.start(activity);
    }
    // The engine is resumed right away only when the app's activity stack has a top activity;
    // otherwise it waits for onResume to be forwarded.
    if (BaseApp.gStack.getTopActivity() != null)
    {
      Logger.info("BaseApp.gStack.topActivity != null");
      delegate = this.engineDelegate;
      if (delegate != null) {
        delegate.resume();
      }
    }
    return true;
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    IGameEngineDelegate delegate = this.engineDelegate;
    if (delegate != null) {
      delegate.activityResult(requestCode, resultCode, data);
    }
  }
  
  public void onPause()
  {
    IGameEngineDelegate delegate = this.engineDelegate;
    if (delegate != null) {
      delegate.pause();
    }
  }
  
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
  {
    IGameEngineDelegate delegate = this.engineDelegate;
    if (delegate != null) {
      delegate.requestPermissionsResult(requestCode, permissions, grantResults);
    }
  }
  
  @Override
  public void onResume()
  {
    IGameEngineDelegate delegate = this.engineDelegate;
    if (delegate != null) {
      delegate.resume();
    }
  }
  
  @Override
  public void onSaveInstanceState(Bundle outState)
  {
    IGameEngineDelegate delegate = this.engineDelegate;
    if (delegate != null) {
      delegate.saveInstanceState(outState);
    }
  }
  
  @Override
  public void onStart(FragmentActivity activity)
  {
    // Starts the engine again on an activity start; loadUrl has already called start once itself.
    IGameEngineDelegate delegate = this.engineDelegate;
    if (delegate != null) {
      delegate.start(activity);
    }
  }
}

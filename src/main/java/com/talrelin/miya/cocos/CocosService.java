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

/**
 * WebHost backed by a Cocos engine delegate. Every lifecycle forward is a no-op until loadUrl has
 * created the delegate.
 */
public final class CocosService
  extends BaseService
  implements WebHost
{
  private IGameEngineDelegate engineDelegate;
  
  @Override
  public void destroy()
  {
    // The view is torn down before the engine. The field is then cleared, so later lifecycle calls
    // do nothing.
    destroyView();
    IGameEngineDelegate localIGameEngineDelegate = this.engineDelegate;
    if (localIGameEngineDelegate != null) {
      localIGameEngineDelegate.destroy();
    }
    this.engineDelegate = ((IGameEngineDelegate)null);
  }
  
  @Override
  public void destroyView()
  {
    IGameEngineDelegate localIGameEngineDelegate = this.engineDelegate;
    if (localIGameEngineDelegate != null) {
      localIGameEngineDelegate.destroyView();
    }
  }
  
  @Override
  public boolean loadUrl(FragmentActivity paramFragmentActivity, String paramString, FrameLayout paramFrameLayout1, FrameLayout paramFrameLayout2)
  {
    Logger.info("loadUrl(),url:" + paramString);
    // The first container hosts the game and the second the input overlay; both are required.
    if ((TextUtils.isEmpty(paramString)) || (paramFrameLayout1 == null) || (paramFrameLayout2 == null))
    {
      Logger.warn("loadUrl(),param is empty !");
      return false;
    }
    GameRoomProto.GameConfigItem localGameConfigItem = ServiceHelper.getService(GameManager.class).getGameSession().getGameInfo();
    // Without a game config there is no game id or cp id to create the engine with.
    if (localGameConfigItem == null) {
      return false;
    }
    // The JSB helper setup must happen before the engine is created. The url is used as a
    // directory prefix, so it needs a trailing slash: "…/game/" gives
    // "…/game/jsb-adapter/tt-inner.js".
    GameJsbHelper.INSTANCE.setGameOperateJsbDelegate((IGameOperateJsbDelegate)new GameOperateJsbDelegate());
    GameJsbHelper.INSTANCE.setTTJSFilePath(paramString + "jsb-adapter/tt-inner.js");
    GameJsbHelper.INSTANCE.setJsbBuiltinFilePath(paramString + "jsb-adapter/jsb-builtin.js");
    GameJsbHelper.INSTANCE.setEngineApiLevel(9, 3);
    // The input overlay goes into the second container; its edit text, button and layout are
    // handed to the delegate.
    LayoutInflater.from((Context)paramFragmentActivity).inflate(R.layout.view_cocos_input, (ViewGroup)paramFrameLayout2, true);
    Cocos2dxEditText localEditText = paramFrameLayout2.findViewById(R.id.cocos_edit_text);
    Button localButton = paramFrameLayout2.findViewById(R.id.cocos_edit_button);
    ViewGroup localViewGroup = paramFrameLayout2.findViewById(R.id.cocos_editbox_layout);
    Cocos2dxDelegate localCocos2dxDelegate = new Cocos2dxDelegate(localEditText, localButton, localViewGroup);
    CocosGameEngineJsbDelegate localCocosGameEngineJsbDelegate = new CocosGameEngineJsbDelegate((IPostToMainDelegate)new MainThreadPoster());
    // The JSB delegate reaches GameJsbHelper only after the renderer reports the engine
    // initialized.
    localCocos2dxDelegate.setMGameEngineInitializedListener((Cocos2dxRenderer.OnGameEngineInitializedListener)new EngineReadyListener(localCocosGameEngineJsbDelegate));
    this.engineDelegate = localCocos2dxDelegate;
    IGameEngineDelegate localIGameEngineDelegate = this.engineDelegate;
    // The config ids are passed as strings.
    localIGameEngineDelegate.create(paramFragmentActivity, paramFrameLayout1, paramString, String.valueOf(localGameConfigItem.gameid), String.valueOf(localGameConfigItem.cpid), null);
    localIGameEngineDelegate = this.engineDelegate;
    if (localIGameEngineDelegate != null) {
      localIGameEngineDelegate.start(paramFragmentActivity);
    }
    // Resume immediately only when an activity is on the stack; otherwise the engine waits for
    // onResume.
    if (BaseApp.gStack.getTopActivity() != null)
    {
      Logger.info("BaseApp.gStack.topActivity != null");
      localIGameEngineDelegate = this.engineDelegate;
      if (localIGameEngineDelegate != null) {
        localIGameEngineDelegate.resume();
      }
    }
    return true;
  }
  
  @Override
  public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    IGameEngineDelegate localIGameEngineDelegate = this.engineDelegate;
    if (localIGameEngineDelegate != null) {
      localIGameEngineDelegate.activityResult(paramInt1, paramInt2, paramIntent);
    }
  }
  
  public void onPause()
  {
    IGameEngineDelegate localIGameEngineDelegate = this.engineDelegate;
    if (localIGameEngineDelegate != null) {
      localIGameEngineDelegate.pause();
    }
  }
  
  @Override
  public void onRequestPermissionsResult(int paramInt, String[] paramArrayOfString, int[] paramArrayOfInt)
  {
    IGameEngineDelegate localIGameEngineDelegate = this.engineDelegate;
    if (localIGameEngineDelegate != null) {
      localIGameEngineDelegate.requestPermissionsResult(paramInt, paramArrayOfString, paramArrayOfInt);
    }
  }
  
  @Override
  public void onResume()
  {
    IGameEngineDelegate localIGameEngineDelegate = this.engineDelegate;
    if (localIGameEngineDelegate != null) {
      localIGameEngineDelegate.resume();
    }
  }
  
  @Override
  public void onSaveInstanceState(Bundle paramBundle)
  {
    IGameEngineDelegate localIGameEngineDelegate = this.engineDelegate;
    if (localIGameEngineDelegate != null) {
      localIGameEngineDelegate.saveInstanceState(paramBundle);
    }
  }
  
  @Override
  public void onStart(FragmentActivity paramFragmentActivity)
  {
    IGameEngineDelegate localIGameEngineDelegate = this.engineDelegate;
    if (localIGameEngineDelegate != null) {
      localIGameEngineDelegate.start(paramFragmentActivity);
    }
  }
}

/*
 * Posts engine work to the Android main thread after the requested delay, creating a new Handler
 * on the main looper for each call.
 */
package com.talrelin.miya.cocos;

import android.os.Handler;
import android.os.Looper;

import com.dorratro.tt.cocoslib.IPostToMainDelegate;

public final class MainThreadPoster
  implements IPostToMainDelegate
{
  MainThreadPoster() {}
  
  @Override
  public void postToMain(Runnable runnable, long delayMillis)
  {
    new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
  }
}

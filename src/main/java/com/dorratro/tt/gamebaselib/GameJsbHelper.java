/*
 * Bridges a game engine and its host app through two delegates held in static fields. Methods
 * called on INSTANCE pass host events to the engine delegate, and the static methods pass the
 * engine's requests to the operate delegate. When the delegate a call needs is absent, that call
 * does nothing or returns a fixed default. setGameEngineJsbDelegate also copies the engine's debug
 * flag and API levels into shared fields. invokeJsbFunction hands its work to an optional run
 * environment and reports the parsed outcome through a LiveData.
 */
package com.dorratro.tt.gamebaselib;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state is static, so INSTANCE and the static methods read and write the same fields, and
 * every caller in the process shares one set of delegates, paths, logger and run environment.
 */
public final class GameJsbHelper {

   /**
    * Assigned once in the static initializer; the constructor is private, so this is the only
    * instance.
    */
   public static final GameJsbHelper INSTANCE;

   /**
    * Set directly by the setters or copied from the engine delegate by setGameEngineJsbDelegate,
    * whichever runs last; it is 0 until either runs.
    */
   private static int engineApiLevel;
   private static boolean engineDebuggable;
   /**
    * Target of the static methods; while it is null those methods return at once or return their
    * defaults.
    */
   private static IGameOperateJsbDelegate gameOperateJsbDelegate;
   /**
    * Package-visible, unlike the other fields. invokeJsbFunction's block reads it when the block
    * runs, not when invokeJsbFunction is called, so a delegate replaced or removed in between
    * affects the outcome.
    */
   static IGameEngineJsbDelegate gameEngineJsbDelegate;
   private static int engineType;
   private static int mGpApiLevel;
   /**
    * Starts as "" from the static initializer, so the getter returns null only if a caller stores
    * null.
    */
   private static String jsbBuiltinFilePath;
   private static String ttJSFilePath;
   /**
    * When set, it receives the block built by invokeJsbFunction and decides whether and on which
    * thread that block runs; when null, the block runs on the caller's thread.
    */
   private static Function1<? super Function0<Unit>, Unit> createRunEnvironment;
   /**
    * Optional sink for the diagnostic strings built by runClientFunction and invokeJsbFunction;
    * null means nothing is logged.
    */
   private static Function1<? super String, Unit> log;

   public final boolean getEngineDebuggable() {
      return engineDebuggable;
   }

   public final void setEngineDebuggable(boolean debuggable) {
      engineDebuggable = debuggable;
   }

   public final int getEngineType() {
      return engineType;
   }

   public final void setEngineType(int type) {
      engineType = type;
   }

   public final int getEngineApiLevel() {
      return engineApiLevel;
   }

   public final void setEngineApiLevel(int apiLevel) {
      engineApiLevel = apiLevel;
   }

   public final int getMGpApiLevel() {
      return mGpApiLevel;
   }

   public final void setMGpApiLevel(int gpApiLevel) {
      mGpApiLevel = gpApiLevel;
   }

   /**
    * Sets both levels in one call and leaves engineType and engineDebuggable unchanged.
    */
   public final void setEngineApiLevel(int apiLevel, int gpApiLevel) {
      engineApiLevel = apiLevel;
      mGpApiLevel = gpApiLevel;
   }

   /**
    * With a non-null delegate, the flag and both levels come from the delegate's getters. With
    * null, they reset to false and 0, but engineType still takes the passed value. A later setter
    * call overrides what this copied.
    */
   public final void setGameEngineJsbDelegate(int type, IGameEngineJsbDelegate delegate) {
      engineType = type;
      gameEngineJsbDelegate = delegate;
      engineDebuggable = delegate != null ? delegate.getEngineDebuggable() : false;
      engineApiLevel = delegate != null ? delegate.getApiLevel() : 0;
      mGpApiLevel = delegate != null ? delegate.getGpApiLevel() : 0;
   }

   public final void setGameOperateJsbDelegate(IGameOperateJsbDelegate delegate) {
      gameOperateJsbDelegate = delegate;
   }

   public final void setJsbBuiltinFilePath(String path) {
      jsbBuiltinFilePath = path;
   }

   /**
    * Clears only the two delegates; engineType, the debug flag, both API levels, both paths, the
    * logger and the run environment keep their last values.
    */
   public final void removeGameJsbDelegate() {
      gameOperateJsbDelegate = null;
      gameEngineJsbDelegate = null;
   }

   /**
    * Each forwarder reads the field once into a local, so the null check and the call use the same
    * reference even if another thread clears the field in between.
    */
   public final void networkChange(String info) {
      IGameEngineJsbDelegate delegate = gameEngineJsbDelegate;
      if (delegate != null) {
         delegate.networkChange(info);
      }

   }

   public final void changePermissions(String info) {
      IGameEngineJsbDelegate delegate = gameEngineJsbDelegate;
      if (delegate != null) {
         delegate.changePermissions(info);
      }

   }

   public final void goToReadyPage() {
      IGameEngineJsbDelegate delegate = gameEngineJsbDelegate;
      if (delegate != null) {
         delegate.goToReadyPage();
      }

   }

   public final void loginResult(String info) {
      IGameEngineJsbDelegate delegate = gameEngineJsbDelegate;
      if (delegate != null) {
         delegate.loginResult(info);
      }

   }

   public final void autoJoinGame() {
      IGameEngineJsbDelegate delegate = gameEngineJsbDelegate;
      if (delegate != null) {
         delegate.autoJoinGame();
      }

   }

   public final void getCurrentUserInfoResult(String info) {
      IGameEngineJsbDelegate delegate = gameEngineJsbDelegate;
      if (delegate != null) {
         delegate.getCurrentUserInfoResult(info);
      }

   }

   public final void getMicResult(String result) {
      IGameEngineJsbDelegate delegate = gameEngineJsbDelegate;
      if (delegate != null) {
         delegate.getMicResult(result);
      }

   }

   public final void onShow() {
      IGameEngineJsbDelegate delegate = gameEngineJsbDelegate;
      if (delegate != null) {
         delegate.onShow();
      }

   }

   public final void onHide() {
      IGameEngineJsbDelegate delegate = gameEngineJsbDelegate;
      if (delegate != null) {
         delegate.onHide();
      }

   }

   public final void onUserTalkingChange(String talkingInfo) {
      IGameEngineJsbDelegate delegate = gameEngineJsbDelegate;
      if (delegate != null) {
         delegate.onUserTalkingChange(talkingInfo);
      }

   }

   /**
    * Returns false when no engine delegate is set, the same value a delegate can return, so
    * callers cannot tell the two cases apart.
    */
   public final boolean playMagicExpresion(String openId, int expressionId) {
      IGameEngineJsbDelegate delegate = gameEngineJsbDelegate;
      return delegate != null ? delegate.playMagicExpresion(openId, expressionId) : false;
   }

   public final void selfJoin() {
      IGameEngineJsbDelegate delegate = gameEngineJsbDelegate;
      if (delegate != null) {
         delegate.selfJoin();
      }

   }

   public final void selfReady() {
      IGameEngineJsbDelegate delegate = gameEngineJsbDelegate;
      if (delegate != null) {
         delegate.selfReady();
      }

   }

   public final void startGame() {
      IGameEngineJsbDelegate delegate = gameEngineJsbDelegate;
      if (delegate != null) {
         delegate.startGame();
      }

   }

   public final void isFollowUsersResult(String result) {
      IGameEngineJsbDelegate delegate = gameEngineJsbDelegate;
      if (delegate != null) {
         delegate.isFollowUsersResult(result);
      }

   }

   /**
    * Static like the other engine-facing getters, so the engine side reads the path without going
    * through INSTANCE.
    */
   public static final String getJsbBuiltinFilePath() {
      return jsbBuiltinFilePath;
   }

   /**
    * This and the following static methods carry calls toward the host's operate delegate, the
    * opposite direction from the INSTANCE forwarders above.
    */
   public static final void vibrate(int value) {
      IGameOperateJsbDelegate delegate = gameOperateJsbDelegate;
      if (delegate != null) {
         delegate.vibrate(value);
      }

   }

   /**
    * A null from the delegate and a missing delegate both become "", so callers always get a
    * non-null string.
    */
   public static final String getNetworkType() {
      IGameOperateJsbDelegate delegate = gameOperateJsbDelegate;
      if (delegate != null) {
         String networkType = delegate.getNetworkType();
         if (networkType != null) {
            return networkType;
         }
      }

      return "";
   }

   public static final void onGameLoadFail() {
      IGameOperateJsbDelegate delegate = gameOperateJsbDelegate;
      if (delegate != null) {
         delegate.onGameLoadFail();
      }

   }

   public static final void onGameLoading(int progress) {
      IGameOperateJsbDelegate delegate = gameOperateJsbDelegate;
      if (delegate != null) {
         delegate.onGameLoading(progress);
      }

   }

   public static final void onGameAllReady() {
      IGameOperateJsbDelegate delegate = gameOperateJsbDelegate;
      if (delegate != null) {
         delegate.onGameAllReady();
      }

   }

   public static final void onGameLoadSuccess() {
      IGameOperateJsbDelegate delegate = gameOperateJsbDelegate;
      if (delegate != null) {
         delegate.onGameLoadSuccess();
      }

   }

   /**
    * A JSONException thrown by the delegate reaches the caller unchanged; with no delegate nothing
    * is thrown.
    */
   public static final void getMic() throws JSONException {
      IGameOperateJsbDelegate delegate = gameOperateJsbDelegate;
      if (delegate != null) {
         delegate.getMic();
      }

   }

   public static final void onJoinGame(String gameInfo) {
      IGameOperateJsbDelegate delegate = gameOperateJsbDelegate;
      if (delegate != null) {
         delegate.onJoinGame(gameInfo);
      }

   }

   public static final void onReadyGame(String gameInfo) {
      IGameOperateJsbDelegate delegate = gameOperateJsbDelegate;
      if (delegate != null) {
         delegate.onReadyGame(gameInfo);
      }

   }

   public static final void onGameStart(String gameInfo) {
      IGameOperateJsbDelegate delegate = gameOperateJsbDelegate;
      if (delegate != null) {
         delegate.onGameStart(gameInfo);
      }

   }

   public static final void reportGameResult(String info) {
      IGameOperateJsbDelegate delegate = gameOperateJsbDelegate;
      if (delegate != null) {
         delegate.reportGameResult(info);
      }

   }

   public static final void setPresenterRole(boolean isPresenter) {
      IGameOperateJsbDelegate delegate = gameOperateJsbDelegate;
      if (delegate != null) {
         delegate.setPresenterRole(isPresenter);
      }

   }

   /**
    * Same fallback rule as getNetworkType: a missing delegate or a null answer yields "".
    */
   public static final String getSystemInfoSync() throws JSONException {
      IGameOperateJsbDelegate delegate = gameOperateJsbDelegate;
      if (delegate != null) {
         String systemInfoSync = delegate.getSystemInfoSync();
         if (systemInfoSync != null) {
            return systemInfoSync;
         }
      }

      return "";
   }

   public static final void login(String cpId, String gameId) {
      IGameOperateJsbDelegate delegate = gameOperateJsbDelegate;
      if (delegate != null) {
         delegate.login(cpId, gameId);
      }

   }

   public static final void getCurrentUserInfo() throws JSONException {
      IGameOperateJsbDelegate delegate = gameOperateJsbDelegate;
      if (delegate != null) {
         delegate.getCurrentUserInfo();
      }

   }

   public static final void setUserValidatedInfo(String info) {
      IGameOperateJsbDelegate delegate = gameOperateJsbDelegate;
      if (delegate != null) {
         delegate.setUserValidatedInfo(info);
      }

   }

   public static final void showToast(String content) {
      IGameOperateJsbDelegate delegate = gameOperateJsbDelegate;
      if (delegate != null) {
         delegate.showToast(content);
      }

   }

   public static final String getMyMicInfo() throws JSONException {
      IGameOperateJsbDelegate delegate = gameOperateJsbDelegate;
      if (delegate != null) {
         String myMicInfo = delegate.getMyMicInfo();
         if (myMicInfo != null) {
            return myMicInfo;
         }
      }

      return "";
   }

   public static final void setTalkEnable(boolean enable) {
      IGameOperateJsbDelegate delegate = gameOperateJsbDelegate;
      if (delegate != null) {
         delegate.setTalkEnable(enable);
      }

   }

   public static final void setVoiceMode(String info) {
      IGameOperateJsbDelegate delegate = gameOperateJsbDelegate;
      if (delegate != null) {
         delegate.setVoiceMode(info);
      }

   }

   public static final void showUserInfoCard(String info) {
      IGameOperateJsbDelegate delegate = gameOperateJsbDelegate;
      if (delegate != null) {
         delegate.showUserInfoCard(info);
      }

   }

   public static final void setChattingBoxEnable(boolean enable) {
      IGameOperateJsbDelegate delegate = gameOperateJsbDelegate;
      if (delegate != null) {
         delegate.setChattingBoxEnable(enable);
      }

   }

   public static final void savePathToAlbum(String path) {
      IGameOperateJsbDelegate delegate = gameOperateJsbDelegate;
      if (delegate != null) {
         delegate.savePathToAlbum(path);
      }

   }

   /**
    * Falls back to "{}" rather than "", so a caller that parses the answer as JSON gets an empty
    * object instead of a parse error.
    */
   public static final String getRoomInfo() {
      IGameOperateJsbDelegate delegate = gameOperateJsbDelegate;
      if (delegate != null) {
         String roomInfo = delegate.getRoomInfo();
         if (roomInfo != null) {
            return roomInfo;
         }
      }

      return "{}";
   }

   public static final void showMicViews(boolean show) {
      IGameOperateJsbDelegate delegate = gameOperateJsbDelegate;
      if (delegate != null) {
         delegate.showMicViews(show);
      }

   }

   public static final void followUser(String openId) {
      IGameOperateJsbDelegate delegate = gameOperateJsbDelegate;
      if (delegate != null) {
         delegate.followUser(openId);
      }

   }

   public static final void isFollowUsers(String openIdList) {
      IGameOperateJsbDelegate delegate = gameOperateJsbDelegate;
      if (delegate != null) {
         delegate.isFollowUsers(openIdList);
      }

   }

   public final void setTTJSFilePath(String path) {
      ttJSFilePath = path;
   }

   public static final String getTTJSFilePath() {
      return ttJSFilePath;
   }

   /**
    * Sent to the operate delegate; loginV2Result further down is the method that carries an answer
    * to the engine delegate.
    */
   public static final void loginV2(String cpId, String gameId) {
      IGameOperateJsbDelegate delegate = gameOperateJsbDelegate;
      if (delegate != null) {
         delegate.loginV2(cpId, gameId);
      }

   }

   /**
    * Engine-facing, so like the other INSTANCE methods it reads gameEngineJsbDelegate rather than
    * the operate delegate.
    */
   public final void loginV2Result(String info) {
      IGameEngineJsbDelegate delegate = gameEngineJsbDelegate;
      if (delegate != null) {
         delegate.loginV2Result(info);
      }

   }

   public static final void getMyUserInfo() throws JSONException {
      IGameOperateJsbDelegate delegate = gameOperateJsbDelegate;
      if (delegate != null) {
         delegate.getMyUserInfo();
      }

   }

   public final void getMyUserInfoResult(String info) {
      IGameEngineJsbDelegate delegate = gameEngineJsbDelegate;
      if (delegate != null) {
         delegate.getMyUserInfoResult(info);
      }

   }

   public static final void onGameAllReadyV2() {
      IGameOperateJsbDelegate delegate = gameOperateJsbDelegate;
      if (delegate != null) {
         delegate.onGameAllReadyV2();
      }

   }

   public static final void onButtonClick(int button) {
      IGameOperateJsbDelegate delegate = gameOperateJsbDelegate;
      if (delegate != null) {
         delegate.onButtonClick(button);
      }

   }

   public static final void setModeInfo(String modeInfo) {
      IGameOperateJsbDelegate delegate = gameOperateJsbDelegate;
      if (delegate != null) {
         delegate.setModeInfo(modeInfo);
      }

   }

   public final void updateButtonState(int state) {
      IGameEngineJsbDelegate delegate = gameEngineJsbDelegate;
      if (delegate != null) {
         delegate.updateButtonState(state);
      }

   }

   public final void roomInfoChange(String info) {
      IGameEngineJsbDelegate delegate = gameEngineJsbDelegate;
      if (delegate != null) {
         delegate.roomInfoChange(info);
      }

   }

   public final void showSwitchMode(boolean show) {
      IGameEngineJsbDelegate delegate = gameEngineJsbDelegate;
      if (delegate != null) {
         delegate.showSwitchMode(show);
      }

   }

   public final void userListChange(String info) {
      IGameEngineJsbDelegate delegate = gameEngineJsbDelegate;
      if (delegate != null) {
         delegate.userListChange(info);
      }

   }

   public final void showTips(int tipType) {
      IGameEngineJsbDelegate delegate = gameEngineJsbDelegate;
      if (delegate != null) {
         delegate.showTips(tipType);
      }

   }

   /**
    * Sent to the operate delegate; prepareV2TResult, the engine-facing method with the matching
    * name, goes to the engine delegate.
    */
   public static final void prepareV2T() {
      IGameOperateJsbDelegate delegate = gameOperateJsbDelegate;
      if (delegate != null) {
         delegate.prepareV2T();
      }

   }

   public final void prepareV2TResult() {
      IGameEngineJsbDelegate delegate = gameEngineJsbDelegate;
      if (delegate != null) {
         delegate.prepareV2TResult();
      }

   }

   public static final void startTransform() {
      IGameOperateJsbDelegate delegate = gameOperateJsbDelegate;
      if (delegate != null) {
         delegate.startTransform();
      }

   }

   public static final void endTransform() {
      IGameOperateJsbDelegate delegate = gameOperateJsbDelegate;
      if (delegate != null) {
         delegate.endTransform();
      }

   }

   public static final void keepTransform() {
      IGameOperateJsbDelegate delegate = gameOperateJsbDelegate;
      if (delegate != null) {
         delegate.keepTransform();
      }

   }

   /**
    * Success and failure reach the engine delegate through separate methods; onTransformFail
    * carries the numeric code and message as given.
    */
   public final void onTransformResult(String result) {
      IGameEngineJsbDelegate delegate = gameEngineJsbDelegate;
      if (delegate != null) {
         delegate.onTransformResult(result);
      }

   }

   public final void onTransformFail(int code, String errMsg) {
      IGameEngineJsbDelegate delegate = gameEngineJsbDelegate;
      if (delegate != null) {
         delegate.onTransformFail(code, errMsg);
      }

   }

   public final void onMyMicStatusChange(String misStatusInfo) {
      IGameEngineJsbDelegate delegate = gameEngineJsbDelegate;
      if (delegate != null) {
         delegate.onMyMicStatusChange(misStatusInfo);
      }

   }

   /**
    * Always returns JSON text. When there is no delegate, or the delegate returns null, a
    * RunClientFunctionFailResult with code -3 and the message "can not find jsb delegate" is
    * serialized instead. The string is logged before it is returned, so the logger sees exactly
    * what the caller gets.
    */
   public static final String runClientFunction(String moduleName, String secondModuleName, String methodName, String param, int callbackId) throws JSONException {
      IGameOperateJsbDelegate delegate = gameOperateJsbDelegate;
      RunClientFunctionResult delegateResult = delegate != null ? delegate.runClientFunction(moduleName, secondModuleName, methodName, param, callbackId) : null;
      RunClientFunctionResult result = delegateResult;
      if (delegateResult == null) {
         result = new RunClientFunctionFailResult(-3, "can not find jsb delegate");
      }

      String json = result.toJSONString();
      // The logger field is read once here, so the null check and the invoke use the same
      // function.
      Function1 logger = log;
      if (logger != null) {
         logger.invoke("runClientFunctionResult: " + json);
      }

      return json;
   }

   /**
    * Returns the LiveData at once; its value is posted only when the block runs, which may be
    * later or on another thread. The first log line records the request when it is scheduled, and
    * the block logs again when it actually runs.
    */
   public final MutableLiveData<InvokeJsbFunctionResult> invokeJsbFunction(final String moduleName, final String secondModuleName, final String methodName, final String param) {
      Function1 logger = log;
      if (logger != null) {
         logger.invoke("ready invokeJsbFunction moduleName:" + moduleName + ", secondModuleName:" + secondModuleName + ", methodName:" + methodName + ", param:" + param);
      }

      // postValue is used below, so the block may post from any thread; observers receive one
      // InvokeJsbFunctionResult per call.
      final MutableLiveData result = new MutableLiveData();
      final Function0<Unit> run = new Function0<Unit>() {
         public Unit invoke() {
            this.runInvokeJsbFunction();
            return Unit.INSTANCE;
         }

         public final void runInvokeJsbFunction() {
            // Read through getLog again rather than reusing the outer local, so a logger replaced
            // before the block runs is the one used.
            Function1 logger = GameJsbHelper.INSTANCE.getLog();
            if (logger != null) {
               logger.invoke("invokeJsbFunction moduleName:" + moduleName + ", secondModuleName:" + secondModuleName + ", methodName:" + methodName + ", param:" + param);
            }

            // Read at run time, so removeGameJsbDelegate called after scheduling but before
            // running leads to the null branch below.
            IGameEngineJsbDelegate delegate = GameJsbHelper.gameEngineJsbDelegate;
            String runResult;
            if (delegate != null) {
               runResult = delegate.invokeJsbFunction(moduleName, secondModuleName, methodName, param);
            } else {
               runResult = null;
            }

            logger = GameJsbHelper.INSTANCE.getLog();
            if (logger != null) {
               logger.invoke("runResult: " + runResult);
            }

            // A missing engine delegate and a null reply give the same outcome, a failed result
            // with an empty message.
            if (runResult == null) {
               result.postValue(new InvokeJsbFunctionResult(false, ""));
            } else {
               try {
                  JSONObject jsonObject = new JSONObject(runResult);
                  // A missing "code" defaults to -100, so only an explicit 0 counts as success.
                  // For example, {"code":0,"result":"ok"} posts (true, "ok"),
                  // {"code":2,"errMsg":"busy"} posts (false, "busy"), and {"result":"ok"} posts
                  // (false, "") because optString gives "" for a missing key.
                  if (jsonObject.optInt("code", -100) == 0) {
                     MutableLiveData liveResult = result;
                     String value = jsonObject.optString("result");
                     liveResult.postValue(new InvokeJsbFunctionResult(true, value));
                  } else {
                     MutableLiveData liveResult = result;
                     String errMsg = jsonObject.optString("errMsg");
                     liveResult.postValue(new InvokeJsbFunctionResult(false, errMsg));
                  }
               } catch (Exception e) {
                  result.postValue(new InvokeJsbFunctionResult(false, ""));
               }
            }

         }
      };
      // With an environment set, the block runs only if and when the environment invokes it.
      // Without one, the block runs before this method returns, though observers still get the
      // value through postValue's later main-thread delivery.
      Function1 environment = createRunEnvironment;
      if (environment != null) {
         if (environment != null) {
            environment.invoke(run);
         }
      } else {
         run.invoke();
      }

      return result;
   }

   /**
    * Packs the id and parameter into a JSON object with the keys callbackId and param and sends it
    * to CallbackModule.runCallback with an empty second module name. For callbackId 7 and param
    * "{}", param is stored as a string, so the inner braces travel as quoted text. The returned
    * LiveData is dropped, so success or failure of the callback is not observed here.
    */
   public final void invokeCallback(int callbackId, String param) throws JSONException {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("callbackId", callbackId);
      jsonObject.put("param", param);
      String json = jsonObject.toString();
      INSTANCE.invokeJsbFunction("CallbackModule", "", "runCallback", json);
   }

   /**
    * The unchecked cast only narrows the stored wildcard type for callers; it does not wrap or
    * copy the function.
    */
   public final Function1<Function0<Unit>, Unit> getCreateRunEnvironment() {
      return (Function1<Function0<Unit>, Unit>)createRunEnvironment;
   }

   public final void setCreateRunEnvironment(Function1<? super Function0<Unit>, Unit> environment) {
      createRunEnvironment = environment;
   }

   /**
    * Same cast as getCreateRunEnvironment. invokeJsbFunction's block reads the logger through this
    * getter each time it logs.
    */
   public final Function1<String, Unit> getLog() {
      return (Function1<String, Unit>)log;
   }

   public final void setLog(Function1<? super String, Unit> logger) {
      log = logger;
   }

   /**
    * Static view of engineApiLevel for callers that do not go through INSTANCE; it returns the
    * same field as getEngineApiLevel.
    */
   public static final int getApiLevel() {
      return engineApiLevel;
   }

   /**
    * Static view of mGpApiLevel, matching getMGpApiLevel.
    */
   public static final int getGpApiLevel() {
      return mGpApiLevel;
   }

   /**
    * Private, so INSTANCE is the only object; all methods act on static state anyway.
    */
   private GameJsbHelper() {
   }

   static {
      // Runs on class load, before any method can be called, so both paths start as "" and never
      // as null.
      INSTANCE = new GameJsbHelper();
      jsbBuiltinFilePath = "";
      ttJSFilePath = "";
   }
}

/*
 * Base class for one typed request that runs through a cache policy and reports its result through
 * callbacks on a chosen thread. execute logs to the registered interceptors and, if merging is on,
 * either joins an identical request already in flight or records itself in a shared static map. It
 * then builds a policy from CachePolicyFactory, wires in the network handler and memory cache, and
 * reads asynchronously. Results come back through the dataSource callbacks, which turn into a
 * fromCache flag. They are dropped if the request was cancelled, and are otherwise posted by
 * deliver to this request and to any merged duplicates. Subclasses supply parsing, the response
 * type and the function and servant names.
 */
package com.dalvenix.core.http2;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.Request;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.intercept.InterceptorRegistry;
import com.dalvenix.core.intercept.LogListener;
import com.dalvenix.core.intercept.RequestHook;
import com.dalvenix.core.cache.policy.CacheOnlyPolicy;
import com.dalvenix.core.cache.policy.CachePolicyFactory;
import com.dalvenix.core.cache.policy.NetOnlyPolicy;
import com.dalvenix.core.request.BaseRequest;
import com.dalvenix.core.cache.MemoryCache;
import com.dalvenix.core.cache.PrioritizedRequestHandler;
import com.dalvenix.core.cache.network.HttpRequestHandler;
import com.dalvenix.core.cache.network.NetworkRequestHandler;
import com.dalvenix.core.request.source.model.RequestParams;
import com.dalvenix.core.net.request.SyncWrapper;
import com.dalvenix.core.converter.Converter;
import com.dalvenix.core.exception.AuthException;
import com.dalvenix.core.exception.ClientException2;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.exception.ResponseException;
import com.dalvenix.core.exception.ServerException;
import com.dalvenix.core.request3.RequestHandler;
import com.dalvenix.core.util.HandlerExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * HTTP 请求功能基类，支持缓存策略、合并相同请求以及结果分发
 */
public abstract class HttpFunction<Req, Rsp> extends BaseRequest<RequestParams<Rsp>, SyncWrapper, Rsp> implements RequestParams<Rsp>, ResponseListener<Rsp> {

    private final static String TAG = "HttpFunction";
    /**
     * Wraps the main looper. It is the default delivery target, and it also defers an execute call
     * made on the main thread.
     */
    private static final HandlerExecutor sMainExecutor = new HandlerExecutor(new Handler(Looper.getMainLooper()));

    /**
     * Delivery target used only when no handler was set and shouldDeliverInBackground returns
     * true.
     */
    private static final HandlerExecutor sBackgroundExecutor = new HandlerExecutor("http_function_background");

    /**
     * Ten seconds in milliseconds, returned by getTimeout.
     */
    public static final int DEFAULT_TIME_OUT = 10 * 1000;

    public static final int DEFAULT_RETRY_TIME = 1;

    public static final int DEFAULT_BACKOFF_MULTIPLIER = 0;

    public static final int PRIORITY_NORMAL = 0;

    public static final int PRIORITY_HIGH = 1;

    /**
     * Identical requests that are executing, keyed by class name and cache key. HashMap is not
     * thread-safe. The three helper methods below do not lock, so execute and
     * deliverToMergedRequests call them inside synchronized blocks on this map.
     */
    private static final Map<String, HttpFunction> sExecutingFunctions = new HashMap<>();

    public static void putExecuting(HttpFunction httpFunction) {
        // Example: a subclass com.x.Foo with cache key "k1" gives "com.x.Foo_k1". Two instances of
        // the same class with equal keys collide; different classes with the same key do not.
        String key = String.format("%s_%s", httpFunction.getClass().getName(), httpFunction.getCacheKey());
        sExecutingFunctions.put(key, httpFunction);
    }

    public static <Req, Rsp> HttpFunction<Req, Rsp> getExecuting(HttpFunction<Req, Rsp> httpFunction) {
        String key = String.format("%s_%s", httpFunction.getClass().getName(), httpFunction.getCacheKey());
        return sExecutingFunctions.get(key);
    }

    public static void removeExecuting(HttpFunction httpFunction) {
        String key = String.format("%s_%s", httpFunction.getClass().getName(), httpFunction.getCacheKey());
        sExecutingFunctions.remove(key);
    }


    /**
     * Set only by the one-argument constructor, and read only to pass to interceptors in execute.
     */
    private Req mReq;
    private Handler mHandler;
    private com.dalvenix.core.cache.policy.CachePolicy<Rsp> mCacheStrategy;


    /**
     * Holds duplicate HttpFunction instances that found this one executing and attached
     * themselves. It is read and appended only under the sExecutingFunctions lock.
     */
    private List<ResponseListener<Rsp>> mResponseListenerList = new ArrayList<>();

    /**
     * @param req 请求参数
     */
    public HttpFunction(Req req) {
        mReq = req;
    }

    /**
     * When this returns true and no handler was set, deliver uses the background executor instead
     * of the main one.
     */
    public boolean shouldDeliverInBackground() {
        return false;
    }

    /**
     * Supplies the network handler and memory cache that execute passes into each policy it
     * creates.
     */
    public HttpFunction() {
        setFunctionExecutor(new HttpRequestHandler());
        setMemoryTransporter(new MemoryCache());
    }

    /**
     * 将 SyncWrapper 解析为响应对象的转换器
     */
    @Override
    protected Converter<SyncWrapper, Rsp> initResponseParser() {
        // The converter is one-way. reverse returns null, so a parsed Rsp cannot be turned back
        // into a SyncWrapper.
        return new Converter<SyncWrapper, Rsp>() {
            @Override
            public Rsp convert(SyncWrapper response) throws ServerException {
                return parseResponse(response);
            }

            @Override
            public SyncWrapper reverse(Rsp result) {
                return null;
            }
        };
    }

    protected void setFunctionExecutor(NetworkRequestHandler handler) {
        mFunctionExecutor = handler;
    }

    /**
     * Besides being handed to the policy, its type decides fromCache: results from any other
     * source count as cached.
     */
    private NetworkRequestHandler mFunctionExecutor;

    public void setMemoryTransporter(MemoryCache memoryTransporter) {
        mMemoryTransporter = memoryTransporter;
    }

    private MemoryCache mMemoryTransporter;

    @Override
    public long getCacheExpireTimeMillis() {
        // 1000*60*60*24 = 86,400,000 ms, which is 24 hours and fits in an int. It is 0 when custom
        // caching is off.
        return shouldUseCustomCache() ? 1000 * 60 * 60 * 24 : 0;
    }

    @Override
    public long getCacheRefreshTimeMillis() {
        // 缓存12小时
        return shouldUseCustomCache() ? 1000 * 60 * 60 * 12 : 0;
    }

    @Override
    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }

    @Override
    public Map<String, String> getParams() {
        return new HashMap<>();
    }

    /**
     * Reads synchronously through a new CacheOnlyPolicy that has no network store, independent of
     * the policy chosen in execute.
     */
    public CacheEntry<Rsp> getCache() {
        return new CacheOnlyPolicy<Rsp>().readCache(this);
    }

    @Override
    public int getMaxRetryTimes() {
        return DEFAULT_RETRY_TIME;
    }

    @Override
    public int getBackoffMultiplier() {
        return DEFAULT_BACKOFF_MULTIPLIER;
    }

    @Override
    public int getTimeout() {
        return DEFAULT_TIME_OUT;
    }

    @Override
    public Request.Priority getPriority() {
        return Request.Priority.NORMAL;
    }

    @Override
    public RequestParams<Rsp> getRequestParams() {
        // The function object doubles as its own parameter source for the request machinery.
        return this;
    }

    @Override
    public boolean shouldUseCustomCache() {
        return true;
    }

    /**
     * Both read overloads are final and return null, so callers must take results from the
     * callbacks.
     */
    @Override
    public final Rsp read() {
        return null;
    }

    /**
     * 始终返回 null，结果通过回调分发
     *
     * @return
     */
    @Override
    public final Rsp read(RequestHandler<RequestParams<Rsp>, SyncWrapper, Rsp> strategy) {
        return null;
    }

    /**
     * These update hooks are final and empty, so subclasses cannot react to them.
     */
    public final void onUpdateSucceed() {

    }

    public final void onUpdateCancelled() {

    }

    public final void onUpdateError(CoreException exception) {

    }

    /**
     * deliver reads mHandler each time it runs, so the handler should be set before execute. The
     * method returns this for chaining.
     */
    public HttpFunction setHandler(Handler handler) {
        this.mHandler = handler;
        return this;
    }

    /**
     * If the target looper is the current thread's looper, the callback runs inline and any
     * exception goes to crashIfDebug. Otherwise it is posted and runs later.
     */
    private void deliver(Runnable run) {
        if (run == null) {
            return;
        }

        Handler handler = mHandler;

        if (handler == null) {
            HandlerExecutor defaultExecutor = shouldDeliverInBackground() ? sBackgroundExecutor : sMainExecutor;
            handler = defaultExecutor.getHandler();
        }

        // Example: a network result arriving on the main thread with no handler set runs
        // immediately, inside the caller's stack.
        if (handler.getLooper() == Looper.myLooper()) {
            try {
                run.run();
            } catch (final Exception e) {
                CoreEvents.crashIfDebug(e, "deliver throw exception!!");
            }
        } else {
            handler.post(run);
        }
    }

    @Override
    protected RequestHandler<RequestParams<Rsp>, SyncWrapper, Rsp> getDefaultStrategy() {
        return new NetOnlyPolicy<Rsp>();
    }

    /**
     * Uses NetOnly, matching getDefaultStrategy.
     */
    public void execute() {
        execute(CachePolicy.NetOnly);
    }

    /**
     * 请求执行入口
     *
     * @param cacheType
     */
    public void execute(CachePolicy cacheType) {
        // Each interceptor sees the request and the mode before any merging or cache work.
        for (LogListener interceptor : InterceptorRegistry.INSTANCE.getInterceptors()) {
            interceptor.log(hashCode(), getFuncName(), getServantName(), mReq, cacheType);
        }

        if (needPrintResponseBody()) {
            Logger.debug(TAG, "execute, cacheKey = %s, cacheType = %s, function entity = %s", getCacheKey(), cacheType, this);
        } else {
            Logger.debug(TAG, "execute, cacheKey = %s, cacheType = %s", getCacheKey(), cacheType);
        }

        // Cleared so that a function which was cancelled and then executed again can deliver
        // results.
        mCanceled = false;

        //合并请求，查看是否有相同的请求正在执行
        if (mergeRequest()) {
            synchronized (sExecutingFunctions) {
                HttpFunction function = getExecuting(this);
                if (function != null) {
                    function.mResponseListenerList.add(this);
                    return;
                } else {
                    //没有相同的请求就直接执行，并存入到正在执行的列表中
                    putExecuting(this);
                }
            }
        }
        //请求执行
        mCacheStrategy = CachePolicyFactory.create(cacheType);
        final com.dalvenix.core.cache.policy.CachePolicy<Rsp> strategy = mCacheStrategy.setNetworkStore(mFunctionExecutor).setSharedMemoryCache(mMemoryTransporter);
        // Work started off the main thread begins at once, with no deferral.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            readAsync(strategy);
            return;
        }
        // Asked on the main thread (a page as it opens): sent once that work is done and a new
        // screen has had its first frame, so even an answer faster than the page's start finds it
        // registered for the answer and its views made.
        sMainExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Checked when the posted task runs, so a cancel between execute and that moment
                // skips the read entirely.
                if (!mCanceled) {
                    readAsync(strategy);
                }
            }
        });
    }

    @Override
    public void onResponse(Rsp response, PrioritizedRequestHandler<?, ?> dataSource) {
        // A null dataSource also fails the instanceof test, so it is reported as fromCache true.
        boolean fromCache = !(dataSource instanceof NetworkRequestHandler);
        doDeliverResponse(response, fromCache);
    }

    @Override
    @Deprecated
    public void onError(CoreException exception, PrioritizedRequestHandler<?, ?> dataSource) {
        boolean fromCache = !(dataSource instanceof NetworkRequestHandler);
        doDeliverError(exception, fromCache);
    }

    /**
     * 是否启用测试数据，默认关闭
     *
     * @return
     */
    @Override
    public boolean testDataEnabled() {
        return false;
    }

    /**
     * 测试数据所在目录
     */
    @Override
    public String testDataFolderPath() {
        // The folder path is built by string concatenation onto the external storage directory.
        return Environment.getExternalStorageDirectory() + "/httpfunction/";
    }

    /**
     * 测试数据文件名，默认使用响应类的类名
     * 如果需要自定义文件名，子类覆写此方法即可
     *
     * @return
     */
    @Override
    public String testDataFileName() {
        // If there is no response type, the name is the empty string.
        if (getResponseType() != null) {
            return getResponseType().getName();
        }
        return "";
    }

    /**
     * 是否合并请求，为true时若有相同的请求正在执行，则不再发起本次请求，等待该请求的结果回调
     *
     * @return
     */
    protected boolean mergeRequest() {
        // Subclasses return true to share one in-flight execution among identical requests.
        return false;
    }


    @Override
    public void onRequestCancelled() {
        // Cancellation from the strategy always reaches deliverCancelled, which does not check
        // mCanceled.
        deliverCancelled();
    }

    private boolean mCanceled;

    /**
     * Sets the flag that the delivery paths check, and asks the current policy to evict this
     * request. It does not remove the entry from sExecutingFunctions.
     */
    public void cancel() {
        mCanceled = true;
        if (mCacheStrategy != null) {
            mCacheStrategy.evict(this);
        }
    }

    /**
     * 获取响应原始对象,子类覆写，如果服务器返回null，子类最好抛出异常
     *
     * @param response
     * @return
     * @throws CoreException
     */
    protected abstract Rsp onReadResponse(SyncWrapper response) throws CoreException;

    /**
     * When needParseResponse is false, the method returns null. A ServerException passes through
     * unchanged, and a ResponseException keeps its error code and message. Any other exception is
     * wrapped; for example, a NumberFormatException from onReadResponse becomes
     * ServerException(ex).
     */
    public Rsp parseResponse(SyncWrapper response) throws ServerException {
        if (!needParseResponse()) {
            return null;
        }

        try {
            return onReadResponse(response);
        } catch (ServerException ex) {
            throw ex;
        } catch (ResponseException ex) {
            throw new ServerException(ex.getErrorCode(), ex.getMessage());
        } catch (Exception ex) {
            throw new ServerException(ex);
        }
    }

    protected boolean needParseResponse() {
        return true;
    }

    /**
     * 校验服务端响应数据是否合法
     *
     * @throws ClientException2
     */
    @Override
    public void validateResponse(Rsp response) throws ClientException2 {
        // With parsing off, the response is always null, so returning here avoids the
        // AuthException below.
        if (!needParseResponse()) {
            return;
        }
        if (response == null) {
            throw new AuthException();
        }

    }


    /**
     * 获取响应对象类型
     *
     * @return 响应对象类型
     */
    @Override
    public abstract Class<? extends Rsp> getResponseType();

    public abstract String getServantName();

    /**
     * One fan-out method serves response, error and cancel, with this callback choosing which
     * listener method to call.
     */
    private interface ListenerAction<Rsp> {
        void accept(ResponseListener<Rsp> listener);
    }

    /**
     * Cancellation is delivered to this request first, then to the merged listeners.
     */
    public void deliverCancelled() {
        deliver(new Runnable() {
            @Override
            public void run() {

                HttpFunction.this.onCancelled();
                deliverToMergedRequests(new ListenerAction<Rsp>() {
                    @Override
                    public void accept(ResponseListener<Rsp> listener) {
                        listener.onCancelled();
                    }
                });
            }
        });
    }


    /**
     * This request's own onError receives the exception after RequestHook.apply, while merged
     * listeners receive errorCode as it was passed in.
     */
    protected void doDeliverError(final CoreException errorCode, final boolean fromCache) {
        Logger.debug(TAG, "deliverError for request:%s", getCacheKey());
        Logger.error(TAG, errorCode);
        // mCanceled is read here, on the calling thread, before the task is posted.
        if (mCanceled) {
            Logger.debug(TAG, "deliver cancel: %b", mCanceled);
            return;
        }
        deliver(new Runnable() {
            @Override
            public void run() {
                HttpFunction.this.onError(RequestHook.instance().apply(errorCode), fromCache);
                deliverToMergedRequests(new ListenerAction<Rsp>() {
                    @Override
                    public void accept(ResponseListener<Rsp> listener) {
                        listener.onError(errorCode, fromCache);
                    }
                });
            }
        });
    }

    protected void doDeliverResponse(final Rsp response, final boolean fromCache) {
        if (needPrintResponseBody()) {
            Logger.debug(TAG, "deliverResponse, cacheKey = %s, fromCache = %b， response = %s", getCacheKey(), fromCache, response);
        } else {
            Logger.debug(TAG, "deliverResponse, cacheKey = %s, fromCache = %b", getCacheKey(), fromCache);
        }

        if (mCanceled) {
            Logger.debug(TAG, "deliver cancel: %b", mCanceled);
            return;
        }

        deliver(new Runnable() {
            @Override
            public void run() {

                HttpFunction.this.onResponse(response, fromCache);
                deliverToMergedRequests(new ListenerAction<Rsp>() {
                    @Override
                    public void accept(ResponseListener<Rsp> listener) {
                        // 参数最好都用final变量
                        if (listener instanceof HttpFunction && ((HttpFunction) listener).mCanceled) {
                            return;
                        }
                        listener.onResponse(response, fromCache);
                    }
                });
            }
        });
    }

    /**
     * Does nothing unless merging is on. Under the lock it first removes this request from the
     * map, so a later identical execute starts fresh, then notifies each attached listener while
     * still holding the lock.
     */
    private void deliverToMergedRequests(ListenerAction<Rsp> action) {
        if (mergeRequest()) {
            synchronized (sExecutingFunctions) {
                removeExecuting(this);
                for (ResponseListener<Rsp> listener : mResponseListenerList) {
                    action.accept(listener);
                }
            }
        }
    }

    /**
     * 请求缓存命中或网络返回
     *
     * @param response  响应数据
     * @param fromCache 是否来自缓存
     */
    @Override
    public void onResponse(Rsp response, boolean fromCache) {
        // 通知拦截器
        for (LogListener interceptor : InterceptorRegistry.INSTANCE.getInterceptors()) {
            // Runs for every delivered response, including cached ones, with fromCache telling the
            // two apart.
            interceptor.log(hashCode(), getFuncName(), getServantName(), response, fromCache);
        }
    }

    /**
     * When Logger.isLoggable(3) holds, execute logs the whole function and doDeliverResponse logs
     * the whole response.
     */
    protected boolean needPrintResponseBody() {
        return Logger.isLoggable(3);
    }

    /**
     * The two-argument onError calls this first, so subclasses that override either overload get
     * the error.
     */
    @Deprecated
    public void onError(CoreException exception) {
    }

    /**
     * 请求发生错误或者网络连接失败
     *
     * @param exception 错误信息
     * @param fromCache 是否来自缓存
     */
    @Override
    public void onError(CoreException exception, boolean fromCache) {
        onError(exception);
        // 通知拦截器
        for (LogListener interceptor : InterceptorRegistry.INSTANCE.getInterceptors()) {
            // A null exception is logged with error code -1.
            if (exception != null) {
                interceptor.log(hashCode(), getFuncName(), getServantName(), exception.getErrorCode(), fromCache);
            } else {
                interceptor.log(hashCode(), getFuncName(), getServantName(), -1, fromCache);
            }
        }
    }

    @Override
    public void onCancelled() {
        // 通知拦截器
        for (LogListener interceptor : InterceptorRegistry.INSTANCE.getInterceptors()) {
            interceptor.log(hashCode(), getFuncName(), getServantName());
        }
    }

    /**
     * Together with getServantName, this identifies the request in every interceptor log call.
     */
    public abstract String getFuncName();
}

/*
 * Drives each cache policy against a fake network store and a recording caller. policy injects the
 * fake store, cache primes both caches for one request through a CacheFirstPolicy load and then
 * resets the fake to offline with a zero call count, and each test then executes a policy and
 * reads networkCalls, answers and errors. The fake calls back inside handle, and the assertions
 * follow execute directly, so these tests expect each policy to deliver its results before execute
 * returns. StringRequest's refresh time decides whether a cached entry is fresh or stale.
 */
package com.dalvenix.core.cache.policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.dalvenix.core.cache.PrioritizedRequestHandler;
import com.dalvenix.core.cache.ResponseCallback;
import com.dalvenix.core.cache.network.NetworkRequestHandler;
import com.dalvenix.core.converter.Converter;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.exception.GeneralException;
import com.dalvenix.core.exception.ServerException;
import com.dalvenix.core.http.HttpManager;
import com.dalvenix.core.net.request.NetworkParams;
import com.dalvenix.core.net.request.PushWrapper;
import com.dalvenix.core.net.request.SyncWrapper;
import com.dalvenix.core.request.AbstractRequest;
import com.dalvenix.core.request.source.model.RequestParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The five cache policies over the shared memory cache and Volley's disk cache, with a network
 * store that answers from a field: what each policy hands the caller, and when it goes to the
 * network.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CachePolicyTest {
    /**
     * Gives each StringRequest its own cache key, so entries one test leaves in the shared memory
     * cache never answer another test's request.
     */
    private static final AtomicInteger KEYS = new AtomicInteger();

    /**
     * Results the caller receives, in order of arrival; errors gets every reported failure.
     */
    private final List<String> answers = new ArrayList<>();
    private final List<CoreException> errors = new ArrayList<>();
    /**
     * Fetches made through the fake store since the last reset in cache.
     */
    private int networkCalls;
    /**
     * Body the fake store answers with; null makes it fail with ServerException("offline").
     */
    private String networkBody;

    @Before
    public void setUp() {
        HttpManager.init(RuntimeEnvironment.getApplication(), null, false);
    }

    /** Answers every fetch with networkBody, or fails when it is null. */
    private final NetworkRequestHandler<NetworkParams> network = new NetworkRequestHandler<NetworkParams>() {
        @Override
        public void handle(NetworkParams request, ResponseCallback<PushWrapper> callback) {
            // Counts the fetch before answering, so a failing fetch also counts as a network call.
            networkCalls++;
            try {
                if (networkBody == null) {
                    callback.onError(new ServerException("offline"));
                } else {
                    callback.onSuccess(new PushWrapper(new NetworkResponse(networkBody.getBytes())));
                }
            } catch (CoreException e) {
                callback.onError(e);
            }
        }

        @Override
        public boolean canHandle(NetworkParams request) {
            // Returns false for every request; the policies reach this store through
            // setNetworkStore instead.
            return false;
        }
    };

    private final com.dalvenix.core.request.ResponseCallback<String> caller = new com.dalvenix.core.request.ResponseCallback<String>() {
        @Override
        public void onResponse(String response, PrioritizedRequestHandler<?, ?> handler) {
            answers.add(response);
        }

        @Override
        public void onError(CoreException ex, PrioritizedRequestHandler<?, ?> handler) {
            errors.add(ex);
        }

        @Override
        public void onRequestCancelled() {
        }
    };

    /**
     * Every policy gets the fake store before it is used; without it the policy would not use this
     * fake.
     */
    private <P extends CachePolicy<String>> P policy(P policy) {
        policy.setNetworkStore(network);
        return policy;
    }

    /** Fills the caches through a network fetch that answers body. */
    private void cache(StringRequest request, String body) {
        networkBody = body;
        // Loads through CacheFirstPolicy while the fake answers body, which fills the caches for
        // this request's key.
        policy(new CacheFirstPolicy<String>()).load(request);
        // Back to offline with a zero count, so later calls and counts come only from the test
        // itself.
        networkBody = null;
        networkCalls = 0;
    }

    @Test
    public void cacheThenNetAnswersFromTheCacheAndThenFromTheNetwork() {
        // A refresh time of 60 000 ms keeps the primed entry fresh for the whole test.
        StringRequest request = new StringRequest(60_000);
        cache(request, "old");
        networkBody = "new";

        policy(new CacheThenNetPolicy<String>()).execute(request, caller);

        // One fetch gives two answers: first the cached "old", then the fetched "new".
        assertEquals(1, networkCalls);
        assertEquals(2, answers.size());
        assertEquals("old", answers.get(0));
        assertEquals("new", answers.get(1));
    }

    @Test
    public void cacheThenNetOnAMissWaitsForTheNetwork() {
        networkBody = "fresh";

        policy(new CacheThenNetPolicy<String>()).execute(new StringRequest(60_000), caller);

        // On a miss nothing is answered from the cache, so the caller gets only the fetched value.
        assertEquals(1, answers.size());
        assertEquals("fresh", answers.get(0));
    }

    @Test
    public void cacheFirstServesAFreshHitWithoutTheNetworkAndAStaleHitWithARefresh() {
        StringRequest fresh = new StringRequest(60_000);
        cache(fresh, "kept");
        policy(new CacheFirstPolicy<String>()).execute(fresh, caller);
        assertEquals(0, networkCalls);

        // A negative refresh time of -1 000 ms makes the entry already past its refresh point as
        // soon as it is written, so the hit is stale.
        StringRequest stale = new StringRequest(-1_000);
        cache(stale, "stale");
        networkBody = "refreshed";
        policy(new CacheFirstPolicy<String>()).execute(stale, caller);
        assertEquals(1, networkCalls);

        // the refresh fills the cache but is not handed to the caller
        assertEquals(2, answers.size());
        assertEquals("kept", answers.get(0));
        assertEquals("stale", answers.get(1));
        // With the fake offline, CacheOnly can only read the cache, so "refreshed" coming back
        // proves the refresh wrote the cache.
        networkBody = null;
        policy(new CacheOnlyPolicy<String>()).execute(stale, caller);
        assertEquals("refreshed", answers.get(2));
    }

    @Test
    public void cacheFirstOnAMissAnswersFromTheNetwork() {
        networkBody = "net";

        policy(new CacheFirstPolicy<String>()).execute(new StringRequest(60_000), caller);

        assertEquals(1, networkCalls);
        assertEquals("net", answers.get(0));
    }

    @Test
    public void netFirstFallsBackToTheCacheAndElseReportsTheNetworkError() {
        StringRequest cached = new StringRequest(60_000);
        cache(cached, "fallback");
        // The fake is offline after cache, so NetFirst falls back to the cached "fallback".
        policy(new NetFirstPolicy<String>()).execute(cached, caller);
        assertEquals("fallback", answers.get(0));

        // A new key has no cache entry, so the network error itself reaches the caller.
        policy(new NetFirstPolicy<String>()).execute(new StringRequest(60_000), caller);
        assertEquals(1, errors.size());
        assertEquals("offline", errors.get(0).getMessage());

        networkBody = "online";
        // Once the fetch succeeds, its answer is used instead of the cached "fallback".
        policy(new NetFirstPolicy<String>()).execute(cached, caller);
        assertEquals("online", answers.get(1));
    }

    @Test
    public void cacheOnlyNeverFetchesAndReportsAMiss() {
        StringRequest cached = new StringRequest(60_000);
        cache(cached, "only");
        CacheOnlyPolicy<String> policy = policy(new CacheOnlyPolicy<String>());

        // The synchronous execute returns the cached value, or null on a miss.
        assertEquals("only", policy.execute(cached));
        assertNull(policy.execute(new StringRequest(60_000)));
        // The callback form of execute reports a miss as a GeneralException instead of returning
        // null.
        policy.execute(new StringRequest(60_000), caller);

        assertEquals(0, networkCalls);
        assertTrue(errors.get(0) instanceof GeneralException);
    }

    @Test
    public void netOnlyDoesNotFillTheCache() {
        StringRequest request = new StringRequest(60_000);
        networkBody = "not kept";

        policy(new NetOnlyPolicy<String>()).execute(request, caller);

        assertEquals("not kept", answers.get(0));
        // The request was fetched, but reading its key from the cache finds nothing afterwards.
        assertTrue(policy(new CacheOnlyPolicy<String>()).readCache(request).isEmpty());
    }

    @Test
    public void theFactoryMakesThePolicyEachModeNames() {
        // Each mode of the http2 CachePolicy enum maps to its own policy class.
        assertTrue(CachePolicyFactory.create(com.dalvenix.core.http2.CachePolicy.CacheThenNet) instanceof CacheThenNetPolicy);
        assertTrue(CachePolicyFactory.create(com.dalvenix.core.http2.CachePolicy.CacheFirst) instanceof CacheFirstPolicy);
        assertTrue(CachePolicyFactory.create(com.dalvenix.core.http2.CachePolicy.NetFirst) instanceof NetFirstPolicy);
        assertTrue(CachePolicyFactory.create(com.dalvenix.core.http2.CachePolicy.CacheOnly) instanceof CacheOnlyPolicy);
        assertTrue(CachePolicyFactory.create(com.dalvenix.core.http2.CachePolicy.NetOnly) instanceof NetOnlyPolicy);
    }

    /** A request that is its own params, cached under a key of its own, decoding bytes as text. */
    private static class StringRequest extends AbstractRequest<RequestParams<String>, SyncWrapper, String>
            implements RequestParams<String> {
        /**
         * A unique key such as "test-3", also used in the URL, so no two requests share a cache
         * entry.
         */
        private final String key = "test-" + KEYS.incrementAndGet();
        /**
         * Time after caching at which an entry counts as stale; tests pass 60 000 to keep it fresh
         * or -1 000 to make it stale at once.
         */
        private final long refreshMillis;

        StringRequest(long refreshMillis) {
            this.refreshMillis = refreshMillis;
        }

        @Override
        protected Converter<SyncWrapper, String> initResponseParser() {
            // Decodes the response bytes as text, and reverse turns text back into a response
            // wrapper around those bytes.
            return new Converter<SyncWrapper, String>() {
                @Override
                public String convert(SyncWrapper origin) {
                    return new String(origin.value.data);
                }

                @Override
                public SyncWrapper reverse(String origin) {
                    return new SyncWrapper(new NetworkResponse(origin.getBytes()));
                }
            };
        }

        @Override
        public RequestParams<String> getRequestParams() {
            // The request serves as its own params, so getRequestParams returns this.
            return this;
        }

        @Override
        public Class<? extends String> getResponseType() {
            return String.class;
        }

        @Override
        public boolean shouldUseCustomCache() {
            return true;
        }

        @Override
        public boolean testDataEnabled() {
            return false;
        }

        @Override
        public String testDataFolderPath() {
            return null;
        }

        @Override
        public String testDataFileName() {
            return null;
        }

        @Override
        public String getCacheKey() {
            return key;
        }

        @Override
        public long getCacheExpireTimeMillis() {
            // Entries expire after 600 000 ms, longer than any refresh time used here.
            return 600_000;
        }

        @Override
        public long getCacheRefreshTimeMillis() {
            return refreshMillis;
        }

        @Override
        public int getMethod() {
            return Request.Method.GET;
        }

        @Override
        public String getUrl() {
            // The URL is never contacted; the fake store answers every fetch.
            return "http://localhost/" + key;
        }

        @Override
        public Map<String, String> getHeaders() {
            return null;
        }

        @Override
        public Map<String, String> getParams() {
            return null;
        }

        @Override
        public String getBodyContentType() {
            return null;
        }

        @Override
        public byte[] getBody() {
            return null;
        }

        @Override
        public int getTimeout() {
            return 1000;
        }

        @Override
        public int getMaxRetryTimes() {
            return 0;
        }

        @Override
        public int getBackoffMultiplier() {
            return 1;
        }

        @Override
        public Request.Priority getPriority() {
            return Request.Priority.NORMAL;
        }
    }
}

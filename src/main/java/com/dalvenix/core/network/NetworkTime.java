/*
 * Estimates server time from HTTP exchanges. NetworkTimeSync is an HTTP stack hook: it records
 * when a request leaves and, for 200 responses carrying both timestamp headers, reads the server's
 * receive and process times and computes the clock offset. It keeps only samples whose round trip
 * beats the best one so far and is at most 800 ms, and it lowers the bar again every 30 minutes.
 * now() then adds the monotonic time elapsed since the last sync to the server time base, or
 * returns device time before any sync.
 */
package com.dalvenix.core.network;

import android.os.SystemClock;

import com.dalvenix.core.http.stack.HttpStackHooks;
import com.dalvenix.core.log.Logger;

import java.util.Map;

import org.apache.http.HttpResponse;

public class NetworkTime {
    /**
     * A value of 0 means never synchronized; now() falls back to System.currentTimeMillis.
     */
    private static long serverTimeBase; // unit: ms
    private static long localElapsedBase; // unit: ms

    private static void synchronize(long serverTime) {
        Logger.debug("NetworkTime", "synchronize %d", serverTime);
        serverTimeBase = serverTime;
        // Pairs the server time with a monotonic clock, so later device wall-clock changes do not
        // shift now().
        localElapsedBase = SystemClock.elapsedRealtime();
    }

    public static long now() {
        if (serverTimeBase == 0) {
            return System.currentTimeMillis();
        }

        long now = SystemClock.elapsedRealtime();
        // Example: base 1605 taken at elapsed 50,000; at elapsed 50,300, now() returns 1905.
        return serverTimeBase + (now - localElapsedBase);
    }

    /**
     * 检测本地时间与服务器时间的差值，校准服务器时间
     */
    public static class NetworkTimeSync implements HttpStackHooks {
        private long requestTime;
        private long serverRecvTime;
        private long serverProcTime;
        private long responseTime;

        /**
         * Starts at, and resets to, 1600 ms, above the 800 ms cap, so after a reset any sample up
         * to 800 ms is accepted.
         */
        private long bestRtt = 1600;
        private long lastResetTime;

        @Override
        public void onRequest(Map<String, String> headers) {
            requestTime = System.currentTimeMillis();
            // Both timestamp header names are put on every outgoing request with the value "0".
            headers.put("X-pro-tm", "0");
            headers.put("X-rec-tm", "0");
        }

        @Override
        public void onResponse(HttpResponse response) {
            int rspCode = response.getStatusLine().getStatusCode();
            if (rspCode != 200) {
                return;
            }

            // Both headers are needed for the offset formula. Without either one, no timestamps
            // are taken.
            if (!response.containsHeader("X-rec-tm") || !response.containsHeader("X-pro-tm")) {
                return;
            }
            responseTime = System.currentTimeMillis();
            try {
                // A missing value or a non-numeric value throws, and the catch below skips
                // calculateOffset.
                serverRecvTime = Long.valueOf(response.getFirstHeader("X-rec-tm").getValue());
                serverProcTime = Long.valueOf(response.getFirstHeader("X-pro-tm").getValue());
                calculateOffset();
            } catch (Exception e) {
                // 时间头无法解析时忽略本次校准
            }
        }

        private void calculateOffset() {
            // 每半小时强制重新校准一次时间差
            long curTime = SystemClock.elapsedRealtime();
            // 1,800,000 ms is 30 minutes. lastResetTime starts at 0, so a reset happens on the
            // first sample once elapsedRealtime reaches that value.
            if (curTime - lastResetTime >= 1800000) {
                bestRtt = 1600;
                lastResetTime = curTime;
            }

            // RTT为请求发出到收到响应的总耗时
            long rtt = responseTime - requestTime;
            Logger.debug("NetworkTime", "calculate rtt " + rtt);

            // 如果本次请求耗时大于历史最小耗时，或者超过800ms，放弃此次网络耗时计算
            if (rtt > bestRtt || rtt > 800) {
                return;
            }
            bestRtt = rtt;

            // 服务器时钟与本地时钟的偏差：由请求到达服务器的耗时(requestTime~serverRecvTime)与
            // 响应返回的耗时(serverProcTime~responseTime)之差取一半得到
            long diffTime = (serverRecvTime - requestTime - (responseTime - serverProcTime)) / 2;
            Logger.debug("NetworkTime", "calculate diffTime " + diffTime);
            synchronize(responseTime + diffTime);
        }
    }
}

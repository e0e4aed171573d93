/*
 * Fans network request events out to registered listeners through one named HandlerExecutor, so
 * listeners are never called on the reporting thread. The single instance comes from a holder
 * class, which the JVM initializes lazily and once. Each notify method takes a toArray snapshot of
 * the SafeList when its task runs, so listeners added during a loop do not affect it. Listeners
 * can only be added.
 */
package com.dalvenix.core.network;

import com.dalvenix.core.request.Request;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.util.HandlerExecutor;
import com.dalvenix.core.util.SafeList;

public class NetworkMonitor {
    /**
     * Read only inside executor tasks, but addListener may write to it from any thread.
     */
    private SafeList<NetworkListener> listeners = new SafeList<>();
    private final HandlerExecutor executor = new HandlerExecutor("NetworkMonitorExecutor");

    private NetworkMonitor() {

    }

    /**
     * Holder idiom: the instance is created on the first call, and class initialization makes it
     * single.
     */
    public static NetworkMonitor getInstance(){
        return InstanceHolder.instance;
    }

    public void addListener(NetworkListener listener){
        listeners.add(listener);
    }

    public void notifyStart(final Request request){
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The snapshot is taken when the task runs, not when notifyStart is called, so a
                // listener added in between still receives the event.
                Object[] lis = listeners.toArray();
                if (lis != null) {
                    for (int i = 0; i < lis.length; i++) {
                        NetworkListener l = (NetworkListener) lis[i];
                        l.onStart(request);
                    }
                }
            }
        });
    }

    /**
     * costTime is passed through unchanged; this class does not measure it.
     */
    public void notifyFinish(final Request request, final long costTime) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Object[] lis = listeners.toArray();
                if (lis != null) {
                    for (int i = 0; i < lis.length; i++) {
                        NetworkListener l = (NetworkListener) lis[i];
                        l.onFinish(request, costTime);
                    }
                }
            }
        });
    }

    public void notifyResponse(final Request request, final CoreException exception, final long costTime) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Object[] lis = listeners.toArray();
                if (lis != null) {
                    for (int i = 0; i < lis.length; i++) {
                        NetworkListener l = (NetworkListener) lis[i];
                        l.onResponse(request, exception, costTime);
                    }
                }
            }
        });
    }

    public void notifyError(final Request request) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Object[] lis = listeners.toArray();
                if (lis != null) {
                    for (int i = 0; i < lis.length; i++) {
                        NetworkListener l = (NetworkListener) lis[i];
                        l.onError(request);
                    }
                }
            }
        });
    }

    public interface NetworkListener {
        void onStart(Request request);

        void onResponse(Request request, CoreException exception, long costTime);

        void onFinish(Request request, long costTime);

        void onError(Request request);
    }

    /**
     * Loaded only when getInstance first touches it.
     */
    private static class InstanceHolder {
        private static final NetworkMonitor instance = new NetworkMonitor();
    }
}

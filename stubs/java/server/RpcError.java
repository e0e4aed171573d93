// Replacement server: stands in for the app's backend (see server.ReplacementServer).
package server;

/**
 * Thrown by a handler to answer with a non-zero ret and a desc, which reach the caller's error path.
 */
public class RpcError extends Exception {
    public final int ret;

    public RpcError(int ret, String desc) {
        super(desc);
        this.ret = ret;
    }
}

// Replacement server: stands in for the app's backend (see server.ReplacementServer).
package server;

import com.google.protobuf.nano.MessageNano;

/**
 * Computes one call's reply from its decoded request and the server's state.
 */
public interface Handler<Req extends MessageNano> {
    MessageNano handle(Call call, Req req) throws RpcError;
}

// Replacement server: stands in for the app's backend (see server.ReplacementServer).
package server;

import com.google.protobuf.nano.MessageNano;

import java.util.Collections;
import java.util.Map;

/**
 * One call as a handler sees it: who sent it (token, uid, long-link connection) and the server's
 * state and pushes.
 */
public class Call {
    public final ReplacementServer server;
    public final String servant;
    public final String func;
    public final Map<String, String> headers;
    final LongLinkServer.Session session;

    Call(ReplacementServer server, String servant, String func, Map<String, String> headers, LongLinkServer.Session session) {
        this.server = server;
        this.servant = servant;
        this.func = func;
        this.headers = headers == null ? Collections.<String, String>emptyMap() : headers;
        this.session = session;
    }

    public String header(String name) {
        String value = headers.get(name);
        return value == null ? "" : value;
    }

    public String token() {
        return header("X-Token");
    }

    public boolean overLongLink() {
        return session != null;
    }

    /** The server's state object of this type, made on first use. */
    public <T> T state(Class<T> type) {
        return server.state(type);
    }

    public Accounts accounts() {
        return server.state(Accounts.class);
    }

    /**
     * The signed-in caller: the account its long link logged in as, else the account of its
     * token, else the account of its uid header; null when none.
     */
    public Accounts.Account user() {
        Accounts accounts = accounts();
        if (session != null && session.uid != 0) {
            return accounts.byId(session.uid);
        }
        Accounts.Account account = accounts.byToken(token());
        if (account != null) {
            return account;
        }
        try {
            return accounts.byId(Long.parseLong(header("uid")));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** As user(), but answers "not signed in" when there is none. */
    public Accounts.Account requireUser() throws RpcError {
        Accounts.Account account = user();
        if (account == null) {
            throw new RpcError(Accounts.ERR_NOT_SIGNED_IN, "请先登录");
        }
        return account;
    }

    /** Marks the long link this call came over as uid's, so that uid's pushes go to it. */
    public void bindLongLink(long uid) {
        if (session != null) {
            session.uid = uid;
        }
    }

    public void push(long uid, int cmdId, MessageNano body) {
        server.push(uid, cmdId, body);
    }

    public void pushAll(int cmdId, MessageNano body) {
        server.pushAll(cmdId, body);
    }
}

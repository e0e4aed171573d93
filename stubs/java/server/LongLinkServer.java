// Replacement server: stands in for the app's backend (see server.ReplacementServer).
package server;

import com.dalvenix.core.connect.mars.client.MarsFrame;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The long link's server end: MarsFrames over TCP. A request frame (cmdId 1 login, 2 room enter or
 * leave, 5 other calls) carries a RequestWrapper and is answered under its own cmdId and seq with a
 * ResponseWrapper; noops are echoed; pushes go out as CMD_PUSH frames with seq 0.
 */
class LongLinkServer {

    class Session {
        final Socket socket;
        final DataOutputStream output;
        volatile long uid;

        Session(Socket socket) throws IOException {
            this.socket = socket;
            this.output = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
        }

        void send(MarsFrame frame) {
            synchronized (output) {
                try {
                    frame.writeTo(output);
                } catch (IOException e) {
                    close();
                }
            }
        }

        void close() {
            sessions.remove(this);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private final ReplacementServer server;
    private final ServerSocket serverSocket;
    private final List<Session> sessions = new CopyOnWriteArrayList<>();

    LongLinkServer(ReplacementServer server, int port) throws IOException {
        this.server = server;
        this.serverSocket = new ServerSocket(port);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                accept();
            }
        }, "LongLinkAccept");
        thread.setDaemon(true);
        thread.start();
    }

    int getPort() {
        return serverSocket.getLocalPort();
    }

    private void accept() {
        while (!serverSocket.isClosed()) {
            try {
                final Session session = new Session(serverSocket.accept());
                sessions.add(session);
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        serve(session);
                    }
                }, "LongLink-" + session.socket.getPort());
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                if (!serverSocket.isClosed()) {
                    ReplacementServer.log("long link accept failed: %s", e);
                }
            }
        }
    }

    private void serve(Session session) {
        try {
            DataInputStream input = new DataInputStream(new BufferedInputStream(session.socket.getInputStream()));
            while (true) {
                MarsFrame frame = MarsFrame.readFrom(input);
                if (frame.cmdId == MarsFrame.CMD_NOOP) {
                    session.send(new MarsFrame(MarsFrame.CMD_NOOP, frame.seq, null));
                    continue;
                }
                session.send(new MarsFrame(frame.cmdId, frame.seq, server.dispatch(frame.body, session)));
            }
        } catch (IOException e) {
            session.close();
        }
    }

    /** Sends a push frame to every connection logged in as uid; returns how many got it. */
    int push(long uid, byte[] packet) {
        int sent = 0;
        for (Session session : sessions) {
            if (session.uid == uid) {
                session.send(new MarsFrame(MarsFrame.CMD_PUSH, 0, packet));
                sent++;
            }
        }
        return sent;
    }

    /** Sends a push frame to every logged-in connection. */
    int pushAll(byte[] packet) {
        int sent = 0;
        for (Session session : sessions) {
            if (session.uid != 0) {
                session.send(new MarsFrame(MarsFrame.CMD_PUSH, 0, packet));
                sent++;
            }
        }
        return sent;
    }

    void close() {
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        for (Session session : new ArrayList<>(sessions)) {
            session.close();
        }
    }
}

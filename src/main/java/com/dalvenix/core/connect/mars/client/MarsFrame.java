package com.dalvenix.core.connect.mars.client;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * One long-link frame: a 16-byte header (header length, cmdId, seq, body length, big-endian ints)
 * followed by the body. A request's reply carries the request's seq; a push has seq 0.
 */
public final class MarsFrame {
    public static final int HEADER_LENGTH = 16;
    /** Heartbeat, answered with an empty noop of the same seq. */
    public static final int CMD_NOOP = 6;
    /** Server push; the body is a PacketWrapper.Packet. */
    public static final int CMD_PUSH = 10001;
    private static final int MAX_BODY = 16 * 1024 * 1024;

    public final int cmdId;
    public final int seq;
    public final byte[] body;

    public MarsFrame(int cmdId, int seq, byte[] body) {
        this.cmdId = cmdId;
        this.seq = seq;
        this.body = body == null ? new byte[0] : body;
    }

    public void writeTo(DataOutputStream out) throws IOException {
        out.writeInt(HEADER_LENGTH);
        out.writeInt(cmdId);
        out.writeInt(seq);
        out.writeInt(body.length);
        out.write(body);
        out.flush();
    }

    public static MarsFrame readFrom(DataInputStream in) throws IOException {
        int headerLength = in.readInt();
        if (headerLength < HEADER_LENGTH) {
            throw new IOException("bad frame header length " + headerLength);
        }
        int cmdId = in.readInt();
        int seq = in.readInt();
        int bodyLength = in.readInt();
        if (bodyLength < 0 || bodyLength > MAX_BODY) {
            throw new IOException("bad frame body length " + bodyLength);
        }
        in.skipBytes(headerLength - HEADER_LENGTH);
        byte[] body = new byte[bodyLength];
        in.readFully(body);
        return new MarsFrame(cmdId, seq, body);
    }
}

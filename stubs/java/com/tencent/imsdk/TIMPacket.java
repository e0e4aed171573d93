// Stand-in for the Tencent IM SDK (native and cloud-bound): messages go through the replacement server.
package com.tencent.imsdk;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * What the stand-in and the replacement server (servant imsdk.TIMObj) exchange: one message (sender,
 * peer, its elements as JSON, server time and sequence), a login (sender + sig) or a list of messages.
 * Fields on the wire: 1 sender, 2 peer, 3 body, 4 time, 5 seq, 6 online, 7 sig, 8 list.
 */
public final class TIMPacket extends MessageNano {
    public String sender = "";
    public String peer = "";
    public String body = "";
    public long time;
    public long seq;
    public boolean online;
    public String sig = "";
    public TIMPacket[] list = new TIMPacket[0];

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!sender.isEmpty()) output.writeString(1, sender);
        if (!peer.isEmpty()) output.writeString(2, peer);
        if (!body.isEmpty()) output.writeString(3, body);
        if (time != 0) output.writeInt64(4, time);
        if (seq != 0) output.writeInt64(5, seq);
        if (online) output.writeBool(6, online);
        if (!sig.isEmpty()) output.writeString(7, sig);
        for (TIMPacket p : list) output.writeMessage(8, p);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!sender.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(1, sender);
        if (!peer.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(2, peer);
        if (!body.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(3, body);
        if (time != 0) size += CodedOutputByteBufferNano.computeInt64Size(4, time);
        if (seq != 0) size += CodedOutputByteBufferNano.computeInt64Size(5, seq);
        if (online) size += CodedOutputByteBufferNano.computeBoolSize(6, online);
        if (!sig.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(7, sig);
        for (TIMPacket p : list) size += CodedOutputByteBufferNano.computeMessageSize(8, p);
        return size;
    }

    @Override
    public TIMPacket mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                case 10: sender = input.readString(); break;
                case 18: peer = input.readString(); break;
                case 26: body = input.readString(); break;
                case 32: time = input.readInt64(); break;
                case 40: seq = input.readInt64(); break;
                case 48: online = input.readBool(); break;
                case 58: sig = input.readString(); break;
                case 66: {
                    TIMPacket p = new TIMPacket();
                    input.readMessage(p);
                    TIMPacket[] grown = java.util.Arrays.copyOf(list, list.length + 1);
                    grown[list.length] = p;
                    list = grown;
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }
}

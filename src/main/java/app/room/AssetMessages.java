package app.room;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Holds the AssetMessages message classes, with the fields their callers read and write. Each tag in the
 * parsers is (field number << 3) | wire type: 0 varint (int32, int64, bool), 2 length-delimited
 * (strings, bytes, nested messages, maps), 5 fixed32 (float), 1 fixed64 (double). A field at its
 * default value (0, false, "" or null) is not written.
 */
public interface AssetMessages {
    /**
     * Fields on the wire: 1 effect (repeated EffectGroup.Effect), 2 playerId (int64).
     */
    final class PlayerEffects extends MessageNano {
        private static volatile PlayerEffects[] _emptyArray;

        public EffectGroup.Effect[] effect;

        public long playerId;

        public static PlayerEffects[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PlayerEffects[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PlayerEffects() {
            clear();
        }

        public PlayerEffects clear() {
            effect = EffectGroup.Effect.emptyArray();
            playerId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.effect != null && this.effect.length > 0) {
                for (int i = 0; i < this.effect.length; i++) {
                    EffectGroup.Effect element = this.effect[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.playerId != 0L) {
                output.writeInt64(2, this.playerId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.effect != null && this.effect.length > 0) {
                for (int i = 0; i < this.effect.length; i++) {
                    EffectGroup.Effect element = this.effect[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
            }
            return size;
        }

        @Override
        public PlayerEffects mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.effect == null ? 0 : this.effect.length;
                        EffectGroup.Effect[] newArray = new EffectGroup.Effect[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.effect, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new EffectGroup.Effect();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new EffectGroup.Effect();
                        input.readMessage(newArray[i]);
                        this.effect = newArray;
                        break;
                    }
                    case 16:
                        this.playerId = input.readInt64();
                        break;
                    // Unknown tags are skipped, so fields added by a newer sender do not break parsing.
                    // A false result means an end-group tag, which ends this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static PlayerEffects parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlayerEffects(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class WalletBalance extends MessageNano {
        private static volatile WalletBalance[] _emptyArray;

        public static WalletBalance[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WalletBalance[0];
                    }
                }
            }
            return _emptyArray;
        }

        public WalletBalance() {
            clear();
        }

        public WalletBalance clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public WalletBalance mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Unknown tags are skipped, so fields added by a newer sender do not break parsing.
                    // A false result means an end-group tag, which ends this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static WalletBalance parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WalletBalance(), data);
        }
    }
}

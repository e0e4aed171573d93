package app.room;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface PlayerProtos {
    final class PlayerInfo extends MessageNano {
        private static volatile PlayerInfo[] _emptyArray;

        public long playerId;

        public GameMessages2.SkillBillInfo[] skillInfos;

        public static PlayerInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PlayerInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PlayerInfo() {
            clear();
        }

        public PlayerInfo clear() {
            playerId = 0L;
            skillInfos = GameMessages2.SkillBillInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.playerId != 0L) {
                output.writeInt64(1, this.playerId);
            }
            if (this.skillInfos != null && this.skillInfos.length > 0) {
                for (int i = 0; i < this.skillInfos.length; i++) {
                    GameMessages2.SkillBillInfo element = this.skillInfos[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
            }
            if (this.skillInfos != null && this.skillInfos.length > 0) {
                for (int i = 0; i < this.skillInfos.length; i++) {
                    GameMessages2.SkillBillInfo element = this.skillInfos[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public PlayerInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.playerId = input.readInt64();
                        break;
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.skillInfos == null ? 0 : this.skillInfos.length;
                        GameMessages2.SkillBillInfo[] newArray = new GameMessages2.SkillBillInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.skillInfos, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new GameMessages2.SkillBillInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new GameMessages2.SkillBillInfo();
                        input.readMessage(newArray[i]);
                        this.skillInfos = newArray;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static PlayerInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlayerInfo(), data);
        }
    }
}

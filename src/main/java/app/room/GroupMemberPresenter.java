package app.room;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface GroupMemberPresenter {
    final class CheckRecord extends MessageNano {
        private static volatile CheckRecord[] _emptyArray;

        public static CheckRecord[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CheckRecord[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CheckRecord() {
            clear();
        }

        public CheckRecord clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public CheckRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static CheckRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CheckRecord(), data);
        }
    }

    final class SkillLevel extends MessageNano {
        private static volatile SkillLevel[] _emptyArray;

        public String[] abilityPicUrls;

        public String homepagePicUrl;

        public String iconUrl;

        public String introText;

        public int introVoiceSec;

        public String introVoiceUrl;

        public String levelPicUrl;

        public int skillId;

        public static SkillLevel[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SkillLevel[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SkillLevel() {
            clear();
        }

        public SkillLevel clear() {
            abilityPicUrls = WireFormatNano.EMPTY_STRING_ARRAY;
            homepagePicUrl = "";
            iconUrl = "";
            introText = "";
            introVoiceSec = 0;
            introVoiceUrl = "";
            levelPicUrl = "";
            skillId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.abilityPicUrls != null && this.abilityPicUrls.length > 0) {
                for (int i = 0; i < this.abilityPicUrls.length; i++) {
                    String element = this.abilityPicUrls[i];
                    if (element != null) {
                        output.writeString(1, element);
                    }
                }
            }
            if (!this.homepagePicUrl.equals("")) {
                output.writeString(2, this.homepagePicUrl);
            }
            if (!this.iconUrl.equals("")) {
                output.writeString(3, this.iconUrl);
            }
            if (!this.introText.equals("")) {
                output.writeString(4, this.introText);
            }
            if (this.introVoiceSec != 0) {
                output.writeInt32(5, this.introVoiceSec);
            }
            if (!this.introVoiceUrl.equals("")) {
                output.writeString(6, this.introVoiceUrl);
            }
            if (!this.levelPicUrl.equals("")) {
                output.writeString(7, this.levelPicUrl);
            }
            if (this.skillId != 0) {
                output.writeInt32(8, this.skillId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.abilityPicUrls != null && this.abilityPicUrls.length > 0) {
                for (int i = 0; i < this.abilityPicUrls.length; i++) {
                    String element = this.abilityPicUrls[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeStringSize(1, element);
                    }
                }
            }
            if (!this.homepagePicUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.homepagePicUrl);
            }
            if (!this.iconUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.iconUrl);
            }
            if (!this.introText.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.introText);
            }
            if (this.introVoiceSec != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.introVoiceSec);
            }
            if (!this.introVoiceUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.introVoiceUrl);
            }
            if (!this.levelPicUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.levelPicUrl);
            }
            if (this.skillId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.skillId);
            }
            return size;
        }

        @Override
        public SkillLevel mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.abilityPicUrls == null ? 0 : this.abilityPicUrls.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.abilityPicUrls, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        this.abilityPicUrls = newArray;
                        break;
                    }
                    case 18:
                        this.homepagePicUrl = input.readString();
                        break;
                    case 26:
                        this.iconUrl = input.readString();
                        break;
                    case 34:
                        this.introText = input.readString();
                        break;
                    case 40:
                        this.introVoiceSec = input.readInt32();
                        break;
                    case 50:
                        this.introVoiceUrl = input.readString();
                        break;
                    case 58:
                        this.levelPicUrl = input.readString();
                        break;
                    case 64:
                        this.skillId = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static SkillLevel parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SkillLevel(), data);
        }
    }
}

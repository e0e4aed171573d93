package app.room;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface RoomProto {
    final class GetVoteInfoRequest extends MessageNano {
        private static volatile GetVoteInfoRequest[] _emptyArray;

        public static GetVoteInfoRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetVoteInfoRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetVoteInfoRequest() {
            clear();
        }

        public GetVoteInfoRequest clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public GetVoteInfoRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static GetVoteInfoRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetVoteInfoRequest(), data);
        }
    }

    final class PublishVoteRequest extends MessageNano {
        private static volatile PublishVoteRequest[] _emptyArray;

        public static PublishVoteRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PublishVoteRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PublishVoteRequest() {
            clear();
        }

        public PublishVoteRequest clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public PublishVoteRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static PublishVoteRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PublishVoteRequest(), data);
        }
    }

    final class PublishVoteResponse extends MessageNano {
        private static volatile PublishVoteResponse[] _emptyArray;

        public static PublishVoteResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PublishVoteResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PublishVoteResponse() {
            clear();
        }

        public PublishVoteResponse clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public PublishVoteResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static PublishVoteResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PublishVoteResponse(), data);
        }
    }

    final class RoomPageRequest extends MessageNano {
        private static volatile RoomPageRequest[] _emptyArray;

        public int page;

        public int pageSize;

        public long roomId;

        public static RoomPageRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomPageRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomPageRequest() {
            clear();
        }

        public RoomPageRequest clear() {
            page = 0;
            pageSize = 0;
            roomId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.page != 0) {
                output.writeInt32(1, this.page);
            }
            if (this.pageSize != 0) {
                output.writeInt32(2, this.pageSize);
            }
            if (this.roomId != 0L) {
                output.writeInt64(3, this.roomId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.page != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.page);
            }
            if (this.pageSize != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.pageSize);
            }
            if (this.roomId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.roomId);
            }
            return size;
        }

        @Override
        public RoomPageRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.page = input.readInt32();
                        break;
                    case 16:
                        this.pageSize = input.readInt32();
                        break;
                    case 24:
                        this.roomId = input.readInt64();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static RoomPageRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomPageRequest(), data);
        }
    }

    final class StartVoteResponse extends MessageNano {
        private static volatile StartVoteResponse[] _emptyArray;

        public static StartVoteResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StartVoteResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public StartVoteResponse() {
            clear();
        }

        public StartVoteResponse clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public StartVoteResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static StartVoteResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StartVoteResponse(), data);
        }
    }

    final class TargetRequest extends MessageNano {
        private static volatile TargetRequest[] _emptyArray;

        public long targetId;

        public static TargetRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TargetRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TargetRequest() {
            clear();
        }

        public TargetRequest clear() {
            targetId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.targetId != 0L) {
                output.writeInt64(1, this.targetId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.targetId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.targetId);
            }
            return size;
        }

        @Override
        public TargetRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.targetId = input.readInt64();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static TargetRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TargetRequest(), data);
        }
    }

    final class UserPageRequest extends MessageNano {
        private static volatile UserPageRequest[] _emptyArray;

        public int page;

        public int pageSize;

        public static UserPageRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserPageRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserPageRequest() {
            clear();
        }

        public UserPageRequest clear() {
            page = 0;
            pageSize = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.page != 0) {
                output.writeInt32(1, this.page);
            }
            if (this.pageSize != 0) {
                output.writeInt32(2, this.pageSize);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.page != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.page);
            }
            if (this.pageSize != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.pageSize);
            }
            return size;
        }

        @Override
        public UserPageRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.page = input.readInt32();
                        break;
                    case 16:
                        this.pageSize = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static UserPageRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserPageRequest(), data);
        }
    }

    final class UserVoteLog extends MessageNano {
        private static volatile UserVoteLog[] _emptyArray;

        public int[] id;

        public String name;

        public int time;

        public String voteName;

        public static UserVoteLog[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserVoteLog[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserVoteLog() {
            clear();
        }

        public UserVoteLog clear() {
            id = WireFormatNano.EMPTY_INT_ARRAY;
            name = "";
            time = 0;
            voteName = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.id != null && this.id.length > 0) {
                for (int i = 0; i < this.id.length; i++) {
                    int element = this.id[i];
                    output.writeInt32(1, element);
                }
            }
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }
            if (this.time != 0) {
                output.writeInt32(3, this.time);
            }
            if (!this.voteName.equals("")) {
                output.writeString(4, this.voteName);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != null && this.id.length > 0) {
                for (int i = 0; i < this.id.length; i++) {
                    int element = this.id[i];
                    size += CodedOutputByteBufferNano.computeInt32Size(1, element);
                }
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            if (this.time != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.time);
            }
            if (!this.voteName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.voteName);
            }
            return size;
        }

        @Override
        public UserVoteLog mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                        int i = this.id == null ? 0 : this.id.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.id, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        newArray[i] = input.readInt32();
                        this.id = newArray;
                        break;
                    }
                    case 10: {
                        int limit = input.pushLimit(input.readRawVarint32());
                        int startPos = input.getPosition();
                        int arrayLength = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = this.id == null ? 0 : this.id.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.id, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt32();
                        }
                        this.id = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    case 18:
                        this.name = input.readString();
                        break;
                    case 24:
                        this.time = input.readInt32();
                        break;
                    case 34:
                        this.voteName = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static UserVoteLog parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserVoteLog(), data);
        }
    }

    final class UserVoteLogList extends MessageNano {
        private static volatile UserVoteLogList[] _emptyArray;

        public UserVoteLog[] voteLogs;

        public static UserVoteLogList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserVoteLogList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserVoteLogList() {
            clear();
        }

        public UserVoteLogList clear() {
            voteLogs = UserVoteLog.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.voteLogs != null && this.voteLogs.length > 0) {
                for (int i = 0; i < this.voteLogs.length; i++) {
                    UserVoteLog element = this.voteLogs[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.voteLogs != null && this.voteLogs.length > 0) {
                for (int i = 0; i < this.voteLogs.length; i++) {
                    UserVoteLog element = this.voteLogs[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public UserVoteLogList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.voteLogs == null ? 0 : this.voteLogs.length;
                        UserVoteLog[] newArray = new UserVoteLog[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.voteLogs, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new UserVoteLog();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new UserVoteLog();
                        input.readMessage(newArray[i]);
                        this.voteLogs = newArray;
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

        public static UserVoteLogList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserVoteLogList(), data);
        }
    }

    final class VoteEntryList extends MessageNano {
        private static volatile VoteEntryList[] _emptyArray;

        public RoomMessages3.VoteEntry[] vote;

        public static VoteEntryList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VoteEntryList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VoteEntryList() {
            clear();
        }

        public VoteEntryList clear() {
            vote = RoomMessages3.VoteEntry.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.vote != null && this.vote.length > 0) {
                for (int i = 0; i < this.vote.length; i++) {
                    RoomMessages3.VoteEntry element = this.vote[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.vote != null && this.vote.length > 0) {
                for (int i = 0; i < this.vote.length; i++) {
                    RoomMessages3.VoteEntry element = this.vote[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public VoteEntryList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.vote == null ? 0 : this.vote.length;
                        RoomMessages3.VoteEntry[] newArray = new RoomMessages3.VoteEntry[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.vote, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new RoomMessages3.VoteEntry();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new RoomMessages3.VoteEntry();
                        input.readMessage(newArray[i]);
                        this.vote = newArray;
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

        public static VoteEntryList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VoteEntryList(), data);
        }
    }

    final class VoteHolder extends MessageNano {
        private static volatile VoteHolder[] _emptyArray;

        public RoomMessages3.VoteDetail vote;

        public static VoteHolder[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VoteHolder[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VoteHolder() {
            clear();
        }

        public VoteHolder clear() {
            vote = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.vote != null) {
                output.writeMessage(1, this.vote);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.vote != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.vote);
            }
            return size;
        }

        @Override
        public VoteHolder mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.vote == null) {
                            this.vote = new RoomMessages3.VoteDetail();
                        }
                        input.readMessage(this.vote);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static VoteHolder parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VoteHolder(), data);
        }
    }

    final class VoteLog extends MessageNano {
        private static volatile VoteLog[] _emptyArray;

        public String icon;

        public int id;

        public String name;

        public int[] vote;

        public static VoteLog[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VoteLog[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VoteLog() {
            clear();
        }

        public VoteLog clear() {
            icon = "";
            id = 0;
            name = "";
            vote = WireFormatNano.EMPTY_INT_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.icon.equals("")) {
                output.writeString(1, this.icon);
            }
            if (this.id != 0) {
                output.writeInt32(2, this.id);
            }
            if (!this.name.equals("")) {
                output.writeString(3, this.name);
            }
            if (this.vote != null && this.vote.length > 0) {
                for (int i = 0; i < this.vote.length; i++) {
                    int element = this.vote[i];
                    output.writeInt32(4, element);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.icon);
            }
            if (this.id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.id);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
            }
            if (this.vote != null && this.vote.length > 0) {
                for (int i = 0; i < this.vote.length; i++) {
                    int element = this.vote[i];
                    size += CodedOutputByteBufferNano.computeInt32Size(4, element);
                }
            }
            return size;
        }

        @Override
        public VoteLog mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.icon = input.readString();
                        break;
                    case 16:
                        this.id = input.readInt32();
                        break;
                    case 26:
                        this.name = input.readString();
                        break;
                    case 32: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 32);
                        int i = this.vote == null ? 0 : this.vote.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.vote, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        newArray[i] = input.readInt32();
                        this.vote = newArray;
                        break;
                    }
                    case 34: {
                        int limit = input.pushLimit(input.readRawVarint32());
                        int startPos = input.getPosition();
                        int arrayLength = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = this.vote == null ? 0 : this.vote.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.vote, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt32();
                        }
                        this.vote = newArray;
                        input.popLimit(limit);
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

        public static VoteLog parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VoteLog(), data);
        }
    }

    final class VoteLogList extends MessageNano {
        private static volatile VoteLogList[] _emptyArray;

        public VoteLog[] voteLogs;

        public static VoteLogList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VoteLogList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VoteLogList() {
            clear();
        }

        public VoteLogList clear() {
            voteLogs = VoteLog.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.voteLogs != null && this.voteLogs.length > 0) {
                for (int i = 0; i < this.voteLogs.length; i++) {
                    VoteLog element = this.voteLogs[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.voteLogs != null && this.voteLogs.length > 0) {
                for (int i = 0; i < this.voteLogs.length; i++) {
                    VoteLog element = this.voteLogs[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public VoteLogList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.voteLogs == null ? 0 : this.voteLogs.length;
                        VoteLog[] newArray = new VoteLog[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.voteLogs, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new VoteLog();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new VoteLog();
                        input.readMessage(newArray[i]);
                        this.voteLogs = newArray;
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

        public static VoteLogList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VoteLogList(), data);
        }
    }

    final class VoteQuery extends MessageNano {
        private static volatile VoteQuery[] _emptyArray;

        public long[] ids;

        public int limitAt;

        public String voteName;

        public static VoteQuery[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VoteQuery[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VoteQuery() {
            clear();
        }

        public VoteQuery clear() {
            ids = WireFormatNano.EMPTY_LONG_ARRAY;
            limitAt = 0;
            voteName = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.ids != null && this.ids.length > 0) {
                for (int i = 0; i < this.ids.length; i++) {
                    long element = this.ids[i];
                    output.writeInt64(1, element);
                }
            }
            if (this.limitAt != 0) {
                output.writeInt32(2, this.limitAt);
            }
            if (!this.voteName.equals("")) {
                output.writeString(3, this.voteName);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.ids != null && this.ids.length > 0) {
                for (int i = 0; i < this.ids.length; i++) {
                    long element = this.ids[i];
                    size += CodedOutputByteBufferNano.computeInt64Size(1, element);
                }
            }
            if (this.limitAt != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.limitAt);
            }
            if (!this.voteName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.voteName);
            }
            return size;
        }

        @Override
        public VoteQuery mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                        int i = this.ids == null ? 0 : this.ids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.ids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        newArray[i] = input.readInt64();
                        this.ids = newArray;
                        break;
                    }
                    case 10: {
                        int limit = input.pushLimit(input.readRawVarint32());
                        int startPos = input.getPosition();
                        int arrayLength = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = this.ids == null ? 0 : this.ids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.ids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt64();
                        }
                        this.ids = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    case 16:
                        this.limitAt = input.readInt32();
                        break;
                    case 26:
                        this.voteName = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static VoteQuery parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VoteQuery(), data);
        }
    }

    final class VoteResponse extends MessageNano {
        private static volatile VoteResponse[] _emptyArray;

        public static VoteResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VoteResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VoteResponse() {
            clear();
        }

        public VoteResponse clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public VoteResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static VoteResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VoteResponse(), data);
        }
    }

    final class VoteWrapper extends MessageNano {
        private static volatile VoteWrapper[] _emptyArray;

        public RoomMessages3.VoteDetail vote;

        public static VoteWrapper[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VoteWrapper[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VoteWrapper() {
            clear();
        }

        public VoteWrapper clear() {
            vote = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.vote != null) {
                output.writeMessage(1, this.vote);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.vote != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.vote);
            }
            return size;
        }

        @Override
        public VoteWrapper mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.vote == null) {
                            this.vote = new RoomMessages3.VoteDetail();
                        }
                        input.readMessage(this.vote);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static VoteWrapper parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VoteWrapper(), data);
        }
    }
}

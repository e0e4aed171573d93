/*
 * Defines protobuf-nano message classes that map plain Java fields to the protobuf binary wire
 * format: Banner2, Media, Decoration, Category and UserInfo. Each class follows the same cycle:
 * the constructor calls clear() to set every field to its default, writeTo emits only fields that
 * differ from that default, computeSerializedSize adds up the bytes for exactly the same fields,
 * and mergeFrom reads tagged fields back until the input ends. Media and Decoration also hand out
 * one shared zero-length array through a lazily created static, guarded by the library-wide
 * InternalNano.LAZY_INIT_LOCK.
 */
package app.trends;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 *  Proto 클래스들이 저장된다
 */

public interface Messages {

    /**
     * Five scalar fields numbered 1 to 5; none of them refer to the other message types here.
     */
    final class Banner2 extends MessageNano {
        public int id;
        public String color;
        public String url;
        public String msg;
        public boolean roomDisplay;

        public Banner2() {
            clear();
        }

        /**
         * The defaults set here are exactly the values writeTo skips, so a freshly cleared Banner2
         * serializes to zero bytes; clear() also returns this so it can be chained before a reused
         * mergeFrom.
         */
        public Banner2 clear() {
            id = 0;
            color = "";
            url = "";
            msg = "";
            roomDisplay = false;
            // A value of -1 marks the cached serialized size as not yet computed, so every reset
            // forces the size to be recomputed.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Zero, empty strings and false are never written, proto3-style; for example id = 5
            // with everything else default produces tag byte 8 followed by varint 5, two bytes in
            // all. String fields must be non-null, because equals("") is called on them directly.
            if (id != 0) {
                output.writeInt32(1, id);
            }
            if (!color.equals("")) {
                output.writeString(2, color);
            }
            if (!url.equals("")) {
                output.writeString(3, url);
            }
            if (!msg.equals("")) {
                output.writeString(4, msg);
            }
            if (roomDisplay != false) {
                output.writeBool(5, roomDisplay);
            }
            // The base-class call comes after the local fields, so any output it adds follows
            // field 5.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // The conditions below must match writeTo one for one; if they differ, the length
            // computed for an enclosing message will not match the bytes actually written.
            int size = super.computeSerializedSize();
            if (id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, id);
            }
            if (!color.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, color);
            }
            if (!url.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, url);
            }
            if (!msg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, msg);
            }
            if (roomDisplay != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, roomDisplay);
            }
            return size;
        }

        @Override
        public Banner2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // Each tag is (fieldNumber << 3) | wireType, so 8 is field 1 as a varint, 18 is
                // field 2 length-delimited, and 40 is field 5 as a varint.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        // A zero tag signals the end of the input, which ends a normal parse.
                        return this;
                    default: {
                        // Unrecognized fields are skipped and the loop continues;
                        // parseUnknownField returns false on an end-group tag, which also ends
                        // this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // If a field appears more than once, the last occurrence overwrites the
                        // earlier ones, and fields that never appear keep their current value,
                        // because nothing is cleared here.
                        id = input.readInt32();
                        break;
                    }
                    case 18: {
                        color = input.readString();
                        break;
                    }
                    case 26: {
                        url = input.readString();
                        break;
                    }
                    case 34: {
                        msg = input.readString();
                        break;
                    }
                    case 40: {
                        roomDisplay = input.readBool();
                        break;
                    }
                }
            }
        }
    }

    /**
     * A media item with a 64-bit id, pixel dimensions, a video flag and a URL.
     */
    final class Media extends MessageNano {
        /**
         * Declared volatile so that a thread passing the unlocked null check in emptyArray sees
         * the fully built array.
         */
        private static volatile Media[] _emptyArray;
        public long id;
        public int width;
        public int height;
        public boolean isVideo;
        public String url;

        /**
         * Returns the same zero-length array on every call after the first, so callers can use it
         * as an empty repeated value without allocating a new one each time.
         */
        public static Media[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    // The second check under the lock stops two threads that both saw null from
                    // each creating their own array.
                    if (_emptyArray == null) {
                        _emptyArray = new Media[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Media() {
            clear();
        }

        public Media clear() {
            id = 0L;
            width = 0;
            height = 0;
            isVideo = false;
            url = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Int64 values are written as varints, so a negative id takes the full ten bytes while
            // small positive ids take one or two.
            if (id != 0L) {
                output.writeInt64(1, id);
            }
            if (width != 0) {
                output.writeInt32(2, width);
            }
            if (height != 0) {
                output.writeInt32(3, height);
            }
            if (isVideo != false) {
                output.writeBool(4, isVideo);
            }
            if (!url.equals("")) {
                output.writeString(5, url);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, id);
            }
            if (width != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, width);
            }
            if (height != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, height);
            }
            if (isVideo != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, isVideo);
            }
            if (!url.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, url);
            }
            return size;
        }

        @Override
        public Media mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        id = input.readInt64();
                        break;
                    }
                    // The value is 2 << 3 | 0, which is field 2 as a varint; a width of 640
                    // arrives as bytes 0x80 0x05 after this tag, three bytes including the tag.
                    case 16: {
                        width = input.readInt32();
                        break;
                    }
                    case 24: {
                        height = input.readInt32();
                        break;
                    }
                    case 32: {
                        isVideo = input.readBool();
                        break;
                    }
                    case 42: {
                        url = input.readString();
                        break;
                    }
                }
            }
        }
    }

    /**
     * A decoration entry whose decorateType is limited to a small accepted set when parsed, along
     * with two picture URLs and a 64-bit weight.
     */
    final class Decoration extends MessageNano {
        private static volatile Decoration[] _emptyArray;
        public long decorateId;
        public int decorateType;
        public String picUrl;
        public String pcPicUrl;
        public long weight;

        public static Decoration[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Decoration[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Decoration() {
            clear();
        }

        /**
         * Leaves decorateType at 0, which is one of the values mergeFrom accepts, so a cleared
         * object stays within the accepted range.
         */
        public Decoration clear() {
            decorateId = 0L;
            decorateType = 0;
            picUrl = "";
            pcPicUrl = "";
            weight = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Note that writeTo does not apply the 0 to 3 range, so a value set directly in Java
            // outside that range is still serialized even though a parse would drop it.
            if (decorateId != 0L) {
                output.writeInt64(1, decorateId);
            }
            if (decorateType != 0) {
                output.writeInt32(2, decorateType);
            }
            if (!picUrl.equals("")) {
                output.writeString(3, picUrl);
            }
            if (!pcPicUrl.equals("")) {
                output.writeString(4, pcPicUrl);
            }
            if (weight != 0L) {
                output.writeInt64(5, weight);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (decorateId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, decorateId);
            }
            if (decorateType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, decorateType);
            }
            if (!picUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, picUrl);
            }
            if (!pcPicUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, pcPicUrl);
            }
            if (weight != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, weight);
            }
            return size;
        }

        @Override
        public Decoration mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        decorateId = input.readInt64();
                        break;
                    }
                    case 16: {
                        // The varint is always consumed so parsing stays in step, but only values
                        // 0 to 3 are stored; any other number is dropped, and decorateType keeps
                        // whatever it held before.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                decorateType = value;
                                break;
                        }
                        break;
                    }
                    case 26: {
                        picUrl = input.readString();
                        break;
                    }
                    case 34: {
                        pcPicUrl = input.readString();
                        break;
                    }
                    case 40: {
                        weight = input.readInt64();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Wraps a single enumerated type field, field 1.
     */
    final class Category extends MessageNano {
        public int type;

        public Category() {
            clear();
        }

        public Category clear() {
            type = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Type 0 is the default and is never written, so it cannot be told apart from an
            // absent field once it has gone through the wire.
            if (type != 0) {
                output.writeInt32(1, type);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            return size;
        }

        @Override
        public Category mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // Only 0 to 18 are accepted; for example, a wire value of 19 is read and
                        // discarded, leaving type unchanged, so a message holding only that field
                        // parses to type 0 on a cleared object.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                            case 18:
                                type = value;
                                break;
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Identifies a user by two 64-bit ids, fields 1 and 2, plus a nickname and an icon string.
     */
    final class UserInfo extends MessageNano {
        public long id;
        public long id2;
        public String nickName;
        public String icon;

        public UserInfo() {
            clear();
        }

        public UserInfo clear() {
            id = 0L;
            id2 = 0L;
            nickName = "";
            icon = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Both ids are skipped when zero, so a user with only id2 set serializes to tag 16
            // plus its varint and nothing else.
            if (id != 0L) {
                output.writeInt64(1, id);
            }
            if (id2 != 0L) {
                output.writeInt64(2, id2);
            }
            if (!nickName.equals("")) {
                output.writeString(3, nickName);
            }
            if (!icon.equals("")) {
                output.writeString(4, icon);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, id);
            }
            if (id2 != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, id2);
            }
            if (!nickName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, nickName);
            }
            if (!icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, icon);
            }
            return size;
        }

        /**
         * This merges into the current object instead of replacing it; to parse a fresh UserInfo
         * into a reused instance, call clear() first, otherwise any nickName or icon left from
         * before survives when the new input omits those fields.
         */
        @Override
        public UserInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        id = input.readInt64();
                        break;
                    }
                    case 16: {
                        id2 = input.readInt64();
                        break;
                    }
                    case 26: {
                        nickName = input.readString();
                        break;
                    }
                    case 34: {
                        icon = input.readString();
                        break;
                    }
                }
            }
        }
    }
}

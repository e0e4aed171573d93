/*
 * Defines the room service's wire messages as nano protobuf classes nested in one interface, which
 * makes each of them implicitly public and static. Each class with fields follows the same cycle.
 * Its constructor calls the reset method to install defaults: 0, false, empty strings, shared
 * empty arrays and null nested messages. writeTo emits only non-default fields in ascending
 * field-number order, and computeSerializedSize returns the byte count writeTo will produce. The
 * merge method reads tags until the input ends or an end-group tag appears; it overwrites scalars,
 * appends to repeated fields and merges into an existing nested message, so one instance can
 * absorb several encoded chunks. GameRoomInfo nests ChairPlayerInfo entries, GameSettlement nests
 * PlayerGameResult entries, and GameConfigItem nests GameModeItem entries plus one
 * GameStyleConfig.
 */
package app.room;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface GameRoomProto {
    /**
     * Four int64 fields on the wire: gameid 1, roomid 2, playerId 3, kickedId 4. The fields are
     * public and unguarded, so callers assign them before serializing and read them after merging.
     * A value of 0 is never written, so a receiver cannot tell an explicit 0 from an absent field.
     */
    final class KickPlayerRequest extends MessageNano {
        public long gameid;
        public long kickedId;
        public long playerId;
        public long roomid;

        /**
         * This is the library's entry point for parsing, used by its parse helpers and by
         * readMessage when the class is nested. It only forwards to mergeFields, whose return type
         * is the concrete class, so direct callers of mergeFields need no cast.
         */
        @Override 
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public KickPlayerRequest() {
            resetFields();
        }

        /**
         * Puts every field back to 0 and sets cachedSize to -1, which marks the size remembered by
         * getSerializedSize as unknown so the next query recomputes it. Returning this lets a
         * reused instance be reset and refilled in one expression.
         */
        public KickPlayerRequest resetFields() {
            gameid = 0L;
            roomid = 0L;
            playerId = 0L;
            kickedId = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes fields in number order and skips each one equal to 0, so an all-default message
         * adds no bytes of its own before super.writeTo. Each written int64 costs one tag byte
         * plus a varint of 1 to 10 bytes. A negative id always takes the full 10 bytes because
         * int64 is sign-extended on the wire.
         */
        @Override 
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (gameid != 0L) {
                output.writeInt64(1, gameid);
            }
            if (roomid != 0L) {
                output.writeInt64(2, roomid);
            }
            if (playerId != 0L) {
                output.writeInt64(3, playerId);
            }
            if (kickedId != 0L) {
                output.writeInt64(4, kickedId);
            }
            super.writeTo(output);
        }

        /**
         * Must test exactly the same conditions as writeTo, field for field; if only one of the
         * two gains a field, the reported size disagrees with the bytes written. Example: gameid
         * 300 and roomid 5 give (1 tag + 2 varint) + (1 tag + 1 varint) = 5 bytes.
         */
        @Override 
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (gameid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, gameid);
            }
            if (roomid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, roomid);
            }
            if (playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, playerId);
            }
            if (kickedId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, kickedId);
            }
            return size;
        }

        /**
         * Each tag is (fieldNumber << 3) | wireType, so 8, 16, 24 and 32 are fields 1 to 4 sent as
         * varints. A field seen twice keeps the last value read. readTag returns 0 when the input
         * is exhausted, which ends the merge. If parsing throws midway, the fields already
         * assigned keep their new values.
         */
        public KickPlayerRequest mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Known cases end with continue to jump to the next tag. The default case breaks
                // out of the switch, which also lands back at the top of the loop.
                switch (tag) {
                    case 8:
                        gameid = input.readInt64();
                        continue;
                    case 16:
                        roomid = input.readInt64();
                        continue;
                    case 24:
                        playerId = input.readInt64();
                        continue;
                    case 32:
                        kickedId = input.readInt64();
                        continue;
                    default:
                        // Any other tag, including a known field number that arrives with a
                        // different wire type (for example 10, field 1 length-delimited), is
                        // skipped and not stored, so it is gone if this message is written again.
                        // Only a false result stops the loop.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * One int64 field, gameid on field 1. With gameid 0 the encoding is empty, and parsing an
     * empty buffer yields gameid 0 again.
     */
    final class GameIdMessage extends MessageNano {
        public long gameid;

        @Override 
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public GameIdMessage() {
            resetFields();
        }

        public GameIdMessage resetFields() {
            gameid = 0L;
            cachedSize = -1;
            return this;
        }

        @Override 
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (gameid != 0L) {
                output.writeInt64(1, gameid);
            }
            super.writeTo(output);
        }

        @Override 
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (gameid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, gameid);
            }
            return size;
        }

        /**
         * Only tag 8 (field 1, varint) is taken. Repeated occurrences overwrite, so the bytes 08
         * 01 08 02 leave gameid at 2.
         */
        public GameIdMessage mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    gameid = input.readInt64();
                }
            }
        }
    }

    /**
     * Wraps one GameRoomInfo as length-delimited field 1 (tag 10). A null gameRoomInfo means
     * absent and nothing is written. Code reading the field after a parse must check for null,
     * because the field stays null unless tag 10 appeared.
     */
    final class GameRoomInfoHolder extends MessageNano {
        public GameRoomInfo gameRoomInfo;

        @Override 
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public GameRoomInfoHolder() {
            resetFields();
        }

        public GameRoomInfoHolder resetFields() {
            gameRoomInfo = null;
            cachedSize = -1;
            return this;
        }

        /**
         * writeMessage writes tag 10, then the nested message's cached size, then its body. If a
         * nested message is changed after being measured, measure the outer message again before
         * writing so that length prefix and body agree.
         */
        @Override 
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (gameRoomInfo != null) {
                output.writeMessage(1, gameRoomInfo);
            }
            super.writeTo(output);
        }

        /**
         * computeMessageSize counts the tag, the length varint and the nested body, and it
         * refreshes the nested message's cached size that writeTo later reads. A 20-byte
         * GameRoomInfo adds 1 + 1 + 20 = 22 bytes.
         */
        @Override 
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (gameRoomInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, gameRoomInfo);
            }
            return size;
        }

        public GameRoomInfoHolder mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // A second occurrence of field 1 is merged into the existing GameRoomInfo
                    // rather than replacing it. Its later scalars overwrite the earlier ones and
                    // its chair list grows, which is protobuf's merge rule for embedded messages.
                    if (gameRoomInfo == null) {
                        gameRoomInfo = new GameRoomInfo();
                    }
                    // readMessage reads the length prefix, limits the input to that many bytes,
                    // runs the nested mergeFrom and then restores the limit, so the nested parser
                    // cannot consume the holder's following fields.
                    input.readMessage(gameRoomInfo);
                }
            }
        }
    }

    /**
     * Room snapshot on the wire: int64 gameid 1, roomid 2, repeated int64 playerIds 3, int32 state
     * 4 and int64 ownerId 5. When parsed, state is limited to 0, 1 or 2.
     */
    final class RoomStateInfo extends MessageNano {
        public long gameid;
        public long ownerId;
        public long[] playerIds;
        public long roomid;
        public int state;

        @Override 
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public RoomStateInfo() {
            resetFields();
        }

        public RoomStateInfo resetFields() {
            gameid = 0L;
            roomid = 0L;
            // Uses the library's shared empty long array instead of null, so code reading
            // playerIds.length works on a fresh or reset instance without a null check.
            playerIds = WireFormatNano.EMPTY_LONG_ARRAY;
            state = 0;
            ownerId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override 
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (gameid != 0L) {
                output.writeInt64(1, gameid);
            }
            if (roomid != 0L) {
                output.writeInt64(2, roomid);
            }
            // playerIds is written unpacked, with tag 24 before every element, including elements
            // equal to 0, so order and duplicates survive a round trip. Example: {7, 7} writes 18
            // 07 18 07.
            if (playerIds != null && playerIds.length > 0) {
                for (int i = 0; i < playerIds.length; i++) {
                    output.writeInt64(3, playerIds[i]);
                }
            }
            if (state != 0) {
                output.writeInt32(4, state);
            }
            if (ownerId != 0L) {
                output.writeInt64(5, ownerId);
            }
            super.writeTo(output);
        }

        @Override 
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (gameid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, gameid);
            }
            if (roomid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, roomid);
            }
            if (playerIds != null && playerIds.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < playerIds.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(playerIds[i]);
                }
                // Tag 24 fits in one byte, so the size adds one byte per element on top of the
                // varint sizes. Example: {5, 300} gives dataSize 1 + 2 = 3 plus 2 tag bytes, 5
                // bytes in all.
                size = size + dataSize + (playerIds.length * 1);
            }
            if (state != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, state);
            }
            if (ownerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, ownerId);
            }
            return size;
        }

        public RoomStateInfo mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 8:
                        gameid = input.readInt64();
                        break;
                    case 16:
                        roomid = input.readInt64();
                        break;
                    case 24:
                        // getRepeatedFieldArrayLength counts this value together with the tag-24
                        // entries that follow it back to back, then rewinds. The array can then be
                        // sized once for the whole run instead of growing per element.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
                        // Elements already held are kept and the new ones go after them, which is
                        // how merging a second chunk extends the list rather than replacing it.
                        int i = playerIds == null ? 0 : playerIds.length;
                        long[] items = new long[(playerIds == null ? 0 : playerIds.length) + arrayLength];
                        if (playerIds != null) {
                            System.arraycopy(playerIds, 0, items, 0, playerIds.length);
                        }
                        // Reads all but the last value of the run, consuming the repeated tag
                        // after each. The final value is read after the loop without consuming a
                        // tag, which leaves the next tag for the outer loop. Example: 2 stored ids
                        // and a run of 3 give an array of length 5; indices 2 and 3 are filled
                        // here and index 4 after the loop.
                        while (i < items.length - 1) {
                            items[i] = input.readInt64();
                            input.readTag();
                            i++;
                        }
                        items[i] = input.readInt64();
                        playerIds = items;
                        break;
                    case 26:
                        // packed encoding: count the values first, then read them
                        int limit = input.pushLimit(input.readRawVarint32());
                        int startPos = input.getPosition();
                        int count = 0;
                        // Counting takes a full pass because varints vary in length. The pass
                        // stops at the limit set from the length prefix. Example: prefix 3 over
                        // the bytes 05 AC 02 counts 2 values, 5 and 300.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            count++;
                        }
                        // Going back to the first value lets the second pass read the same bytes
                        // again, this time into the enlarged array, starting right after any ids
                        // already held.
                        input.rewindToPosition(startPos);
                        long[] moreItems = new long[(playerIds == null ? 0 : playerIds.length) + count];
                        if (playerIds != null) {
                            System.arraycopy(playerIds, 0, moreItems, 0, playerIds.length);
                        }
                        for (int writeIndex = playerIds == null ? 0 : playerIds.length; writeIndex < moreItems.length; writeIndex++) {
                            moreItems[writeIndex] = input.readInt64();
                        }
                        playerIds = moreItems;
                        // popLimit restores the outer limit that pushLimit returned. If the limit
                        // were left in place, readTag would report 0 at the end of the packed
                        // block, and every later field of this message would be dropped.
                        input.popLimit(limit);
                        break;
                    case 32:
                        // A value other than 0, 1 or 2 is consumed but dropped, so state keeps
                        // whatever it held before. A received 0 still overwrites a nonzero state.
                        int value = input.readInt32();
                        if (value == 0 || value == 1 || value == 2) {
                            state = value;
                            break;
                        } else {
                            break;
                        }
                    case 40:
                        ownerId = input.readInt64();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * One bool on field 1. True is written as tag 08 and byte 01, and false writes nothing, so an
     * empty encoding parses back as false.
     */
    final class StartResult extends MessageNano {
        public boolean isStartSucceed;

        @Override 
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public StartResult() {
            resetFields();
        }

        public StartResult resetFields() {
            isStartSucceed = false;
            cachedSize = -1;
            return this;
        }

        @Override 
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (isStartSucceed) {
                output.writeBool(1, isStartSucceed);
            }
            super.writeTo(output);
        }

        @Override 
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (isStartSucceed) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, isStartSucceed);
            }
            return size;
        }

        public StartResult mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // readBool treats any nonzero varint as true, so a sender writing 2 also sets
                    // isStartSucceed, and the value is written back as 01.
                    isStartSucceed = input.readBool();
                }
            }
        }
    }

    /**
     * Carries no fields. mergeFields skips every tag it meets, and without overrides of writeTo or
     * computeSerializedSize only the base class's output is produced.
     */
    final class EmptyLogin extends MessageNano {
        @Override 
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public EmptyLogin() {
            resetFields();
        }

        public EmptyLogin resetFields() {
            cachedSize = -1;
            return this;
        }

        /**
         * The do-while reads a tag and returns on 0; otherwise it keeps looping only while
         * parseUnknownField reports a skipped field. That method's false result for an end-group
         * tag falls through to the final return.
         */
        public EmptyLogin mergeFields(CodedInputByteBufferNano input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
            } while (WireFormatNano.parseUnknownField(input, tag));
            return this;
        }
    }

    /**
     * Same shape as EmptyLogin: a field-less message whose parser discards whatever content a
     * sender includes instead of rejecting it.
     */
    final class EmptyHeartbeat extends MessageNano {
        @Override 
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public EmptyHeartbeat() {
            resetFields();
        }

        public EmptyHeartbeat resetFields() {
            cachedSize = -1;
            return this;
        }

        public EmptyHeartbeat mergeFields(CodedInputByteBufferNano input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
            } while (WireFormatNano.parseUnknownField(input, tag));
            return this;
        }
    }

    /**
     * Another field-less message; any bytes it receives are skipped, so a parsed instance and a
     * new one are indistinguishable.
     */
    final class EmptyQuery extends MessageNano {
        @Override 
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public EmptyQuery() {
            resetFields();
        }

        public EmptyQuery resetFields() {
            cachedSize = -1;
            return this;
        }

        public EmptyQuery mergeFields(CodedInputByteBufferNano input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
            } while (WireFormatNano.parseUnknownField(input, tag));
            return this;
        }
    }

    /**
     * Field-less. mergeFields only advances over the input, and resetFields touches nothing but
     * cachedSize.
     */
    final class EmptyAck extends MessageNano {
        @Override 
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public EmptyAck() {
            resetFields();
        }

        public EmptyAck resetFields() {
            cachedSize = -1;
            return this;
        }

        public EmptyAck mergeFields(CodedInputByteBufferNano input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
            } while (WireFormatNano.parseUnknownField(input, tag));
            return this;
        }
    }

    /**
     * Field-less message with the same skip-everything parser as the other empty types in this
     * interface.
     */
    final class EmptyExit extends MessageNano {
        @Override 
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public EmptyExit() {
            resetFields();
        }

        public EmptyExit resetFields() {
            cachedSize = -1;
            return this;
        }

        public EmptyExit mergeFields(CodedInputByteBufferNano input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
            } while (WireFormatNano.parseUnknownField(input, tag));
            return this;
        }
    }

    /**
     * int64 ids gameid 1, roomid 2, playerId 3, followed by the bools inChair 4, inGame 5,
     * isChangeMode 6. Each true bool costs 2 bytes (tag plus 01) and each false bool costs none.
     */
    final class PlayerStateFlags extends MessageNano {
        public long gameid;
        public boolean inChair;
        public boolean inGame;
        public boolean isChangeMode;
        public long playerId;
        public long roomid;

        @Override 
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public PlayerStateFlags() {
            resetFields();
        }

        public PlayerStateFlags resetFields() {
            gameid = 0L;
            roomid = 0L;
            playerId = 0L;
            inChair = false;
            inGame = false;
            isChangeMode = false;
            cachedSize = -1;
            return this;
        }

        @Override 
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (gameid != 0L) {
                output.writeInt64(1, gameid);
            }
            if (roomid != 0L) {
                output.writeInt64(2, roomid);
            }
            if (playerId != 0L) {
                output.writeInt64(3, playerId);
            }
            // The three flags are written independently, so any combination of them is encodable,
            // including all three true or all false.
            if (inChair) {
                output.writeBool(4, inChair);
            }
            if (inGame) {
                output.writeBool(5, inGame);
            }
            if (isChangeMode) {
                output.writeBool(6, isChangeMode);
            }
            super.writeTo(output);
        }

        @Override 
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (gameid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, gameid);
            }
            if (roomid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, roomid);
            }
            if (playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, playerId);
            }
            if (inChair) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, inChair);
            }
            if (inGame) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, inGame);
            }
            if (isChangeMode) {
                size += CodedOutputByteBufferNano.computeBoolSize(6, isChangeMode);
            }
            return size;
        }

        /**
         * The bools arrive on tags 32, 40 and 48 (fields 4 to 6 as varints); the ids arrive on 8,
         * 16 and 24.
         */
        public PlayerStateFlags mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 8:
                        gameid = input.readInt64();
                        break;
                    case 16:
                        roomid = input.readInt64();
                        break;
                    case 24:
                        playerId = input.readInt64();
                        break;
                    case 32:
                        inChair = input.readBool();
                        break;
                    case 40:
                        inGame = input.readBool();
                        break;
                    case 48:
                        isChangeMode = input.readBool();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Field-less; parsing consumes and ignores every tag until the input ends or an end-group tag
     * is read.
     */
    final class EmptyPing extends MessageNano {
        @Override 
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public EmptyPing() {
            resetFields();
        }

        public EmptyPing resetFields() {
            cachedSize = -1;
            return this;
        }

        public EmptyPing mergeFields(CodedInputByteBufferNano input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
            } while (WireFormatNano.parseUnknownField(input, tag));
            return this;
        }
    }

    /**
     * Fields gameid 1, roomid 2, playerId 3, the same numbering as GameRoomPlayerIds.
     * PlayerRoomLink, PlayerRoomRef, PlayerRoomKey and PlayerRoomQuery use the same three names
     * with playerId on 2 and roomid on 3, so their bytes parsed here would swap the two ids.
     */
    final class GameRoomPlayerRef extends MessageNano {
        public long gameid;
        public long playerId;
        public long roomid;

        @Override 
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public GameRoomPlayerRef() {
            resetFields();
        }

        public GameRoomPlayerRef resetFields() {
            gameid = 0L;
            roomid = 0L;
            playerId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override 
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (gameid != 0L) {
                output.writeInt64(1, gameid);
            }
            if (roomid != 0L) {
                output.writeInt64(2, roomid);
            }
            if (playerId != 0L) {
                output.writeInt64(3, playerId);
            }
            super.writeTo(output);
        }

        @Override 
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (gameid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, gameid);
            }
            if (roomid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, roomid);
            }
            if (playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, playerId);
            }
            return size;
        }

        /**
         * Tags 8, 16 and 24 map to gameid, roomid and playerId; continue goes on to the next tag,
         * while unknown tags are skipped via the default case.
         */
        public GameRoomPlayerRef mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 8:
                        gameid = input.readInt64();
                        continue;
                    case 16:
                        roomid = input.readInt64();
                        continue;
                    case 24:
                        playerId = input.readInt64();
                        continue;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * A single int64 playerId on field 1. This is the same wire layout as GameIdMessage, so the
     * bytes of either parse into the other with the value landing under the other name.
     */
    final class PlayerIdMessage extends MessageNano {
        public long playerId;

        @Override 
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public PlayerIdMessage() {
            resetFields();
        }

        public PlayerIdMessage resetFields() {
            playerId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override 
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (playerId != 0L) {
                output.writeInt64(1, playerId);
            }
            super.writeTo(output);
        }

        @Override 
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
            }
            return size;
        }

        public PlayerIdMessage mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    playerId = input.readInt64();
                }
            }
        }
    }

    /**
     * gameid 1 and roomid 2, the same numbers that KickPlayerRequest and RoomStateInfo use for
     * those two fields. Bytes of those messages therefore parse here, and their remaining fields
     * are skipped as unknown.
     */
    final class RoomGameIds extends MessageNano {
        public long gameid;
        public long roomid;

        @Override 
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public RoomGameIds() {
            resetFields();
        }

        public RoomGameIds resetFields() {
            gameid = 0L;
            roomid = 0L;
            cachedSize = -1;
            return this;
        }

        @Override 
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (gameid != 0L) {
                output.writeInt64(1, gameid);
            }
            if (roomid != 0L) {
                output.writeInt64(2, roomid);
            }
            super.writeTo(output);
        }

        @Override 
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (gameid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, gameid);
            }
            if (roomid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, roomid);
            }
            return size;
        }

        /**
         * Nested ifs do the work of a switch: tag 8 sets gameid, tag 16 sets roomid, and any other
         * tag is skipped, with a false skip result ending the merge.
         */
        public RoomGameIds mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    gameid = input.readInt64();
                } else {
                    if (tag != 16) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        roomid = input.readInt64();
                    }
                }
            }
        }
    }

    /**
     * gameid 1, playerId 2, roomid 3. This is the reverse of GameRoomPlayerRef for the last two
     * fields, so bytes must be parsed with the class that wrote them.
     */
    final class PlayerRoomLink extends MessageNano {
        public long gameid;
        public long playerId;
        public long roomid;

        @Override 
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public PlayerRoomLink() {
            resetFields();
        }

        public PlayerRoomLink resetFields() {
            gameid = 0L;
            playerId = 0L;
            roomid = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes in field-number order, so playerId precedes roomid here, mirroring the numbering
         * rather than the alphabetical declaration order of the fields.
         */
        @Override 
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (gameid != 0L) {
                output.writeInt64(1, gameid);
            }
            if (playerId != 0L) {
                output.writeInt64(2, playerId);
            }
            if (roomid != 0L) {
                output.writeInt64(3, roomid);
            }
            super.writeTo(output);
        }

        @Override 
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (gameid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, gameid);
            }
            if (playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, playerId);
            }
            if (roomid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, roomid);
            }
            return size;
        }

        public PlayerRoomLink mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    gameid = input.readInt64();
                } else {
                    // Within the branch where the tag is not 16, tag 24 sets roomid and anything
                    // else is skipped. The else of the outer test is tag 16, which sets playerId.
                    if (tag != 16) {
                        if (tag != 24) {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            roomid = input.readInt64();
                        }
                    } else {
                        playerId = input.readInt64();
                    }
                }
            }
        }
    }

    final class EmptyStart extends MessageNano {
        @Override 
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public EmptyStart() {
            resetFields();
        }

        public EmptyStart resetFields() {
            cachedSize = -1;
            return this;
        }

        public EmptyStart mergeFields(CodedInputByteBufferNano input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
            } while (WireFormatNano.parseUnknownField(input, tag));
            return this;
        }
    }

    /**
     * Same three fields and numbers as PlayerRoomLink (gameid 1, playerId 2, roomid 3), so equal
     * values encode to identical bytes in both classes.
     */
    final class PlayerRoomRef extends MessageNano {
        public long gameid;
        public long playerId;
        public long roomid;

        @Override 
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public PlayerRoomRef() {
            resetFields();
        }

        public PlayerRoomRef resetFields() {
            gameid = 0L;
            playerId = 0L;
            roomid = 0L;
            cachedSize = -1;
            return this;
        }

        @Override 
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (gameid != 0L) {
                output.writeInt64(1, gameid);
            }
            if (playerId != 0L) {
                output.writeInt64(2, playerId);
            }
            if (roomid != 0L) {
                output.writeInt64(3, roomid);
            }
            super.writeTo(output);
        }

        @Override 
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (gameid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, gameid);
            }
            if (playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, playerId);
            }
            if (roomid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, roomid);
            }
            return size;
        }

        public PlayerRoomRef mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    gameid = input.readInt64();
                } else {
                    if (tag != 16) {
                        if (tag != 24) {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            roomid = input.readInt64();
                        }
                    } else {
                        playerId = input.readInt64();
                    }
                }
            }
        }
    }

    /**
     * Again gameid 1, playerId 2, roomid 3. The encoding matches PlayerRoomLink and PlayerRoomRef
     * byte for byte, and merge keeps the last occurrence of each field.
     */
    final class PlayerRoomKey extends MessageNano {
        public long gameid;
        public long playerId;
        public long roomid;

        @Override 
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public PlayerRoomKey() {
            resetFields();
        }

        public PlayerRoomKey resetFields() {
            gameid = 0L;
            playerId = 0L;
            roomid = 0L;
            cachedSize = -1;
            return this;
        }

        @Override 
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (gameid != 0L) {
                output.writeInt64(1, gameid);
            }
            if (playerId != 0L) {
                output.writeInt64(2, playerId);
            }
            if (roomid != 0L) {
                output.writeInt64(3, roomid);
            }
            super.writeTo(output);
        }

        @Override 
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (gameid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, gameid);
            }
            if (playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, playerId);
            }
            if (roomid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, roomid);
            }
            return size;
        }

        public PlayerRoomKey mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    gameid = input.readInt64();
                } else {
                    if (tag != 16) {
                        if (tag != 24) {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            roomid = input.readInt64();
                        }
                    } else {
                        playerId = input.readInt64();
                    }
                }
            }
        }
    }

    /**
     * Same layout as PlayerRoomKey. The merge tests are written as a chain of negations, but the
     * mapping stays 8 to gameid, 16 to playerId and 24 to roomid.
     */
    final class PlayerRoomQuery extends MessageNano {
        public long gameid;
        public long playerId;
        public long roomid;

        @Override 
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public PlayerRoomQuery() {
            resetFields();
        }

        public PlayerRoomQuery resetFields() {
            gameid = 0L;
            playerId = 0L;
            roomid = 0L;
            cachedSize = -1;
            return this;
        }

        @Override 
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (gameid != 0L) {
                output.writeInt64(1, gameid);
            }
            if (playerId != 0L) {
                output.writeInt64(2, playerId);
            }
            if (roomid != 0L) {
                output.writeInt64(3, roomid);
            }
            super.writeTo(output);
        }

        @Override 
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (gameid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, gameid);
            }
            if (playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, playerId);
            }
            if (roomid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, roomid);
            }
            return size;
        }

        public PlayerRoomQuery mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // The else at the deepest level is tag 24 (roomid), the middle else is tag 16
                // (playerId), and the outer else is tag 8 (gameid). Every other tag is skipped.
                if (tag != 8) {
                    if (tag != 16) {
                        if (tag != 24) {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            roomid = input.readInt64();
                        }
                    } else {
                        playerId = input.readInt64();
                    }
                } else {
                    gameid = input.readInt64();
                }
            }
        }
    }

    /**
     * int64 playerId on field 1 and string code on field 2 (tag 18, length-delimited). code must
     * stay non-null, because writeTo and computeSerializedSize call code.equals, which throws
     * NullPointerException on null.
     */
    final class PlayerVerifyCode extends MessageNano {
        public String code;
        public long playerId;

        @Override 
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        /**
         * Calling resetFields here is what makes code non-null on a fresh instance. Without it,
         * code would start as null and the first writeTo would throw.
         */
        public PlayerVerifyCode() {
            resetFields();
        }

        public PlayerVerifyCode resetFields() {
            playerId = 0L;
            code = "";
            cachedSize = -1;
            return this;
        }

        @Override 
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (playerId != 0L) {
                output.writeInt64(1, playerId);
            }
            // A code equal to the default is not written. For a written code, computeStringSize
            // counts the tag, a length varint and the UTF-8 bytes, so a 6-character ASCII code
            // costs 1 + 1 + 6 = 8 bytes.
            if (!code.equals("")) {
                output.writeString(2, code);
            }
            super.writeTo(output);
        }

        @Override 
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
            }
            if (!code.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, code);
            }
            return size;
        }

        public PlayerVerifyCode mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    playerId = input.readInt64();
                } else {
                    if (tag != 18) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // readString decodes the length-delimited bytes as UTF-8; a later
                        // occurrence of tag 18 replaces the earlier string.
                        code = input.readString();
                    }
                }
            }
        }
    }

    /**
     * cpid 1, gameid 2, roomid 3, appid 4. GameAppInfo holds the same four names numbered appid 1,
     * cpid 2, gameid 3, roomid 4, so bytes of one parsed as the other shift every value to a
     * different name.
     */
    final class GameAppRoomInfo extends MessageNano {
        public long appid;
        public long cpid;
        public long gameid;
        public long roomid;

        @Override 
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public GameAppRoomInfo() {
            resetFields();
        }

        public GameAppRoomInfo resetFields() {
            cpid = 0L;
            gameid = 0L;
            roomid = 0L;
            appid = 0L;
            cachedSize = -1;
            return this;
        }

        @Override 
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Serialization order follows the field numbers, so cpid goes first here even though
            // appid is declared first.
            if (cpid != 0L) {
                output.writeInt64(1, cpid);
            }
            if (gameid != 0L) {
                output.writeInt64(2, gameid);
            }
            if (roomid != 0L) {
                output.writeInt64(3, roomid);
            }
            if (appid != 0L) {
                output.writeInt64(4, appid);
            }
            super.writeTo(output);
        }

        @Override 
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (cpid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, cpid);
            }
            if (gameid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, gameid);
            }
            if (roomid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, roomid);
            }
            if (appid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, appid);
            }
            return size;
        }

        public GameAppRoomInfo mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 8:
                        cpid = input.readInt64();
                        continue;
                    case 16:
                        gameid = input.readInt64();
                        continue;
                    case 24:
                        roomid = input.readInt64();
                        continue;
                    case 32:
                        appid = input.readInt64();
                        continue;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * gameid 1, playerId 2, roomid 3, int32 version 4, bool isChange 5. None of them is
     * range-checked on parse.
     */
    final class ReadyChangeRequest extends MessageNano {
        public long gameid;
        public boolean isChange;
        public long playerId;
        public long roomid;
        public int version;

        @Override 
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public ReadyChangeRequest() {
            resetFields();
        }

        public ReadyChangeRequest resetFields() {
            gameid = 0L;
            playerId = 0L;
            roomid = 0L;
            version = 0;
            isChange = false;
            cachedSize = -1;
            return this;
        }

        @Override 
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (gameid != 0L) {
                output.writeInt64(1, gameid);
            }
            if (playerId != 0L) {
                output.writeInt64(2, playerId);
            }
            if (roomid != 0L) {
                output.writeInt64(3, roomid);
            }
            // int32 values are sign-extended to 64 bits on the wire, so version -1 costs 1 tag
            // byte plus 10 data bytes, while version 1 costs 2 bytes.
            if (version != 0) {
                output.writeInt32(4, version);
            }
            if (isChange) {
                output.writeBool(5, isChange);
            }
            super.writeTo(output);
        }

        @Override 
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (gameid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, gameid);
            }
            if (playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, playerId);
            }
            if (roomid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, roomid);
            }
            if (version != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, version);
            }
            if (isChange) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, isChange);
            }
            return size;
        }

        /**
         * Branches test 8, 16, 24 and 32 in turn and treat tag 40 as isChange; any other tag is
         * skipped, and a false skip result ends the merge.
         */
        public ReadyChangeRequest mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    gameid = input.readInt64();
                } else {
                    if (tag == 16) {
                        playerId = input.readInt64();
                    } else {
                        if (tag == 24) {
                            roomid = input.readInt64();
                        } else {
                            if (tag == 32) {
                                version = input.readInt32();
                            } else {
                                if (tag != 40) {
                                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                                        return this;
                                    }
                                } else {
                                    isChange = input.readBool();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * gameid 1, playerId 2, roomid 3, int32 chairIdGame 4. Chair 0 is the default and is not
     * written, so a receiver sees chair 0 whether it was sent or omitted.
     */
    final class SitDownRequest extends MessageNano {
        public int chairIdGame;
        public long gameid;
        public long playerId;
        public long roomid;

        @Override 
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public SitDownRequest() {
            resetFields();
        }

        public SitDownRequest resetFields() {
            gameid = 0L;
            playerId = 0L;
            roomid = 0L;
            chairIdGame = 0;
            cachedSize = -1;
            return this;
        }

        @Override 
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (gameid != 0L) {
                output.writeInt64(1, gameid);
            }
            if (playerId != 0L) {
                output.writeInt64(2, playerId);
            }
            if (roomid != 0L) {
                output.writeInt64(3, roomid);
            }
            // A negative chairIdGame is still written, costing 11 bytes; only exactly 0 is
            // omitted.
            if (chairIdGame != 0) {
                output.writeInt32(4, chairIdGame);
            }
            super.writeTo(output);
        }

        @Override 
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (gameid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, gameid);
            }
            if (playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, playerId);
            }
            if (roomid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, roomid);
            }
            if (chairIdGame != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, chairIdGame);
            }
            return size;
        }

        public SitDownRequest mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    gameid = input.readInt64();
                } else {
                    if (tag == 16) {
                        playerId = input.readInt64();
                    } else {
                        if (tag == 24) {
                            roomid = input.readInt64();
                        } else {
                            if (tag != 32) {
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    return this;
                                }
                            } else {
                                chairIdGame = input.readInt32();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Field-less message; its parser skips any content until the input ends.
     */
    final class EmptyLeave extends MessageNano {
        @Override 
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public EmptyLeave() {
            resetFields();
        }

        public EmptyLeave resetFields() {
            cachedSize = -1;
            return this;
        }

        public EmptyLeave mergeFields(CodedInputByteBufferNano input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
            } while (WireFormatNano.parseUnknownField(input, tag));
            return this;
        }
    }

    /**
     * Field-less; an instance carries no data and serializes only what the base class writes.
     */
    final class EmptyReply extends MessageNano {
        @Override 
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public EmptyReply() {
            resetFields();
        }

        public EmptyReply resetFields() {
            cachedSize = -1;
            return this;
        }

        public EmptyReply mergeFields(CodedInputByteBufferNano input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
            } while (WireFormatNano.parseUnknownField(input, tag));
            return this;
        }
    }

    /**
     * Field-less; mergeFields advances past every field and keeps nothing.
     */
    final class EmptyResult extends MessageNano {
        @Override 
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public EmptyResult() {
            resetFields();
        }

        public EmptyResult resetFields() {
            cachedSize = -1;
            return this;
        }

        public EmptyResult mergeFields(CodedInputByteBufferNano input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
            } while (WireFormatNano.parseUnknownField(input, tag));
            return this;
        }
    }

    /**
     * gameid 1, roomid 2, playerId 3, the same numbering as GameRoomPlayerRef, so the two classes
     * produce identical bytes for equal values.
     */
    final class GameRoomPlayerIds extends MessageNano {
        public long gameid;
        public long playerId;
        public long roomid;

        @Override 
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public GameRoomPlayerIds() {
            resetFields();
        }

        public GameRoomPlayerIds resetFields() {
            gameid = 0L;
            roomid = 0L;
            playerId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override 
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (gameid != 0L) {
                output.writeInt64(1, gameid);
            }
            if (roomid != 0L) {
                output.writeInt64(2, roomid);
            }
            if (playerId != 0L) {
                output.writeInt64(3, playerId);
            }
            super.writeTo(output);
        }

        @Override 
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (gameid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, gameid);
            }
            if (roomid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, roomid);
            }
            if (playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, playerId);
            }
            return size;
        }

        public GameRoomPlayerIds mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    gameid = input.readInt64();
                } else {
                    if (tag == 16) {
                        roomid = input.readInt64();
                    } else {
                        if (tag != 24) {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            playerId = input.readInt64();
                        }
                    }
                }
            }
        }
    }

    /**
     * One int32 page on field 1. Page 0 encodes to no bytes and is indistinguishable from an
     * omitted page.
     */
    final class PageRequest extends MessageNano {
        public int page;

        @Override 
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public PageRequest() {
            resetFields();
        }

        public PageRequest resetFields() {
            page = 0;
            cachedSize = -1;
            return this;
        }

        @Override 
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (page != 0) {
                output.writeInt32(1, page);
            }
            super.writeTo(output);
        }

        @Override 
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (page != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, page);
            }
            return size;
        }

        public PageRequest mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Any int32 is accepted, including negatives, and the last tag-8 value wins.
                    page = input.readInt32();
                }
            }
        }
    }

    /**
     * Fields on the wire: string setid 1, int64 cpid 2, gameid 3, roomid 4, repeated
     * PlayerGameResult gameResult 5, int64 playerId 6, string accessToken 7, int32 resultType 8 (0
     * to 5 accepted on parse), string unit 9, string resultDesc 10. All four strings must be
     * non-null for writeTo and computeSerializedSize to run.
     */
    final class GameSettlement extends MessageNano {
        public String accessToken;
        public long cpid;
        public PlayerGameResult[] gameResult;
        public long gameid;
        public long playerId;
        public String resultDesc;
        public int resultType;
        public long roomid;
        public String setid;
        public String unit;

        @Override 
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public GameSettlement() {
            resetFields();
        }

        public GameSettlement resetFields() {
            setid = "";
            cpid = 0L;
            gameid = 0L;
            roomid = 0L;
            // emptyArray hands back one shared zero-length array, so resetting many messages
            // allocates nothing. Because the array has no slots, it can only be replaced, never
            // filled.
            gameResult = PlayerGameResult.emptyArray();
            playerId = 0L;
            accessToken = "";
            resultType = 0;
            unit = "";
            resultDesc = "";
            cachedSize = -1;
            return this;
        }

        @Override 
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!setid.equals("")) {
                output.writeString(1, setid);
            }
            if (cpid != 0L) {
                output.writeInt64(2, cpid);
            }
            if (gameid != 0L) {
                output.writeInt64(3, gameid);
            }
            if (roomid != 0L) {
                output.writeInt64(4, roomid);
            }
            // Each non-null element becomes its own tag-42 record. Null slots are skipped by both
            // writeTo and computeSerializedSize, so they vanish after a round trip and the parsed
            // array can be shorter.
            if (gameResult != null && gameResult.length > 0) {
                for (int i = 0; i < gameResult.length; i++) {
                    PlayerGameResult element = gameResult[i];
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }
            if (playerId != 0L) {
                output.writeInt64(6, playerId);
            }
            if (!accessToken.equals("")) {
                output.writeString(7, accessToken);
            }
            if (resultType != 0) {
                output.writeInt32(8, resultType);
            }
            if (!unit.equals("")) {
                output.writeString(9, unit);
            }
            if (!resultDesc.equals("")) {
                output.writeString(10, resultDesc);
            }
            super.writeTo(output);
        }

        @Override 
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!setid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, setid);
            }
            if (cpid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, cpid);
            }
            if (gameid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, gameid);
            }
            if (roomid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, roomid);
            }
            if (gameResult != null && gameResult.length > 0) {
                for (int i = 0; i < gameResult.length; i++) {
                    PlayerGameResult element = gameResult[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                    }
                }
            }
            if (playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, playerId);
            }
            if (!accessToken.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, accessToken);
            }
            if (resultType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, resultType);
            }
            if (!unit.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, unit);
            }
            if (!resultDesc.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, resultDesc);
            }
            return size;
        }

        public GameSettlement mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // The switch handles tag 0 as its first case instead of using a separate test; the
                // effect is the same, ending the merge when the input is exhausted.
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        setid = input.readString();
                        continue;
                    case 16:
                        cpid = input.readInt64();
                        continue;
                    case 24:
                        gameid = input.readInt64();
                        continue;
                    case 32:
                        roomid = input.readInt64();
                        continue;
                    case 42:
                        // Uses the same run-and-append scheme as the repeated scalars, except that
                        // each slot gets a fresh PlayerGameResult filled by readMessage. Example:
                        // an empty list and two back-to-back tag-42 records give an array of 2.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        int i = gameResult == null ? 0 : gameResult.length;
                        PlayerGameResult[] items = new PlayerGameResult[(gameResult == null ? 0 : gameResult.length) + arrayLength];
                        if (gameResult != null) {
                            System.arraycopy(gameResult, 0, items, 0, gameResult.length);
                        }
                        // Reading the tag between records is what moves the input to the next
                        // record's length prefix; the last record leaves its following tag for the
                        // outer loop.
                        while (i < items.length - 1) {
                            items[i] = new PlayerGameResult();
                            input.readMessage(items[i]);
                            input.readTag();
                            i++;
                        }
                        items[i] = new PlayerGameResult();
                        input.readMessage(items[i]);
                        gameResult = items;
                        continue;
                    case 48:
                        playerId = input.readInt64();
                        continue;
                    case 58:
                        accessToken = input.readString();
                        continue;
                    case 64:
                        int value = input.readInt32();
                        // resultType values outside 0 to 5 are read and dropped, so the earlier
                        // value, or the default 0, remains.
                        if (value == 0 || value == 1 || value == 2 || value == 3 || value == 4 || value == 5) {
                            resultType = value;
                            continue;
                        } else {
                            continue;
                        }
                    case 74:
                        unit = input.readString();
                        continue;
                    case 82:
                        resultDesc = input.readString();
                        continue;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Fields: int64 playerId 1, int32 score 2, bool iswin 3, int32 teamId 4, string teamDesc 5,
     * string userDesc 6, int32 state 7. Here state is accepted for any int32 value. The strings
     * must be non-null when the message is written or measured.
     */
    final class PlayerGameResult extends MessageNano {
        /**
         * A lazily created zero-length array shared by every caller of emptyArray. It is volatile
         * so that a thread seeing it non-null also sees the finished array.
         */
        private static volatile PlayerGameResult[] emptyArrayCache;
        public boolean iswin;
        public long playerId;
        public int score;
        public int state;
        public String teamDesc;
        public int teamId;
        public String userDesc;

        @Override 
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public PlayerGameResult() {
            resetFields();
        }

        /**
         * Double-checked locking on the library's shared lock. The first, unsynchronized check
         * keeps the common path lock-free, and the second check inside the lock stops two racing
         * threads from each creating an array.
         */
        public static PlayerGameResult[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new PlayerGameResult[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public PlayerGameResult resetFields() {
            playerId = 0L;
            score = 0;
            iswin = false;
            teamId = 0;
            teamDesc = "";
            userDesc = "";
            state = 0;
            cachedSize = -1;
            return this;
        }

        @Override 
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (playerId != 0L) {
                output.writeInt64(1, playerId);
            }
            // A negative score is sign-extended and costs 11 bytes (tag plus 10), while scores 1
            // to 127 cost 2.
            if (score != 0) {
                output.writeInt32(2, score);
            }
            if (iswin) {
                output.writeBool(3, iswin);
            }
            if (teamId != 0) {
                output.writeInt32(4, teamId);
            }
            if (!teamDesc.equals("")) {
                output.writeString(5, teamDesc);
            }
            if (!userDesc.equals("")) {
                output.writeString(6, userDesc);
            }
            if (state != 0) {
                output.writeInt32(7, state);
            }
            super.writeTo(output);
        }

        @Override 
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
            }
            if (score != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, score);
            }
            if (iswin) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, iswin);
            }
            if (teamId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, teamId);
            }
            if (!teamDesc.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, teamDesc);
            }
            if (!userDesc.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, userDesc);
            }
            if (state != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, state);
            }
            return size;
        }

        public PlayerGameResult mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    playerId = input.readInt64();
                } else {
                    if (tag == 16) {
                        score = input.readInt32();
                    } else {
                        if (tag == 24) {
                            iswin = input.readBool();
                        } else {
                            if (tag == 32) {
                                teamId = input.readInt32();
                            } else {
                                if (tag == 42) {
                                    teamDesc = input.readString();
                                } else {
                                    if (tag == 50) {
                                        userDesc = input.readString();
                                    } else {
                                        // The deepest else is tag 56 (state), read without any
                                        // range check; every other unmatched tag is skipped.
                                        if (tag != 56) {
                                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                                return this;
                                            }
                                        } else {
                                            state = input.readInt32();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Same wire layout as GameRoomInfoHolder, one GameRoomInfo on field 1, so the bytes of either
     * parse as the other. A repeated field 1 merges into the existing nested instance.
     */
    final class GameRoomInfoResponse extends MessageNano {
        public GameRoomInfo gameRoomInfo;

        @Override 
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public GameRoomInfoResponse() {
            resetFields();
        }

        public GameRoomInfoResponse resetFields() {
            gameRoomInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override 
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (gameRoomInfo != null) {
                output.writeMessage(1, gameRoomInfo);
            }
            super.writeTo(output);
        }

        @Override 
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (gameRoomInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, gameRoomInfo);
            }
            return size;
        }

        public GameRoomInfoResponse mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    if (gameRoomInfo == null) {
                        gameRoomInfo = new GameRoomInfo();
                    }
                    input.readMessage(gameRoomInfo);
                }
            }
        }
    }

    /**
     * Fields: int64 gameid 1, roomid 2, repeated ChairPlayerInfo gameChairList 3, int32 gameState
     * 4 (0 to 5 on parse), int64 ownerIdGame 5, int32 modeId 6, gameNum 7, int64 heartbeatTime 8,
     * int32 reloadNum 9.
     */
    final class GameRoomInfo extends MessageNano {
        public ChairPlayerInfo[] gameChairList;
        public long gameid;
        public int gameNum;
        public int gameState;
        public long heartbeatTime;
        public int modeId;
        public long ownerIdGame;
        public int reloadNum;
        public long roomid;

        @Override 
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public GameRoomInfo() {
            resetFields();
        }

        public GameRoomInfo resetFields() {
            gameid = 0L;
            roomid = 0L;
            // Starts with the shared empty ChairPlayerInfo array, so length checks work before any
            // chair is added; replace the array to add chairs.
            gameChairList = ChairPlayerInfo.emptyArray();
            gameState = 0;
            ownerIdGame = 0L;
            modeId = 0;
            gameNum = 0;
            heartbeatTime = 0L;
            reloadNum = 0;
            cachedSize = -1;
            return this;
        }

        @Override 
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (gameid != 0L) {
                output.writeInt64(1, gameid);
            }
            if (roomid != 0L) {
                output.writeInt64(2, roomid);
            }
            // Each chair is written as a separate tag-26 record. Null entries are skipped, so the
            // array's index positions are not preserved on the wire.
            if (gameChairList != null && gameChairList.length > 0) {
                for (int i = 0; i < gameChairList.length; i++) {
                    ChairPlayerInfo element = gameChairList[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            if (gameState != 0) {
                output.writeInt32(4, gameState);
            }
            if (ownerIdGame != 0L) {
                output.writeInt64(5, ownerIdGame);
            }
            if (modeId != 0) {
                output.writeInt32(6, modeId);
            }
            if (gameNum != 0) {
                output.writeInt32(7, gameNum);
            }
            if (heartbeatTime != 0L) {
                output.writeInt64(8, heartbeatTime);
            }
            if (reloadNum != 0) {
                output.writeInt32(9, reloadNum);
            }
            super.writeTo(output);
        }

        @Override 
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (gameid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, gameid);
            }
            if (roomid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, roomid);
            }
            if (gameChairList != null && gameChairList.length > 0) {
                for (int i = 0; i < gameChairList.length; i++) {
                    ChairPlayerInfo element = gameChairList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            if (gameState != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, gameState);
            }
            if (ownerIdGame != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, ownerIdGame);
            }
            if (modeId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, modeId);
            }
            if (gameNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, gameNum);
            }
            if (heartbeatTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(8, heartbeatTime);
            }
            if (reloadNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, reloadNum);
            }
            return size;
        }

        public GameRoomInfo mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Cases use continue to read the next tag. The default case skips the unknown
                // field and breaks out of the switch, which also loops.
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        gameid = input.readInt64();
                        continue;
                    case 16:
                        roomid = input.readInt64();
                        continue;
                    case 26:
                        // Chairs read in this run are appended after those already held, so
                        // merging two encoded rooms concatenates their chair lists rather than
                        // matching chairs by id.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = gameChairList == null ? 0 : gameChairList.length;
                        ChairPlayerInfo[] items = new ChairPlayerInfo[(gameChairList == null ? 0 : gameChairList.length) + arrayLength];
                        if (gameChairList != null) {
                            System.arraycopy(gameChairList, 0, items, 0, gameChairList.length);
                        }
                        while (i < items.length - 1) {
                            items[i] = new ChairPlayerInfo();
                            input.readMessage(items[i]);
                            input.readTag();
                            i++;
                        }
                        items[i] = new ChairPlayerInfo();
                        input.readMessage(items[i]);
                        gameChairList = items;
                        continue;
                    case 32:
                        int value = input.readInt32();
                        // gameState accepts only 0 to 5; any other value is consumed and ignored.
                        if (value == 0 || value == 1 || value == 2 || value == 3 || value == 4 || value == 5) {
                            gameState = value;
                            continue;
                        } else {
                            continue;
                        }
                    case 40:
                        ownerIdGame = input.readInt64();
                        continue;
                    case 48:
                        modeId = input.readInt32();
                        continue;
                    case 56:
                        gameNum = input.readInt32();
                        continue;
                    // heartbeatTime is an int64 on tag 64 with no range check; a value of
                    // 1,000,000 takes a 3-byte varint plus the tag.
                    case 64:
                        heartbeatTime = input.readInt64();
                        continue;
                    case 72:
                        reloadNum = input.readInt32();
                        continue;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Fields: int32 chairIdGame 1, int64 playerId 2, int32 gameReadyStatus 3 (only 0 or 1 kept on
     * parse), string nickname 4, string icon 5. It has its own shared empty array for use as a
     * list default.
     */
    final class ChairPlayerInfo extends MessageNano {
        private static volatile ChairPlayerInfo[] emptyArrayCache;
        public int chairIdGame;
        public int gameReadyStatus;
        public String icon;
        public String nickname;
        public long playerId;

        @Override 
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public ChairPlayerInfo() {
            resetFields();
        }

        public static ChairPlayerInfo[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new ChairPlayerInfo[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public ChairPlayerInfo resetFields() {
            chairIdGame = 0;
            playerId = 0L;
            gameReadyStatus = 0;
            nickname = "";
            icon = "";
            cachedSize = -1;
            return this;
        }

        @Override 
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (chairIdGame != 0) {
                output.writeInt32(1, chairIdGame);
            }
            if (playerId != 0L) {
                output.writeInt64(2, playerId);
            }
            if (gameReadyStatus != 0) {
                output.writeInt32(3, gameReadyStatus);
            }
            // nickname and icon must be non-null because equals is called on them. Empty values
            // are omitted, and a parse leaves them empty when absent.
            if (!nickname.equals("")) {
                output.writeString(4, nickname);
            }
            if (!icon.equals("")) {
                output.writeString(5, icon);
            }
            super.writeTo(output);
        }

        @Override 
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (chairIdGame != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, chairIdGame);
            }
            if (playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, playerId);
            }
            if (gameReadyStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, gameReadyStatus);
            }
            if (!nickname.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, nickname);
            }
            if (!icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, icon);
            }
            return size;
        }

        public ChairPlayerInfo mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    chairIdGame = input.readInt32();
                } else {
                    if (tag == 16) {
                        playerId = input.readInt64();
                    } else {
                        if (tag == 24) {
                            int value = input.readInt32();
                            // A gameReadyStatus other than 0 or 1 is read and discarded, keeping
                            // the previous status.
                            if (value == 0 || value == 1) {
                                gameReadyStatus = value;
                            }
                        } else {
                            if (tag == 34) {
                                nickname = input.readString();
                            } else {
                                if (tag != 42) {
                                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                                        return this;
                                    }
                                } else {
                                    icon = input.readString();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * int64 roomid on field 1 and repeated ChairPlayerInfo on field 2 (tag 18). The chair records
     * use the same nested layout as in GameRoomInfo, but under a different field number.
     */
    final class RoomChairList extends MessageNano {
        public ChairPlayerInfo[] gameChairList;
        public long roomid;

        @Override 
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public RoomChairList() {
            resetFields();
        }

        public RoomChairList resetFields() {
            roomid = 0L;
            gameChairList = ChairPlayerInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override 
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (roomid != 0L) {
                output.writeInt64(1, roomid);
            }
            if (gameChairList != null && gameChairList.length > 0) {
                for (int i = 0; i < gameChairList.length; i++) {
                    ChairPlayerInfo element = gameChairList[i];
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
            if (roomid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, roomid);
            }
            if (gameChairList != null && gameChairList.length > 0) {
                for (int i = 0; i < gameChairList.length; i++) {
                    ChairPlayerInfo element = gameChairList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        public RoomChairList mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (tag != 18) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // The run length counts the consecutive tag-18 records so the array grows
                        // once; new chairs are appended after any already held.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = gameChairList == null ? 0 : gameChairList.length;
                        ChairPlayerInfo[] items = new ChairPlayerInfo[(gameChairList == null ? 0 : gameChairList.length) + arrayLength];
                        if (gameChairList != null) {
                            System.arraycopy(gameChairList, 0, items, 0, gameChairList.length);
                        }
                        while (i < items.length - 1) {
                            items[i] = new ChairPlayerInfo();
                            input.readMessage(items[i]);
                            input.readTag();
                            i++;
                        }
                        items[i] = new ChairPlayerInfo();
                        input.readMessage(items[i]);
                        gameChairList = items;
                    }
                } else {
                    roomid = input.readInt64();
                }
            }
        }
    }

    /**
     * Repeated GameConfigItem gameList on field 1 (tag 10) and int64 pageSize on field 2. A null
     * entry in gameList is skipped when writing.
     */
    final class GameListPage extends MessageNano {
        public GameConfigItem[] gameList;
        public long pageSize;

        @Override 
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public GameListPage() {
            resetFields();
        }

        public GameListPage resetFields() {
            gameList = GameConfigItem.emptyArray();
            pageSize = 0L;
            cachedSize = -1;
            return this;
        }

        @Override 
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (gameList != null && gameList.length > 0) {
                for (int i = 0; i < gameList.length; i++) {
                    GameConfigItem element = gameList[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (pageSize != 0L) {
                output.writeInt64(2, pageSize);
            }
            super.writeTo(output);
        }

        @Override 
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (gameList != null && gameList.length > 0) {
                for (int i = 0; i < gameList.length; i++) {
                    GameConfigItem element = gameList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (pageSize != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, pageSize);
            }
            return size;
        }

        public GameListPage mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (tag != 16) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        pageSize = input.readInt64();
                    }
                } else {
                    // The record-run merge again: a fresh GameConfigItem is created per record and
                    // filled by readMessage, with the tag between records consumed inside the
                    // loop.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = gameList == null ? 0 : gameList.length;
                    GameConfigItem[] items = new GameConfigItem[(gameList == null ? 0 : gameList.length) + arrayLength];
                    if (gameList != null) {
                        System.arraycopy(gameList, 0, items, 0, gameList.length);
                    }
                    while (i < items.length - 1) {
                        items[i] = new GameConfigItem();
                        input.readMessage(items[i]);
                        input.readTag();
                        i++;
                    }
                    items[i] = new GameConfigItem();
                    input.readMessage(items[i]);
                    gameList = items;
                }
            }
        }
    }

    /**
     * Holds twenty fields. Strings are on fields 3, 5 to 11 and 13; repeated GameModeItem is on
     * 14, nested GameStyleConfig on 15, repeated int32 gameNumList on 18 (read packed or
     * unpacked), and gameRuntimeType on 17 (0 or 1 on parse). Every string must be non-null for
     * writing and sizing.
     */
    final class GameConfigItem extends MessageNano {
        private static volatile GameConfigItem[] emptyArrayCache;
        public String bgImg;
        public long cpid;
        public String flagImg;
        public GameModeItem[] gameModeList;
        public int[] gameNumList;
        public int gameRuntimeType;
        public GameStyleConfig gameStyle;
        public int gameType;
        public String gameUrl;
        public String gameUrlZip;
        public String gameUrlZipMd5;
        public long gameid;
        public String icon;
        public String img;
        public boolean isCanSpeak;
        public String name;
        public long order;
        public boolean overIsKeepGame;
        public String platform;
        public int versionMin;

        @Override 
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public GameConfigItem() {
            resetFields();
        }

        public static GameConfigItem[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new GameConfigItem[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public GameConfigItem resetFields() {
            gameid = 0L;
            gameType = 0;
            platform = "";
            cpid = 0L;
            gameUrl = "";
            gameUrlZip = "";
            gameUrlZipMd5 = "";
            name = "";
            icon = "";
            flagImg = "";
            img = "";
            order = 0L;
            bgImg = "";
            // The list starts as GameModeItem's shared empty array and gameStyle starts as null,
            // so gameStyle must be checked before use after parsing.
            gameModeList = GameModeItem.emptyArray();
            gameStyle = null;
            versionMin = 0;
            gameRuntimeType = 0;
            // The library's shared empty int array serves as the default, so gameNumList.length is
            // safe to read on a fresh instance.
            gameNumList = WireFormatNano.EMPTY_INT_ARRAY;
            isCanSpeak = false;
            overIsKeepGame = false;
            cachedSize = -1;
            return this;
        }

        @Override 
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (gameid != 0L) {
                output.writeInt64(1, gameid);
            }
            if (gameType != 0) {
                output.writeInt32(2, gameType);
            }
            if (!platform.equals("")) {
                output.writeString(3, platform);
            }
            if (cpid != 0L) {
                output.writeInt64(4, cpid);
            }
            if (!gameUrl.equals("")) {
                output.writeString(5, gameUrl);
            }
            if (!gameUrlZip.equals("")) {
                output.writeString(6, gameUrlZip);
            }
            if (!gameUrlZipMd5.equals("")) {
                output.writeString(7, gameUrlZipMd5);
            }
            if (!name.equals("")) {
                output.writeString(8, name);
            }
            if (!icon.equals("")) {
                output.writeString(9, icon);
            }
            if (!flagImg.equals("")) {
                output.writeString(10, flagImg);
            }
            if (!img.equals("")) {
                output.writeString(11, img);
            }
            if (order != 0L) {
                output.writeInt64(12, order);
            }
            if (!bgImg.equals("")) {
                output.writeString(13, bgImg);
            }
            // Modes are written one tag-114 record each, in array order, with null slots skipped.
            if (gameModeList != null && gameModeList.length > 0) {
                for (int i = 0; i < gameModeList.length; i++) {
                    GameModeItem element = gameModeList[i];
                    if (element != null) {
                        output.writeMessage(14, element);
                    }
                }
            }
            // gameStyle is written only when non-null; it is measured by computeMessageSize before
            // writeTo reads its cached size.
            if (gameStyle != null) {
                output.writeMessage(15, gameStyle);
            }
            if (versionMin != 0) {
                output.writeInt32(16, versionMin);
            }
            if (gameRuntimeType != 0) {
                output.writeInt32(17, gameRuntimeType);
            }
            // Written unpacked with the two-byte tag 144 before each value. The parser here
            // accepts this form as well as the packed tag 146.
            if (gameNumList != null && gameNumList.length > 0) {
                for (int i = 0; i < gameNumList.length; i++) {
                    output.writeInt32(18, gameNumList[i]);
                }
            }
            if (isCanSpeak) {
                output.writeBool(19, isCanSpeak);
            }
            if (overIsKeepGame) {
                output.writeBool(20, overIsKeepGame);
            }
            super.writeTo(output);
        }

        @Override 
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (gameid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, gameid);
            }
            if (gameType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, gameType);
            }
            if (!platform.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, platform);
            }
            if (cpid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, cpid);
            }
            if (!gameUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, gameUrl);
            }
            if (!gameUrlZip.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, gameUrlZip);
            }
            if (!gameUrlZipMd5.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, gameUrlZipMd5);
            }
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, name);
            }
            if (!icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, icon);
            }
            if (!flagImg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, flagImg);
            }
            if (!img.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, img);
            }
            if (order != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(12, order);
            }
            if (!bgImg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, bgImg);
            }
            if (gameModeList != null && gameModeList.length > 0) {
                for (int i = 0; i < gameModeList.length; i++) {
                    GameModeItem element = gameModeList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(14, element);
                    }
                }
            }
            if (gameStyle != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(15, gameStyle);
            }
            if (versionMin != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(16, versionMin);
            }
            if (gameRuntimeType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(17, gameRuntimeType);
            }
            if (gameNumList != null && gameNumList.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < gameNumList.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(gameNumList[i]);
                }
                // Field 18's tag, 144, needs two varint bytes (90 01), so two bytes per element
                // are added. Example: {2, 4} gives 1 + 1 data bytes plus 4 tag bytes, 6 in all.
                size = size + dataSize + (gameNumList.length * 2);
            }
            if (isCanSpeak) {
                size += CodedOutputByteBufferNano.computeBoolSize(19, isCanSpeak);
            }
            if (overIsKeepGame) {
                size += CodedOutputByteBufferNano.computeBoolSize(20, overIsKeepGame);
            }
            return size;
        }

        public GameConfigItem mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Tags up to 122 fit in one byte; from field 16 onward (tag 128 and up) they take
                // two bytes on the wire. readTag returns the decoded value, so the cases compare
                // as plain ints.
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        gameid = input.readInt64();
                        continue;
                    case 16:
                        gameType = input.readInt32();
                        continue;
                    case 26:
                        platform = input.readString();
                        continue;
                    case 32:
                        cpid = input.readInt64();
                        continue;
                    case 42:
                        gameUrl = input.readString();
                        continue;
                    case 50:
                        gameUrlZip = input.readString();
                        continue;
                    case 58:
                        gameUrlZipMd5 = input.readString();
                        continue;
                    case 66:
                        name = input.readString();
                        continue;
                    case 74:
                        icon = input.readString();
                        continue;
                    case 82:
                        flagImg = input.readString();
                        continue;
                    case 90:
                        img = input.readString();
                        continue;
                    case 96:
                        order = input.readInt64();
                        continue;
                    case 106:
                        bgImg = input.readString();
                        continue;
                    case 114:
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 114);
                        int i = gameModeList == null ? 0 : gameModeList.length;
                        GameModeItem[] items = new GameModeItem[(gameModeList == null ? 0 : gameModeList.length) + arrayLength];
                        if (gameModeList != null) {
                            System.arraycopy(gameModeList, 0, items, 0, gameModeList.length);
                        }
                        while (i < items.length - 1) {
                            items[i] = new GameModeItem();
                            input.readMessage(items[i]);
                            input.readTag();
                            i++;
                        }
                        items[i] = new GameModeItem();
                        input.readMessage(items[i]);
                        gameModeList = items;
                        continue;
                    case 122:
                        // A second tag 122 merges into the existing GameStyleConfig, so string
                        // fields it carries overwrite and its image list grows.
                        if (gameStyle == null) {
                            gameStyle = new GameStyleConfig();
                        }
                        input.readMessage(gameStyle);
                        continue;
                    // Field 16 as a varint. versionMin takes any int32 value, unlike
                    // gameRuntimeType just below.
                    case 128:
                        versionMin = input.readInt32();
                        continue;
                    case 136:
                        // Only 0 and 1 are stored for gameRuntimeType; other values are consumed
                        // and ignored.
                        int value = input.readInt32();
                        if (value == 0 || value == 1) {
                            gameRuntimeType = value;
                            continue;
                        } else {
                            continue;
                        }
                    case 144:
                        // Unpacked run on tag 144, appended to existing values. Example: 1 value
                        // held and a run of 2 gives an array of 3.
                        int arrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(input, 144);
                        int index = gameNumList == null ? 0 : gameNumList.length;
                        int[] items2 = new int[(gameNumList == null ? 0 : gameNumList.length) + arrayLength2];
                        if (gameNumList != null) {
                            System.arraycopy(gameNumList, 0, items2, 0, gameNumList.length);
                        }
                        while (index < items2.length - 1) {
                            items2[index] = input.readInt32();
                            input.readTag();
                            index++;
                        }
                        items2[index] = input.readInt32();
                        gameNumList = items2;
                        continue;
                    case 146:
                        // packed encoding: count the values first, then read them
                        int limit = input.pushLimit(input.readRawVarint32());
                        int startPos = input.getPosition();
                        int count = 0;
                        // Each readInt32 advances past one varint until the pushed limit is
                        // reached. Example: a prefix of 2 over the bytes 02 04 counts 2 values.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            count++;
                        }
                        input.rewindToPosition(startPos);
                        int[] moreItems = new int[(gameNumList == null ? 0 : gameNumList.length) + count];
                        if (gameNumList != null) {
                            System.arraycopy(gameNumList, 0, moreItems, 0, gameNumList.length);
                        }
                        for (int writeIndex = gameNumList == null ? 0 : gameNumList.length; writeIndex < moreItems.length; writeIndex++) {
                            moreItems[writeIndex] = input.readInt32();
                        }
                        gameNumList = moreItems;
                        // Restoring the outer limit is what lets fields 19 and 20 that follow the
                        // packed block still be read.
                        input.popLimit(limit);
                        continue;
                    case 152:
                        isCanSpeak = input.readBool();
                        continue;
                    case 160:
                        overIsKeepGame = input.readBool();
                        continue;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Layout settings: string image fields 1 to 9, int32 gameTop, gameBottom, gameLeft and
     * gameRight on 10 to 13, statusBarHeight 14, repeated string descImgList 15, and strings
     * ruleBgImg 16 and ruleCloseBtnIcon 17. All single strings must be non-null when written or
     * measured.
     */
    final class GameStyleConfig extends MessageNano {
        public String cancelJoinBtnImg;
        public String cancelPrepareBtnImg;
        public String[] descImgList;
        public String emptySeatBg;
        public String emptySeatBg2;
        public int gameBottom;
        public int gameLeft;
        public int gameRight;
        public int gameTop;
        public String joinGameBtnImg;
        public String prepareBtnImg;
        public String readyCheckImg;
        public String ruleBgImg;
        public String ruleCloseBtnIcon;
        public String startBtnDisableImg;
        public String startBtnImg;
        public int statusBarHeight;

        @Override 
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public GameStyleConfig() {
            resetFields();
        }

        public GameStyleConfig resetFields() {
            emptySeatBg = "";
            emptySeatBg2 = "";
            readyCheckImg = "";
            joinGameBtnImg = "";
            cancelJoinBtnImg = "";
            prepareBtnImg = "";
            cancelPrepareBtnImg = "";
            startBtnImg = "";
            startBtnDisableImg = "";
            gameTop = 0;
            gameBottom = 0;
            gameLeft = 0;
            gameRight = 0;
            statusBarHeight = 0;
            // The library's shared empty string array serves as the default for the repeated image
            // list.
            descImgList = WireFormatNano.EMPTY_STRING_ARRAY;
            ruleBgImg = "";
            ruleCloseBtnIcon = "";
            cachedSize = -1;
            return this;
        }

        @Override 
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!emptySeatBg.equals("")) {
                output.writeString(1, emptySeatBg);
            }
            if (!emptySeatBg2.equals("")) {
                output.writeString(2, emptySeatBg2);
            }
            if (!readyCheckImg.equals("")) {
                output.writeString(3, readyCheckImg);
            }
            if (!joinGameBtnImg.equals("")) {
                output.writeString(4, joinGameBtnImg);
            }
            if (!cancelJoinBtnImg.equals("")) {
                output.writeString(5, cancelJoinBtnImg);
            }
            if (!prepareBtnImg.equals("")) {
                output.writeString(6, prepareBtnImg);
            }
            if (!cancelPrepareBtnImg.equals("")) {
                output.writeString(7, cancelPrepareBtnImg);
            }
            if (!startBtnImg.equals("")) {
                output.writeString(8, startBtnImg);
            }
            if (!startBtnDisableImg.equals("")) {
                output.writeString(9, startBtnDisableImg);
            }
            if (gameTop != 0) {
                output.writeInt32(10, gameTop);
            }
            if (gameBottom != 0) {
                output.writeInt32(11, gameBottom);
            }
            if (gameLeft != 0) {
                output.writeInt32(12, gameLeft);
            }
            if (gameRight != 0) {
                output.writeInt32(13, gameRight);
            }
            if (statusBarHeight != 0) {
                output.writeInt32(14, statusBarHeight);
            }
            // Null strings in the array are skipped rather than written as empty, so they
            // disappear after a round trip.
            if (descImgList != null && descImgList.length > 0) {
                for (int i = 0; i < descImgList.length; i++) {
                    String element = descImgList[i];
                    if (element != null) {
                        output.writeString(15, element);
                    }
                }
            }
            if (!ruleBgImg.equals("")) {
                output.writeString(16, ruleBgImg);
            }
            if (!ruleCloseBtnIcon.equals("")) {
                output.writeString(17, ruleCloseBtnIcon);
            }
            super.writeTo(output);
        }

        @Override 
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!emptySeatBg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, emptySeatBg);
            }
            if (!emptySeatBg2.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, emptySeatBg2);
            }
            if (!readyCheckImg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, readyCheckImg);
            }
            if (!joinGameBtnImg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, joinGameBtnImg);
            }
            if (!cancelJoinBtnImg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, cancelJoinBtnImg);
            }
            if (!prepareBtnImg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, prepareBtnImg);
            }
            if (!cancelPrepareBtnImg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, cancelPrepareBtnImg);
            }
            if (!startBtnImg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, startBtnImg);
            }
            if (!startBtnDisableImg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, startBtnDisableImg);
            }
            if (gameTop != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, gameTop);
            }
            if (gameBottom != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(11, gameBottom);
            }
            if (gameLeft != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(12, gameLeft);
            }
            if (gameRight != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(13, gameRight);
            }
            if (statusBarHeight != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(14, statusBarHeight);
            }
            if (descImgList != null && descImgList.length > 0) {
                int count = 0;
                int dataSize = 0;
                int i = 0;
                // Walks every slot but counts only non-null strings, so the number of tag bytes
                // added matches writeTo, which also skips nulls.
                for (int length = descImgList.length; i < length; length = length) {
                    String element = descImgList[i];
                    if (element != null) {
                        count++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                    i++;
                }
                // Field 15's tag, 122, fits in one byte, so one byte per counted string is added.
                // Example: {"a", null, "bc"} gives count 2 and dataSize (1+1) + (1+2) = 5, for 7
                // bytes.
                size = size + dataSize + (count * 1);
            }
            if (!ruleBgImg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(16, ruleBgImg);
            }
            if (!ruleCloseBtnIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(17, ruleCloseBtnIcon);
            }
            return size;
        }

        public GameStyleConfig mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        emptySeatBg = input.readString();
                        continue;
                    case 18:
                        emptySeatBg2 = input.readString();
                        continue;
                    case 26:
                        readyCheckImg = input.readString();
                        continue;
                    case 34:
                        joinGameBtnImg = input.readString();
                        continue;
                    case 42:
                        cancelJoinBtnImg = input.readString();
                        continue;
                    case 50:
                        prepareBtnImg = input.readString();
                        continue;
                    case 58:
                        cancelPrepareBtnImg = input.readString();
                        continue;
                    case 66:
                        startBtnImg = input.readString();
                        continue;
                    case 74:
                        startBtnDisableImg = input.readString();
                        continue;
                    case 80:
                        gameTop = input.readInt32();
                        continue;
                    case 88:
                        gameBottom = input.readInt32();
                        continue;
                    case 96:
                        gameLeft = input.readInt32();
                        continue;
                    case 104:
                        gameRight = input.readInt32();
                        continue;
                    case 112:
                        statusBarHeight = input.readInt32();
                        continue;
                    case 122:
                        // Strings have no packed form, so only the tag-122 run is handled. Values
                        // are appended after those already held.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 122);
                        int i = descImgList == null ? 0 : descImgList.length;
                        String[] items = new String[(descImgList == null ? 0 : descImgList.length) + arrayLength];
                        if (descImgList != null) {
                            System.arraycopy(descImgList, 0, items, 0, descImgList.length);
                        }
                        while (i < items.length - 1) {
                            items[i] = input.readString();
                            input.readTag();
                            i++;
                        }
                        items[i] = input.readString();
                        descImgList = items;
                        continue;
                    // Tags 130 and 138 are fields 16 and 17 as length-delimited fields; their
                    // two-byte tags are accounted for by computeStringSize.
                    case 130:
                        ruleBgImg = input.readString();
                        continue;
                    case 138:
                        ruleCloseBtnIcon = input.readString();
                        continue;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Fields: int32 modeId 1, string modeValueClient 2, string modeName 3, int32 modeNum 4, int32
     * modeType 5 (0 to 3 on parse), string icon 6. It has a shared empty array for
     * GameConfigItem's default list.
     */
    final class GameModeItem extends MessageNano {
        private static volatile GameModeItem[] emptyArrayCache;
        public String icon;
        public int modeId;
        public String modeName;
        public int modeNum;
        public int modeType;
        public String modeValueClient;

        @Override 
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public GameModeItem() {
            resetFields();
        }

        public static GameModeItem[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new GameModeItem[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public GameModeItem resetFields() {
            modeId = 0;
            modeValueClient = "";
            modeName = "";
            modeNum = 0;
            modeType = 0;
            icon = "";
            cachedSize = -1;
            return this;
        }

        @Override 
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (modeId != 0) {
                output.writeInt32(1, modeId);
            }
            if (!modeValueClient.equals("")) {
                output.writeString(2, modeValueClient);
            }
            if (!modeName.equals("")) {
                output.writeString(3, modeName);
            }
            if (modeNum != 0) {
                output.writeInt32(4, modeNum);
            }
            if (modeType != 0) {
                output.writeInt32(5, modeType);
            }
            if (!icon.equals("")) {
                output.writeString(6, icon);
            }
            super.writeTo(output);
        }

        @Override 
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (modeId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, modeId);
            }
            if (!modeValueClient.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, modeValueClient);
            }
            if (!modeName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, modeName);
            }
            if (modeNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, modeNum);
            }
            if (modeType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, modeType);
            }
            if (!icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, icon);
            }
            return size;
        }

        public GameModeItem mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // The tests form a chain of negations, where the else of each != check handles
                // that tag: 8 is modeId, 18 modeValueClient, 26 modeName, 40 modeType and 50 icon,
                // while 32 is tested positively for modeNum.
                if (tag != 8) {
                    if (tag != 18) {
                        if (tag != 26) {
                            if (tag == 32) {
                                modeNum = input.readInt32();
                            } else {
                                if (tag != 40) {
                                    if (tag != 50) {
                                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                                            return this;
                                        }
                                    } else {
                                        icon = input.readString();
                                    }
                                } else {
                                    // modeType keeps only 0 to 3; other values are read and
                                    // dropped, leaving the earlier type in place.
                                    int value = input.readInt32();
                                    if (value == 0 || value == 1 || value == 2 || value == 3) {
                                        modeType = value;
                                    }
                                }
                            }
                        } else {
                            modeName = input.readString();
                        }
                    } else {
                        modeValueClient = input.readString();
                    }
                } else {
                    modeId = input.readInt32();
                }
            }
        }
    }

    /**
     * int64 roomid on field 1 and int32 version on field 2. A negative version costs 11 bytes on
     * the wire.
     */
    final class RoomVersionInfo extends MessageNano {
        public long roomid;
        public int version;

        @Override 
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public RoomVersionInfo() {
            resetFields();
        }

        public RoomVersionInfo resetFields() {
            roomid = 0L;
            version = 0;
            cachedSize = -1;
            return this;
        }

        @Override 
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (roomid != 0L) {
                output.writeInt64(1, roomid);
            }
            if (version != 0) {
                output.writeInt32(2, version);
            }
            super.writeTo(output);
        }

        @Override 
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (roomid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, roomid);
            }
            if (version != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, version);
            }
            return size;
        }

        public RoomVersionInfo mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 8 sets roomid and tag 16 sets version; any other tag is skipped until the
                // input ends or an end-group tag is read.
                if (tag == 8) {
                    roomid = input.readInt64();
                } else {
                    if (tag != 16) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        version = input.readInt32();
                    }
                }
            }
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyNotice extends MessageNano {
        /**
         * Holds the lazily built shared zero-length array. Because it is volatile, the
         * double-checked lock below publishes the finished array to all threads.
         */
        private static volatile EmptyNotice[] _emptyArray;

        /**
         * The first check avoids locking once the array exists, and the second, inside the lock,
         * keeps two threads from creating separate arrays.
         */
        public static EmptyNotice[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyNotice() {
            clear();
        }

        /**
         * Plays the role that resetFields plays in the other classes; since there are no fields,
         * clearing only marks the cached size as unknown.
         */
        public EmptyNotice clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Overrides mergeFrom directly with a covariant EmptyNotice return instead of forwarding
         * to a separate merge method.
         */
        @Override
        public EmptyNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        /**
         * Builds a fresh instance and has the library run mergeFrom over the whole array.
         * Malformed bytes raise InvalidProtocolBufferNanoException, so no partly parsed message is
         * returned.
         */
        public static EmptyNotice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyNotice(), data);
        }
    }

    /**
     * Fields on the wire: 1 appid (int64), 2 cpid (int64), 3 gameid (int64), 4 roomid (int64).
     */
    final class GameAppInfo extends MessageNano {
        /**
         * Shared zero-length array, created on first use by emptyArray.
         */
        private static volatile GameAppInfo[] _emptyArray;

        public long appid;

        public long cpid;

        public long gameid;

        public long roomid;

        /**
         * Uses the same double-checked lazy creation as EmptyNotice.emptyArray, guarded by the
         * library's LAZY_INIT_LOCK.
         */
        public static GameAppInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GameAppInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GameAppInfo() {
            clear();
        }

        /**
         * Zeroes all four ids and marks the cached size unknown; the constructor relies on it, and
         * it can be called again to reuse an instance.
         */
        public GameAppInfo clear() {
            appid = 0L;
            cpid = 0L;
            gameid = 0L;
            roomid = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Each id is written only when nonzero, in field order appid, cpid, gameid, roomid. A
         * negative id costs 11 bytes.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.appid != 0L) {
                output.writeInt64(1, this.appid);
            }
            if (this.cpid != 0L) {
                output.writeInt64(2, this.cpid);
            }
            if (this.gameid != 0L) {
                output.writeInt64(3, this.gameid);
            }
            if (this.roomid != 0L) {
                output.writeInt64(4, this.roomid);
            }
            super.writeTo(output);
        }

        /**
         * Follows the same nonzero tests as writeTo so that the reported size matches the written
         * bytes. Example: appid 1 and roomid 200 give 2 + 3 = 5 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.appid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.appid);
            }
            if (this.cpid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.cpid);
            }
            if (this.gameid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.gameid);
            }
            if (this.roomid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.roomid);
            }
            return size;
        }

        /**
         * Tags 8, 16, 24 and 32 fill appid, cpid, gameid and roomid, and a repeated tag overwrites
         * the earlier value. Unlike the switches above that use continue, each case here uses
         * break, which also returns to the loop.
         */
        @Override
        public GameAppInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.appid = input.readInt64();
                        break;
                    case 16:
                        this.cpid = input.readInt64();
                        break;
                    case 24:
                        this.gameid = input.readInt64();
                        break;
                    case 32:
                        this.roomid = input.readInt64();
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

        /**
         * A static convenience that parses a whole byte array into a new GameAppInfo, with
         * malformed input reported as InvalidProtocolBufferNanoException.
         */
        public static GameAppInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GameAppInfo(), data);
        }
    }
}

/*
 * Checks the nano protobuf messages of the listed container classes on the wire. One reflective
 * test builds every nested MessageNano class with fill and value, serializes it, parses it back
 * and compares the bytes and the scalar fields. Hand-written tests cover what that sweep cannot:
 * zero values left unwritten, empty and missing nested messages, repeated messages, RoomConfig2
 * with its game items, unknown fields and map fields. fields supplies the same field set to both
 * fill and the comparison.
 */
package app.room;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import org.junit.Test;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class RoomMessagesWireTest {

    /**
     * Outer classes whose declared nested classes are scanned; only those nested classes that
     * extend MessageNano are built and checked.
     */
    private static final Class<?>[] CONTAINERS = {
        RoomMessages3.class, RoomMessages2.class, ImageProtos.class, GameMessages2.class, EffectGroup.class,
        RoomProto.class, SongProto.class, Nobility.class,
        UserMessages.class, LoginMessages.class, UserExtProtos.class,
        DeviceMessages.class, TelbeniaLiveUserExtapi.class,
    };

    /** Every message of every container reads back, field by field, what it wrote. */
    @Test
    public void everyMessageOfEveryContainerRoundTrips() throws Exception {
        int checked = 0;
        for (Class<?> container : CONTAINERS) {
            for (Class<?> c : container.getDeclaredClasses()) {
                // RoomConfig2 nests GameRoomProto's game items, whose enum fields keep only their
                // known values: roomConfigCarriesTemplatesAndGames reads it back
                if (!MessageNano.class.isAssignableFrom(c) || c == RoomMessages3.RoomConfig2.class) {
                    continue;
                }
                // Depth 0 lets fill nest sub-messages two levels below this top-level message.
                MessageNano sent = fill(c, 0);
                byte[] bytes = MessageNano.toByteArray(sent);
                // The reported size has to match the bytes written, so a getSerializedSize that
                // disagrees with writeTo is caught for each class.
                assertEquals(c.getName(), bytes.length, sent.getSerializedSize());
                // Parses into a fresh instance from the public no-arg constructor, so nothing
                // carries over from the sent message.
                MessageNano read = MessageNano.mergeFrom((MessageNano) c.getConstructor().newInstance(), bytes);
                // Re-serializing the parsed message must give identical bytes; this covers arrays,
                // byte fields and nested messages, which the field loop below does not compare.
                assertArrayEquals(c.getName(), bytes, MessageNano.toByteArray(read));
                for (Field f : fields(c)) {
                    // Only primitives and strings are compared directly, because arrays and
                    // messages have no value equals; the byte comparison above already covers
                    // them.
                    if (f.getType().isPrimitive() || f.getType() == String.class) {
                        assertEquals(c.getName() + "." + f.getName(), f.get(sent), f.get(read));
                    }
                }
                checked++;
            }
        }
        // More than 400 messages must be checked, so a container list or reflection lookup that
        // finds few classes fails instead of passing without testing anything.
        assertTrue(checked > 400);
    }

    @Test
    public void zeroFieldsAreNotWrittenButAnEmptyNestedMessageIs() throws Exception {
        RoomMessages3.ChairInfo chair = new RoomMessages3.ChairInfo();
        chair.chairId = 0L;
        chair.chairName = "";
        chair.status = 0;
        // With every field at its zero or empty value, nothing is written at all: 0 bytes.
        assertEquals(0, MessageNano.toByteArray(chair).length);

        chair.player = new RoomMessages3.PlayerInfo3();
        // An empty nested message is still written, as one tag byte plus a zero length byte, 2
        // bytes, so the reader gets a non-null player back.
        assertEquals(2, MessageNano.toByteArray(chair).length);
        RoomMessages3.ChairInfo read = RoomMessages3.ChairInfo.parseFrom(MessageNano.toByteArray(chair));
        assertNotNull(read.player);
    }

    @Test
    public void repeatedAndNestedMessagesKeepOrderAndContent() throws Exception {
        RoomMessages3.RoomInfo2 room = new RoomMessages3.RoomInfo2();
        room.name = "hall";
        // Two chairs in a repeated field: the first sets an id and a nested player, the second
        // only a status, so order and per-element content can be told apart.
        room.chairs = new RoomMessages3.ChairInfo[] {new RoomMessages3.ChairInfo(), new RoomMessages3.ChairInfo()};
        room.chairs[0].chairId = 3L;
        room.chairs[0].player = new RoomMessages3.PlayerInfo3();
        room.chairs[0].player.name = "ann";
        room.chairs[1].status = 1;
        room.master = new RoomMessages3.PlayerInfo3();
        room.master.id = -9L;

        RoomMessages3.RoomInfo2 read = RoomMessages3.RoomInfo2.parseFrom(MessageNano.toByteArray(room));

        assertEquals("hall", read.name);
        assertEquals(2, read.chairs.length);
        assertEquals(3L, read.chairs[0].chairId);
        assertEquals("ann", read.chairs[0].player.name);
        assertEquals(1, read.chairs[1].status);
        // A sub-message that was never set reads back as null, not as an empty instance.
        assertEquals(null, read.chairs[1].player);
        assertEquals(-9L, read.master.id);
    }

    @Test
    public void roomConfigCarriesTemplatesAndGames() throws Exception {
        RoomMessages3.RoomConfig2 config = new RoomMessages3.RoomConfig2();
        // The first pattern stays empty and the second is filled, so an empty element must keep
        // its slot for index 1 to read back right.
        config.roomPatternCommonList = new EffectGroup.RoomPattern[] {new EffectGroup.RoomPattern(), new EffectGroup.RoomPattern()};
        config.roomPatternCommonList[1].roomPattern = 21;
        config.roomPatternCommonList[1].name = "intimate";
        config.gameList = new GameRoomProto.GameConfigItem[] {new GameRoomProto.GameConfigItem()};
        config.gameList[0].gameid = 9L;
        // A repeated int field inside a game item nested in RoomConfig2, the class the reflective
        // sweep skips.
        config.gameList[0].gameNumList = new int[] {2, 4};

        RoomMessages3.RoomConfig2 read = RoomMessages3.RoomConfig2.parseFrom(MessageNano.toByteArray(config));
        assertEquals(2, read.roomPatternCommonList.length);
        assertEquals(21, read.roomPatternCommonList[1].roomPattern);
        assertEquals("intimate", read.roomPatternCommonList[1].name);
        assertEquals(9L, read.gameList[0].gameid);
        assertArrayEquals(new int[] {2, 4}, read.gameList[0].gameNumList);
    }

    @Test
    public void unknownFieldsAreSkipped() throws Exception {
        // A 64-byte buffer is enough for the four fields written here.
        byte[] buf = new byte[64];
        CodedOutputByteBufferNano out = CodedOutputByteBufferNano.newInstance(buf);
        // Fields 900 to 902, of varint, length-delimited and fixed32 wire types, come before field
        // 3, so the parser has to skip each kind to reach chairName.
        out.writeInt64(900, 77L);
        out.writeString(901, "from a newer sender");
        out.writeFixed32(902, 5);
        out.writeString(3, "seat");
        // spaceLeft is what remains unused of the 64-byte buffer, so the copy keeps just the bytes
        // written.
        byte[] bytes = new byte[buf.length - out.spaceLeft()];
        System.arraycopy(buf, 0, bytes, 0, bytes.length);

        RoomMessages3.ChairInfo read = RoomMessages3.ChairInfo.parseFrom(bytes);

        assertEquals("seat", read.chairName);
        // The parsed chair re-serializes to the same length as one holding only "seat", so the
        // skipped fields add no bytes to the output.
        assertEquals(0, MessageNano.toByteArray(read).length - MessageNano.toByteArray(only("seat")).length);
    }

    private static RoomMessages3.ChairInfo only(String name) {
        RoomMessages3.ChairInfo chair = new RoomMessages3.ChairInfo();
        chair.chairName = name;
        return chair;
    }

    /**
     * Public instance fields declared by c itself; getFields also returns inherited and static
     * members, and both are filtered out.
     */
    private static Iterable<Field> fields(Class<?> c) {
        java.util.List<Field> list = new java.util.ArrayList<>();
        for (Field f : c.getFields()) {
            if (!Modifier.isStatic(f.getModifiers()) && f.getDeclaringClass() == c) {
                list.add(f);
            }
        }
        return list;
    }

    /** A message with every field set to a value that is not its default (nested two levels). */
    private static MessageNano fill(Class<?> c, int depth) throws Exception {
        MessageNano m = (MessageNano) c.getConstructor().newInstance();
        for (Field f : fields(c)) {
            Object v = value(f.getType(), f.getName(), depth);
            if (v != null) {
                f.set(m, v);
            }
        }
        return m;
    }

    /**
     * Picks a non-default value per type: 7, -5L, true, 1.5f, 2.5d, "v-" plus the field name, or
     * bytes {1, 2}; for field chairName the string is "v-chairName".
     */
    private static Object value(Class<?> t, String name, int depth) throws Exception {
        if (t == int.class) return 7;
        if (t == long.class) return -5L;
        if (t == boolean.class) return true;
        if (t == float.class) return 1.5f;
        if (t == double.class) return 2.5d;
        if (t == String.class) return "v-" + name;
        if (t == byte[].class) return new byte[] {1, 2};
        // Map fields are left unset here; mapFieldsRoundTrip covers them.
        if (Map.class.isAssignableFrom(t)) {
            return null;
        }
        // Arrays get two elements, the second built from name plus "2", so a string array becomes
        // {"v-x", "v-x2"} and swapped or merged elements show up in the bytes.
        if (t.isArray()) {
            Object e = value(t.getComponentType(), name, depth);
            // If the element type has no test value, the whole array is left unset.
            if (e == null) return null;
            Object a = Array.newInstance(t.getComponentType(), 2);
            Array.set(a, 0, e);
            Array.set(a, 1, value(t.getComponentType(), name + "2", depth));
            return a;
        }
        if (MessageNano.class.isAssignableFrom(t)) {
            // Nesting stops at depth 2: depth 0 fills a depth-1 child, which fills a depth-2
            // child, whose message fields stay null, so self-referencing messages cannot recurse
            // forever.
            return depth < 2 ? fill(t, depth + 1) : null;
        }
        return null;
    }

    @Test
    public void mapFieldsRoundTrip() throws Exception {
        EffectGroup.PlayerInfo2 p = new EffectGroup.PlayerInfo2();
        p.flagsKv = new HashMap<>();
        p.flagsKv.put(4, 9);
        // One entry has a zero value, so an entry is kept even when its value is the default.
        p.flagsKv.put(1, 0);
        EffectGroup.PlayerInfo2 read = EffectGroup.PlayerInfo2.parseFrom(MessageNano.toByteArray(p));
        assertEquals(p.flagsKv, read.flagsKv);
    }
}

/*
 * Round-trips one GiftSendInfo through MessageNano serialization, then checks each field, the
 * reported serialized size and whole-message equality.
 */
package app.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.nano.MessageNano;

import org.junit.Test;

public class GiftMessagesTest {

    @Test
    public void giftSendInfoReadsBackWhatItWrote() throws Exception {
        GiftMessages.GiftSendInfo sent = new GiftMessages.GiftSendInfo();
        // Each field is set away from its default, including a negative long, so each one must
        // really be encoded and parsed for the asserts to pass.
        sent.flag = true;
        sent.toId = -7L;
        sent.giftEntry = 3;
        sent.giftNum = 99;

        byte[] bytes = MessageNano.toByteArray(sent);
        GiftMessages.GiftSendInfo read = MessageNano.mergeFrom(new GiftMessages.GiftSendInfo(), bytes);

        // The size the message reports has to equal the number of bytes actually written.
        assertEquals(bytes.length, sent.getSerializedSize());
        assertEquals(true, read.flag);
        assertEquals(-7L, read.toId);
        assertEquals(3, read.giftEntry);
        assertEquals(99, read.giftNum);
        assertTrue(MessageNano.messageNanoEquals(sent, read));
    }
}

/*
 * Round-trips Logic messages through MessageNano bytes, checking that a login request's fields, a
 * player-state reply's set parts and unset parts, and empty replies all read back as sent.
 */
package proto.client.nano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.protobuf.nano.MessageNano;

import org.junit.Test;

public class LogicTest {

    @Test
    public void longLinkLoginReadsBackWhatLoginServiceSends() throws Exception {
        Logic.SCS000000 sent = new Logic.SCS000000();
        sent.key = "token";
        sent.deviceId = "dev-1";
        sent.deviceType = 20;
        sent.pushToken = "push";

        Logic.SCS000000 read = Logic.SCS000000.parseFrom(MessageNano.toByteArray(sent));

        assertEquals("token", read.key);
        assertEquals("dev-1", read.deviceId);
        assertEquals(20, read.deviceType);
        assertEquals("push", read.pushToken);
    }

    @Test
    public void playerStateKeepsItsCommonPartsAndEmptyRepliesParse() throws Exception {
        Logic.SSC000000 sent = new Logic.SSC000000();
        sent.type = 2;
        // An empty submessage is still written as its tag with zero length, so it parses back
        // non-null.
        sent.player = new Common.Player();
        sent.account = new Common.Account();

        Logic.SSC000000 read = Logic.SSC000000.parseFrom(MessageNano.toByteArray(sent));

        assertEquals(2, read.type);
        assertNotNull(read.player);
        // money was never set, so nothing was written and it stays null.
        assertEquals(null, read.money);
        assertNotNull(read.account);
        // Zero bytes parse to all defaults, which write back as zero bytes.
        assertEquals(0, MessageNano.toByteArray(Logic.LogoutRes.parseFrom(new byte[0])).length);
        assertNotNull(Logic.KickOffPush.parseFrom(new byte[0]));
    }
}

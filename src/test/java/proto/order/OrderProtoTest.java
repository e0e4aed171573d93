package proto.order;

import static org.junit.Assert.assertEquals;

import com.google.protobuf.nano.MessageNano;

import org.junit.Test;

public class OrderProtoTest {

    @Test
    public void refuseReasonReadsBackFromTheOperationBytes() throws Exception {
        // RefuseOrderDialog sends the reason as the serialized RefuseMsg.
        OrderProto.RefuseMsg sent = new OrderProto.RefuseMsg();
        sent.msg = "没空";

        OrderProto.RefuseMsg read = OrderProto.RefuseMsg.parseFrom(MessageNano.toByteArray(sent));

        assertEquals("没空", read.msg);
    }
}

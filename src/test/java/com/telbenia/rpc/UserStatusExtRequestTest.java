package com.telbenia.rpc;

import static org.junit.Assert.assertEquals;

import com.google.protobuf.nano.MessageNano;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import proto.client.nano.Logic;

@RunWith(RobolectricTestRunner.class)
public class UserStatusExtRequestTest {

    @Test
    public void longLinkLoginSendsTheLoginAndReadsTheAccount() throws Exception {
        Logic.SCS000000 login = new Logic.SCS000000();
        login.key = "token";
        login.deviceId = "dev-1";
        login.deviceType = 20;
        UserStatusExtRequest.LoginRequest request = new UserStatusExtRequest.LoginRequest(login);
        Logic.LoginRes reply = new Logic.LoginRes();
        reply.accountId = 10086L;

        Logic.SCS000000 sent = Logic.SCS000000.parseFrom(request.encodeBody());
        MessageNano read = request.readResponseFromUniPacket(MessageNano.toByteArray(reply));

        assertEquals("userstatus.UserStatusExtObj", request.getServantName());
        assertEquals("Login", request.getFuncName());
        assertEquals(1, request.getCmdId());
        assertEquals("token", sent.key);
        assertEquals(20, sent.deviceType);
        assertEquals(10086L, ((Logic.LoginRes) read).accountId);
    }
}

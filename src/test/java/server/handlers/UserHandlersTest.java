package server.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.account.AccountMessages;
import app.room.ImageProtos;
import com.android.volley.NetworkResponse;
import com.dalvenix.core.connect.TransmitCenter;
import com.dalvenix.core.connect.service.BuildMarsServiceProfile;
import com.dalvenix.core.exception.ResponseException;
import com.dalvenix.core.net.request.SyncWrapper;
import com.dalvenix.core.request2.ProtoRequest;
import com.dalvenix.core.request2.WireMessages;
import com.google.protobuf.nano.MessageNano;
import com.telbenia.rpc.AuthExtRequest;
import com.telbenia.rpc.UserExtRequest2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import server.Accounts;
import server.ReplacementServer;

/**
 * The user part's calls as the app sends them: signing in by phone or ID and password, resetting a
 * forgotten password with an SMS code, editing one's profile, reporting a user and reading the
 * invite rewards.
 */
@RunWith(RobolectricTestRunner.class)
public class UserHandlersTest {
    private static final String PHONE = "13800000021";
    private ReplacementServer server;
    private Accounts.Account me;

    @Before
    public void start() throws Exception {
        server = ReplacementServer.start(0, 0);
        // the uauth calls go by short link, which asks the link profile whether it is HTTPS
        TransmitCenter.getInstance().setMarsProfile(new BuildMarsServiceProfile());
        me = server.state(Accounts.class).create(86, PHONE);
        me.password = "secret1";
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Sends the request's servant, function and body (as uid when uid is not 0) and reads the reply as the app does. */
    private <Rsp extends MessageNano> Rsp send(ProtoRequest<?, Rsp> request, long uid) throws Exception {
        WireMessages.RequestWrapper wrapper = new WireMessages.RequestWrapper();
        wrapper.obj = request.getServantName();
        wrapper.func = request.getFuncName();
        wrapper.req = request.encodeBody();
        wrapper.opt = new HashMap<>();
        if (uid != 0) {
            wrapper.opt.put("uid", String.valueOf(uid));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getHttpPort() + ReplacementServer.SHORT_LINK_PATH).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(MessageNano.toByteArray(wrapper));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) > 0) {
                body.write(chunk, 0, n);
            }
        }
        return request.onReadResponse(new SyncWrapper(new NetworkResponse(body.toByteArray())));
    }

    private AccountMessages.LoginRequestMessage login(String value, String password) throws Exception {
        AccountMessages.LoginCredentialMessage credential = new AccountMessages.LoginCredentialMessage();
        credential.country = 86;
        credential.value = value;
        credential.password = password;
        return send(new AuthExtRequest.GetIdOrPhoneLoginRequest(credential), 0);
    }

    @Test
    public void signInByPhoneOrIdWithThePasswordOnly() throws Exception {
        AccountMessages.LoginRequestMessage byPhone = login(PHONE, "secret1");
        assertEquals(me.id, byPhone.userId);
        assertEquals(me, server.state(Accounts.class).byToken(byPhone.loginToken));
        assertEquals(me.id, login(String.valueOf(me.id), "secret1").userId);
        try {
            login(PHONE, "wrong");
            fail("signed in with a wrong password");
        } catch (ResponseException e) {
            assertEquals(UserAccountHandlers.ERR_BAD_PASSWORD, e.getErrorCode());
        }
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCodeAndTheNewOneSignsIn() throws Exception {
        AccountMessages.SmsCodeMessage code = new AccountMessages.SmsCodeMessage();
        code.country = 86;
        code.phoneNo = PHONE;
        code.smsCode = server.state(Accounts.class).newSmsCode(86, PHONE);
        AccountMessages.PhoneCredentialMessage reset = new AccountMessages.PhoneCredentialMessage();
        reset.country = 86;
        reset.phoneNo = PHONE;
        reset.smsToken = send(new AuthExtRequest.GetSmsTokenRequest(code), 0).smsToken;
        reset.password = "secret2";
        send(new AuthExtRequest.GetResetPasswordRequest(reset), 0);
        assertEquals(me.id, login(PHONE, "secret2").userId);
        try {
            send(new AuthExtRequest.GetResetPasswordRequest(reset), 0);
            fail("the SMS token was used twice");
        } catch (ResponseException e) {
            assertEquals(Accounts.ERR_BAD_SMS_CODE, e.getErrorCode());
        }
    }

    @Test
    public void profileEditsChangeWhatOthersSee() throws Exception {
        ImageProtos.SetUserInfoReq nickname = new ImageProtos.SetUserInfoReq();
        nickname.type = 2;
        nickname.nickname = "小明";
        send(new UserExtRequest2.SetUserInfoRequest(nickname), me.id);
        ImageProtos.SetUserInfoReq sex = new ImageProtos.SetUserInfoReq();
        sex.type = 3;
        sex.sex = 2;
        send(new UserExtRequest2.SetUserInfoRequest(sex), me.id);

        ImageProtos.GetPlayerInfoListReq cards = new ImageProtos.GetPlayerInfoListReq();
        cards.ids = new long[]{me.id, 999L};
        ImageProtos.GetPlayerInfoListRsp rsp = (ImageProtos.GetPlayerInfoListRsp) send(new UserExtRequest2.GetPlayerInfoListRequest(cards), me.id);
        assertEquals(1, rsp.list.length);
        assertEquals("小明", rsp.list[0].player.nickname);
        assertEquals(2, rsp.list[0].player.sex);
    }

    @Test
    public void aReportIsKeptAndAnUnknownUserCannotBeReported() throws Exception {
        Accounts.Account other = server.state(Accounts.class).create(86, "13800000022");
        AccountMessages.ReportMessage report = new AccountMessages.ReportMessage();
        report.targetId = other.id;
        report.types = "1,3";
        report.remark = "spam";
        send(new AuthExtRequest.ReportRequest(report), me.id);
        UserAccountHandlers.Reports reports = server.state(UserAccountHandlers.Reports.class);
        assertEquals(1, reports.list.size());
        assertEquals(me.id, reports.list.get(0).playerId);
        report.targetId = 424242L;
        try {
            send(new AuthExtRequest.ReportRequest(report), me.id);
            fail("reported a user that does not exist");
        } catch (ResponseException e) {
            assertEquals(Accounts.ERR_NO_SUCH_USER, e.getErrorCode());
        }
        assertEquals(1, reports.list.size());
    }

    @Test
    public void inviteRewardsAddUpAndPageNewestFirst() throws Exception {
        UserAccountHandlers.Invites invites = server.state(UserAccountHandlers.Invites.class);
        for (int i = 1; i <= 3; i++) {
            AccountMessages.FriendGoldInfo entry = new AccountMessages.FriendGoldInfo();
            entry.friendId = 500 + i;
            entry.gold = 10 * i;
            entry.type = i == 3 ? 41 : 40;
            invites.add(me.id, entry);
        }
        AccountMessages.PlayerExtendMessage who = new AccountMessages.PlayerExtendMessage();
        who.playerId = me.id;
        AccountMessages.GoldStatsMessage total = send(new AuthExtRequest.GetInviteGoldTotalRequest(who), me.id);
        assertEquals(30, total.registerGold);
        assertEquals(30, total.chargeGold);
        assertEquals(2, total.registerNum);
        assertEquals(3, total.num);

        AccountMessages.PageQueryMessage page = new AccountMessages.PageQueryMessage();
        page.pageNo = 1;
        page.pageSize = 2;
        AccountMessages.InviteGoldListMessage first = send(new AuthExtRequest.GetInviteGoldLogRequest(page), me.id);
        assertEquals(3, first.total);
        assertEquals(2, first.inviteGolds.length);
        assertEquals(503, first.inviteGolds[0].friendId);
        page.pageNo = 2;
        assertTrue(send(new AuthExtRequest.GetInviteGoldLogRequest(page), me.id).inviteGolds.length == 1);
    }

    @Test
    public void changingTheIdPasswordNeedsTheOldOne() throws Exception {
        // the account keeps (and sign-in sends) the Base64 form; this call sends the plain one
        me.password = com.qualara.lib.compass.common.codec.Base64Codec.encode("secret1".getBytes());
        ImageProtos.UpdatePasswdReq change = new ImageProtos.UpdatePasswdReq();
        change.oldPasswd = "nope";
        change.newPasswd1 = "secret3";
        change.newPasswd2 = "secret3";
        try {
            send(new UserExtRequest2.UpdatePasswdRequest(change), me.id);
            fail("changed the password without the old one");
        } catch (ResponseException e) {
            assertEquals(33047, e.getErrorCode());
        }
        change.oldPasswd = "secret1";
        send(new UserExtRequest2.UpdatePasswdRequest(change), me.id);
        assertEquals(me.id, login(String.valueOf(me.id), com.qualara.lib.compass.common.codec.Base64Codec.encode("secret3".getBytes())).userId);
    }

    @Test
    public void privacySwitchesAreKeptAndReadBack() throws Exception {
        ImageProtos.ChangePrivacyReq change = new ImageProtos.ChangePrivacyReq();
        change.onOff = new ImageProtos.PrivacyOnOff();
        change.onOff.onOffType = 11;
        change.onOff.onOffVal = 1;
        ImageProtos.ChangePrivacyRsp changed = send(new UserExtRequest2.ChangePrivacyRequest(change), me.id);
        assertEquals(11, changed.onOff.onOffType);
        assertEquals(1, changed.onOff.onOffVal);
        ImageProtos.PrivacySettingRsp settings = send(new UserExtRequest2.PrivacySettingRequest(new ImageProtos.PrivacySettingReq()), me.id);
        assertEquals(1, settings.onOffList.length);
        assertEquals(11, settings.onOffList[0].onOffType);
        assertEquals(1, settings.onOffList[0].onOffVal);
    }

    @Test
    public void theAlbumHoldsFiftyPhotosAndADeletedOneLeavesIt() throws Exception {
        ImageProtos.SaveOssImageListReq save = new ImageProtos.SaveOssImageListReq();
        save.type = UserAlbumHandlers.TYPE_ALBUM;
        save.url = new String[UserAlbumHandlers.ALBUM_MAX];
        for (int i = 0; i < save.url.length; i++) {
            save.url[i] = "http://127.0.0.1/upload/3/p" + i + ".jpg";
        }
        send(new UserExtRequest2.SaveOssImageListRequest(save), me.id);
        save.url = new String[]{"http://127.0.0.1/upload/3/one-more.jpg"};
        try {
            send(new UserExtRequest2.SaveOssImageListRequest(save), me.id);
            fail("saved a photo into a full album");
        } catch (ResponseException e) {
            assertEquals(1, e.getErrorCode());
        }
        ImageProtos.ImageInfoReq query = new ImageProtos.ImageInfoReq();
        query.playerId = me.id;
        ImageProtos.Image[] pics = send(new UserExtRequest2.ImageInfoRequest(query), me.id).imageInfoList.pics;
        assertEquals(UserAlbumHandlers.ALBUM_MAX, pics.length);

        ImageProtos.DeleteOssImageListReq delete = new ImageProtos.DeleteOssImageListReq();
        delete.id = pics[0].id;
        delete.type = UserAlbumHandlers.TYPE_ALBUM;
        send(new UserExtRequest2.DeleteOssImageListRequest(delete), me.id);
        pics = send(new UserExtRequest2.ImageInfoRequest(query), me.id).imageInfoList.pics;
        assertEquals(UserAlbumHandlers.ALBUM_MAX - 1, pics.length);
        assertEquals("http://127.0.0.1/upload/3/p1.jpg", pics[0].url);
        try {
            send(new UserExtRequest2.DeleteOssImageListRequest(delete), me.id);
            fail("deleted a photo twice");
        } catch (ResponseException e) {
            assertEquals(1, e.getErrorCode());
        }
    }
}

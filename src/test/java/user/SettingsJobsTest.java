package user;

import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/**
 * The settings and personal-info jobs reached from the Me page, run through the start command
 * (start.StartMain in its own JVM, as ./start runs it) with a person's input.
 */
public class SettingsJobsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Signs Mia in by ID and password, opens the Me page, then does the rest of input. */
    private String run(String input) throws Exception {
        return run(input, false);
    }

    /** As run(input); with bob, a second account Bob is bound to Mia's phone. */
    private String run(String input, boolean bob) throws Exception {
        File data = tmp.newFolder();
        server.Accounts accounts = new server.Accounts();
        server.Accounts.Account account = accounts.create(86, "13800000081");
        account.password = com.qualara.lib.compass.common.codec.Base64Codec.encode("secret123".getBytes());
        account.nickname = "Mia";
        if (bob) {
            server.Accounts.Account other = accounts.create(86, "13800000082");
            other.nickname = "Bob";
            other.phone = account.phone;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(data, "server-accounts.bin")))) {
            out.writeObject(accounts);
        }
        String cp = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        ProcessBuilder pb = new ProcessBuilder("java", "-Xmx2g", "-XX:+UnlockDiagnosticVMOptions",
                "-XX:-BytecodeVerificationRemote", "-Drobolectric.usePreinstrumentedJars=false",
                "-cp", cp, "start.StartMain", "--data", data.getPath());
        pb.redirectError(ProcessBuilder.Redirect.DISCARD);
        Process p = pb.start();
        input = "tap Agree\nwait 4\ntap iv_id\ntap tv_protocol_submit\nwait 1\ntype et_id_account " + account.id
                + "\ntype et_id_password secret123\ntap btn_id_login\nwait 3\ntap dismissBtn\ntap ll_hall_info\nwait 2\n" + input;
        // a "{sms}" in the input waits for the code the server prints and types it in its place
        StringBuilder out = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8));
        try (OutputStream in = p.getOutputStream()) {
            int at = input.indexOf("{sms}");
            in.write(input.substring(0, at < 0 ? input.length() : at).getBytes(StandardCharsets.UTF_8));
            in.flush();
            String line;
            while (at >= 0 && (line = reader.readLine()) != null) {
                out.append(line).append('\n');
                if (line.contains("SMS code for ")) {
                    in.write((line.substring(line.lastIndexOf(' ') + 1).trim() + input.substring(at + 5)).getBytes(StandardCharsets.UTF_8));
                    at = -1;
                }
            }
        }
        String line;
        while ((line = reader.readLine()) != null) {
            out.append(line).append('\n');
        }
        if (!p.waitFor(5, TimeUnit.MINUTES)) {
            p.destroyForcibly();
        }
        return out.toString();
    }

    /** Settings' sign-out logs out on the server (ending my token) and returns to the sign-in screen, alone in a cleared task. */
    @Test
    public void signOutFromSettingsReturnsToSignIn() throws Exception {
        String out = run("scroll llSetting\ntap llSetting\nwait 2\ntap user_set_exit_account_btn\nwait 3\nactivities\nquit\n");
        assertTrue(out, out.contains("> started com.telbenia.app.user.ui.setting.SetActivity"));
        assertTrue(out, out.contains("UserStatusExtObj/Logout ok"));
        assertTrue(out, out.contains("token of account 100001 ended"));
        int signOut = out.indexOf("> tapped AppCompatTextView #user_set_exit_account_btn");
        assertTrue(out, signOut > 0 && out.indexOf("> started com.telbenia.app.user.login.login.LoginInitialActivity", signOut) > 0);
        assertTrue(out, out.contains("$ activities\n[com.telbenia.app.user.login.login.LoginInitialActivity]\n"));
    }

    /** Personal info shows my name; its Nickname row opens the name screen, whose new name shows there on return. */
    @Test
    public void editedNicknameIsSavedAndShown() throws Exception {
        String out = run("tap clt_avatar\nwait 2\ntree\ntap Nickname\nwait 1\ntype editText Miranda\n"
                + "tap toolbarSave\nwait 3\ntree\nquit\n");
        assertTrue(out, out.contains("#playerName \"Mia\""));
        assertTrue(out, out.contains("UserExtObj/SetUserInfo ok"));
        assertTrue(out, out.contains("#playerName \"Miranda\""));
    }

    /** Switch account lists the accounts bound to my phone; picking Bob's makes his the current one. */
    @Test
    public void switchAccountMovesToTheOtherBoundAccount() throws Exception {
        String out = run("scroll llSetting\ntap llSetting\nwait 2\ntap change_account_layout\nwait 3\ntap Bob\nwait 4\ntree\nquit\n", true);
        assertTrue(out, out.contains("#name \"Mia\"") && out.contains("#name \"Bob\""));
        assertTrue(out, out.contains("UserExtObj/CreateNewToken ok"));
        // in the list after the switch the current-account label sits in Bob's row, not Mia's
        int tree = out.lastIndexOf("$ tree");
        int mia = out.indexOf("#name \"Mia\"", tree);
        int bob = out.indexOf("#name \"Bob\"", tree);
        int label = out.indexOf("#account_text \"Current account\"", tree);
        assertTrue(out, mia > 0 && bob > mia && label > bob);
    }

    /** Account security: the ID-login password is changed with the old one; the screen closes on success. */
    @Test
    public void idLoginPasswordIsChangedWithTheOldOne() throws Exception {
        String out = run("scroll llSetting\ntap llSetting\nwait 2\ntap playerLayout_id_login\nwait 2\ntype edit_old_password secret123\n"
                + "type edit_password abc12345\ntype edit_password_confirm abc12345\ntap sure_btn\nwait 3\nquit\n");
        assertTrue(out, out.contains("> started com.telbenia.app.user.ui.setting.idsetting.IDPasswordUpdateActivity"));
        assertTrue(out, out.contains("UserExtObj/UpdatePasswd ok"));
        assertTrue(out, out.contains("> finished com.telbenia.app.user.ui.setting.idsetting.IDPasswordUpdateActivity"));
    }

    /** Bind a phone from the Me page: a new number, its SMS code, "bind"; the screen closes on success. */
    @Test
    public void phoneIsBoundWithItsSmsCode() throws Exception {
        String out = run("scroll llBindPhone\ntap llBindPhone\nwait 3\ntype et_phone_number 13900000077\ntap btn_next\nwait 3\n"
                + "type verification_code_view {sms}\ntap btn_next\nwait 3\nquit\n");
        int bind = out.indexOf("> tapped AppCompatButton #btn_next \"绑定\"");
        assertTrue(out, bind > 0 && out.indexOf("UserExtObj/BindPhone ok", bind) > 0);
        assertTrue(out, out.indexOf("> finished com.telbenia.app.user.ui.setting.bindphone.BindPhoneActivity", bind) > 0);
    }

    /** Delete my account: the settings entry opens the account-deletion web page. */
    @Test
    public void deleteAccountOpensTheDeletionPage() throws Exception {
        String out = run("scroll llSetting\ntap llSetting\nwait 2\ntap user_set_written_off_rl\nwait 2\ntree\nquit\n");
        int tap = out.indexOf("> tapped RelativeLayout #user_set_written_off_rl");
        assertTrue(out, tap > 0 && out.indexOf("> started com.telbenia.app.activitys.webview.XWebViewActivity", tap) > 0);
        assertTrue(out, out.contains("#txtTitle \"Delete account\""));
    }

    /**
     * Settings' Privacy: the visitor switch is sent to the server; About, and its Contact us page;
     * feedback uploads the log and closes.
     */
    @Test
    public void privacySwitchAboutAndFeedbackWithLog() throws Exception {
        String out = run("scroll llSetting\ntap llSetting\nwait 2\ntap Privacy\nwait 2\ntap privacy_visitor_sbtn\nwait 2\nback\nwait 1\n"
                + "tap About\nwait 2\ntap Contact us\nwait 2\nback\nwait 1\nback\nback\nwait 1\nscroll llFeedback\ntap llFeedback\nwait 2\n"
                + "type et_content The hall does not load\ntap tv_sumbit\nwait 4\nquit\n");
        assertTrue(out, out.contains("> started com.telbenia.app.user.ui.setting.privacy.PrivacyActivity"));
        assertTrue(out, out.contains("UserExtObj/ChangePrivacy ok"));
        assertTrue(out, out.contains("> started com.telbenia.app.user.ui.setting.AboutActivity"));
        int contact = out.indexOf("> tapped RelativeLayout #playerLayout_connectUs");
        assertTrue(out, contact > 0 && out.indexOf("> started com.telbenia.app.activitys.webview.XWebViewActivity", contact) > 0);
        int send = out.indexOf("> tapped AppCompatTextView #tv_sumbit");
        assertTrue(out, send > 0 && out.indexOf("[server] upload /upload/", send) > 0);
        assertTrue(out, out.indexOf("> finished com.telbenia.app.user.ui.setting.FeedActivity", send) > 0);
    }

    /**
     * Pages the Me page reaches through entries: the newcomer bind-phone award dialog (a held number
     * is refused; opened again, a held number is refused once: no closed dialog answers; opened a
     * third time, a free one starts the code countdown, and back closes it; opened a fourth time, the
     * countdown goes on), the mall's
     * explanation, my medals from the zone's 荣誉 section, and the platform accounts from switch
     * account, where Bob's account is picked and entered.
     */
    @Test
    public void bindPhoneAwardMedalsAndPlatformAccounts() throws Exception {
        String out = run("scroll tvAwardBindPhone\ntap tvAwardBindPhone\nwait 2\ntype countryEdit 86\ntype phoneEdit 13800000081\ntap msnBtn\nwait 2\n"
                + "tap cancelBtn\nwait 1\nscroll tvAwardBindPhone\ntap tvAwardBindPhone\nwait 2\ntype countryEdit 86\ntype phoneEdit 13800000081\n"
                + "tap msnBtn\nwait 2\ntap cancelBtn\nwait 1\nscroll tvAwardBindPhone\ntap tvAwardBindPhone\nwait 2\ntype countryEdit 86\n"
                + "type phoneEdit 13900000088\ntap msnBtn\nwait 2\ntree\nback\nwait 1\nscroll tvAwardBindPhone\ntap tvAwardBindPhone\nwait 2\ntree\nback\nwait 1\n"
                + "scroll tvMall\ntap tvMall\nwait 2\ntap tvMallExplain\nwait 2\ntree\ntap Points\nwait 1\ntree\nback\nwait 1\nback\nwait 1\n"
                + "scroll user_info_head_iv\ntap user_info_head_iv\nwait 3\nscroll recycler_view 4\ntap iv_more@3\nwait 3\ntree\nback\nback\nwait 1\n"
                + "scroll llSetting\ntap llSetting\nwait 2\ntap change_account_layout\nwait 3\ntap tvPlatformAccount\nwait 3\ntap 100002\n"
                + "wait 1\ntree\ntap user_login_phone_tv\nwait 4\nwait 60\nquit\n", true);
        assertTrue(out, out.split("> toast: \u624b\u673a\u5df2\u88ab\u7ed1\u5b9a", -1).length == 3);
        assertTrue(out, out.contains("#msnBtn \"重新发送(") && out.contains("[disabled]"));
        // opened again within the minute, the dialog goes on with the countdown of the code it sent
        assertTrue(out, out.split("#msnBtn \"重新发送\\(", -1).length == 3);
        // the countdown of the dialog closed by back is stopped: it throws nothing a minute later
        assertTrue(out, !out.contains("AwardNewcomerBindingPhoneDialog.resetBtn"));
        assertTrue(out, out.contains("\"Bijou goods are bought with gold.\"") && out.contains("\"Nothing is sold for points.\""));
        assertTrue(out, out.contains("> started com.telbenia.app.user.ui.mewo.medal.MedalDetailActivity"));
        assertTrue(out, out.contains("#txtTitle \"\u6211\u7684\u8363\u8a89\"") && out.contains("#empty_view \"还没有勋章\""));
        assertTrue(out, out.contains("#platform_name_tv \"Bob\""));
        int enter = out.indexOf("> tapped AppCompatTextView #user_login_phone_tv");
        assertTrue(out, enter > 0 && out.indexOf("UserExtObj/CreateNewToken ok", enter) > 0);
        assertTrue(out, out.indexOf("> finished com.telbenia.app.user.login.phone.PlatformAccountActivity", enter) > 0);
    }
}

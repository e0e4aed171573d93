package start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/**
 * The start jobs, each run through the start command (start.StartMain in its own JVM, as ./start
 * runs it) with a person's input, checked on what it prints.
 */
public class StartSignInJobsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Runs the start command on the input. A "{sms}" in the input waits for the code the server
     * prints ("SMS code for ...: 123456") and types that code in its place. Further arguments go to
     * the start command.
     */
    private String run(File data, String input, String... args) throws IOException, InterruptedException {
        String cp = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        java.util.List<String> command = new java.util.ArrayList<>(java.util.Arrays.asList("java", "-Xmx2g", "--add-opens", "java.base/java.io=ALL-UNNAMED",
                "-Drobolectric.usePreinstrumentedJars=false", "-cp", cp, "start.StartMain", "--data", data.getPath()));
        command.addAll(java.util.Arrays.asList(args));
        ProcessBuilder pb = new ProcessBuilder(command);
        pb.redirectError(ProcessBuilder.Redirect.DISCARD);
        Process p = pb.start();
        StringBuilder out = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8));
        try (OutputStream in = p.getOutputStream()) {
            int at = input.indexOf("{sms}");
            if (at < 0) {
                in.write(input.getBytes(StandardCharsets.UTF_8));
            } else {
                in.write(input.substring(0, at).getBytes(StandardCharsets.UTF_8));
                in.flush();
                String code = null;
                String line;
                while (code == null && (line = reader.readLine()) != null) {
                    out.append(line).append('\n');
                    if (line.contains("SMS code for ")) {
                        code = line.substring(line.lastIndexOf(' ') + 1).trim();
                    }
                }
                in.write((code + input.substring(at + "{sms}".length())).getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            // the start command ended early; what it printed is checked below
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

    /**
     * Next stays disabled for a ten-digit number (its tap sends nothing); with eleven digits the
     * code comes and signs in. Back on the hall sends the app to the background, as the hall's
     * back key does; the sign-in pages below it do not come back.
     */
    @Test
    public void firstLaunchAgreeAndSignInWithSmsCodeOpensTheHall() throws Exception {
        String out = run(tmp.newFolder(), "tap Agree\nwait 4\n"
                + "tap tvPhoneLogin\ntap tv_protocol_submit\n"
                + "type et_phone_id 1380000000\ntap btn_next\nwait 2\n"
                + "type et_phone_id 13800000001\ntap btn_next\n"
                + "type verification_code_view {sms}\nwait 2\nactivities\nback\nwait 1\ntree\nquit\n");
        assertTrue(out, out.contains("> started com.telbenia.app.user.login.login.LoginInitialActivity"));
        assertTrue(out, out.contains("#btn_next \"Next\" (disabled: nothing happens)"));
        assertFalse(out, out.contains("SMS code for 86-1380000000:"));
        assertTrue(out, out.contains("> started com.telbenia.app.hall.hall.HallActivity"));
        assertTrue(out, out.contains("> the app went to the background (home screen)"));
        assertTrue(out, out.contains("activity: (none: the app is in the background, the home screen shows)"));
    }

    /** A data folder whose server already has the account 100001 (phone 13800000051) with password secret123. */
    private File dataWithPasswordAccount() throws Exception {
        File data = tmp.newFolder();
        server.Accounts accounts = new server.Accounts();
        server.Accounts.Account account = accounts.create(86, "13800000051");
        account.password = com.qualara.lib.compass.common.codec.Base64Codec.encode("secret123".getBytes());
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(data, "server-accounts.bin")))) {
            out.writeObject(accounts);
        }
        return data;
    }

    private static final String TO_ID_LOGIN = "tap Agree\nwait 4\ntap iv_id\ntap tv_protocol_submit\nwait 1\n";

    @Test
    public void signInWithIdAndPasswordOpensTheHall() throws Exception {
        String out = run(dataWithPasswordAccount(), TO_ID_LOGIN
                + "type et_id_account 100001\ntype et_id_password secret123\ntap btn_id_login\nwait 3\nactivities\nquit\n");
        assertTrue(out, out.contains("> started com.telbenia.app.user.login.id.IDLoginActivity"));
        assertTrue(out, out.contains("> started com.telbenia.app.hall.hall.HallActivity"));
    }

    /**
     * An unknown ID, then a wrong password: each shows the server's message and keeps the sign-in
     * screen, with the password field emptied for another try.
     */
    @Test
    public void wrongPasswordStaysOnTheSignInScreen() throws Exception {
        String out = run(dataWithPasswordAccount(), TO_ID_LOGIN
                + "type et_id_account 999999\ntype et_id_password secret123\ntap btn_id_login\nwait 3\n"
                + "type et_id_account 100001\ntype et_id_password wrong\ntap btn_id_login\nwait 3\ntree\nactivities\nquit\n");
        assertFalse(out, out.contains("HallActivity"));
        assertTrue(out, out.contains("> toast: \u8d26\u53f7\u4e0d\u5b58\u5728"));
        assertTrue(out, out.contains("> toast: \u8d26\u53f7\u6216\u5bc6\u7801\u9519\u8bef"));
        assertTrue(out, out.contains("#et_id_password hint=\"Password\""));
        assertTrue(out, out.contains("#btn_id_login \"Sign in\" [tap]"));
    }

    /** Forgot password on the ID sign-in screen: SMS code and a new password, then the new password signs in. */
    @Test
    public void forgottenPasswordIsResetWithSmsCodeAndTheNewOneSignsIn() throws Exception {
        String out = run(dataWithPasswordAccount(), TO_ID_LOGIN + "tap tv_id_forget_password\nwait 2\n"
                + "type et_phone_number 13800000051\ntap btn_next\ntype verification_code_view {sms}\n"
                + "type et_password newpass456\ntap btn_next\nwait 3\n"
                + "type et_id_account 100001\ntype et_id_password newpass456\ntap btn_id_login\nwait 3\nactivities\nquit\n");
        assertTrue(out, out.contains("> finished com.telbenia.app.user.login.login.LoginInspectActivity"));
        assertTrue(out, out.contains("> started com.telbenia.app.hall.hall.HallActivity"));
    }

    @Test
    public void laterLaunchWithStoredTokenGoesStraightToTheHall() throws Exception {
        File data = tmp.newFolder();
        run(data, "tap Agree\nwait 4\ntap tvPhoneLogin\ntap tv_protocol_submit\ntype et_phone_id 13800000002\ntap btn_next\n"
                + "type verification_code_view {sms}\nwait 2\nquit\n");
        String out = run(data, "wait 4\nactivities\nquit\n");
        assertFalse(out, out.contains("PrivacyDialog") || out.contains("#tv_agree"));
        assertFalse(out, out.contains("LoginInitialActivity"));
        assertTrue(out, out.contains("> started com.telbenia.app.hall.hall.HallActivity"));
    }

    private static final String NEW_USER_ON_ME_PAGE = "tap Agree\nwait 4\ntap tvPhoneLogin\ntap tv_protocol_submit\n"
            + "type et_phone_id 13800000071\ntap btn_next\ntype verification_code_view {sms}\nwait 3\n"
            + "tap dismissBtn\ntap ll_hall_info\nwait 1\ntap clt_avatar\nwait 2\n";

    /**
     * A new user picks an avatar from a file, crops it, and the Me page shows the uploaded picture.
     * The host refuses what a phone does not let through: a tap on Personal info under the picture
     * source dialog (it is covered) and under the open picker, and a row number no shown view has.
     */
    @Test
    public void newUserPicksAnAvatarFromAFileAndSeesItOnTheMePage() throws Exception {
        File picture = tmp.newFile("me.png");
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(120, 90, java.awt.image.BufferedImage.TYPE_INT_RGB);
        image.setRGB(10, 10, 0xff8800);
        javax.imageio.ImageIO.write(image, "png", picture);
        // the first tap asks for the storage permission (answered Allow), the second opens the picker
        String out = run(tmp.newFolder(), NEW_USER_ON_ME_PAGE + "pick " + picture + "\n"
                + "tap playerLayout_1\ntap playerLayout_3\ntap 从相册选择\ntap playerLayout_1\ntap 从相册选择\ntap playerLayout_2\n"
                + "pick " + picture + "\nwait 6\ntap menu_crop\nwait 3\nback\nwait 2\ntap ll_hall_info@0\ntap ll_hall_info@2\ntree\nquit\n");
        assertTrue(out, out.contains("! playerLayout_3 is covered by a window above it") && !out.contains("! nothing to tap: playerLayout_3"));
        assertTrue(out, out.contains("! playerLayout_2 is covered by the system picker") && !out.contains("NameActivity"));
        assertTrue(out, out.contains("! no ll_hall_info@0: 1 shown view(s) have the id ll_hall_info, counted from @1")
                && out.contains("! no ll_hall_info@2: 1 shown view(s)"));
        assertTrue(out, out.contains("! no picker open"));
        assertTrue(out, out.contains("> permission asked: android.permission.READ_EXTERNAL_STORAGE -> Allow"));
        assertTrue(out, out.contains("> started com.yalantis.ucrop.UCropActivity"));
        java.util.regex.Matcher uploaded = java.util.regex.Pattern.compile("upload (/upload/\\S+\\.jpg)").matcher(out);
        assertTrue(out, uploaded.find());
        assertTrue(out, out.matches("(?s).*#user_info_head_iv \\[tap\\] image=\"http://[^\"]*" + uploaded.group(1) + "[^\"]*\".*"));
    }

    /**
     * Started with a position, the phone has it: the personal info's area switch asks for location
     * (its notice's 确定, answered Allow) and shows the province and city the geocoder gives for it;
     * Save sends them and the personal info's 地区 row shows them; reopened, the area page shows the
     * saved place, Save keeps it, and the zone shows the server's city.
     */
    @Test
    public void theAreaSwitchShowsThePlaceOfThePhonesPositionAndSaveSendsIt() throws Exception {
        String out = run(tmp.newFolder(), NEW_USER_ON_ME_PAGE + "tap tvArea\nwait 2\ntap switchPlayer\nwait 1\ntap 确定\nwait 2\ntree\n"
                + "tap toolbarSave\nwait 2\ntree\ntap tvArea\nwait 2\ntree\ntap toolbarSave\nwait 2\n"
                + "back\nwait 1\ntap llUserHome\nwait 3\ntree\nquit\n", "--position", "31.2304,121.4737,上海市,上海市");
        assertTrue(out, out.contains("> permission asked: android.permission.ACCESS_FINE_LOCATION, android.permission.ACCESS_COARSE_LOCATION -> Allow"));
        assertTrue(out, out.contains("#txtArea \"上海市上海市\""));
        assertTrue(out, out.contains("UserExtObj/SetUserInfo ok"));
        String saved = out.substring(out.indexOf("$ tap toolbarSave"));
        assertTrue(out, saved.contains("#playerArea \"上海市上海市\""));
        String reopened = out.substring(out.lastIndexOf("> started com.telbenia.app.user.ui.personal.area.AreaActivity"));
        assertTrue(out, reopened.contains("#txtArea \"上海市上海市\""));
        assertTrue(out, out.contains("#address \"上海市上海市\""));
    }

    /** A nickname one letter long is refused with a toast, and the name screen stays. */
    @Test
    public void aRefusedNicknamePrintsItsToast() throws Exception {
        String out = run(tmp.newFolder(), NEW_USER_ON_ME_PAGE
                + "tap playerLayout_2\nwait 1\ntype editText a\ntap toolbarSave\nactivities\nquit\n");
        assertTrue(out, out.contains("> toast: 昵称需为2-10个字"));
        assertTrue(out, out.contains("NameActivity]"));
    }
}

package com.telbenia.app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvenix.core.CoreEnv;
import com.qualara.social.api.share.ShareRequest;
import com.qualara.social.api.share.media.ImageMedia;
import com.qualara.social.api.share.media.LinkMedia;
import com.qualara.social.core.ShareContent;
import com.qualara.social.share.ShareApi;
import com.telbenia.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A room link shared from the WeChat button goes to ShareWX, which finds no WeChat on the device:
 * nothing is sent, and the button tells the user the app is not installed. The button stays the
 * callback that WeChat's later answer (WXEntryActivity) would reach.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareToWechatTest {

    @Test
    public void shareWithoutWechatSaysNotInstalled() {
        CoreEnv.app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareButtonWXSession button = new ShareButtonWXSession(activity);
        ShareContent content = new ShareContent(activity);
        content.setTitle("Room 4821");
        content.setText("Come and play");
        content.setImage(new ImageMedia("http://127.0.0.1/share.png"));
        content.setLink(new LinkMedia("http://127.0.0.1/invite?room_id=4821"));
        content.setShowType(3);

        boolean sent = content.setShareCallback(button).setPlatform(ShareRequest.WECHAT).setSubType(0).share();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(sent);
        assertSame(button, ShareApi.getInstance().getCallback());
        Toast toast = ShadowToast.getLatestToast();
        TextView text = toast.getView().findViewById(R.id.textView1);
        assertEquals(activity.getString(R.string.common_app_not_install), text.getText().toString());
    }
}

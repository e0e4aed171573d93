/*
 * Writes a 40 by 30 single-colour PNG into a temporary file and starts ShowBigImage with an intent
 * naming that file. It then checks that the picture view holds a drawable, that the delete row is
 * not shown, and that a click on the picture finishes the activity.
 */
package com.telbenia.app.widgets;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.telbenia.app.R;
import com.telbenia.app.common.photo.PhotoView;
import com.telbenia.app.widgets.chat.ShowBigImage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** W2: a chat picture kept on the device opens full screen, and a tap on it closes the viewer. */
@RunWith(RobolectricTestRunner.class)
public class ShowBigImageTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void localChatPictureShowsAndATapCloses() throws Exception {
        File picture = tmp.newFile("chat.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // PNG compression is lossless, so the quality argument of 100 has no effect on the
            // bytes written.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The fileName extra carries the path of the file just written. The TemporaryFolder rule
        // removes that file after the test.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowBigImage.class)
                .putExtra("bigimag", 1)
                .putExtra("fileName", picture.getPath());
        ShowBigImage activity = Robolectric.buildActivity(ShowBigImage.class, intent).setup().get();

        PhotoView photo = activity.findViewById(R.id.image);
        assertNotNull(photo.getDrawable());
        // Comparing with != VISIBLE accepts both INVISIBLE and GONE.
        assertTrue(activity.findViewById(R.id.llt_delete_pic).getVisibility() != View.VISIBLE);

        photo.performClick();
        // isFinishing turns true as soon as finish() is called, so no looper idling is needed
        // before this check.
        assertTrue(activity.isFinishing());
    }
}

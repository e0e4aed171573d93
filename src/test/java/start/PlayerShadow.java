package start;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpCookie;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the phone's media player under the start host: Robolectric's MediaPlayer knows only the media a
 * test describes to it, so a played file (a path on the phone, or an address on the server) is read and given the
 * length of its AAC frames (ADTS, as MicShadow records them), as a phone's player finds it. Other media stay
 * unknown. Registered for the host's runs in src/test/resources/robolectric.properties.
 */
@Implements(MediaPlayer.class)
public class PlayerShadow extends ShadowMediaPlayer {
    private static final int[] SAMPLE_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000,
            11025, 8000, 7350};

    @Implementation
    @Override
    protected void setDataSource(Context context, Uri uri, Map<String, String> headers, List<HttpCookie> cookies)
            throws IOException {
        int length = length(read(uri));
        if (length > 0) {
            addMediaInfo(DataSource.toDataSource(context, uri, headers, cookies), new MediaInfo(length, 0));
        }
        super.setDataSource(context, uri, headers, cookies);
    }

    /** The file's bytes, or null when there is none. */
    private static byte[] read(Uri uri) {
        String scheme = uri.getScheme();
        try (InputStream in = scheme == null || "file".equals(scheme) ? new FileInputStream(new File(uri.getPath()))
                : new URL(uri.toString()).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    /** The length in ms of the ADTS frames the bytes hold (1024 samples each), or 0 when they are not AAC. */
    private static int length(byte[] data) {
        long samples = 0;
        int rate = 0;
        int at = 0;
        while (data != null && at + 7 <= data.length && (data[at] & 0xFF) == 0xFF && (data[at + 1] & 0xF0) == 0xF0) {
            int frame = ((data[at + 3] & 0x03) << 11) | ((data[at + 4] & 0xFF) << 3) | ((data[at + 5] & 0xE0) >> 5);
            int index = (data[at + 2] >> 2) & 0x0F;
            if (frame < 7 || index >= SAMPLE_RATES.length) {
                return 0;
            }
            rate = SAMPLE_RATES[index];
            samples += 1024;
            at += frame;
        }
        return rate == 0 ? 0 : (int) (samples * 1000 / rate);
    }
}

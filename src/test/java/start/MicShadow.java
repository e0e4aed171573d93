package start;

import android.media.MediaRecorder;
import android.os.SystemClock;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stands in for the phone's microphone under the start host: Robolectric's MediaRecorder writes nothing,
 * so on stop() this writes the time held as silent AAC (ADTS, 44.1 kHz mono) to the file named by setOutputFile.
 * Registered for the host's runs in src/test/resources/robolectric.properties.
 */
@Implements(MediaRecorder.class)
public class MicShadow extends ShadowMediaRecorder {
    private static final byte[] SILENT_FRAME = {(byte) 0xFF, (byte) 0xF1, 0x50, 0x40, 0x01, (byte) 0xBF, (byte) 0xFC,
            0x21, 0x10, 0x04, 0x60, (byte) 0x8C, 0x1C};
    private long started;

    @Implementation
    @Override
    protected void start() {
        super.start();
        started = SystemClock.uptimeMillis();
    }

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        if (getOutputPath() == null) {
            return;
        }
        long frames = Math.max(1, (SystemClock.uptimeMillis() - started) * 44100 / 1024 / 1000);
        try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
            for (long i = 0; i < frames; i++) {
                out.write(SILENT_FRAME);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}

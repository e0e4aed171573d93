package com.opensource.svgaplayer;

import com.google.protobuf.nano.CodedInputByteBufferNano;

import java.io.ByteArrayOutputStream;
import java.util.zip.Inflater;

/**
 * Stands in for SVGAPlayer's parsed animation (SVGAPlayer is not served by Maven Central). It
 * reads the movie parameters of an SVGA 2 file (a deflated MovieEntity: params are field 2, with
 * viewBoxWidth 1, viewBoxHeight 2, fps 3 and frames 4) and keeps the bytes; the sprites are not
 * decoded. A file it cannot read (SVGA 1 zip) counts as one frame of size 0.
 */
public class SVGAVideoEntity {
    private final byte[] data;
    private final SVGARect videoSize = new SVGARect();
    private int fps = 20;
    private int frames = 1;

    SVGAVideoEntity(byte[] data) {
        this.data = data;
        try {
            readParams(inflate(data));
        } catch (Exception e) {
            // not an SVGA 2 movie: the defaults stay
        }
    }

    private static byte[] inflate(byte[] data) throws Exception {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!inflater.finished()) {
            int n = inflater.inflate(buffer);
            if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                throw new IllegalArgumentException("not deflated");
            }
            out.write(buffer, 0, n);
        }
        inflater.end();
        return out.toByteArray();
    }

    private void readParams(byte[] movie) throws Exception {
        CodedInputByteBufferNano in = CodedInputByteBufferNano.newInstance(movie);
        int tag;
        while ((tag = in.readTag()) != 0) {
            if (tag == (2 << 3 | 2)) {
                CodedInputByteBufferNano params = CodedInputByteBufferNano.newInstance(in.readBytes());
                int field;
                while ((field = params.readTag()) != 0) {
                    switch (field) {
                        case 1 << 3 | 5:
                            videoSize.width = params.readFloat();
                            break;
                        case 2 << 3 | 5:
                            videoSize.height = params.readFloat();
                            break;
                        case 3 << 3:
                            fps = params.readInt32();
                            break;
                        case 4 << 3:
                            frames = Math.max(1, params.readInt32());
                            break;
                        default:
                            params.skipField(field);
                    }
                }
                return;
            }
            in.skipField(tag);
        }
    }

    public SVGARect getVideoSize() {
        return videoSize;
    }

    public int getFPS() {
        return fps;
    }

    public int getFrames() {
        return frames;
    }

    public byte[] getData() {
        return data;
    }
}

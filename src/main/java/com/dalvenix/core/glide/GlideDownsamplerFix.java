/*
 * During Glide setup, swaps the public static Downsampler instances AT_LEAST, AT_MOST and NONE for
 * the FixedDownsampler ones through reflection. Any failure, such as a field missing after
 * shrinking, is caught and logged, so Glide keeps its own instances and startup goes on.
 */
package com.dalvenix.core.glide;

import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.dalvenix.core.log.Logger;

import java.lang.reflect.Field;

/**
 * 通过反射替换 Glide Downsampler 的静态实例
 */
public class GlideDownsamplerFix {

    public static void init() {
        fixDownsampler();
    }


    private static void fixDownsampler() {
        try {
            // getField finds only public fields. The fields are set in order, so if a later one
            // fails, those already replaced stay replaced.
            setStaticField(Downsampler.class.getField("AT_LEAST"), FixedDownsampler.first);
            setStaticField(Downsampler.class.getField("AT_MOST"), FixedDownsampler.second);
            setStaticField(Downsampler.class.getField("NONE"), FixedDownsampler.third);
            Logger.info("GlideIssueFixForV3", "fixDownsampler success");
        } catch (Exception e) {
            Logger.error("GlideIssueFixForV3", "fixDownsampler fail: 请在proguard中keep glide Downsampler ");
            Logger.logException(e);
        }
    }

    private static void setStaticField(Field field, Object newValue) throws Exception {
        field.setAccessible(true);
        // The receiver is null because the fields are static.
        field.set(null, newValue);
    }
}

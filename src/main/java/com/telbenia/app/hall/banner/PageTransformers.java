/*
 * A static registry of PageTransformer types for the banner, exposed as eighteen public fields,
 * transformer1 to transformer18. Each field holds a Class object, not an instance. Code that picks
 * one must create the transformer itself, for example by reflection, so each use can get a fresh
 * instance. The fields are neither final nor private, so any code can point one at another class
 * at runtime, and every later reader sees that change.
 */
package com.telbenia.app.hall.banner;

import androidx.viewpager.widget.ViewPager;

import com.telbenia.app.hall.banner.transformer.BannerTransformer1;
import com.telbenia.app.hall.banner.transformer.BannerTransformer2;
import com.telbenia.app.hall.banner.transformer.BannerTransformer3;
import com.telbenia.app.hall.banner.transformer.BannerTransformer4;
import com.telbenia.app.hall.banner.transformer.BannerTransformer5;
import com.telbenia.app.hall.banner.transformer.BannerTransformer6;
import com.telbenia.app.hall.banner.transformer.BannerTransformer7;
import com.telbenia.app.hall.banner.transformer.BannerTransformer8;
import com.telbenia.app.hall.banner.transformer.BannerTransformer9;
import com.telbenia.app.hall.banner.transformer.BannerTransformer10;
import com.telbenia.app.hall.banner.transformer.BannerTransformer11;
import com.telbenia.app.hall.banner.transformer.BannerTransformer12;
import com.telbenia.app.hall.banner.transformer.BannerTransformer13;
import com.telbenia.app.hall.banner.transformer.BannerTransformer14;
import com.telbenia.app.hall.banner.transformer.BannerTransformer15;
import com.telbenia.app.hall.banner.transformer.BannerTransformer16;
import com.telbenia.app.hall.banner.transformer.BannerTransformer17;
import com.telbenia.app.hall.banner.transformer.BannerTransformer18;

/**
 * Has no methods. The wildcard bound lets a field accept only a ViewPager.PageTransformer subtype,
 * so a misassignment fails at compile time.
 */
public class PageTransformers {
    /**
     * Each numbered field starts out pointing at the BannerTransformer class with the same number.
     */
    public static Class<? extends ViewPager.PageTransformer> transformer1 = BannerTransformer1.class;
    public static Class<? extends ViewPager.PageTransformer> transformer2 = BannerTransformer2.class;
    public static Class<? extends ViewPager.PageTransformer> transformer3 = BannerTransformer3.class;
    public static Class<? extends ViewPager.PageTransformer> transformer4 = BannerTransformer4.class;
    public static Class<? extends ViewPager.PageTransformer> transformer5 = BannerTransformer5.class;

    /**
     * Reassigning a field such as this one affects every banner that reads it afterwards, not just
     * one instance.
     */
    public static Class<? extends ViewPager.PageTransformer> transformer6 = BannerTransformer6.class;

    public static Class<? extends ViewPager.PageTransformer> transformer7 = BannerTransformer7.class;
    public static Class<? extends ViewPager.PageTransformer> transformer8 = BannerTransformer8.class;
    public static Class<? extends ViewPager.PageTransformer> transformer9 = BannerTransformer9.class;

    /**
     * Class objects, not transformer objects, are held here, so no transformer state is shared
     * between banners.
     */
    public static Class<? extends ViewPager.PageTransformer> transformer10 = BannerTransformer10.class;
    public static Class<? extends ViewPager.PageTransformer> transformer11 = BannerTransformer11.class;
    public static Class<? extends ViewPager.PageTransformer> transformer12 = BannerTransformer12.class;

    public static Class<? extends ViewPager.PageTransformer> transformer13 = BannerTransformer13.class;
    public static Class<? extends ViewPager.PageTransformer> transformer14 = BannerTransformer14.class;
    public static Class<? extends ViewPager.PageTransformer> transformer15 = BannerTransformer15.class;
    public static Class<? extends ViewPager.PageTransformer> transformer16 = BannerTransformer16.class;
    public static Class<? extends ViewPager.PageTransformer> transformer17 = BannerTransformer17.class;
    /**
     * This is the last entry; nothing here enforces the count of eighteen.
     */
    public static Class<? extends ViewPager.PageTransformer> transformer18 = BannerTransformer18.class;
}

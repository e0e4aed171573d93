/*
 * Builds the Lottie layout settings for each gift effect, turns them into JSON with Gson and
 * passes the text to Logger.log. Each of the seven builder methods creates a LottieJson and fills
 * it with EffectionLottieItem entries. Each item gets a file name, a LottieGravity code, a size,
 * margins and a layer, and the builder then sets the total time. Six builders hand the object to
 * buildToJson. buildRocket serializes it itself and also parses the text back. runAll calls all
 * seven in a fixed order, and the builders share no state.
 */
package com.lansabex.utils.lottie.keepJson;

import com.google.gson.Gson;
import com.dalvenix.core.log.Logger;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 构造礼物特效的lottie配置，并以json形式输出到日志
 */
public final class BuildJson {
    /**
     * Single shared instance through which callers reach the builders; the static block below
     * creates it.
     */
    public static final Companion Companion;

    /**
     * Keeps no fields, so each builder call assembles its configuration from scratch and earlier
     * calls do not affect later ones.
     */
    public static final class Companion {

        /**
         * The builders are independent, so this order only decides the order of the log entries;
         * an exception in one builder stops the ones after it.
         */
        public final void runAll() {
            buildRocket();
            buildKIKOFLY();
            muiceBox();
            buildDiamond();
            buildFlowerFullMoon();
            buildMeteorRain();
            buildKaimendaji();
        }

        public final void buildRocket() {
            // Three layers with zIndex 3, 2 and 1, so each item in this effect has a distinct
            // layer.
            LottieJson json = new LottieJson();
            //actionbar下定位元素
            EffectionLottieItem item1 = new EffectionLottieItem();
            item1.setPackageName("appgift_30021_animation01");//文件名
            item1.setGravity(LottieGravity.Companion.getBelow_ActionBar());//针对actionbar下的定位
            item1.setHeight(1600F);//高度
            item1.setWidth(750F);//宽度
            item1.setMarginTop(-105F);//上边距
            item1.setZIndex(3);//层级

            //顶部定位元素
            EffectionLottieItem item2 = new EffectionLottieItem();
            item2.setPackageName("appgift_30021_animation02");//文件名
            item2.setGravity(LottieGravity.Companion.getAline_Top());//靠上
            item2.setHeight(1600F);//高度
            item2.setWidth(750F);//宽度
            item2.setZIndex(2);//层级

            //全屏定位元素
            EffectionLottieItem item3 = new EffectionLottieItem();
            item3.setPackageName("appgift_30021_animation03");//文件名
            item3.setGravity(LottieGravity.Companion.getFull_Screen());//全屏
            // Zero matches the default that the full-screen items in the other builders leave
            // unset.
            item3.setHeight(0F);//高度
            item3.setWidth(0F);//宽度
            item3.setZIndex(1);//层级
            //持续时间(ms)
            json.setTotalTime(10400);

            //填充
            json.getList().add(item1);
            json.getList().add(item2);
            json.getList().add(item3);

            // Gson writes the list in insertion order, giving item1, item2, item3, whatever their
            // zIndex. Fields never set, such as marginBottom, still appear with their 0 default.
            Gson gson = new Gson();
            String json1 = gson.toJson(json);

            Logger.log("buildRocket", json1);
            // Parsing the text back into LottieJson checks that the output round-trips through the
            // same classes; no other builder does this.
            LottieJson json2 = gson.fromJson(json1, LottieJson.class);
            Logger.log("buildRocket", json2.toString());
        }

        public final void buildKIKOFLY() {
            LottieJson json = new LottieJson();

            EffectionLottieItem item1 = new EffectionLottieItem();
            item1.setPackageName("appgift_30026_animation");
            item1.setGravity(LottieGravity.Companion.getAreaView_Center_Horizen_Below_ActionBar());
            item1.setHeight(600F);
            item1.setWidth(640F);
            // The top margin is stored as the sum -30 + 63, that is 33.
            item1.setMarginTop(-30F + 63F);
            item1.setZIndex(1);

            json.getList().add(item1);
            json.setTotalTime(6600);

            // buildToJson has already logged this text under its own tag, so this output appears
            // twice in the log.
            Logger.log("buildKIKOFLY", buildToJson(json));
        }

        //音乐盒
        public final void muiceBox() {
            LottieJson json = new LottieJson();

            EffectionLottieItem item = new EffectionLottieItem();
            item.setPackageName("appgift_30027_animation");
            item.setGravity(LottieGravity.Companion.getAreaView_Center_Horizen_Below_ActionBar());
            item.setHeight(600F);
            item.setWidth(640F);
            // Same gravity, size, margin and layer as buildKIKOFLY; only the file name and the
            // total time of 9400 differ.
            item.setMarginTop(-30F + 63F);
            item.setZIndex(1);

            json.setTotalTime(9400);
            json.getList().add(item);

            Logger.log("muiceBox", buildToJson(json));
        }

        //钻石
        public final void buildDiamond() {
            LottieJson json = new LottieJson();

            EffectionLottieItem item = new EffectionLottieItem();
            item.setPackageName("appgift_30028_animation");//文件名
            item.setGravity(LottieGravity.Companion.getAreaView_Center_Horizen_Below_ActionBar());//针对actionbar下的定位 居中
            item.setHeight(520F);//高度
            item.setWidth(640F);//宽度
            // The sum 1 + 70 stores a margin of 71.
            item.setMarginTop(1F + 70F);//距离actionbar底部
            item.setZIndex(1);//层级

            json.getList().add(item);
            json.setTotalTime(8000);

            Logger.log("buildDiamond", buildToJson(json));
        }

        //花开满月
        public final void buildFlowerFullMoon() {
            LottieJson json = new LottieJson();

            EffectionLottieItem item1 = new EffectionLottieItem();
            EffectionLottieItem item2 = new EffectionLottieItem();
            EffectionLottieItem item3 = new EffectionLottieItem();

            item1.setPackageName("appgift_30029_animation01");
            item1.setGravity(LottieGravity.Companion.getAline_Bottom());
            item1.setHeight(1509F);
            item1.setWidth(750F);
            item1.setZIndex(3);

            item2.setPackageName("appgift_30029_animation02");
            item2.setGravity(LottieGravity.Companion.getAline_Top());
            item2.setHeight(1509F);
            item2.setWidth(750F);
            item2.setZIndex(2);

            item3.setPackageName("appgift_30029_animation03");
            item3.setGravity(LottieGravity.Companion.getFull_Screen());
            // No size or margins are set, so they serialize as 0, the values buildRocket sets
            // explicitly for its full-screen layer.
            item3.setZIndex(1);

            json.getList().add(item1);
            json.getList().add(item2);
            json.getList().add(item3);

            json.setTotalTime(15000);

            Logger.log("buildFlowerFullMoon", buildToJson(json));
        }

        //流星雨
        public final void buildMeteorRain() {
            LottieJson json = new LottieJson();

            EffectionLottieItem item1 = new EffectionLottieItem();
            EffectionLottieItem item2 = new EffectionLottieItem();
            EffectionLottieItem item3 = new EffectionLottieItem();
            // Four layers, given zIndex 4 down to 1 in the order they are added to the list.
            EffectionLottieItem item4 = new EffectionLottieItem();

            item1.setPackageName("appgift_30030_animation01");
            item1.setGravity(LottieGravity.Companion.getAline_Bottom());
            item1.setHeight(1600F);
            item1.setWidth(750F);
            item1.setZIndex(4);

            item2.setPackageName("appgift_30030_animation02");
            item2.setGravity(LottieGravity.Companion.getAline_Top());
            item2.setHeight(1334F);
            item2.setWidth(750F);
            item2.setZIndex(3);

            item3.setPackageName("appgift_30030_animation03");
            item3.setGravity(LottieGravity.Companion.getBelow_ActionBar());
            // Only this item gets a nonzero top margin; the top-aligned and bottom-aligned items
            // keep 0.
            item3.setMarginTop(-137F);
            item3.setWidth(750F);
            item3.setHeight(1600F);
            item3.setZIndex(2);


            item4.setPackageName("appgift_30030_animation04");
            item4.setGravity(LottieGravity.Companion.getFull_Screen());
            item4.setZIndex(1);

            json.getList().add(item1);
            json.getList().add(item2);
            json.getList().add(item3);
            json.getList().add(item4);

            json.setTotalTime(13000);

            Logger.log("buildMeteorRain", buildToJson(json));
        }

        //开门大吉
        public final void buildKaimendaji() {
            LottieJson json = new LottieJson();

            EffectionLottieItem item1 = new EffectionLottieItem();
            EffectionLottieItem item2 = new EffectionLottieItem();

            item1.setPackageName("appgift_30035_animation01");
            item1.setGravity(LottieGravity.Companion.getBelow_ActionBar());
            item1.setMarginTop(-94F);
            item1.setHeight(1600F);
            item1.setWidth(750F);
            item1.setZIndex(2);

            item2.setPackageName("appgift_30035_animation02");
            item2.setGravity(LottieGravity.Companion.getFull_Screen());
            item2.setZIndex(1);

            json.getList().add(item1);
            json.getList().add(item2);
            json.setTotalTime(9200);

            Logger.log("buildKaimendaji", buildToJson(json));
        }

        /**
         * Serializes with a new Gson, logs the text under the buildToJson tag and returns it so
         * the caller can log it again under its own tag.
         */
        private final String buildToJson(LottieJson json) {
            String result = new Gson().toJson(json);
            Logger.log("buildToJson", result);
            // The Kotlin runtime check throws if the result is null, so callers receive a non-null
            // string.
            Intrinsics.checkExpressionValueIsNotNull(result, "result");
            return result;
        }

        private Companion() {
        }

        /**
         * Delegates to the private constructor; the marker argument is not used.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    static {
        // Runs when the class loads, so Companion exists before any builder is reached through it.
        Companion = new BuildJson.Companion((DefaultConstructorMarker) null);
    }
}

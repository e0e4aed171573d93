/*
 * Builds fixed gift-animation layouts as LottieJson objects, turns each into JSON with Gson and
 * writes that JSON to the logger, returning nothing. Each build method creates a fresh LottieJson,
 * fills one to four EffectionLottieItem layers with a package name, a LottieGravity code, a size,
 * margins and a z-index, adds them to the list and sets the total time. buildRocket serializes
 * inline and also parses its JSON back. Every other builder goes through buildToJson, so its JSON
 * is logged twice, once under "buildToJson" and once under the builder's own tag. No state is kept
 * between calls, so the builders can run in any order.
 */
package com.lansabex.utils.lottie;

import com.google.gson.Gson;
import com.dalvenix.core.log.Logger;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BuildJson {
    /**
     * The single Companion instance; Java callers reach every builder through BuildJson.Companion.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Holds only methods and no fields, so repeated calls always produce the same JSON.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Delegates to the private constructor; the marker argument is ignored, and the static
         * field above passes null.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Runs each of the seven builders once; they are independent, so the order only fixes the
         * order of the log output.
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

        /**
         * Three stacked layers with z-index 3, 2 and 1, added in that order; list position and
         * zIndex are separate fields and both end up in the JSON.
         */
        public final void buildRocket() {
            LottieJson lottieJson = new LottieJson();
            EffectionLottieItem effectionLottieItem = new EffectionLottieItem();
            effectionLottieItem.setPackageName("appgift_30021_animation01");
            effectionLottieItem.setGravity(LottieGravity.Companion.getBelow_ActionBar());
            effectionLottieItem.setHeight(1600.0f);
            effectionLottieItem.setWidth(750.0f);
            // A negative top margin is allowed; the setter stores -105 without any check.
            effectionLottieItem.setMarginTop(-105.0f);
            effectionLottieItem.setZIndex(3);
            lottieJson.getList().add(effectionLottieItem);
            EffectionLottieItem effectionLottieItem2 = new EffectionLottieItem();
            effectionLottieItem2.setPackageName("appgift_30021_animation02");
            effectionLottieItem2.setGravity(LottieGravity.Companion.getAline_Top());
            effectionLottieItem2.setHeight(1600.0f);
            effectionLottieItem2.setWidth(750.0f);
            effectionLottieItem2.setZIndex(2);
            lottieJson.getList().add(effectionLottieItem2);
            EffectionLottieItem effectionLottieItem3 = new EffectionLottieItem();
            effectionLottieItem3.setPackageName("appgift_30021_animation03");
            effectionLottieItem3.setGravity(LottieGravity.Companion.getFull_Screen());
            // Width and height are set to 0 explicitly, the same values an untouched item already
            // has.
            effectionLottieItem3.setHeight(0.0f);
            effectionLottieItem3.setWidth(0.0f);
            effectionLottieItem3.setZIndex(1);
            lottieJson.getList().add(effectionLottieItem3);
            // Overrides LottieJson's default total time of 10000.
            lottieJson.setTotalTime(10400);
            Gson gson = new Gson();
            // This builder serializes inline instead of calling buildToJson, so its JSON is logged
            // only under "buildRocket".
            String json = gson.toJson(lottieJson);
            Logger.log("buildRocket", json);
            // Parses the JSON just produced back into a LottieJson and logs that object's toString
            // as a round-trip check on the serialized form.
            Logger.log("buildRocket", gson.fromJson(json, LottieJson.class).toString());
        }

        /**
         * One layer using gravity code 10 (AreaView_Center_Horizen_Below_ActionBar), 640 wide, 600
         * high, with a top margin of 33 and a total time of 6600.
         */
        public final void buildKIKOFLY() {
            LottieJson lottieJson = new LottieJson();
            EffectionLottieItem effectionLottieItem = new EffectionLottieItem();
            effectionLottieItem.setPackageName("appgift_30026_animation");
            effectionLottieItem.setGravity(LottieGravity.Companion.getAreaView_Center_Horizen_Below_ActionBar());
            effectionLottieItem.setHeight(600.0f);
            effectionLottieItem.setWidth(640.0f);
            effectionLottieItem.setMarginTop(33.0f);
            effectionLottieItem.setZIndex(1);
            lottieJson.getList().add(effectionLottieItem);
            lottieJson.setTotalTime(6600);
            // buildToJson has already logged the string under its own tag, so the same JSON
            // appears twice in a row.
            Logger.log("buildKIKOFLY", buildToJson(lottieJson));
        }

        /**
         * Same layout as buildKIKOFLY apart from the package name and a total time of 9400.
         */
        public final void muiceBox() {
            LottieJson lottieJson = new LottieJson();
            EffectionLottieItem effectionLottieItem = new EffectionLottieItem();
            effectionLottieItem.setPackageName("appgift_30027_animation");
            effectionLottieItem.setGravity(LottieGravity.Companion.getAreaView_Center_Horizen_Below_ActionBar());
            effectionLottieItem.setHeight(600.0f);
            effectionLottieItem.setWidth(640.0f);
            effectionLottieItem.setMarginTop(33.0f);
            effectionLottieItem.setZIndex(1);
            // Setting the time before adding the item makes no difference, since both calls only
            // set fields on lottieJson.
            lottieJson.setTotalTime(9400);
            lottieJson.getList().add(effectionLottieItem);
            Logger.log("muiceBox", buildToJson(lottieJson));
        }

        /**
         * Same gravity as the two layouts above, but 520 high with a top margin of 71, so the
         * layer sits lower and is shorter.
         */
        public final void buildDiamond() {
            LottieJson lottieJson = new LottieJson();
            EffectionLottieItem effectionLottieItem = new EffectionLottieItem();
            effectionLottieItem.setPackageName("appgift_30028_animation");
            effectionLottieItem.setGravity(LottieGravity.Companion.getAreaView_Center_Horizen_Below_ActionBar());
            effectionLottieItem.setHeight(520.0f);
            effectionLottieItem.setWidth(640.0f);
            effectionLottieItem.setMarginTop(71.0f);
            effectionLottieItem.setZIndex(1);
            lottieJson.getList().add(effectionLottieItem);
            lottieJson.setTotalTime(8000);
            Logger.log("buildDiamond", buildToJson(lottieJson));
        }

        /**
         * All three items are created first and configured afterwards; the result is the same as
         * building them one at a time.
         */
        public final void buildFlowerFullMoon() {
            LottieJson lottieJson = new LottieJson();
            EffectionLottieItem effectionLottieItem = new EffectionLottieItem();
            EffectionLottieItem effectionLottieItem2 = new EffectionLottieItem();
            EffectionLottieItem effectionLottieItem3 = new EffectionLottieItem();
            effectionLottieItem.setPackageName("appgift_30029_animation01");
            // Aline_Bottom resolves to code 2 and Aline_Top to code 1 through the LottieGravity
            // getters.
            effectionLottieItem.setGravity(LottieGravity.Companion.getAline_Bottom());
            effectionLottieItem.setHeight(1509.0f);
            effectionLottieItem.setWidth(750.0f);
            effectionLottieItem.setZIndex(3);
            effectionLottieItem2.setPackageName("appgift_30029_animation02");
            effectionLottieItem2.setGravity(LottieGravity.Companion.getAline_Top());
            effectionLottieItem2.setHeight(1509.0f);
            effectionLottieItem2.setWidth(750.0f);
            effectionLottieItem2.setZIndex(2);
            effectionLottieItem3.setPackageName("appgift_30029_animation03");
            effectionLottieItem3.setGravity(LottieGravity.Companion.getFull_Screen());
            // No size is set, so width and height stay at their default of 0 in the JSON.
            effectionLottieItem3.setZIndex(1);
            lottieJson.getList().add(effectionLottieItem);
            lottieJson.getList().add(effectionLottieItem2);
            lottieJson.getList().add(effectionLottieItem3);
            lottieJson.setTotalTime(15000);
            Logger.log("buildFlowerFullMoon", buildToJson(lottieJson));
        }

        /**
         * Four layers with z-index 4 down to 1, added in that order, with a total time of 13000.
         */
        public final void buildMeteorRain() {
            LottieJson lottieJson = new LottieJson();
            EffectionLottieItem effectionLottieItem = new EffectionLottieItem();
            EffectionLottieItem effectionLottieItem2 = new EffectionLottieItem();
            EffectionLottieItem effectionLottieItem3 = new EffectionLottieItem();
            EffectionLottieItem effectionLottieItem4 = new EffectionLottieItem();
            effectionLottieItem.setPackageName("appgift_30030_animation01");
            effectionLottieItem.setGravity(LottieGravity.Companion.getAline_Bottom());
            effectionLottieItem.setHeight(1600.0f);
            effectionLottieItem.setWidth(750.0f);
            effectionLottieItem.setZIndex(4);
            effectionLottieItem2.setPackageName("appgift_30030_animation02");
            effectionLottieItem2.setGravity(LottieGravity.Companion.getAline_Top());
            effectionLottieItem2.setHeight(1334.0f);
            effectionLottieItem2.setWidth(750.0f);
            effectionLottieItem2.setZIndex(3);
            effectionLottieItem3.setPackageName("appgift_30030_animation03");
            effectionLottieItem3.setGravity(LottieGravity.Companion.getBelow_ActionBar());
            // Margin and size are set in a different order than in buildRocket, which changes
            // nothing because each setter writes its own field.
            effectionLottieItem3.setMarginTop(-137.0f);
            effectionLottieItem3.setWidth(750.0f);
            effectionLottieItem3.setHeight(1600.0f);
            effectionLottieItem3.setZIndex(2);
            effectionLottieItem4.setPackageName("appgift_30030_animation04");
            effectionLottieItem4.setGravity(LottieGravity.Companion.getFull_Screen());
            // The full-screen layer gets only a package name, gravity and z-index; its size and
            // margins stay 0.
            effectionLottieItem4.setZIndex(1);
            lottieJson.getList().add(effectionLottieItem);
            lottieJson.getList().add(effectionLottieItem2);
            lottieJson.getList().add(effectionLottieItem3);
            lottieJson.getList().add(effectionLottieItem4);
            lottieJson.setTotalTime(13000);
            Logger.log("buildMeteorRain", buildToJson(lottieJson));
        }

        /**
         * Two layers: a 750 by 1600 layer below the action bar shifted up by 94, over a
         * full-screen layer with z-index 1.
         */
        public final void buildKaimendaji() {
            LottieJson lottieJson = new LottieJson();
            EffectionLottieItem effectionLottieItem = new EffectionLottieItem();
            EffectionLottieItem effectionLottieItem2 = new EffectionLottieItem();
            effectionLottieItem.setPackageName("appgift_30035_animation01");
            effectionLottieItem.setGravity(LottieGravity.Companion.getBelow_ActionBar());
            effectionLottieItem.setMarginTop(-94.0f);
            effectionLottieItem.setHeight(1600.0f);
            effectionLottieItem.setWidth(750.0f);
            effectionLottieItem.setZIndex(2);
            effectionLottieItem2.setPackageName("appgift_30035_animation02");
            effectionLottieItem2.setGravity(LottieGravity.Companion.getFull_Screen());
            effectionLottieItem2.setZIndex(1);
            lottieJson.getList().add(effectionLottieItem);
            lottieJson.getList().add(effectionLottieItem2);
            lottieJson.setTotalTime(9200);
            Logger.log("buildKaimendaji", buildToJson(lottieJson));
        }

        /**
         * Serializes with a new Gson instance on each call, logs the result under "buildToJson"
         * and returns it so the caller can log it again under its own tag.
         */
        private final String buildToJson(LottieJson lottieJson) {
            String json = new Gson().toJson(lottieJson);
            Logger.log("buildToJson", json);
            return json;
        }
    }
}

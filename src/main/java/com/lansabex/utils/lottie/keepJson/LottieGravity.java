/*
 * Defines the integer placement codes 0 to 10 that EffectionLottieItem.gravity stores, and exposes
 * them through the Companion getters. Full_Screen is a final constant. The rest are mutable
 * statics, and three of them can be reassigned through Companion setters. Such a change affects
 * every later getter call in the process.
 */
package com.lansabex.utils.lottie.keepJson;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LottieGravity {
    /**
     * Created once when the class loads; its getters read the outer class's statics directly.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Final, so Full_Screen stays 0 and has no setter.
     */
    private static final int Full_Screen = 0;
    /**
     * Not final, but Companion has no setter for it, so nothing here changes it.
     */
    private static int Aline_Top = 1;
    private static int Aline_Bottom = 2;
    private static int Below_ActionBar = 3;
    private static int AreaView_Top_Left = 4;
    private static int AreaView_Top_Right = 5;
    private static int AreaView_Bottom_Left = 6;
    private static int AreaView_Bottom_Right = 7;
    private static int AreaView_Center_Horizen = 8;
    private static int AreaView_Center_Vertical = 9;
    private static int AreaView_Center_Horizen_Below_ActionBar = 10;


    public static final class Companion {
        public final int getFull_Screen() {
            return LottieGravity.Full_Screen;
        }

        public final int getAline_Top() {
            return LottieGravity.Aline_Top;
        }

        public final int getAline_Bottom() {
            return LottieGravity.Aline_Bottom;
        }

        public final int getBelow_ActionBar() {
            return LottieGravity.Below_ActionBar;
        }

        public final int getAreaView_Top_Left() {
            return LottieGravity.AreaView_Top_Left;
        }

        public final int getAreaView_Top_Right() {
            return LottieGravity.AreaView_Top_Right;
        }

        public final int getAreaView_Bottom_Left() {
            return LottieGravity.AreaView_Bottom_Left;
        }

        public final int getAreaView_Bottom_Right() {
            return LottieGravity.AreaView_Bottom_Right;
        }

        public final int getAreaView_Center_Horizen() {
            return LottieGravity.AreaView_Center_Horizen;
        }

        /**
         * Accepts any int without checking, so the new value can duplicate another code. Items
         * built afterward store the new value, while items already built keep the old number.
         */
        public final void setAreaView_Center_Horizen(int value) {
            LottieGravity.AreaView_Center_Horizen = value;
        }

        public final int getAreaView_Center_Vertical() {
            return LottieGravity.AreaView_Center_Vertical;
        }

        public final void setAreaView_Center_Vertical(int value) {
            LottieGravity.AreaView_Center_Vertical = value;
        }

        public final int getAreaView_Center_Horizen_Below_ActionBar() {
            return LottieGravity.AreaView_Center_Horizen_Below_ActionBar;
        }

        /**
         * Reassigning this changes what buildKIKOFLY, muiceBox and buildDiamond store in gravity
         * on their next call.
         */
        public final void setAreaView_Center_Horizen_Below_ActionBar(int value) {
            LottieGravity.AreaView_Center_Horizen_Below_ActionBar = value;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}

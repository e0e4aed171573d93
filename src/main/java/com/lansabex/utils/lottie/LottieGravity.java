package com.lansabex.utils.lottie;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Defines int placement codes 0 to 10 as private static fields that are read through Companion
 * getters. Full_Screen is a constant 0, and the static block assigns 1 to 10 to the other codes.
 * AreaView_Center_Horizen, AreaView_Center_Vertical and AreaView_Center_Horizen_Below_ActionBar
 * also have setters, so those three codes are mutable state shared by the whole process.
 */
public final class LottieGravity {
    public static final Companion Companion = new Companion(null);
    private static int AreaView_Bottom_Left;
    private static int AreaView_Bottom_Right;
    private static int AreaView_Center_Horizen;
    private static int AreaView_Center_Horizen_Below_ActionBar;
    private static int AreaView_Center_Vertical;
    private static int AreaView_Top_Left;
    private static int AreaView_Top_Right;
    private static int Aline_Bottom;
    private static int Aline_Top;
    private static int Below_ActionBar;
    /**
     * This is the only final code; its value 0 also matches the default of an int field that is
     * never set.
     */
    private static final int Full_Screen = 0;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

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
         * This changes the value that every later caller of the getter sees, not just one layout.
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
         * BuildJson's three single-layer builders read this getter, so changing the value here
         * changes the gravity code in their JSON.
         */
        public final void setAreaView_Center_Horizen_Below_ActionBar(int value) {
            LottieGravity.AreaView_Center_Horizen_Below_ActionBar = value;
        }
    }

    static {
        // Runs during class initialization, which finishes before any Companion getter can read a
        // field, so these getters never return the default 0.
        Aline_Top = 1;
        Aline_Bottom = 2;
        Below_ActionBar = 3;
        AreaView_Top_Left = 4;
        AreaView_Top_Right = 5;
        AreaView_Bottom_Left = 6;
        AreaView_Bottom_Right = 7;
        AreaView_Center_Horizen = 8;
        AreaView_Center_Vertical = 9;
        AreaView_Center_Horizen_Below_ActionBar = 10;
    }
}

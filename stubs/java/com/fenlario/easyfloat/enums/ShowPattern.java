package com.fenlario.easyfloat.enums;
/*
 * Stands in for EasyFloat (com.github.princekin-f:EasyFloat, served by JitPack only, not by Maven
 * Central), repackaged here under com.fenlario.easyfloat.
 */

/**
 * When an app-wide floating window is shown; FOREGROUND shows it only while the app is in front.
 */
public enum ShowPattern {
    FOREGROUND
}

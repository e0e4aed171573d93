package com.fenlario.easyfloat.enums;
/*
 * Stands in for EasyFloat (com.github.princekin-f:EasyFloat, served by JitPack only, not by Maven
 * Central), repackaged here under com.fenlario.easyfloat.
 */

/**
 * Which edge a floating window keeps to; DEFAULT stays where it is dropped.
 */
public enum SidePattern {
    DEFAULT
}

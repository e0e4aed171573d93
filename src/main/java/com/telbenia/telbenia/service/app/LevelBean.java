/*
 * Level tables for three kinds, one list each. Every element shares LevelStep's level and value
 * pair, and the three subclasses add nothing beyond giving each list its own element type. There
 * are getters but no setters, so the lists stay null until something fills the fields. toString
 * prints each step as level:value, so a wealth list with two steps reads like wealth=[1:0, 2:100].
 */
package com.telbenia.telbenia.service.app;

import java.util.List;

/**
 * The level table (config file "level", read by ConfigLoader): for wealth, charm and devote, the
 * value at which each level starts.
 */
public class LevelBean {
    private List<WealthBean> wealth;
    private List<CharmBean> charm;
    private List<DevoteBean> devote;

    public List<WealthBean> getWealth() {
        return wealth;
    }

    public List<CharmBean> getCharm() {
        return charm;
    }

    public List<DevoteBean> getDevote() {
        return devote;
    }

    @Override
    public String toString() {
        return "LevelBean{wealth=" + wealth + ", charm=" + charm + ", devote=" + devote + "}";
    }

    public static class LevelStep {
        private int level;
        private int value;

        public int getLevel() {
            return level;
        }

        public int getValue() {
            return value;
        }

        @Override
        public String toString() {
            return level + ":" + value;
        }
    }

    public static class WealthBean extends LevelStep {
    }

    public static class CharmBean extends LevelStep {
    }

    public static class DevoteBean extends LevelStep {
    }
}

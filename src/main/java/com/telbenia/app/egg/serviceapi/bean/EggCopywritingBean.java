/*
 * Holds text fields and string lists for the egg feature as plain fields with getters and setters,
 * plus a nested EggHourInfo type for id-and-content entries. Only getTitle, getEnterImg and
 * getEnterUrl turn a null field into an empty string. Every other getter returns the stored value,
 * which stays null until its setter runs. List getters and setters pass the list reference
 * through, so a caller that edits a returned list changes the list this bean holds.
 */
package com.telbenia.app.egg.serviceapi.bean;

import com.dalvenix.core.util.DontProguardClass;

import java.util.List;

@DontProguardClass
public class EggCopywritingBean {
    private String title;
    private String enterImg;
    private String enterUrl;
    private String name;
    private String tool;
    private String unit;
    private List<String> awardPoolHelpInfo;
    private String awardPoolFull;
    private String eggChangeHappen;
    private List<String> eggHelpInfo;
    private List<String> luckyHelpInfo;
    private String luckyHappen;
    private List<String> luckyEggHelpInfo;

    /**
     * Until its setters run, id is 0 and content is null; getContent has no empty-string fallback,
     * unlike the three top-level getters that have one.
     */
    @DontProguardClass
    public static class EggHourInfo {
        private int id;
        private String content;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Stays null until setEggHourInfo is called, and a for-each over a null list throws
     * NullPointerException, so check it before iterating.
     */
    private List<EggHourInfo> eggHourInfo;

    /**
     * Null becomes an empty string here, so callers can call String methods on the result, though
     * a missing title and an empty one then look the same.
     */
    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEnterImg() {
        return enterImg == null ? "" : enterImg;
    }

    public void setEnterImg(String enterImg) {
        this.enterImg = enterImg;
    }

    public String getEnterUrl() {
        return enterUrl == null ? "" : enterUrl;
    }

    public void setEnterUrl(String enterUrl) {
        this.enterUrl = enterUrl;
    }

    /**
     * From here on, the getters return the raw field, so name, tool, unit and the rest may be
     * null.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTool() {
        return tool;
    }

    public void setTool(String tool) {
        this.tool = tool;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Returns the stored reference rather than a copy, and it may be null.
     */
    public List<String> getAwardPoolHelpInfo() {
        return awardPoolHelpInfo;
    }

    public void setAwardPoolHelpInfo(List<String> awardPoolHelpInfo) {
        this.awardPoolHelpInfo = awardPoolHelpInfo;
    }

    public List<String> getEggHelpInfo() {
        return eggHelpInfo;
    }

    public void setEggHelpInfo(List<String> eggHelpInfo) {
        this.eggHelpInfo = eggHelpInfo;
    }

    public String getEggChangeHappen() {
        return eggChangeHappen;
    }

    public void setEggChangeHappen(String eggChangeHappen) {
        this.eggChangeHappen = eggChangeHappen;
    }

    public String getAwardPoolFull() {
        return awardPoolFull;
    }

    public void setAwardPoolFull(String awardPoolFull) {
        this.awardPoolFull = awardPoolFull;
    }

    public List<String> getLuckyHelpInfo() {
        return luckyHelpInfo;
    }

    public void setLuckyHelpInfo(List<String> luckyHelpInfo) {
        this.luckyHelpInfo = luckyHelpInfo;
    }

    public List<String> getLuckyEggHelpInfo() {
        return luckyEggHelpInfo;
    }

    public void setLuckyEggHelpInfo(List<String> luckyEggHelpInfo) {
        this.luckyEggHelpInfo = luckyEggHelpInfo;
    }

    public String getLuckyHappen() {
        return luckyHappen;
    }

    public void setLuckyHappen(String luckyHappen) {
        this.luckyHappen = luckyHappen;
    }

    public List<EggHourInfo> getEggHourInfo() {
        return eggHourInfo;
    }

    public void setEggHourInfo(List<EggHourInfo> eggHourInfo) {
        this.eggHourInfo = eggHourInfo;
    }
}

/*
 * Holds one country entry for the picker: its display name, dialing code, sort key and section
 * letter.
 */
package com.telbenia.app.user.login.bean;

import com.telbenia.app.me.util.PinyinUtils;
import com.dalvenix.core.util.DontProguardClass;

@DontProguardClass
public class CountryBean {
    public String name;
    public String code;
    public String pingyin;
    public String mInitLetter;

    /**
     * Builds the sort key from the name and takes the section letter from its first character. An
     * empty conversion result throws StringIndexOutOfBoundsException.
     */
    public CountryBean(String name, String code) {
        this.name = name;
        this.pingyin = PinyinUtils.toPinyin(name);
        this.code = code;
        this.mInitLetter = this.pingyin.charAt(0) + "";
    }

    /**
     * The pingyin passed in replaces the value computed from the name, so the sort key and section
     * label are exactly what the caller gives.
     */
    public CountryBean(String name, String code, String mInitLetter, String pingyin) {
        this.name = name;
        this.pingyin = PinyinUtils.toPinyin(name);
        this.code = code;
        this.mInitLetter = mInitLetter;
        this.pingyin = pingyin;
    }
}

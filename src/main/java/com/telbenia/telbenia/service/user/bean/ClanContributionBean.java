/*
 * Holds one member's contribution figures for a clan as a name plus total, monthly and daily
 * counts in independent int fields. The setters store each value as given, and nothing keeps the
 * three counts consistent with one another.
 */
package com.telbenia.telbenia.service.user.bean;

import com.dalvenix.core.util.DontProguardClass;

@DontProguardClass
public class ClanContributionBean {

    private int CvTotal;
    private int CvMonth;
    private String Name;
    private int CvDay;

    public int getCvTotal() {
        return CvTotal;
    }

    public void setCvTotal(int cvTotal) {
        CvTotal = cvTotal;
    }

    public int getCvMonth() {
        return CvMonth;
    }

    public void setCvMonth(int cvMonth) {
        CvMonth = cvMonth;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getCvDay() {
        return CvDay;
    }

    public void setCvDay(int cvDay) {
        CvDay = cvDay;
    }
}

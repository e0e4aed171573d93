/*
 * Serializable holder for a name plus three values named CvTotal, CvMonth and CvDay, each kept as
 * a String with plain accessors and no parsing or checks.
 */
package com.telbenia.app.room.data.beans;

import java.io.Serializable;

public class FamilyBean implements Serializable {

    /**
     * All fields start null until their setter is called.
     */
    private String Name;
    private String CvTotal;
    private String CvMonth;
    private String CvDay;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getCvTotal() {
        return CvTotal;
    }

    public void setCvTotal(String CvTotal) {
        this.CvTotal = CvTotal;
    }

    public String getCvMonth() {
        return CvMonth;
    }

    public void setCvMonth(String CvMonth) {
        this.CvMonth = CvMonth;
    }

    public String getCvDay() {
        return CvDay;
    }

    public void setCvDay(String CvDay) {
        this.CvDay = CvDay;
    }
}

/*
 * Plain mutable description of one activity entry; the constructor sets the numeric fields to zero
 * and visible to true, leaving iconUrl and name null.
 */
package com.telbenia.telbenia.service.activity;

public class ActivityConfig {
    public int id;
    public String iconUrl;
    public String name;
    public int priority;
    public int sortOrder;
    public int status;
    public int type;
    public boolean visible;

    public ActivityConfig() {
        this.id = 0;
        this.sortOrder = 0;
        this.status = 0;
        this.visible = true;
        this.type = 0;
        this.priority = 0;
    }
}

package com.telbenia.serviceapi.hall.bean;

import java.io.Serializable;

/**
 * Base of the hall's list row beans: uniqueId tells rows apart.
 */
public class CommonRecyclerBaseBean implements Serializable {
    protected String uniqueId;
    protected int viewType;

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}

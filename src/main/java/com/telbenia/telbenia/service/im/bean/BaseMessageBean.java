/*
 * Abstract serializable message exposing an id and its text content.
 */
package com.telbenia.telbenia.service.im.bean;

import java.io.Serializable;

public abstract class BaseMessageBean implements Serializable {
    public abstract long getId();

    public abstract String Content();
}

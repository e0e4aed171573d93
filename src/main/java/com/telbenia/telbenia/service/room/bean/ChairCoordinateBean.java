package com.telbenia.telbenia.service.room.bean;

/**
 * Screen position of a chair (its head view's top-left corner), used as the start or end point of
 * gift and emoji animations.
 */
public class ChairCoordinateBean {
    private float x;
    private float y;

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}

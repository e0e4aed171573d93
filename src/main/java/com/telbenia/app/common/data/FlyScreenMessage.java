package com.telbenia.app.common.data;

import com.telbenia.telbenia.service.room.bean.TalkMessage;

public class FlyScreenMessage extends TalkMessage {
    private FlyScreenBean flyScreen;

    public FlyScreenBean getFlyScreen() {
        return flyScreen;
    }

    public void setFlyScreen(FlyScreenBean flyScreen) {
        this.flyScreen = flyScreen;
    }

    public FlyScreenMessage(long messageType) {
        super(messageType);
    }
}

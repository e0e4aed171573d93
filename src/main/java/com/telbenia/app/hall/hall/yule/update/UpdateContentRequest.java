package com.telbenia.app.hall.hall.yule.update;

import app.room.ApiMessages;
import app.room.ImageProtos;

import com.telbenia.rpc.IndexExtRequest;

/**
 * index.IndexExtObj GetUpdateContent: what is new in the app's version (HallUpdateContentDialogFragment's
 * UpdateContent), asked with the version as GetAppAdConfig asks.
 */
public class UpdateContentRequest extends IndexExtRequest<ApiMessages.VersionInfo, ImageProtos.UpdateContent> {
    @Override
    public String getFuncName() {
        return "GetUpdateContent";
    }

    public UpdateContentRequest(ApiMessages.VersionInfo req) {
        super(req);
    }

    @Override
    public ImageProtos.UpdateContent getRspProxy() {
        return new ImageProtos.UpdateContent();
    }
}

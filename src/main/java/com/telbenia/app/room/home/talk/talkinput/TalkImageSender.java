/*
 * Sends a chat image in two steps: it uploads the local file through UploadManager, then posts a
 * chat message that carries the returned remote URL. The presenter passed to the constructor
 * supplies the sender's user id. An upload failure is only logged, so no message is sent and the
 * user is not told.
 */
package com.telbenia.app.room.home.talk.talkinput;

import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.bean.TalkBean;
import com.telbenia.telbenia.service.room.bean.TalkMessage;
import com.fenlario.lib.upload.config.UploadCallback;
import com.fenlario.lib.upload.config.UploadManager;
import com.fenlario.lib.upload.error.UploadException;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;

import java.io.File;

public class TalkImageSender {

    private TalkInputPresenter presenter;

    public TalkImageSender(TalkInputPresenter presenter) {
        this.presenter = presenter;
    }

    public void sendImageIfExists(String imgFilePath) {
        File file = new File(imgFilePath);
        // Starts as missing and flips only when the file exists, so a path to no file does
        // nothing.
        boolean fileMissing = true;
        if (file.exists()) {
            fileMissing = !fileMissing;
        }
        if (!fileMissing) {
            this.uploadImage(imgFilePath);
        }
    }


    public void uploadImage(String path) {

        Logger.info("\u804a\u5929 \u56fe\u7247\u5f00\u59cb\u4e0a\u4f20\u5230oss");
        try {
            // Upload type 7 with a null third argument; the result arrives asynchronously in the
            // callback, not as a return value.
            UploadManager.getInstance().upload(7, path, null, new UploadCallback() {
                         @Override
                         public void onStart(String key, String path) {
                         }

                         @Override
                         public void onSuccess(String remoteUrl, String localPath) {
                             Logger.infoTagged("RoomPhotoTalkSender", "\u804a\u5929 \u56fe\u7247\u4e0a\u4f20\u8fd4\u56de\u7684\u7ed3\u679c remoteUrl-> %s  localPath->%s", remoteUrl, localPath);
                             // The message is posted only after a successful upload, using the
                             // remote URL, never the local path.
                             TalkImageSender.this.sendImageMessage(remoteUrl);

                         }

                         @Override
                         public void onFailure(String key, String path, UploadException exception) {
                             Logger.info("\u804a\u5929 \u56fe\u7247\u4e0a\u4f20\u8fd4\u56de\u7684\u7ed3\u679c\u5931\u8d25 ->"+exception.toString());
                         }
                     }
            );
        } catch (UploadException e) {
            // A synchronous upload error is printed and swallowed, and no message is sent.
            e.printStackTrace();
        }
    }

    public void sendImageMessage(String url) {
        TalkMessage msg = new TalkMessage(this.presenter.getMyUserId());
        TalkBean chat = new TalkBean();
        // The image is marked by bean type 4, with its URL stored in the gameGlory field and the
        // text content left empty.
        chat.setType(4);
        chat.setGameGlory(url);
        msg.setContent("");
        msg.setData(chat);
        ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getTalkManager().sendChat(msg);
    }
}

/*
 * Chat row that adds a photo under the common header, using the TalkBean's gameGlory string as the
 * image key. A value of "0" shows a fixed drawable with no tap action; any other non-empty value
 * loads a 120-size thumbnail and, on tap, posts a TokenPayload carrying the 1080-size URL.
 */
package com.telbenia.app.room.home.talk.messages;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.room.bean.TalkMessage;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.enter.flow.FlowPayloads;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.CoreEvents;

/**
 * 图片消息
 */
public class PhotoTalkAdapter extends BaseTalkAdapter {
    @Override
    public BaseTalkHolder createViewHolder10(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_chat_photo_item,
                parent, false);
        return new PhotoTalkHolder(itemView);
    }

    @Override
    public void release() {

    }

    public class PhotoTalkHolder extends BaseTalkHolder {
        private ImageView photoView;

        public PhotoTalkHolder(View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.civ_photo_imag);
        }

        @Override
        public void bind(TalkMessage message) {
            super.bind(message);
            this.messageId = message.getId();
            if (talkBean != null) {
                final String glory = talkBean.getGameGlory();
                // An empty or null value leaves the image and its listener as they were.
                if (!TextUtils.isEmpty(glory)) {
                    if ("0".equals(glory)) {
                        photoView.setImageResource(R.drawable.got_out_of_line);
                        // Clears any listener left from an earlier bind of this recycled view.
                        photoView.setOnClickListener(null);
                    } else {
                        String url = ImageUrls.safeImageUrl(glory, 120);
                        ImageLoaderHolder.getInstance().loadUrl(photoView, url);
                        final String largeUrl = ImageUrls.safeImageUrl(glory, 1080);
                        photoView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!TextUtils.isEmpty(glory)) {
                                    CoreEvents.post(new FlowPayloads.TokenPayload(largeUrl));
                                }
                            }
                        });
                    }
                }
            }
        }

    }
}

/*
 * Shows a chat item with a sender name and a round photo taken from the TalkBean's getGameGlory
 * value. Without a URL, bind clears any pending Glide load, shows the default head image and
 * returns early. With a URL, it loads a card-sized image through Glide, placeholder and error
 * images included, and makes the photo tappable. The click listener reads the photoUrl field at
 * tap time, so taps follow the latest bind.
 */
package com.telbenia.app.room.home.talk.messages;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.room.bean.TalkBean;
import com.telbenia.telbenia.service.room.bean.TalkMessage;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.enter.flow.FlowPayloads;
import com.telbenia.app.widgets.chat.MessageViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;

public class DatingPhotoAdapter extends TalkItemBase {

    @Override
    public void release() {

    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {

        final View view = LayoutInflater
                .from(parent.getContext()).inflate(R.layout.room_dating_photo_item, parent, false);
        return new DatingPhotoHolder(view);
    }


    public class DatingPhotoHolder extends MessageViewHolder<TalkMessage> {

        private TextView nameView;
        private ImageView photoView;
        /**
         * Refreshed on every bind with data, including to empty. The click listener checks this
         * field instead of a captured copy.
         */
        private String photoUrl;

        public DatingPhotoHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_photo_name);
            photoView = itemView.findViewById(R.id.civ_photo_imag);
        }

        @Override
        public void bind(final TalkMessage msg) {
            super.bind(msg);
            final TalkBean data = msg.getData();
            if (data != null) {
                // An empty or null value takes the early-return path, which skips logging, loading
                // and setting the listener.
                photoUrl = data.getGameGlory();
                if (TextUtils.isEmpty(photoUrl)) {
                    // Cancels any Glide request still running from an earlier bind of this
                    // recycled view, so a late image cannot replace the default head.
                    Glide.clear(photoView);
                    photoView.setImageResource(R.drawable.skin_ic_default_round_head);
                    nameView.setText(data.getName());
                    return;
                }
                Logger.log(" 互选   100145------photo: " + ImageUrls.cardImageUrl(photoUrl, 1));
                // Loads cardImageUrl(photoUrl, 1) and caches the decoded, transformed result on
                // disk. The default round head shows while loading and on failure.
                Glide.with(photoView.getContext()).load(ImageUrls.cardImageUrl(photoUrl, 1))
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .placeholder(R.drawable.skin_ic_default_round_head)
                        .error(R.drawable.skin_ic_default_round_head).into(photoView);

                // A listener from an earlier bind survives the early-return path. The emptiness
                // check inside keeps that stale listener from acting once photoUrl is cleared.
                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(photoUrl)) {
                            return;
                        }
                        // Posts the raw photoUrl, not the card-sized URL used for display.
                        CoreEvents.post(new FlowPayloads.UrlPayload(photoUrl));
                    }
                });

                nameView.setText(data.getName());
            }
        }
    }
}

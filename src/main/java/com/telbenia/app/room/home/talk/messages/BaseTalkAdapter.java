/*
 * Builds the header line of a room chat row: the sender's avatar, a colored name, a role mark, one
 * image per effect and an optional tag, all in one spannable shown in the name view.
 * createViewHolder stores the parent's context and the effect service before a subclass makes its
 * holder, so holders depend on it running first. bind reads the message, looks the sender up among
 * the room's members and calls refreshContent, which builds the text and hands it to
 * loadEffectImages. Effect positions live in one list on the adapter that all of its holders
 * share, and each refresh clears it.
 */
package com.telbenia.app.room.home.talk.messages;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.effect.EffectApi;
import com.telbenia.telbenia.service.room.RoomBasicMgrApi;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.bean.TalkBean;
import com.telbenia.telbenia.service.room.bean.TalkMessage;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.enter.EnterRoomKit;
import com.telbenia.app.utils.TagSpanHelper;
import com.telbenia.app.widgets.CenteredBitmapSpan;
import com.telbenia.app.widgets.IndexedItem;
import com.telbenia.app.widgets.chat.MessageViewHolder;
import com.telbenia.app.widgets.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lansabex.utils.TextUtil;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalsarel.util.BitmapUtils;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.app.BaseApp;

import java.util.ArrayList;
import java.util.List;

import app.room.EffectGroup;
import app.room.RoomMessages3;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseTalkAdapter extends TalkItemBase {
    protected Context context;
    protected EffectApi effectManager;

    public final ArrayList<IndexedItem> getEffectSpans() {
        return effectSpans;
    }

    /**
     * Start and end offsets of each effect placeholder in the text being built; refreshContent
     * refills it and loadEffectImages reads it.
     */
    private final ArrayList<IndexedItem> effectSpans = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // Holders read this context for colors, tag spans and bitmap spans, so it must be set
        // before createViewHolder10 runs; BlankTalkAdapter also inflates with it.
        context = parent.getContext();
        effectManager = ServiceHelper.getService(EffectApi.class);
        return createViewHolder10(parent);
    }

    /**
     * The inflated layout must contain ivHead and tvName, because the holder constructor casts
     * them to CircleImageView and TextView.
     */
    public abstract BaseTalkHolder createViewHolder10(ViewGroup parent);


    /**
     * Subclasses call super.bind first, because it fills talkBean and roomUser, which they
     * read.
     */
    public abstract class BaseTalkHolder extends MessageViewHolder<TalkMessage> {

        /**
         * Sender id from the message; both click listeners and the member lookup use it.
         */
        public long messageId;
        public TalkBean talkBean;
        public RoomMessages3.PlayerInfo3 roomUser;

        private CircleImageView avatarView;
        private TextView nameView;
        /**
         * A non-zero value adds the pretty tag after the effects.
         */
        private long messageId2;
        /**
         * Text most recently built by refreshContent; image callbacks compare against it so a load
         * started for an older text is dropped.
         */
        private SpannableStringBuilder currentText;

        public BaseTalkHolder(View itemView) {
            super(itemView);
            View v = itemView.findViewById(R.id.ivHead);
            avatarView = (CircleImageView) v;
            View v2 = itemView.findViewById(R.id.tvName);
            nameView = (TextView) v2;
        }

        @Override
        public void bind(TalkMessage message) {
            super.bind(message);
            this.messageId = message.getId();
            this.talkBean = message.getData();
            this.messageId2 = message.getId2();

            // The listeners read the messageId field at click time, so a rebound holder opens the
            // card of its current sender.
            avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    showUserCard(messageId);
                }
            });
            nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    showUserCard(messageId);
                }
            });

            RoomBasicMgrApi dataMgr = ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr();
            // When this is null, refreshContent falls back to the name and icon in talkBean and
            // adds no role mark.
            this.roomUser = ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomDecor().findMember(messageId);
            refreshContent();

        }

        /**
         * Replaces roomUser only for updates about this holder's sender, then rebuilds the line so
         * a new name, icon or mark shows in place.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public final void scenePlayerRsp(RoomBeans.DataHolder event) {
            if (event.getData().id != messageId) {
                return;
            }
            roomUser = event.getData();
            refreshContent();
        }

        protected final void refreshContent() {

            // Effects default to those carried by the talk message; further down they are replaced
            // by the member's own effect array when the sender is a known member.
            List<EffectGroup.EffectConfig> effects = ServiceHelper.getService(EffectApi.class).getEffectList(talkBean != null ? talkBean.getEffects() : null, 7);

            // Clearing before the null check means a refresh with no talkBean leaves no effect
            // offsets behind.
            getEffectSpans().clear();
            currentText = null;
            if (talkBean == null) {
                return;
            }
            SpannableStringBuilder sb = new SpannableStringBuilder();
            currentText = sb;
            String name;
            // The member's current name wins over the name stored with the message.
            if (roomUser != null && roomUser.name != null) {
                name = roomUser.name;
            } else if (talkBean != null) {
                name = talkBean.getName();
            } else {
                name = null;
            }

            if (roomUser != null) {
                effects = ServiceHelper.getService(EffectApi.class).getEffectList(roomUser != null && roomUser.effect != null ? kotlin.collections.ArraysKt.toList(roomUser.effect) : null, 7);
            }

            if (!TextUtil.isEmpty(name)) {
                SpannableString nameSpan = new SpannableString(name);
                int color = ContextCompat.getColor(BaseTalkAdapter.this.context, R.color.color_room_talk_name);
                nameSpan.setSpan(new ForegroundColorSpan(color),
                        0, nameSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                sb.append(nameSpan);
            }

            if (roomUser != null) {
                TagSpanHelper.SpanAppender appender = TagSpanHelper.DEFAULT;
                Context ctx = BaseTalkAdapter.this.context;
                appender.appendRoomMark(ctx, sb, roomUser.adminType);
            }

            String icon;
            if (roomUser != null && roomUser.icon != null) {
                icon = roomUser.icon;
            } else {
                icon = talkBean.getIcon();
            }

            // The avatar shows the placeholder drawable until the thumbnail loads.
            ImageLoaderHolder.getInstance().loadUrlWithPlaceholder(this.avatarView, ImageUrls.buildThumbnailUrl(icon, 0), R.drawable.skin_ic_default_round_head);
            if (effects != null && !effects.isEmpty()) {
                Logger.log("RoomService_ChairCtrlTag_talkLog", "load chanEffect size %d", new Object[]{effects.size()});
                // 每个特效先用占位字符占住位置，图片加载完成后替换成图片
                for (EffectGroup.EffectConfig it : effects) {
                    int start = sb.length();
                    sb.append((CharSequence) "★ ");
                    // For the name "Ann", start is 3, the builder grows to 5 and end is 4, so the
                    // span covers only the star and the space stays as a gap before the next
                    // effect.
                    int end = sb.length() - 1;
                    getEffectSpans().add(new IndexedItem(it, start, end));
                }
            }
            long id2 = this.messageId2;
            if (id2 != 0L) {
                TagSpanHelper.SpanAppender appender = TagSpanHelper.DEFAULT;
                Context ctx = BaseTalkAdapter.this.context;
                appender.appendPrettyTag(ctx, sb);
            }
            showText(sb);
            // Text is shown first with plain stars; loadEffectImages then swaps them for images as
            // each one arrives.
            loadEffectImages(sb);
        }

        private final void showText(SpannableStringBuilder sb) {
            nameView.setText(sb);
            // LinkMovementMethod lets clickable spans in the text react to taps.
            nameView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        public final void showUserCard(long userId) {
            // Zero or negative ids post nothing.
            if (userId > 0) {
                CoreEvents.post(new EnterRoomKit.EnterOptions(userId, true));
            }
        }

        public final void loadEffectImages(final SpannableStringBuilder sb) {
            if (getEffectSpans().isEmpty()) {
                return;
            }
            for (final IndexedItem item : getEffectSpans()) {
                RequestManager requestManager = Glide.with(BaseApp.gContext);
                EffectGroup.EffectConfig config = item.getData();
                // Each effect gets its own Glide preload; a null config loads a null URL.
                requestManager.load(config != null ? config.url : null).asBitmap().listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // If the holder was refreshed since this load started, the bitmap is
                        // ignored so it is not placed into text no longer on screen.
                        if (currentText != sb) {
                            return true;
                        }
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        float h = SmartUtil.dp2px(18.0F);
                        // The bitmap keeps its aspect ratio at an 18dp height: a 40×20 image where
                        // 18dp is 54px becomes 2 × 54 = 108px wide.
                        float scale = (float) width / (float) height * h;
                        Bitmap scaledBitmap = BitmapUtils.scaleBitmap(resource, scale, h);
                        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; the span covers the star
                        // placed by refreshContent, and showText sets the text again so the view
                        // picks up the new span.
                        sb.setSpan(new CenteredBitmapSpan(BaseTalkAdapter.this.context, scaledBitmap), item.getIndex(), item.getLevel(), 33);
                        showText(sb);
                        return true;
                    }

                    @Override
                    public boolean onException(Exception exception, String model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide; the star placeholder
                        // stays in the text.
                        return false;
                    }
                }).preload();
            }
        }


    }
}

/*
 * Builds the chat rows for egg-related room messages, where the TalkBean freeFlag picks the
 * bubble. -100 shows an hourly prompt and -200 a pool-change prompt. -500 shows an award notice,
 * any other flag with content shows a single-gift notice, and -300 and -400 (content empty) build
 * the pool-full and lucky-prize texts. Each template carries placeholders (%@, %g, %n, %l, %f)
 * that are split out and filled with the sender's name, counts and "★" markers. Glide later swaps
 * each star for a gift icon on the same builder. The holder's giftText field records which builder
 * is current, so a late image for a recycled row is dropped.
 */
package com.telbenia.app.room.home.talk.messages;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.gift.GiftDataManager;
import com.telbenia.telbenia.service.gift.GiftService2;
import com.telbenia.telbenia.service.gift.data.GiftsBean;
import com.telbenia.telbenia.service.room.bean.TalkBean;
import com.telbenia.telbenia.service.room.bean.TalkMessage;
import com.telbenia.app.egg.serviceapi.EggDialogs;
import com.telbenia.app.egg.serviceapi.EggServiceApi;
import com.telbenia.app.egg.serviceapi.bean.EggCopywritingBean;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.enter.EnterRoomKit;
import com.telbenia.app.widgets.CenteredBitmapSpan;
import com.telbenia.app.widgets.chat.MessageViewHolder;
import com.lansabex.utils.TextUtil;
import com.dalsarel.util.BitmapUtils;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;

import java.util.ArrayList;
import java.util.List;

import app.room.RoomMessages;

public class EggTalkFactory extends TalkItemBase {
    /**
     * Set from the parent in createViewHolder and read by loadAwardIcons when building icon spans;
     * it is shared by every holder this factory creates and holds the last parent's context.
     */
    private Context context;

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // Inflating with a null root means the layout_* attributes on the item's root view are not
        // applied here.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_chat_egg_item2, null);
        context = parent.getContext();
        return new EggViewHolder(root);
    }

    @Override
    public void release() {

    }

    public class EggViewHolder extends MessageViewHolder<TalkMessage> {
        private TextView nameText;
        private TextView timePrompt;
        private ConstraintLayout awardLayout;
        /**
         * Gift icon URLs and the [start, end) range of their "★" markers in the current award
         * notice; filled by showAwardNotice and read by loadAwardIcons.
         */
        private List<IconSpanInfo> awardIcons = new ArrayList<>();
        /**
         * The builder shown for the current message; bind resets it to null, and image callbacks
         * compare against it so a load started for an earlier message never edits the new one.
         */
        private SpannableStringBuilder giftText;

        public EggViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.name_text);
            timePrompt = itemView.findViewById(R.id.time_prompt);
            awardLayout = itemView.findViewById(R.id.award_linear);

            // The prompt and the name line both open the egg panel on tap; the colored spans added
            // with id 2 do nothing in their own onClick.
            timePrompt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ServiceHelper.getService(EggDialogs.class).showEggPanel();
                }
            });

            nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ServiceHelper.getService(EggDialogs.class).showEggPanel();
                }
            });
        }

        @Override
        public void bind(TalkMessage data) {
            // A message without a TalkBean leaves the row as it was bound before.
            if (data == null || data.getData() == null) {
                return;
            }
            TalkBean info = data.getData();
            long roomId = data.getId();
            // Clearing this first makes any pending icon callback for the previous message stale,
            // even when the new message is a plain prompt.
            giftText = null;
            int state = info.getFreeFlag();//判断气泡显示类型
            // -100：整点提示，-200：蛋池变化提示
            if (state == -100 || state == -200) {
                String content = "";
                // Hourly and pool-change prompts use only the prompt view; super.bind is not
                // called for them.
                if (state == -100) {
                    int hour = info.getValue();//时间块id
                    // Clamps the hour block into 0..23, so a value of -5 looks up block 0 and 30
                    // looks up block 23.
                    if (hour <= 0) {
                        hour = 0;
                    }
                    if (hour >= 24) {
                        hour = 23;
                    }
                    //查找对应时间块对应的文案
                    content = findHourContent(hour);
                } else {
                    // Pool-change text comes from the shared copywriting set, not from the
                    // message.
                    content = ServiceHelper.getService(EggServiceApi.class).getEggCopywritingMgr().getCopywriting().getEggChangeHappen();
                }
                awardLayout.setVisibility(View.GONE);
                timePrompt.setVisibility(View.VISIBLE);
                timePrompt.setText(content);
            } else {
                timePrompt.setVisibility(View.GONE);
                awardLayout.setVisibility(View.VISIBLE);
                // LinkMovementMethod is what delivers taps to the ClickableSpans built below;
                // without it the spans only color the text.
                nameText.setMovementMethod(LinkMovementMethod.getInstance());
                super.bind(data);
                // Any non-empty content goes through a template builder and returns here, so the
                // -300 and -400 branches run only when content is empty.
                if (!TextUtil.isEmpty(data.getContent())) {
                    // -500 carries big and extra award lists; every other flag with content is
                    // treated as one gift with a count.
                    if (info.getFreeFlag() == -500) {
                        showAwardNotice(data.getContent(), roomId, info);
                    } else {
                        showGiftAward(data.getContent(), roomId, info);
                    }
                    return;
                }
                // The pool-full notice swaps back to the prompt view even though this branch first
                // made the award layout visible.
                if (info.getFreeFlag() == -300) {
                    Logger.info("EggFactory", "show egg luck notice");
                    timePrompt.setVisibility(View.VISIBLE);
                    awardLayout.setVisibility(View.GONE);
                    timePrompt.setText(buildPoolFullText(info));
                } else if (info.getFreeFlag() == -400) {
                    Logger.info("EggFactory", "show luck egg prize notice");
                    // The lucky-prize text goes into the name line inside the still visible award
                    // layout.
                    nameText.setText(buildLuckPrizeText(info, roomId));
                }
            }
        }

        /**
         * 匹配时间块对应的文案
         *
         * @param hour 时间块
         */
        private String findHourContent(int hour) {
            // Returns the content of the first entry whose id equals the hour, or "" when the list
            // is null or nothing matches.
            List<EggCopywritingBean.EggHourInfo> hourInfos = ServiceHelper.getService(EggServiceApi.class).getEggCopywritingMgr().getCopywriting().getEggHourInfo();
            if (hourInfos != null) {
                for (EggCopywritingBean.EggHourInfo hourInfo : hourInfos) {
                    if (hourInfo.getId() == hour) {
                        return hourInfo.getContent();
                    }
                }
            }
            return "";
        }

        /**
         * 显示单个礼物的开奖通知
         */
        private void showGiftAward(String content, final long roomId, TalkBean message) {
            final SpannableStringBuilder builder;
            String startStr = "";
            // Template layout is prefix %@ rest; only the first two pieces are used. Split drops
            // trailing empties, so "A%@" gives one piece and the whole content stays in endStr.
            String endStr = content;
            String[] args = content.split("%@");
            if (args.length >= 2) {
                startStr = args[0];
                endStr = args[1];
            }

            builder = new SpannableStringBuilder(startStr);
            // The prefix is colored #ADADFF; id 2 means the span only recolors, and an empty
            // prefix gives a zero-length span.
            addClickSpan(builder, 0, builder.toString().length(), "#ADADFF", 2, roomId);

            // Without %g the rest is appended as plain text and no gift image is loaded.
            if (!endStr.contains("%g")) {
                builder.append(endStr);
                nameText.setText(builder);
                return;
            }

            String endStr2 = "";
            // The -1 limit keeps a trailing empty piece, so "X%g" gives ["X", ""] and args2[0]
            // always exists.
            String[] args2 = endStr.split("%g", -1);
            if (args2.length >= 2) {
                endStr2 = args2[1];
            }
            String endStr1 = args2[0];
            // The sender's name is colored #FFE8A7, then the text before %g #ADADFF; t plus the
            // name length is where that text starts.
            int t = builder.toString().length();
            builder.append(message.getName());
            addClickSpan(builder, t, builder.toString().length(), "#FFE8A7", 2, roomId);
            builder.append(endStr1);
            addClickSpan(builder, t + message.getName().length(), builder.toString().length(), "#ADADFF", 2, roomId);
            // The star sits between two spaces; end is length minus one, so start..end covers only
            // the star that the bitmap span later replaces.
            builder.append(" ");
            final int start = builder.length();
            builder.append("★ ");
            final int end = builder.length() - 1;

            if (!endStr2.contains("%n")) {
                builder.append(endStr2);
            } else {
                // Split without -1 drops trailing empties: "%n" gives no pieces and just "x5" is
                // appended, "abc%n" gives "abc x5", and "abc%ndef" gives "abc x5def", with the
                // space inside the colored range.
                String[] args3 = endStr2.split("%n");
                if (args3.length == 0) {
                    t = builder.toString().length();
                    builder.append(String.format(("x%d"), message.getGiftNum()));
                    addClickSpan(builder, t, builder.toString().length(), "#FFE8A7", 2, roomId);
                } else {
                    String endStr3 = "";
                    if (args3.length >= 2) {
                        endStr3 = args3[1];
                    }
                    builder.append(args3[0]);
                    t = builder.toString().length();
                    String s1 = String.format(("x%d"), message.getGiftNum());
                    builder.append(" ").append(s1);
                    addClickSpan(builder, t, builder.toString().length(), "#FFE8A7", 2, roomId);
                    builder.append(endStr3);
                }
            }
            // The text is shown at once with a plain star, and the load callback shows it again
            // once the image span is placed on the builder.
            giftText = builder;
            nameText.setText(builder);
            com.bumptech.glide.Glide.with(BaseApp.gContext)
                    .load(message.getGiftImg())
                    .asBitmap()
                    .listener(new com.bumptech.glide.request.RequestListener<String, Bitmap>() {
                        @Override
                        public boolean onResourceReady(Bitmap resource, String model, com.bumptech.glide.request.target.Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            // A newer bind has replaced giftText, so this bitmap belongs to a
                            // different message and is ignored.
                            if (giftText != builder) {
                                return true;
                            }
                            // Keeps the aspect ratio at a height of 28dp; a 100x50 image with
                            // dp2px giving 84 scales to 168x84.
                            int originWidth = resource.getWidth();
                            int originHeight = resource.getHeight();
                            float scale = (float) originWidth / originHeight;
                            float newHeight = com.scwang.smart.refresh.layout.util.SmartUtil.dp2px(28f);
                            float newWidth = scale * newHeight;
                            Bitmap iconImage = BitmapUtils.scaleBitmap(resource, newWidth, newHeight);
                            builder.setSpan(new CenteredBitmapSpan(BaseApp.getContext(), iconImage), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            nameText.setText(builder);
                            return true;
                        }

                        @Override
                        public boolean onException(Exception e, String model, com.bumptech.glide.request.target.Target<Bitmap> target, boolean isFirstResource) {
                            // On a failed load the plain star stays in the text.
                            return false;
                        }
                    })
                    .preload();
        }

        /**
         * 显示带大奖和额外奖励的开奖通知
         */
        private void showAwardNotice(String content, final long roomId, TalkBean message) {
            // Icons from the previous award notice are dropped before new markers are recorded.
            awardIcons.clear();

            final SpannableStringBuilder builder;
            String startStr = "";
            String endStr = content;
            String[] args = content.split("%@");
            if (args.length >= 2) {
                startStr = args[0];
                endStr = args[1];
            }

            // Unlike showGiftAward, the prefix gets no color span here; only the name is colored
            // #FFE8A7.
            builder = new SpannableStringBuilder(startStr);

            GiftDataManager giftDataManager = ServiceHelper.getService(GiftService2.class).getGiftDataManager();

            int t = builder.toString().length();
            builder.append(message.getName());
            addClickSpan(builder, t, builder.toString().length(), "#FFE8A7", 2, roomId);

            // 是否有大奖：%l
            if (endStr.contains("%l")) {
                String endStr1 = "";
                String[] args1 = endStr.split("%l", -1);
                if (args1.length >= 2) {
                    endStr1 = args1[1];
                }
                endStr = endStr1;
                builder.append(args1[0]);
                List<RoomMessages.Award> bigAward = message.getBigAwards();
                if (bigAward != null) {
                    for (RoomMessages.Award award : bigAward) {
                        int start = builder.length();
                        builder.append("★");
                        int end = builder.length();

                        // A gift id unknown to the gift data manager still gets its star and count
                        // but no icon, so that star stays as text.
                        GiftsBean giftsBean = giftDataManager.getGift(award.giftId);
                        if (giftsBean != null) {
                            awardIcons.add(new IconSpanInfo(giftsBean.getGiftIcon(), start, end));
                        }
                        // Each award reads like "★x3", with a full-width comma after every entry
                        // except the one whose indexOf equals the last index.
                        builder.append("x").append(String.valueOf(award.giftNum));
                        if (bigAward.indexOf(award) != bigAward.size() - 1) {
                            builder.append("，");
                        }
                    }
                }
            }
            // 是否有额外奖励：%f
            if (endStr.contains("%f")) {
                String endStr1 = "";
                // With %f, the piece before it, the extra awards and the piece after it are
                // appended; without %f, whatever remains of endStr is appended as is.
                String[] args1 = endStr.split("%f", -1);
                if (args1.length >= 2) {
                    endStr1 = args1[1];
                }
                builder.append(args1[0]);
                List<RoomMessages.Award> extraAward = message.getExtraAwards();
                if (extraAward != null && !extraAward.isEmpty()) {
                    for (RoomMessages.Award award : extraAward) {
                        int start = builder.length();
                        builder.append("★");
                        int end = builder.length();

                        GiftsBean bean1 = giftDataManager.getGift(award.giftId);
                        if (bean1 != null) {
                            awardIcons.add(new IconSpanInfo(bean1.getGiftIcon(), start, end));
                        }
                        builder.append("x").append(String.valueOf(award.giftNum));
                        if (extraAward.indexOf(award) != extraAward.size() - 1) {
                            builder.append("，");
                        }
                    }
                }
                builder.append(endStr1);
            } else {
                builder.append(endStr);
            }

            // The text is shown with plain stars first; loadAwardIcons then replaces them one by
            // one.
            giftText = builder;
            nameText.setText(builder);
            loadAwardIcons(builder);
        }

        /**
         * Starts one Glide request per recorded icon; each one that arrives sets its span and
         * re-sets the text, so icons can appear in any order.
         */
        private void loadAwardIcons(final SpannableStringBuilder builder) {
            if (awardIcons.isEmpty()) {
                return;
            }
            for (final IconSpanInfo iconSpanInfo : awardIcons) {
                com.bumptech.glide.Glide.with(BaseApp.getContext())
                        .load(iconSpanInfo.iconUrl)
                        .asBitmap()
                        .listener(new com.bumptech.glide.request.RequestListener<String, Bitmap>() {
                            @Override
                            public boolean onResourceReady(Bitmap resource, String model, com.bumptech.glide.request.target.Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                if (giftText != builder) {
                                    return true;
                                }
                                int originWidth = resource.getWidth();
                                int originHeight = resource.getHeight();
                                // Award icons are scaled to an 18dp height with the same
                                // aspect-ratio rule as the single-gift icon.
                                float scale = (float) originWidth / (float) originHeight;
                                float newHeight = com.scwang.smart.refresh.layout.util.SmartUtil.dp2px(18f);
                                float newWidth = newHeight * scale;
                                Bitmap originImage = BitmapUtils.scaleBitmap(resource, newWidth, newHeight);
                                // Uses the factory's stored context rather than the application
                                // context used for the single-gift icon.
                                builder.setSpan(new CenteredBitmapSpan(context, originImage), iconSpanInfo.start, iconSpanInfo.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                showText(builder);
                                return true;
                            }

                            @Override
                            public boolean onException(Exception e, String model, com.bumptech.glide.request.target.Target<Bitmap> target, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .preload();
            }
        }

        private void showText(SpannableStringBuilder content) {
            nameText.setText(content);
        }

        /**
         * id 0 opens the egg panel, id 1 posts EnterOptions with roomId and is skipped entirely
         * (no span, no color) when roomId is not positive, and any other id only sets color.
         * EXCLUSIVE_EXCLUSIVE keeps text appended later outside the span.
         */
        private void addClickSpan(SpannableStringBuilder spanBuilder, int l, int r, final String color, final int id, final long roomId) {
            if (id == 1 && roomId <= 0) {
                return;
            }

            spanBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    if (id == 0) {
                        ServiceHelper.getService(EggDialogs.class).showEggPanel();
                    } else if (id == 1) {
                        CoreEvents.post(new EnterRoomKit.EnterOptions(roomId, true));
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    //如果不需要下划显示可以添加次属性去除。
                    ds.setUnderlineText(false);//去掉超链接的下划线默认是true
                    // Color.parseColor throws IllegalArgumentException on a malformed string, so
                    // color must be a valid #RRGGBB value.
                    ds.setColor(Color.parseColor(color));
                }

            }, l, r, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        /* 幸运蛋奖池满消息 **/
        public SpannableStringBuilder buildPoolFullText(TalkBean talkBean) {
            // Template is before %@ after; the gift count goes in its place. "Pool %@ full" with
            // count 5 becomes "Pool 5 full", colored #ADADFF 0..5, #FFE8A7 5..6 and #ADADFF 6..11.
            String luckEggNoticeControl = ServiceHelper.getService(EggServiceApi.class).getEggCopywritingMgr().getCopywriting().getAwardPoolFull();
            if (TextUtils.isEmpty(luckEggNoticeControl)) {
                return new SpannableStringBuilder("");
            }
            String[] informList = luckEggNoticeControl.split("%@");
            // A missing %@, or one at the very end ("Pool %@" splits to one piece), yields empty
            // text.
            if (informList.length < 2) {
                return new SpannableStringBuilder("");
            }
            int firstIndex = informList[0].length();
            String firstStr = informList[0] + talkBean.getGiftNum();
            int secondIndex = firstStr.length();
            String secondStr = firstStr + informList[1];

            SpannableStringBuilder ssb = new SpannableStringBuilder(secondStr);
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#ADADFF")),
                    0,
                    firstIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FFE8A7")),
                    firstIndex,
                    secondIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#ADADFF")),
                    secondIndex,
                    secondStr.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return ssb;
        }

        /* 幸运蛋奖励公屏通知 **/
        private SpannableStringBuilder buildLuckPrizeText(final TalkBean talkBean, final long roomId) {
            // The template here is the message's own msg, not a copywriting entry.
            Logger.debug("EggFactory", "getLuckEggPrizeNotice data %s", talkBean.toString());
            if (TextUtils.isEmpty(talkBean.getMsg())) {
                return new SpannableStringBuilder("");
            }
            String[] informList = talkBean.getMsg().split("%@");
            if (informList.length < 2) {
                return new SpannableStringBuilder("");
            }
            String firstStr = informList[0];
            String secondStr = informList[1];

            // Needs text after %g: "x%g" splits to one piece because trailing empties are dropped,
            // and the result is empty.
            String[] secondStrArray = secondStr.split("%g");
            if (secondStrArray.length < 2) {
                return new SpannableStringBuilder("");
            }

            String secondStrOne = secondStrArray[0];
            String thirdStrOne = secondStrArray[1];

            // Colors alternate: prefix #FFE8A7, name #ADADFF, text to %g #FFE8A7, count #ADADFF,
            // rest #FFE8A7. All spans use id 0, so a tap anywhere opens the egg panel.
            SpannableStringBuilder ssb = new SpannableStringBuilder(firstStr);
            addClickSpan(ssb, 0, ssb.toString().length(), "#FFE8A7", 0, roomId);

            int nameLen = ssb.toString().length();
            ssb.append(talkBean.getName());
            addClickSpan(ssb, nameLen, nameLen + talkBean.getName().length(), "#ADADFF", 0, roomId);
            ssb.append(secondStrOne);
            addClickSpan(ssb, nameLen + talkBean.getName().length(), ssb.toString().length(), "#FFE8A7", 0, roomId);

            nameLen = ssb.toString().length();
            ssb.append(String.valueOf(talkBean.getGiftNum()));
            int numEnd = ssb.toString().length();
            addClickSpan(ssb, nameLen, numEnd, "#ADADFF", 0, roomId);
            ssb.append(thirdStrOne);
            addClickSpan(ssb, numEnd, ssb.toString().length(), "#FFE8A7", 0, roomId);
            return ssb;
        }

    }

    /**
     * Icon URL and the [start, end) range of its star in the award builder, kept until the icon
     * loads.
     */
    static class IconSpanInfo {
        public String iconUrl;
        public int start;
        public int end;

        public IconSpanInfo(String url, int start, int end) {
            iconUrl = url;
            this.start = start;
            this.end = end;
        }
    }
}

/*
 * Builds the rich text line for an ordinary room chat message in a custom tail-aware TextView.
 * Bind assembles one SpannableStringBuilder in a fixed order: an optional admin badge, an optional
 * wealth-level image, the "name：content" text, then one "★" placeholder per active effect. While
 * appending the placeholders it records a RoomItemInfo for each in tailList. The name then gets a
 * clickable span that opens the user card. applyTailSpans walks the placeholders after tailStart
 * in step with tailList, swapping each one for a bitmap or SVGA image span and attaching a click
 * handler. The offsets nameStart and tailStart, and the list, are holder state reset on every
 * bind.
 */
package com.telbenia.app.room.home.talk.messages;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telbenia.telbenia.service.room.bean.TalkBean;
import com.telbenia.telbenia.service.room.bean.TalkMessage;
import com.telbenia.app.common.router.RouterHelper;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.SvgaImageSpan;
import com.telbenia.app.room.TailTextView;
import com.telbenia.app.room.enter.params.RoomItemInfo;
import com.telbenia.app.room.enter.flow.FlowPayloads;
import com.telbenia.app.utils.LevelImageUtil;
import com.telbenia.app.widgets.CenteredBitmapSpan;
import com.telbenia.app.widgets.CenteredDrawableSpan;
import com.telbenia.app.widgets.NetImageSpan;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.dalsarel.util.BitmapUtils;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.room.EffectGroup.Effect;
import app.room.EffectGroup.EffectConfig;

public class TalkTextAdapter extends BaseTalkAdapter {

    @Override
    public void release() {

    }

    @Override
    public BaseTalkHolder createViewHolder10(ViewGroup parent) {
        // Inflation uses the adapter's context field, not the parent's.
        View messageView = LayoutInflater.from(context).inflate(R.layout.room_chat_item, parent, false);
        TalkTextHolder message = new TalkTextHolder(messageView);
        return message;

    }

    /**
     * 文字消息
     */
    public class TalkTextHolder extends BaseTalkAdapter.BaseTalkHolder {

        /**
         * Each tailList entry pairs with one "★" appended after tailStart, in the same order.
         * nameStart marks where the name begins after the badges. tailIndex is the cursor
         * applyTailSpans uses while walking the placeholders.
         */
        public TailTextView tailView;
        private List<RoomItemInfo> tailList = new ArrayList<>();
        private int tailIndex = 0;
        private int nameStart = 0;
        private int tailStart = 0;

        public TalkTextHolder(View itemView) {
            super(itemView);
            tailView = itemView.findViewById(R.id.tvChatContent);
            // When the looping tail animation finishes, the listener forwards to the base holder's
            // dispatchClick.
            tailView.setListener(new TailTextView.TailListener() {
                //处理loop播放之后的点击事件
                @Override
                public void onComplete() {
                    dispatchClick();
                }
            });
        }

        @Override
        public void bind(TalkMessage data) {
            super.bind(data);
            // The full-width colon right after the name falls inside the name's clickable span,
            // which is name length + 1 characters long.
            String content = data.getName() + "：" + data.getContent();
            // Holders are recycled, so the tails, SVGA drawable and dynamic URL from the previous
            // message are cleared before anything is rebuilt.
            tailList.clear();
            tailView.setSVGADrawable(null);
            tailView.setDynamicUrl(null);
            //富文本处理
            if (talkBean == null) {
                // Returning here leaves the previous message's text on the view.
                Logger.e("TalkView", "data is null!");
                return;
            }
            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder("");
            // Badges must be appended before nameStart is read so that the name span starts after
            // them.
            appendWealthBadge(tailView, talkBean, spannableBuilder);
            nameStart = spannableBuilder.length();
            spannableBuilder.append(content);
            appendEffects(talkBean, data, spannableBuilder);
            tailView.setText(spannableBuilder);
            // LinkMovementMethod is what routes taps on the ClickableSpans to their onClick.
            tailView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        /**
         * The wealth level image is drawn by a NetImageSpan over one space. A second, unspanned
         * space separates it from the name. Levels of 0 or below add nothing.
         */
        private void appendWealthBadge(final TailTextView view, TalkBean data, SpannableStringBuilder builder) {

            appendAdminBadge(view.getContext(), builder, data.getAdminType());
            int wealthLevel = data.getWealthLevel();
            if (wealthLevel > 0) {

                int nameStart = builder.length();
                int nameEnd;
                builder.append(" ");// NetImageSpan 图处理
                nameEnd = builder.length();
                builder.append(" ");
                NetImageSpan netImageSpan = new NetImageSpan(view, LevelImageUtil.wealthThumbUrl(wealthLevel)
                        , SmartUtil.dp2px(20), SmartUtil.dp2px(14));
                // The image span covers only the first space (nameStart..nameEnd, length 1); the
                // local nameStart shadows the field and does not change it.
                builder.setSpan(netImageSpan, nameStart, nameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
        }

        private void appendAdminBadge(Context context, SpannableStringBuilder builder, int adminType) {

            int id;
            // Only admin types 15, 40 and 50 get a badge; any other value returns without
            // appending anything.
            if (adminType == 15) {  //管理员
                id = R.drawable.room_mark_guan;
            } else if (adminType == 40) {  //超管
                id = R.drawable.room_mark_chao;
            } else if (adminType == 50) {  //房主
                id = R.drawable.room_mark_fang;
            } else {
                return;
            }
            int adminBedgeStart, adminBedgeEnd;

            adminBedgeStart = builder.length();
            builder.append(" ");
            adminBedgeEnd = builder.length();
            CenteredDrawableSpan adminBedgeDrawable = new CenteredDrawableSpan(context.getDrawable(id));
            // INCLUSIVE_EXCLUSIVE lets the drawable span grow if text is inserted at its start.
            builder.setSpan(adminBedgeDrawable, adminBedgeStart, adminBedgeEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            // 留空 姓名与标识不挨着
            builder.append(" ");
            // The two spaces appended after the badge keep it from touching the name.
            builder.append(" ");
        }

        private void appendEffects(final TalkBean talkBean, final TalkMessage message, SpannableStringBuilder spannableBuilder) {

            // tailStart is taken before any "★" is added. applyTailSpans searches only from here,
            // so a star typed inside the message text is never treated as a tail.
            tailStart = spannableBuilder.length();
            List<Effect> effectList = talkBean.getEffects();
            if (null != effectList && effectList.size() > 0) {
                for (Effect effect : effectList) {
                    final int endTime = effect.endTime;
                    int nowSec = (int) (System.currentTimeMillis() / 1000);
                    // An endTime of 0 means no expiry. Otherwise, with endTime 1000 and now 1001
                    // (in seconds), the effect is skipped.
                    if (endTime > 0 && nowSec > endTime) {//为0不判断
                        continue;
                    }
                    EffectConfig effectConfig = effectManager.getEffectById(effect.id);
                    if (null == effectConfig) {
                        continue;
                    }
                    // A background URL that mentions "svga" selects the animated tail; an empty
                    // URL or any other value falls back to a static bitmap.
                    if (TextUtils.isEmpty(effectConfig.bgUrl) || !effectConfig.bgUrl.contains("svga")) {
                        Bitmap bitmapTail = effectManager.getTaiLightBitmap(effectConfig.url);
                        Logger.debug("taileLight", "effectConfig.url: %s", effectConfig.url);
                        if (null == bitmapTail) {
                            continue;
                        }
                        spannableBuilder.append("★");// 图片展示
                        // The bitmap is scaled to half its pixel size converted as dp. For a 60×40
                        // bitmap the target is dp2px(30)×dp2px(20), with integer division applied
                        // before the conversion.
                        addBitmapTail(3,
                                BitmapUtils.scaleBitmap(bitmapTail,
                                        SmartUtil.dp2px(bitmapTail.getWidth() / 2)
                                        , SmartUtil.dp2px(bitmapTail.getHeight() / 2)),
                                effectConfig.showUrl, effectConfig.routerUrl);
                    } else {
                        // 动态tail
                        Logger.debug("taileLight", "effectConfig.bgUrl: %s", effectConfig.bgUrl);
                        SVGAVideoEntity animatorImgVideo = effectManager.getDynamicTailVideoEntity(effectConfig.bgUrl);
                        if (null != animatorImgVideo) {
                            spannableBuilder.append("★");
                            // The star and its list entry are added together, and only when the
                            // animation entity is available, which keeps placeholders and tailList
                            // aligned.
                            addSvgaTail(effectConfig.bgUrl, effectConfig.showUrl, effectConfig.routerUrl);
                        }
                        // The dynamic URL is set for every SVGA effect, even when no star was
                        // added. When there are several, the last one wins.
                        tailView.setDynamicUrl(effectConfig.bgUrl);
                    }
                }
            }

            // For a badge prefix of 3 characters and name "Li", the span covers 3..6: the name
            // plus the colon. The tap opens the card for message.getId().
            spannableBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View arg0) {
                    showUserCard(message.getId());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false); //去除下划线
                    ds.setColor(Color.parseColor("#b3ffffff")); //设置颜色
                }
            }, nameStart, nameStart + message.getName().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            //处理尾灯的name点击
            applyTailSpans(spannableBuilder, spannableBuilder.toString());
        }

        /**
         * 分别处理 首尾灯 字符，和点击事件
         */
        private void applyTailSpans(SpannableStringBuilder spannableStringBuilder, String content) {
            // count is captured once and used both to stop the walk and to guard the click
            // callbacks.
            final int count = tailList.size();
            if (count > 0) {
                Pattern pattern = Pattern.compile("★");//要匹配的表情，
                Matcher matcher = pattern.matcher(content);
                // The region limits matching to the tail section built after tailStart.
                matcher.region(tailStart, content.length());
                tailIndex = 0;
                while (matcher.find()) {
                    // Extra stars beyond the recorded tails get no spans.
                    if (tailIndex >= count) {
                        break;
                    }
                    // Position 4 marks an animated tail added by addSvgaTail; any other position
                    // gets a static bitmap span.
                    if (tailList.get(tailIndex).getPosition() == 4) { //自定义的动态表情样式
                        SVGAVideoEntity animatorImgVideo =
                                effectManager.getDynamicTailVideoEntity(tailList.get(tailIndex).getSubtitle()
                                );
                        if (null != animatorImgVideo) {
                            SVGADrawable drawable = new SVGADrawable(animatorImgVideo);
                            drawable.setCleared(false);
                            {
                                spannableStringBuilder.setSpan(new SvgaImageSpan(drawable), matcher.start(),
                                        matcher.end(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                // The tail view keeps only the most recently set drawable, so with
                                // several SVGA tails only the last one is the one tied to loop
                                // playback and onComplete.
                                tailView.setSVGADrawable(drawable);//用于控制loop播放
                            }
                        }
                    } else {//静态灯
                        CenteredBitmapSpan imgSpan = new CenteredBitmapSpan(BaseApp.getContext(),
                                tailList.get(tailIndex).getCover());
                        spannableStringBuilder.setSpan(imgSpan, matcher.start(), matcher.end(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    // The current index is copied into a final so each click handler looks up its
                    // own tail entry.
                    final int tailPos = tailIndex;
                    //尾灯点击事件
                    ClickableSpan userSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View arg0) {
                            if (tailPos >= count) {
                                return;
                            }
                            final RoomItemInfo roomItemInfo =
                                    tailList.get(tailPos);
                            int tailType = roomItemInfo.getPosition();
                            Logger.info("RoomService_ChairCtrlTag_talkLog", " addTails index " + tailPos +
                                    " tailType: " + tailType + " tailIconPath：" + roomItemInfo.getTitle());
                            // Positions 1 and 2 post a no-op payload. Other tails open their tag
                            // as a router URI when it is present, or else post the item itself.
                            if (tailType == 2 || tailType == 1) {
                                CoreEvents.post(new FlowPayloads.NoopPayload());
                            } else {
                                if (!TextUtils.isEmpty(roomItemInfo.getTag())) {
                                    try {
                                        // Any exception from parsing or routing is caught and only
                                        // printed, so a bad tag never crashes the tap.
                                        RouterHelper.openUriWithoutTitle(Uri.parse(roomItemInfo.getTag()),
                                                BaseApp.gStack.getTopActivity(),
                                                new NavCallback() {
                                                    @Override
                                                    public void onArrival(Postcard postcard) {

                                                    }
                                                });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    CoreEvents.post(new FlowPayloads.ItemPayload(roomItemInfo));
                                }
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setUnderlineText(false); //去除下划线
                            ds.setColor(BaseApp.gContext.getResources()
                                    .getColor(R.color.color_chat_name)); //设置颜色
                        }
                    };
                    // The click span sits over the same star as the image span, so the tail image
                    // itself is the tap target.
                    spannableStringBuilder.setSpan(userSpan, matcher.start(), matcher.end(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tailIndex++;
                }
            }
        }

        /**
         * Records a static tail: flagType becomes its position (3 in the call above), the cover
         * bitmap is drawn later by applyTailSpans, and the tag is the route used on tap.
         */
        private void addBitmapTail(int flagType, Bitmap flagIcon, String tailIconPath, String tailTag) {

            RoomItemInfo roomItemInfo = new RoomItemInfo();
            roomItemInfo.setCover(flagIcon);
            roomItemInfo.setPosition(flagType);
            roomItemInfo.setTitle(tailIconPath);
            roomItemInfo.setTag(tailTag);
            Logger.info("RoomService_ChairCtrlTag_talkLog", " addTails bitmap " + flagIcon +
                    " flagType: " + flagType + " tailIconPath：" + tailIconPath);
            tailList.add(roomItemInfo);
        }

        /**
         * Records an animated tail under position 4, keeping the SVGA URL in subtitle so
         * applyTailSpans can fetch the same video entity again.
         */
        private void addSvgaTail(String svgaTailUrl, String tailIconPath, String tailTag) {
            RoomItemInfo roomItemInfo = new RoomItemInfo();
            roomItemInfo.setPosition(4); // 4选用字定义svga类行
            roomItemInfo.setTitle(tailIconPath);
            roomItemInfo.setSubtitle(svgaTailUrl);
            roomItemInfo.setTag(tailTag);
            tailList.add(roomItemInfo);
        }
    }
}

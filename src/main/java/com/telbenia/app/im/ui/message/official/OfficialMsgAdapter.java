/*
 * Displays system messages (SysMsgBean) as RecyclerView rows. bindItem fills each row by calling
 * one helper per section in turn: times, title, content, image with mask, bottom bar, then the
 * receive button. Each optional section is hidden when its data is empty, and every branch sets
 * visibility explicitly because recycled holders keep the state of earlier rows. Clicks are not
 * handled here: the row and the receive button report the bean to OnItemActionListener.onMsgClick,
 * while the picture and the bottom bar report their router strings to onRouterClick.
 */
package com.telbenia.app.im.ui.message.official;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.im.bean.MateMatchMsgBean;
import com.telbenia.telbenia.service.im.bean.SysMsgBean;
import com.telbenia.app.im.R;
import com.telbenia.app.widgets.button.GradientButton;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalsarel.util.DateUtils;
import com.dalvenix.core.util.DensityUtil;

import java.util.List;

public class OfficialMsgAdapter extends RecyclerView.Adapter {

    /**
     * Used for colour and drawable lookups and for converting dp to pixels during binding.
     */
    private Context context;
    /**
     * May be null, in which case getItemCount reports 0 rows; the caller's list reference is kept
     * as passed.
     */
    private List<SysMsgBean> messages;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((OfficialMsgAdapter.ViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    public OfficialMsgAdapter(Context context, List<SysMsgBean> messages) {
        this.context = context;
        this.messages = messages;
    }

    public OfficialMsgAdapter.ViewHolder inflateViewHolder(ViewGroup paret, int viewType) {
        View view = LayoutInflater.from(paret.getContext()).inflate(R.layout.im_list_official_item, paret, false);
        return new OfficialMsgAdapter.ViewHolder(view);
    }

    public void bindItem(OfficialMsgAdapter.ViewHolder holder, int position) {
        // position must be a valid index into messages; each bind reads the bean directly from the
        // list.
        final SysMsgBean bean = messages.get(position);
        holder.itemView.setTag(position);
        holder.msgTime.setText(DateUtils.formatChatTimestamp(bean.getCreateDate()));
        holder.msgContentTime.setText(DateUtils.formatRelativeTimestamp(bean.getCreateDate()));
        bindTitle(holder, bean);
        bindContent(holder, bean);
        bindImageAndMask(holder, bean);
        bindBottomLayout(holder, bean);
        bindReceiveButton(holder,bean);
        // listener is read when the click happens, not at bind time, so a listener set after
        // binding still receives row clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMsgClick(bean);
                }
            }
        });
    }

    private void bindReceiveButton(OfficialMsgAdapter.ViewHolder holder, SysMsgBean bean) {
        // The accessory is first parsed as a not-yet-received message; if that yields nothing, it
        // is parsed as an already-received one. If neither parse succeeds, the button is hidden.
        MateMatchMsgBean mateMatchMsgBean = MateMatchMsgBean.parseMateMatchOnlyBijouMessage(bean.getAccessory());
        if (mateMatchMsgBean != null) {
            holder.mReceive.setVisibility(View.VISIBLE);
            holder.mReceive.setText(R.string.im_sys_msg_receive);
            // The background saved at holder creation is restored here. Otherwise a recycled row
            // that previously showed the received state would keep that background.
            holder.mReceive.setBackground(holder.defaultReceiveBg);
        } else {
            mateMatchMsgBean = MateMatchMsgBean.parseMateMatchOnlyBijouReceiveMessage(bean.getAccessory());
            if (mateMatchMsgBean != null) {
                holder.mReceive.setText(R.string.im_sys_msg_already_receive);
                holder.mReceive.setBackground(context.getResources().getDrawable(R.drawable.im_sys_msg_btn_bg));
                holder.mReceive.setVisibility(View.VISIBLE);
            } else {
                holder.mReceive.setVisibility(View.GONE);
            }
        }
        // The click listener is attached whatever the button state, and it reports the same bean
        // as a row click.
        holder.mReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMsgClick(bean);
                }
            }
        });
    }

    private void bindBottomLayout(final OfficialMsgAdapter.ViewHolder holder, final SysMsgBean bean) {
        if (TextUtils.isEmpty(bean.getBottomText())) {
            holder.sysBottomLayout.setVisibility(View.GONE);
        } else {
            holder.sysBottomLayout.setVisibility(View.VISIBLE);
            holder.sysBottomTv.setText(bean.getBottomText());
            holder.sysBottomLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onRouterClick(bean.getBottomRouter());
                    }
                }
            });
        }
    }

    private void bindImageAndMask(final OfficialMsgAdapter.ViewHolder holder, final SysMsgBean bean) {
        //先处理图片
        if (TextUtils.isEmpty(bean.getPictureUrl())) {
            holder.sysImgLayout.setVisibility(View.GONE);
        } else {
            holder.sysImgLayout.setVisibility(View.VISIBLE);
            // The 15dp size is converted to pixels for the current display and passed to the
            // loader with a placeholder drawable. The picture path is first turned into a full URL
            // by ImageUrls.
            ImageLoaderHolder.getInstance().loadSizedImage(holder.sysImg, DensityUtil.dip2px(context, 15.0F), R.drawable.skin_ic_default_rectangle_dark_placeholder, ImageUrls.buildImageUrl(bean.getPictureUrl()));
            holder.sysImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onRouterClick(bean.getPictureRouter());
                    }
                }
            });
        }
        // The mask text and its cover view are shown or hidden together, based only on the mask
        // text and independently of whether a picture exists.
        if (TextUtils.isEmpty(bean.getMaskText())) {
            holder.sysMask.setVisibility(View.GONE);
            holder.maskCover.setVisibility(View.GONE);
        } else {
            holder.maskCover.setVisibility(View.VISIBLE);
            holder.sysMask.setVisibility(View.VISIBLE);
            holder.sysMask.setText(bean.getMaskText());
        }

    }

    private void bindContent(final OfficialMsgAdapter.ViewHolder holder, SysMsgBean bean) {
        if (TextUtils.isEmpty(bean.getContent())) {
            holder.sysMessage.setVisibility(View.GONE);
        } else {
            holder.sysMessage.setVisibility(View.VISIBLE);
            String msgString = bean.getContent();
            if (!TextUtils.isEmpty(bean.getHyperlink())) {
                // The hyperlink is appended to the content, and only the appended part is
                // coloured. For example, content "Hi" (2 chars) plus link "abc" gives "Hiabc", and
                // the span covers offsets 2 to 5.
                msgString += bean.getHyperlink(); //链接开始
                SpannableString spannableString = new SpannableString(msgString);
                // The span starts at the content length, so it begins exactly where the appended
                // link text starts.
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.sys_msg_href_color)), bean.getContent().length(), msgString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.sysMessage.setText(spannableString);
            } else {
                holder.sysMessage.setText(msgString);
            }
        }
    }

    private void bindTitle(final OfficialMsgAdapter.ViewHolder holder, SysMsgBean bean) {
        if (TextUtils.isEmpty(bean.getMsgTitle())) {
            holder.sysTitle.setVisibility(View.GONE);
        } else {
            holder.sysTitle.setVisibility(View.VISIBLE);
            holder.sysTitle.setText(bean.getMsgTitle());
        }
    }


    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.im_sys_msg_time)
        TextView msgTime;
        @BindView(R.id.im_sys_msg_title)
        TextView sysTitle;
        @BindView(R.id.im_sys_msg_content)
        TextView sysMessage;
        @BindView(R.id.im_sys_msg_img)
        ImageView sysImg;
        @BindView(R.id.im_sys_msg_img_layout)
        RelativeLayout sysImgLayout;
        @BindView(R.id.im_sys_msg_bottom_tv)
        TextView sysBottomTv;
        @BindView(R.id.im_sys_msg_bottom_layout)
        RelativeLayout sysBottomLayout;
        @BindView(R.id.im_sys_msg_mask)
        TextView sysMask;
        @BindView(R.id.im_sys_msg_receive)
        GradientButton mReceive;
        @BindView(R.id.mask_cover)
        View maskCover;
        @BindView(R.id.im_msg_official_time)
        TextView msgContentTime;
        /**
         * Holds the receive button's background as inflated from the layout, captured before any
         * bind can replace it.
         */
        Drawable defaultReceiveBg;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultReceiveBg = mReceive.getBackground();
        }
    }

    /**
     * Receives row and button clicks with the message bean, and picture or bottom-bar clicks with
     * the router string taken from the bean.
     */
    public interface OnItemActionListener {
        void onMsgClick(SysMsgBean sysMsgBean);

        void onRouterClick(String url);
    }

    /**
     * Stays null until setListener is called; while it is null, every click handler in the rows
     * does nothing.
     */
    private OnItemActionListener listener;

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }
}

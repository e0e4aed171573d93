/*
 * Binds gift-record rows from HallRoomBean items, filling quantity, gold value, a formatted time
 * and a gift icon looked up through GiftService2 by the item's type. Whether the item's id equals
 * userId picks the outgoing or the incoming layout, which decides the name, avatar, gender icon
 * and room id shown. Tapping the avatar posts an EnterRoomKit.EnterOptions event for that room id,
 * filtered by one ThrottleHelper shared by all rows.
 */
package com.telbenia.app.hall.friend.myRecord;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.gift.data.GiftsBean;
import com.telbenia.telbenia.service.gift.GiftService2;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.image.IconLoader;
import com.telbenia.app.modules.hall.R;
import com.telbenia.app.room.enter.EnterRoomKit;
import com.telbenia.app.widgets.base.SimpleRecyclerAdapter;
import com.telbenia.serviceapi.hall.bean.HallRoomBean;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.ThrottleHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GiftRecordAdapter extends SimpleRecyclerAdapter {
    private ThrottleHelper clickHelper = new ThrottleHelper();
    private GiftsBean giftBean;
    /**
     * A zero from the constructor is replaced by the session profile id on the first bind, and
     * that id is kept for every later row.
     */
    private long userId;// 自己的id或者是其他人的id

    public GiftRecordAdapter(Context context, long id) {
        super(context);
        userId = id;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createRecordHolder(parent, viewType);
    }

    public GiftRecordViewHolder createRecordHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.hall_item_gift_record, parent, false);
        GiftRecordViewHolder viewHolder = new GiftRecordViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRecord((GiftRecordViewHolder) holder, position);
    }

    public void bindRecord(GiftRecordViewHolder holder, int position) {
        // Out-of-range positions and null items return early, so a recycled row keeps its previous
        // content.
        if (position < items.size()) {
            HallRoomBean itemInfo = (HallRoomBean) items.get(position);

            if (itemInfo != null) {

                // The else branch matters because holders are recycled: a row that was once first
                // would otherwise keep its divider.
                if (position == 0) {
                    holder.divider.setVisibility(View.VISIBLE);
                } else {
                    holder.divider.setVisibility(View.GONE);
                }

                giftBean = ServiceHelper.getService(GiftService2.class).getGiftDataManager().getGift(itemInfo.getType());

                // The status value serves as the quantity, e.g. 3 is shown as "×3".
                holder.numberView.setText("×" + itemInfo.getStatus());
                holder.goldView.setText("" + itemInfo.getCount());
                // createTime is treated as seconds: formatTime appends three zeros, so 5 becomes
                // 5000 ms.
                String dataStr = formatTime(String.valueOf(itemInfo.getCreateTime()), "yyyy.MM.dd HH:mm:ss");
                holder.dateView.setText(dataStr);

                if (giftBean != null) {
                    IconLoader.loadAvatarWithDefault(BaseApp.gStack.getTopActivity(), giftBean.getGiftIcon(), holder.giftIcon, false);
                } else {
                    // Clearing the image keeps a recycled row from showing the previous item's
                    // icon when there is no gift data for this type.
                    holder.giftIcon.setImageDrawable(null);
                }

                if (userId == 0) {
                    userId = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();
                }

                final long roomId;
                // Outgoing record: the avatar comes from the cover url, the name from getIconUrl
                // and the room id from getTimestamp, and a score of 1 picks the boy icon.
                if (itemInfo.getId() == userId) {// 自己送出
                    IconLoader.loadAvatar(BaseApp.getContext(), itemInfo.getCoverUrl(), holder.senderAvatar, false);
                    holder.sendLabel.setText(context.getResources().getString(R.string.gift_send));
                    holder.receiverName.setText(itemInfo.getIconUrl());
                    roomId = itemInfo.getTimestamp();
                    if (itemInfo.getScore() == 1) {
                        holder.recvSexView.setImageResource(com.telbenia.app.R.drawable.skin_ic_dark_boy);
                    } else {
                        holder.recvSexView.setImageResource(com.telbenia.app.R.drawable.skin_ic_dark_girl);
                    }

                } else {
                    // Incoming record: the avatar comes from getContent, the name from getTitle
                    // and the room id from the item's own id, and a level of 1 picks the boy icon.
                    IconLoader.loadAvatar(BaseApp.getContext(), itemInfo.getContent(), holder.senderAvatar, false);
                    holder.sendLabel.setText(context.getResources().getString(R.string.gift_recv));
                    roomId = itemInfo.getId();
                    holder.receiverName.setText(itemInfo.getTitle());
                    if (itemInfo.getLevel() == 1) {
                        holder.recvSexView.setImageResource(com.telbenia.app.R.drawable.skin_ic_dark_boy);
                    } else {
                        holder.recvSexView.setImageResource(com.telbenia.app.R.drawable.skin_ic_dark_girl);
                    }
                }

                // The listener is set again on every bind, so a tap uses this item's room id and
                // not one from the row's earlier item.
                holder.senderAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickHelper.isThrottled(this, 1000)) {
                            return;
                        }
                        CoreEvents.post(new EnterRoomKit.EnterOptions(roomId, false));
                    }
                });
            }
        }
    }

    /**
     * Null, empty or literal "null" input yields "". Any other value must be decimal seconds:
     * three zeros are appended as text, and Long.valueOf throws NumberFormatException on anything
     * non-numeric. SimpleDateFormat uses the default locale and time zone.
     */
    public static String formatTime(String time, String style) {
        if (time == null || time.isEmpty() || time.equals("null")) {
            return "";
        }

        if (style == null || style.isEmpty()) {
            style = "yyyy.MM.dd HH:mm:ss";
        }
        String realTime = time + "000";

        SimpleDateFormat sdf = new SimpleDateFormat(style);
        String format = sdf.format(new Date(Long.valueOf(realTime)));
        return format;
    }

    class GiftRecordViewHolder extends RecyclerView.ViewHolder {

        TextView receiverName;
        TextView numberView;
        TextView goldView;
        ImageView senderAvatar;
        ImageView recvSexView;
        ImageView giftIcon;
        TextView dateView;
        private View divider;
        TextView sendLabel;

        public GiftRecordViewHolder(View itemView) {
            super(itemView);
            receiverName = itemView.findViewById(R.id.tv_get_name);
            numberView = itemView.findViewById(R.id.tv_number);
            goldView = itemView.findViewById(R.id.tv_gold);
            senderAvatar = itemView.findViewById(R.id.iv_send_avatar);
            giftIcon = itemView.findViewById(R.id.iv_gift);
            dateView = itemView.findViewById(R.id.tv_date);
            recvSexView = itemView.findViewById(R.id.iv_recv_sex);
            divider = itemView.findViewById(R.id.view);
            sendLabel = itemView.findViewById(R.id.tv_send);
        }
    }
}

/*
 * Shows system messages as RecyclerView rows, each with a formatted time and the message text,
 * with any hyperlink appended in its own colour. The list is kept by reference, so the owner must
 * change that same list object and then call a notify method for rows to update. A tap on a row
 * hands that row's SysMsgBean to the listener set through setOnMsgClickListener.
 */
package com.telbenia.app.im.ui.message.system;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbenia.telbenia.service.im.bean.SysMsgBean;
import com.telbenia.app.im.R;
import com.dalsarel.util.DateUtils;

import java.util.List;

public class SysMsgAdapter extends RecyclerView.Adapter<SysMsgAdapter.ViewHolder> {

    /**
     * The caller's list object itself; a null list is reported by getItemCount as zero rows.
     */
    private List<SysMsgBean> messages;
    private Context context;
    private OnMsgClickListener listener;

    public SysMsgAdapter(Context context, List<SysMsgBean> msgList) {
        this.context = context;
        this.messages = msgList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int vt) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.im_list_sys_item, parent,
                false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(final ViewHolder vh, int position) {
        final SysMsgBean eachFriend = messages.get(position);
        vh.itemView.setTag(position);

        // getCreateDate is scaled by 1000 before formatting, e.g. 1,700,000,000 becomes
        // 1,700,000,000,000; the L suffix keeps the product in long arithmetic.
        vh.msgTime.setText(DateUtils.formatWithAmPm(eachFriend.getCreateDate() * 1000L));

        bindStatus(vh, eachFriend);
        bindContent(vh, eachFriend);
        bindHeader(vh, eachFriend);
        bindFooter(vh, eachFriend);
        bindExtras(vh, eachFriend);
        // The listener field is read when the tap happens, so a listener set after binding still
        // gets clicks; with none set the tap is ignored.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMsgClick(eachFriend);
                }
            }
        });

    }

    /**
     * Empty content hides the text view. Otherwise a non-empty hyperlink is appended and only that
     * part is coloured: content "Hi " (3 chars) plus link "docs" (4) gives "Hi docs" with the span
     * over indices 3 to 7.
     */
    private void bindContent(ViewHolder vh, SysMsgBean message) {
        if (TextUtils.isEmpty(message.getContent())) {
            vh.sysMessage.setVisibility(View.GONE);
        } else {
            vh.sysMessage.setVisibility(View.VISIBLE);
            String content = message.getContent();
            if (!TextUtils.isEmpty(message.getHyperlink())) {
                content += message.getHyperlink();

                SpannableString span = new SpannableString(content);
                ForegroundColorSpan badgeColor = new ForegroundColorSpan(
                        context.getResources().getColor(R.color.sys_msg_href_color)
                );

                // The start index is the original content length, so the colour begins exactly
                // where the appended hyperlink starts.
                span.setSpan(badgeColor, message.getContent().length(), content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                vh.sysMessage.setText(span);
            } else {
                vh.sysMessage.setText(content);
            }

        }
    }

    private void bindExtras(ViewHolder vh, SysMsgBean eachFriend) {
    }

    private void bindFooter(ViewHolder vh, SysMsgBean eachFriend) {
    }

    private void bindHeader(ViewHolder vh, SysMsgBean eachFriend) {
    }

    private void bindStatus(ViewHolder vh, SysMsgBean eachFriend) {
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return messages == null ? 0 : messages.size();
    }

    public void setOnMsgClickListener(OnMsgClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for row taps; it receives the SysMsgBean bound to the tapped row.
     */
    public interface OnMsgClickListener {
        void onMsgClick(SysMsgBean message);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(2015211295)
        TextView msgTime;
        @BindView(2015211298)
        TextView sysMessage;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills msgTime and sysMessage from itemView; both stay null until this call returns.
            ButterKnife.bind(this, itemView);
        }
    }
}

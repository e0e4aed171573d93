/*
 * Shows style-11 chat messages with the conversation friend's avatar on the left. Each bind
 * gathers the row's views into a new ChatAdapterViewHolder and wires the avatar to a user request
 * for the friend. It then loads the avatar, hides the greeting image and receiver info, and resets
 * the bubble's bottom padding. Finally it hands the holder to the message's own showMessage, which
 * fills in the content. The context, friend and adapter are fixed at construction and shared by
 * every row this provider binds.
 */
package com.telbenia.app.im.ui.chat.itemview;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.im.bean.ChatAdapterViewHolder;
import com.telbenia.telbenia.service.im.bean.FriendBean;
import com.telbenia.telbenia.service.im.bean.TMessage;
import com.telbenia.app.im.R;
import com.telbenia.app.image.IconLoader;
import com.telbenia.app.user.model.UserModels;
import com.telbenia.app.widgets.recyclerview.adapter.BaseViewHolder2;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;

public final class LeftMessageItemView extends com.telbenia.app.widgets.recyclerview.adapter.MessageItemProvider {
    /**
     * Handed to each bound message through setMessageAdpater before showMessage runs.
     */
    private final RecyclerView.Adapter<?> adapter;
    private final Context context;
    /**
     * Supplies both the avatar icon path and the user id sent when the avatar is tapped.
     */
    private final FriendBean friendBean;

    public LeftMessageItemView(Context context, FriendBean friendBean, RecyclerView.Adapter<?> adapter) {
        super(context, R.layout.im_item_message);
        this.context = context;
        this.friendBean = friendBean;
        this.adapter = adapter;
    }

    @Override
    public boolean matches(TMessage item, int i) {
        // Returns false for every other style, so a message is bound here only when its style type
        // is exactly 11.
        return item.getStyleType() == 11;
    }

    @Override
    public void convert(BaseViewHolder2 holder, TMessage itemData, int i) {
        // A new holder object is built on every bind rather than kept on the row, so each field is
        // looked up again from the row each time.
        ChatAdapterViewHolder chatAdapterViewHolder = new ChatAdapterViewHolder();
        chatAdapterViewHolder.leftMessage = holder.getView(R.id.leftMessage);
        chatAdapterViewHolder.rightMessage = holder.getView(R.id.rightMessage);
        chatAdapterViewHolder.leftImgMessage = holder.getView(R.id.leftImgMessage);
        chatAdapterViewHolder.rightImgMessage = holder.getView(R.id.rightImgMessage);
        chatAdapterViewHolder.leftPanel = holder.getView(R.id.leftPanel);
        chatAdapterViewHolder.rightPanel = holder.getView(R.id.rightPanel);
        chatAdapterViewHolder.sending = holder.getView(R.id.sending);
        chatAdapterViewHolder.error = holder.getView(R.id.sendError);
        chatAdapterViewHolder.rightDesc = holder.getView(R.id.rightDesc);
        chatAdapterViewHolder.systemMessage = holder.getView(R.id.systemMessage);
        chatAdapterViewHolder.leftAvatar = holder.getView(R.id.leftAvatar);
        chatAdapterViewHolder.rightAvatar = holder.getView(R.id.rightAvatar);
        chatAdapterViewHolder.greetMessageImg = holder.getView(R.id.left_greet_message);
        chatAdapterViewHolder.receiverInfoText = holder.getView(R.id.receiver_info);
        chatAdapterViewHolder.errorMsg = holder.getView(R.id.error_msg);
        chatAdapterViewHolder.leftUnRead = holder.getView(R.id.left_unread);
        chatAdapterViewHolder.sendLayout = holder.getView(R.id.sendLayout);
        itemData.setMessageAdpater(this.adapter);
        chatAdapterViewHolder.leftAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Taps do nothing unless the stored context is an Activity, for example when the
                // provider was built with an application context.
                if (!(LeftMessageItemView.getContext(LeftMessageItemView.this) instanceof Activity)) {
                    return;
                }
                // The friend's id is read at tap time through the static accessor and sent as a
                // UserRequest event.
                CoreEvents.postSticky(new UserModels.UserRequest(LeftMessageItemView.getFriendBean(LeftMessageItemView.this).getId(), false, true));
            }
        });
        // The avatar comes from the friend given to the constructor, the same for every row, not
        // from the message.
        IconLoader.loadAvatar(this.context, this.friendBean.getIconPath(), chatAdapterViewHolder.leftAvatar, true);
        ImageView greetMessageImg = chatAdapterViewHolder.greetMessageImg;
        // Both views are hidden on each bind before showMessage runs, so a recycled row starts
        // with them gone.
        greetMessageImg.setVisibility(View.GONE);
        TextView receiverInfoText = chatAdapterViewHolder.receiverInfoText;
        receiverInfoText.setVisibility(View.GONE);
        RelativeLayout relativeLayout = chatAdapterViewHolder.leftMessage;
        RelativeLayout relativeLayout2 = chatAdapterViewHolder.leftMessage;
        int paddingLeft = relativeLayout2.getPaddingLeft();
        RelativeLayout relativeLayout3 = chatAdapterViewHolder.leftMessage;
        int paddingTop = relativeLayout3.getPaddingTop();
        RelativeLayout relativeLayout4 = chatAdapterViewHolder.leftMessage;
        int paddingRight = relativeLayout4.getPaddingRight();
        Application context = BaseApp.getContext();
        Resources resources = context.getResources();
        // Keeps the left, top and right padding and replaces only the bottom with 10 dp in pixels,
        // using the application's display metrics. At density 2.0 that is 20 px. The int cast
        // drops any fraction.
        relativeLayout.setPadding(paddingLeft, paddingTop, paddingRight, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, resources.getDisplayMetrics()));
        ImageView imageView = chatAdapterViewHolder.rightAvatar;
        // The message fills in its own content and receives the right avatar's context as the
        // Context argument.
        itemData.showMessage(chatAdapterViewHolder, imageView.getContext());
    }

    /**
     * Static accessor that the avatar click listener uses to reach the private context field.
     */
    public static final Context getContext(LeftMessageItemView leftMessageItemView) {
        return leftMessageItemView.context;
    }

    /**
     * Static accessor that the avatar click listener uses to read the friend's id.
     */
    public static final FriendBean getFriendBean(LeftMessageItemView leftMessageItemView) {
        return leftMessageItemView.friendBean;
    }
}

/*
 * Chat list adapter that picks a row renderer for each message from an ordered list of providers
 * and hands both view creation and binding to it. The constructor registers the providers in a
 * fixed order, so each provider's index in the list is also its view type. The first provider
 * whose matches accepts a message wins, and a message no provider accepts falls back to the first
 * one. Three providers receive the FriendBean and this adapter when built; the rest get only the
 * context.
 */
package com.telbenia.app.im.ui.chat.fragment;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.im.bean.FriendBean;
import com.telbenia.telbenia.service.im.bean.TMessage;
import com.telbenia.app.im.ui.chat.itemview.MessageItemView;
import com.telbenia.app.im.ui.chat.itemview.LeftMessageItemView;
import com.telbenia.app.im.ui.chat.itemview.OrderMsgItemView;
import com.telbenia.app.im.ui.chat.itemview.OrderSkillItemView;
import com.telbenia.app.im.ui.chat.itemview.OrderMsgType13View;
import com.telbenia.app.im.ui.chat.itemview.OrderMsgType14View;
import com.telbenia.app.im.ui.chat.itemview.OrderMsgType15View;
import com.telbenia.app.im.ui.chat.itemview.OrderMsgType16View;
import com.telbenia.app.im.ui.chat.itemview.OrderMsgType18View;
import com.telbenia.app.im.ui.chat.itemview.OrderMsgType19View;
import com.telbenia.app.im.ui.chat.itemview.PlayerLabelItemView;
import com.telbenia.app.widgets.recyclerview.adapter.BaseMessageAdapter;
import com.telbenia.app.widgets.recyclerview.adapter.BaseViewHolder2;
import com.telbenia.app.widgets.recyclerview.adapter.MessageItemProvider;

import java.util.ArrayList;
import java.util.List;

public final class ChatAdapter extends BaseMessageAdapter {
    private final List<MessageItemProvider> providers = new ArrayList<>();

    public ChatAdapter(Context context, FriendBean friendBean) {
        super(context, 0);
        // Assigned before the providers are built, so the three that take it receive this value
        // rather than null.
        this.friendBean = friendBean;

        RecyclerView.Adapter adapter = this;
        addItem((MessageItemProvider) new MessageItemView(context
                , this.friendBean
                , (adapter)));

        addItem((MessageItemProvider) new LeftMessageItemView(context
        , this.friendBean,
                adapter)
        );

        addItem((MessageItemProvider) new OrderSkillItemView(context
                , this.friendBean,
                adapter)
        );

        // Order matters here: moving a provider earlier lets it claim messages a later one would
        // have matched, and it renumbers every view type after it.
        addItem((MessageItemProvider) new OrderMsgType13View(context));
        addItem((MessageItemProvider) new OrderMsgType14View(context));
        addItem((MessageItemProvider) new OrderMsgType15View(context));
        addItem((MessageItemProvider) new OrderMsgType16View(context));
        addItem((MessageItemProvider) new OrderMsgItemView(context));
        addItem((MessageItemProvider) new OrderMsgType18View(context));
        addItem((MessageItemProvider) new OrderMsgType19View(context));
        addItem((MessageItemProvider) new PlayerLabelItemView(context));
    }

    private FriendBean friendBean;

    /**
     * Replaces only the adapter's own field; the providers keep whatever reference was passed to
     * them in the constructor.
     */
    public final void setFriendBean(FriendBean friendBean) {
        this.friendBean = friendBean;
    }

    private void addItem(MessageItemProvider provider) {
        providers.add(provider);
    }

    /** The view type is the index of the first provider that takes the message. */
    @Override
    public int getItemViewType(int position) {
        TMessage message = getMessages().get(position);
        for (int i = 0; i < providers.size(); i++) {
            if (providers.get(i).matches(message, position)) {
                return i;
            }
        }
        // A message no provider matches gets type 0, the first registered provider, so every
        // position still gets a row.
        return 0;
    }

    @Override
    public BaseViewHolder2 createItemViewHolder(ViewGroup parent, int viewType) {
        return providers.get(viewType).createViewHolder(parent);
    }

    @Override
    public void convert(BaseViewHolder2 helper, TMessage msg, int position) {
        // The type is recomputed from the message at this position rather than read from the
        // holder; it agrees with the holder's type only while matches gives the same answer at
        // bind time as it did at creation.
        providers.get(getItemViewType(position)).convert(helper, msg, position);
    }
}

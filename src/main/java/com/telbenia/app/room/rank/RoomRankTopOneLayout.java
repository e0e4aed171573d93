/*
 * LinearLayout that shows the first-place user. It inflates room_rank_top_one_head_item and adds
 * it as its child. setTopData then fills in the avatar, a shortened nickname and a fixed
 * first-place label from one RoomRankItem.
 */
package com.telbenia.app.room.rank;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbenia.app.image.IconLoader;
import com.telbenia.app.modules.room.R;

public class RoomRankTopOneLayout extends LinearLayout {
    private long userId = 0L;
    private String nickname = "";
    ImageView headImage;
    TextView nameText;
    private TextView valueText;
    private Context context;

    public RoomRankTopOneLayout(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public RoomRankTopOneLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Inflated without a parent and then added, so this layout's default params apply to the
        // inflated root.
        View view = View.inflate(context, R.layout.room_rank_top_one_head_item, null);
        headImage = view.findViewById(R.id.head_image);
        nameText = view.findViewById(R.id.name_text);
        valueText = view.findViewById(R.id.tv_value);
        addView(view);
        ButterKnife.bind(this, view);
    }

    /**
     * userId and nickname are stored on the layout as well as displayed.
     */
    public void setTopData(RoomRankItem item) {
        userId = item.userId;
        nickname = item.nickname;
        String url = item.icon;
        IconLoader.loadSmallAvatar(getContext(), url, headImage, true);
        // Nicknames longer than 8 characters are cut to their first 8 plus "...". A 10-character
        // name shows 8 characters and the dots; an 8-character name is shown whole.
        String nick = item.nickname.length() > 8 ?
                item.nickname.substring(0, 8) + "..." : item.nickname;
        nameText.setText(nick);
        // The label is forced visible each time, in case the layout hid it.
        valueText.setVisibility(VISIBLE);
        valueText.setText(getContext().getString(R.string.room_rank_first));
    }
}

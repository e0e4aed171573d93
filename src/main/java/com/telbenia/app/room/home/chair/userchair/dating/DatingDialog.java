/*
 * Dialog that lists room chairs in a grid for picking a date partner. bindView sizes the header,
 * attaches DatingItemAdapter over the chairs list given to the constructor, and wires the item
 * taps. Tapping a seat held by another player stores that player as selectedUserId, calls
 * presenter.requestMicDown with the id and redraws the grid so the marker moves. The adapter draws
 * each seat's avatar, number, name and marker, and refreshes the confirmed-count label on every
 * bind.
 */
package com.telbenia.app.room.home.chair.userchair.dating;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbenia.telbenia.service.room.bean.ChairBean;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.image.IconLoader;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.home.chair.userchair.UserChairPresenter;
import com.telbenia.app.utils.ScreenUtil;
import com.telbenia.app.widgets.base.BindingAdapter;
import com.telbenia.app.widgets.dialog.BaseDialog2;
import com.telbenia.app.widgets.dialog.ViewHolder;
import com.dalsarel.KerryEnvironment;
import com.dalsarel.util.ImageUtils;
import com.dalvenix.core.service.ServiceHelper;

import app.room.RoomMessages3.PlayerInfo3;

import java.util.List;

public class DatingDialog extends BaseDialog2 {
    private TextView confirmNumberView;
    private DatingItemAdapter adapter;
    private GridView gridView;
    private UserChairPresenter presenter;
    private List<ChairBean> chairs;
    private long selectedUserId;
    /**
     * Last count shown in the label. The adapter rewrites the label from it whenever an item
     * binds.
     */
    private int confirmedCount;

    @Override
    public int getLayoutId() {
        return R.layout.dating_dialog_layout;
    }

    @Override
    public void bindView(final ViewHolder holder) {
        confirmNumberView = holder.getView(R.id.tv_dating_confirm_number);
        gridView = holder.getView(R.id.gv_dating_dialog);
        View headBg = holder.getView(R.id.flt_date_head_bg);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headBg.getLayoutParams();
        lp.width = ScreenUtil.getScreenWidth();
        // Header height is 11% of screen width, truncated: e.g. a width of 1080 px gives 118 px.
        lp.height = (int) (lp.width * 0.11f);
        headBg.requestLayout();
        // The adapter is built once, so a later bindView reuses it with the same chairs list.
        if (adapter == null) {
            this.adapter = new DatingItemAdapter(getContext(), R.layout.dating_dialog_item, chairs);
        }

        gridView.setAdapter(adapter);
        bindItemClick();

    }

    private void bindItemClick() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {

                // Taps are ignored when chairs is null or empty. They are also ignored on an empty
                // seat and on the current user's own seat, as given by presenter.getMyUserId.
                if (chairs != null && chairs.size() > 0) {
                    PlayerInfo3 selectedUser = chairs.get(position).getChair().player;
                    if (selectedUser != null && selectedUser.id != presenter.getMyUserId()) {
                        selectedUserId = selectedUser.id;
                        presenter.requestMicDown(selectedUserId);
                        adapter.notifyDataSetChanged();

                    }

                }


            }
        });

    }


    /**
     * -1 stands for no selection in the adapter's marker check.
     */
    public void resetSelection() {
        this.selectedUserId = -1;
    }

    /**
     * The count is stored and shown only after bindView has found the label. A call before that
     * leaves both unchanged.
     */
    public void setConfirmedCount(int confirmedCount) {

        if (null != confirmNumberView) {
            this.confirmedCount = confirmedCount;
            confirmNumberView.setText(this.confirmedCount + "人已确定");
        }
    }

    public DatingDialog(Context context, UserChairPresenter presenter, List<ChairBean> chairs) {
        super(context);
        this.presenter = presenter;
        this.chairs = chairs;
    }

    /**
     * Binds one chair per grid cell and numbers the seats from 1 by position.
     */
    class DatingItemAdapter extends BindingAdapter<ChairBean> {

        public DatingItemAdapter(Context context, int layoutId, List<ChairBean> data) {
            super(context, layoutId, data);
        }

        @Override
        public void bind(final com.telbenia.app.widgets.base.ViewHolder holder, ChairBean data, int position) {
            ImageView imageView = holder.getView(R.id.iv_dating_headimage);
            TextView serialTxt = holder.getView(R.id.tv_dating_serial_number);
            ImageView markIcon = holder.getView(R.id.iv_chosen_mark);
            TextView nameTxt = holder.getView(R.id.tv_dating_name);
            LinearLayout linearLayout = holder.getView(R.id.llt_content);

            // The label is refreshed on every item bind, so it tracks confirmedCount after
            // notifyDataSetChanged.
            confirmNumberView.setText(confirmedCount + "人已确定");

            PlayerInfo3 user = data.getChair().player;

            if (user != null) {
                IconLoader.loadAvatar(DatingDialog.this.getContext(), user.icon, imageView, false);
            } else {
                IconLoader.loadResource(DatingDialog.this.getContext(), R.drawable.room_date_chair_bg, imageView);
            }
            nameTxt.setText(user != null ? user.name : "");
            serialTxt.setText((position + 1) + "");
            if (user != null) {

                // The current user's seat is matched against the session profile id. It is greyed
                // to saturation 0.2 and keeps the unselected marker.
                if (user.id == ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId()) {
                    nameTxt.setTextColor(KerryEnvironment.getColor(R.color.a2a2a2));
                    linearLayout.setBackgroundResource(R.drawable.date_dialog_name_self_bg);
                    ImageUtils.setSaturation(imageView, 0.2f);
                    markIcon.setBackgroundResource(R.drawable.date_dialog_unselect_marker);

                } else {
                    // Visibility is set back explicitly because the empty-seat branch below makes
                    // these views invisible.
                    linearLayout.setVisibility(View.VISIBLE);
                    serialTxt.setVisibility(View.VISIBLE);

                    if (user.id == selectedUserId) {
                        markIcon.setBackgroundResource(R.drawable.date_dialog_select_marker);
                    } else {
                        markIcon.setBackgroundResource(R.drawable.date_dialog_unselect_marker);

                    }
                }
                // Applied to every occupied seat, the user's own included. Sex 1 gets the male
                // name background and number colour, and any other value gets the female ones.
                if (user.sex == 1) {
                    linearLayout.setBackgroundResource(R.drawable.datingroom_mail_name_bg);
                    serialTxt.setTextColor(KerryEnvironment.getColor(R.color.color_4FACEA));
                } else {
                    linearLayout.setBackgroundResource(R.drawable.datingroom_femail_name_bg);
                    serialTxt.setTextColor(KerryEnvironment.getColor(R.color.color_D05AA6));
                }


            } else {
                // An empty seat clears the background and hides the name row and number with
                // INVISIBLE, so they keep their space in the cell.
                linearLayout.setBackgroundResource(0);
                linearLayout.setVisibility(View.INVISIBLE);
                serialTxt.setVisibility(View.INVISIBLE);
                markIcon.setBackgroundResource(R.drawable.date_dialog_unselect_marker);
            }
        }
    }
}

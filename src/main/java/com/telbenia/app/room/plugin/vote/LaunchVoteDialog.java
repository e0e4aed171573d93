/*
 * Bottom-aligned dialog for starting a room vote: the user enters a vote name, picks a duration
 * from radio buttons and chooses which seated players are candidates, then the request goes to the
 * vote service. setView wraps each room chair in a new ChairBean marked selected, and
 * bindChairGrid shows them in a grid where taps toggle that flag. bindChairItem draws each cell.
 * launchVote collects the choices through getSelectedChairs, which refills the shared
 * selectedChairs list that launchVote then reads. findView must run before setView and
 * setListener, because both use the view fields it fills.
 */
package com.telbenia.app.room.plugin.vote;

import android.view.Gravity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.bean.ChairBean;
import com.telbenia.telbenia.service.vote.VoteApi;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.widgets.base.BindingAdapter;
import com.telbenia.app.widgets.base.ViewHolder;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.dalsarel.data.SharedData;
import com.dalsarel.util.CircleTransform;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.baseview.BaseDialogFragment;
import com.dalvenix.core.util.ThrottleHelper;

import app.room.RoomMessages3;

import java.util.ArrayList;
import java.util.List;

public class LaunchVoteDialog extends BaseDialogFragment {
    private BindingAdapter<ChairBean> chairAdapter;
    /**
     * Wrappers built in setView with their own selection flag, so toggling a candidate changes
     * these beans rather than the beans held by the room session.
     */
    private List<ChairBean> allChairs = new ArrayList<>();
    private ThrottleHelper clickFilter = new ThrottleHelper();
    private Context context;
    LinearLayout launchLayout;
    Button launchButton;
    EditText voteNameInput;
    ImageView menuImage;
    RadioGroup timeGroup;
    GridView playerGrid;
    TextView titleView;
    /**
     * Reusable buffer that getSelectedChairs clears and refills on every call; its contents are
     * only current right after that call.
     */
    private List<ChairBean> selectedChairs = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so the dialog receives events only while it is
        // started.
        CoreEvents.register(this);
        // Places the dialog at the bottom at full screen width and removes the dimmed backdrop
        // behind it.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.BOTTOM;
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.windowAnimations = R.style.visitingAnim;
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setAttributes(attributes);
            window.setBackgroundDrawableResource(R.drawable.room_bottom_dialog_bg);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Any exception from the base show is logged and swallowed, so a failed show simply leaves
        // the dialog hidden instead of crashing the caller.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("im_log", "StartVoteFragment has exception in show :" + e.getMessage());
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.launch_vote_controller;
    }

    @Override
    public void findView() {
        this.titleView = (TextView) findViewById(R.id.txtTitle);
        this.menuImage = (ImageView) findViewById(R.id.menu_img);
        this.voteNameInput = (EditText) findViewById(R.id.et_vote_name);
        this.timeGroup = (RadioGroup) findViewById(R.id.rg_time);
        this.playerGrid = (GridView) findViewById(R.id.gv_player_list);
        this.launchButton = (Button) findViewById(R.id.bt_launch_vote);
        this.launchLayout = (LinearLayout) findViewById(R.id.ll_launch);
    }

    @Override
    public void initBefore() {
    }

    @Override
    public void setView() {
        this.titleView.setText(getString(R.string.vote_launch_title));
        this.menuImage.setImageResource(R.drawable.vote_record);
        // Restores the last non-empty name that launchVote stored under this key.
        String savedName = SharedData.getInstance().getString("launch_vote_name");
        if (!TextUtils.isEmpty(savedName)) {
            this.voteNameInput.setText(savedName);
        }
        // Moves the cursor to the end of any restored text; for an empty field this is position 0.
        this.voteNameInput.setSelection(this.voteNameInput.getText().length());
        List<ChairBean> chairs = ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomAttr().getChairs();
        this.allChairs.clear();
        // Every chair is wrapped and preselected, empty seats included; getSelectedChairs later
        // skips empty seats because their player is null or has an id of 0 or less.
        for (int i = 0; i < chairs.size(); i++) {
            ChairBean chairBean = new ChairBean(chairs.get(i).getChair());
            chairBean.setSelected(true);
            this.allChairs.add(chairBean);
        }
        bindChairGrid(this.allChairs, R.layout.vote_chair_gv_item);
    }

    private void bindChairGrid(List<ChairBean> list, int layoutId) {
        // The adapter is created once; later calls only swap its items, so the anonymous bind
        // keeps routing to bindChairItem.
        if (this.chairAdapter == null) {
            this.chairAdapter = new BindingAdapter<ChairBean>(this.context, layoutId, list) {
                @Override
                public void bind(ViewHolder viewHolder, ChairBean chairBean, int position) {
                    bindChairItem(viewHolder.getItemView(), chairBean);
                }
            };
        } else {
            this.chairAdapter.setItems(list);
        }
        // The click listener is set again on every call; it reads the adapter field at click time,
        // so it sees the current items.
        this.playerGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (LaunchVoteDialog.this.chairAdapter == null) {
                    return;
                }
                ChairBean chairBean = LaunchVoteDialog.this.chairAdapter.getItem(position);
                if (chairBean != null) {
                    RoomMessages3.PlayerInfo3 player = chairBean.getChair().player;
                    // Taps on empty seats do nothing, which keeps them out of the selection.
                    if (player != null && player.id > 0) {
                        if (chairBean.isSelected()) {
                            // At least one player has to stay selected
                            if (LaunchVoteDialog.this.getSelectedChairs().size() <= 1) {
                                ToastUtil.showToast(LaunchVoteDialog.this.getString(R.string.vote_selected_one_prompt));
                                return;
                            }
                            // For example, with three players selected the count is 3, so
                            // deselecting is allowed and leaves 2; with one selected the check
                            // above stops first.
                            chairBean.setSelected(false);
                        } else {
                            chairBean.setSelected(true);
                        }
                        // Writes the bean back at its position so the adapter can redraw that cell
                        // with the new flag.
                        LaunchVoteDialog.this.chairAdapter.setItem(position, chairBean);
                    }
                }
            }
        });
        this.playerGrid.setAdapter(this.chairAdapter);
    }

    @Override
    public void setListener() {
        this.launchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((InputMethodManager) LaunchVoteDialog.this.context.getSystemService("input_method")).hideSoftInputFromWindow(LaunchVoteDialog.this.launchLayout.getWindowToken(), 2);
            }
        });
        this.menuImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the vote record screen through its ARouter path, matching the record icon
                // set in setView.
                ARouter.getInstance().build("/room/VoteRecordController").navigation(LaunchVoteDialog.this.context);
            }
        });
        this.launchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignore repeated taps within one second
                if (!LaunchVoteDialog.this.clickFilter.isThrottled(this, 1000)) {
                    LaunchVoteDialog.this.launchVote();
                }
            }
        });
        this.timeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        CoreEvents.unregister(this);
    }

    @Override
    public boolean isCanBackDrawView() {
        return false;
    }

    /**
     * Draws one grid cell; if the chair has no player object, none of the cell's views are
     * touched.
     */
    public void bindChairItem(View view, ChairBean chairBean) {
        RoomMessages3.PlayerInfo3 player = chairBean.getChair().player;
        if (player != null) {
            TextView nameView = view.findViewById(R.id.tv_gv_head_name);
            ImageView headView = view.findViewById(R.id.civ_gv_head_img);
            ImageView selectFlagView = view.findViewById(R.id.iv_vote_select_flag);
            nameView.setText(player.name);
            // A seated player gets a circular avatar, from the icon thumbnail URL or the default
            // round head when there is no icon, plus a check mark shown only while selected.
            if (player.id > 0) {
                // With no icon URL, the bundled default head is loaded directly, so no placeholder
                // or error image is needed.
                if (TextUtils.isEmpty(player.icon)) {
                    Glide.with(this.context).load(Integer.valueOf(R.drawable.skin_ic_default_round_head)).centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .transform(new BitmapTransformation[]{new CircleTransform()}).into(headView);
                } else {
                    Glide.with(this.context).load(ImageUrls.buildThumbnailUrl(player.icon, 0)).centerCrop()
                            .placeholder(R.drawable.skin_ic_default_round_head).error(R.drawable.skin_ic_default_round_head)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .transform(new BitmapTransformation[]{new CircleTransform()}).into(headView);
                }
                if (chairBean.isSelected()) {
                    selectFlagView.setVisibility(View.VISIBLE);
                } else {
                    selectFlagView.setVisibility(View.GONE);
                }
            } else {
                // Empty seat
                Glide.with(this.context).load(Integer.valueOf(R.drawable.vote_chair)).centerCrop()
                        .transform(new BitmapTransformation[]{new CircleTransform()})
                        .diskCacheStrategy(DiskCacheStrategy.NONE).into(headView);
                // A colour of 0 is fully transparent ARGB, which clears the name background on
                // empty seats.
                nameView.setBackgroundColor(0);
                selectFlagView.setVisibility(View.GONE);
            }
        }
    }

    private void launchVote() {
        // A blank name falls back to the hint string and is not saved, so the previously stored
        // name is kept for next time.
        String voteName = this.voteNameInput.getText().toString().trim();
        if (TextUtils.isEmpty(voteName)) {
            voteName = getString(R.string.skin_vote_hint);
        } else {
            SharedData.getInstance().putString("launch_vote_name", voteName);
        }
        // This call also refills selectedChairs, which the id loop below depends on; the grid
        // normally prevents an empty selection, so this guard mainly covers a room with no seated
        // players.
        if (getSelectedChairs().size() <= 0) {
            ToastUtil.showToast(getString(R.string.vote_selected_one_prompt));
            return;
        }
        // Duration used when no time option is checked
        int duration = 3;
        // Only the first checked button counts, and its label must be a plain integer: a label of
        // " 5 " is trimmed to "5" and gives a duration of 5. A non-numeric label would throw
        // NumberFormatException.
        for (int i = 0; i < this.timeGroup.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) this.timeGroup.getChildAt(i);
            if (radioButton.isChecked()) {
                duration = Integer.valueOf(radioButton.getText().toString().trim()).intValue();
                break;
            }
        }
        // Each selected chair has a non-null player with an id above 0, because getSelectedChairs
        // filters on both, so reading player.id here cannot hit a null player.
        long[] playerIds = new long[this.selectedChairs.size()];
        for (int i = 0; i < this.selectedChairs.size(); i++) {
            playerIds[i] = this.selectedChairs.get(i).getChair().player.id;
        }
        ServiceHelper.getService(VoteApi.class).startVote(voteName, duration, playerIds);
        // The dialog closes right after the request is handed to VoteApi; no result is awaited or
        // checked here.
        dismiss();
    }

    /**
     * Needs chairAdapter to exist, so it may only run after setView. It returns the shared buffer,
     * which the next call clears and refills.
     */
    private List<ChairBean> getSelectedChairs() {
        this.selectedChairs.clear();
        List<ChairBean> items = this.chairAdapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            ChairBean chairBean = items.get(i);
            RoomMessages3.PlayerInfo3 player = chairBean.getChair().player;
            // All three conditions match the grid's own rules: a seated player, a positive id and
            // a set selection flag.
            if (player != null && player.id > 0 && chairBean.isSelected()) {
                this.selectedChairs.add(chairBean);
            }
        }
        return this.selectedChairs;
    }
}

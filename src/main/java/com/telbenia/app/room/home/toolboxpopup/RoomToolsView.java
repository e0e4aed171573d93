/*
 * Builds and drives a five-column grid of room tools inside a popup view that is backed by a
 * ToolboxPresenter. setView fills the tool list from the presenter's role and mode checks and
 * hands it to RoomToolsAdapter. setListener then routes each tapped tool's numeric id to a
 * presenter action, a dialog or a bus event. The tools list is the shared state: onAuthResult,
 * setRoomThemeUnread and findToolById read or change it and pass it back to the adapter. Closing
 * goes through a ToolboxCloseListener that the host sets, and the voice effect popup is created on
 * first use and then kept.
 */
package com.telbenia.app.room.home.toolboxpopup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.room.RoomMessages3;

import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.data.beans.RoomFunctionBean;
import com.telbenia.app.room.events.toolbox.ToolboxEvents;
import com.telbenia.app.room.home.toolboxpopup.voiceeffect.VoiceEffectView;
import com.telbenia.app.room.plugin.vote.LaunchVoteDialog;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.ui.baseview.SupportActivity;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseViewGroup;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class RoomToolsView extends MVPBaseViewGroup implements ToolboxView {
    public static final Companion Companion = new Companion(null);
    /**
     * Holds view lookups for findCachedViewById; it is created on first use.
     */
    private HashMap _$_findViewCache;
    private RoomToolsAdapter roomToolsAdapter = new RoomToolsAdapter();
    /**
     * The host that closes the toolbox. While this is null, dismiss does nothing.
     */
    private ToolboxCloseListener roomToolsDialog;
    /**
     * The tools shown in the grid, in display order. Each bean's id is the click case used in
     * setListener.
     */
    private ArrayList<RoomFunctionBean> tools = new ArrayList();
    /**
     * The voice effect popup. It is created on the first tap of tool 0 and reused afterward, and
     * onDialogDismiss closes it.
     */
    private VoiceEffectView toolsPopup;

    public RoomToolsView(Context context) {
        super(context);
    }

    public final RoomToolsAdapter getRoomToolsAdapter() {
        return this.roomToolsAdapter;
    }

    public final void setRoomToolsAdapter(RoomToolsAdapter roomToolsAdapter) {
        Intrinsics.checkParameterIsNotNull(roomToolsAdapter, "<set-?>");
        this.roomToolsAdapter = roomToolsAdapter;
    }

    public final ToolboxCloseListener getRoomToolsDialog() {
        return this.roomToolsDialog;
    }

    public final void setRoomToolsDialog(ToolboxCloseListener toolboxCloseListener) {
        this.roomToolsDialog = toolboxCloseListener;
    }

    public final ArrayList<RoomFunctionBean> getMTools() {
        return this.tools;
    }

    public final void setMTools(ArrayList<RoomFunctionBean> toolList) {
        Intrinsics.checkParameterIsNotNull(toolList, "<set-?>");
        this.tools = toolList;
    }

    @Override
    public int getContentViewId() {
        return R.layout.room_tools_view;
    }

    protected ToolboxPresenter newPresenter() {
        return new ToolboxPresenter();
    }

    @Override
    protected void setView() {
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.rvTools);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvTools");
        // Five columns: the six tools every user gets fill one row plus one cell of the next.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        recyclerView = (RecyclerView) findCachedViewById(R.id.rvTools);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvTools");
        recyclerView.setAdapter(this.roomToolsAdapter);
        ToolboxPresenter presenter = (ToolboxPresenter) getPresenter();
        Intrinsics.checkExpressionValueIsNotNull(presenter, "presenter");
        // Everyone gets the tools of the click cases 0, 8, 7, 5, 2 and 1
        this.tools.add(new RoomFunctionBean(0, R.drawable.room_voice_effect, R.string.room_voice_effect, false));
        this.tools.add(new RoomFunctionBean(8, R.drawable.room_mute, R.string.room_mute, false));
        this.tools.add(new RoomFunctionBean(7, R.drawable.room_clear_screen, R.string.room_clear_screen, false));
        this.tools.add(new RoomFunctionBean(5, R.drawable.room_song, R.string.room_song, false));
        this.tools.add(new RoomFunctionBean(2, R.drawable.room_minimize, R.string.room_minimize, false));
        this.tools.add(new RoomFunctionBean(1, R.drawable.room_exit_room, R.string.room_exit_room, false));
        // Room managers get the mic rank, mic charm and operation tools
        if (presenter.isSuperRoomAdmin() || ((ToolboxPresenter) getPresenter()).isMeRoomOwner() || ((ToolboxPresenter) getPresenter()).isRoomAdmin()) {
            presenter = (ToolboxPresenter) getPresenter();
            Intrinsics.checkExpressionValueIsNotNull(presenter, "presenter");
            // The label names the action a tap will take: close the rank while rank mode is on,
            // open it otherwise. Both labels share id 11, and nothing in this view relabels the
            // tile after a tap.
            if (presenter.isRoomChairRankMode()) {
                this.tools.add(new RoomFunctionBean(11, R.drawable.room_ic_close_mic_rank, R.string.room_close_mic_rank, false));
            } else {
                this.tools.add(new RoomFunctionBean(11, R.drawable.room_ic_open_mic_rank, R.string.room_open_mic_rank, false));
            }
            presenter = (ToolboxPresenter) getPresenter();
            Intrinsics.checkExpressionValueIsNotNull(presenter, "presenter");
            // Hide the charm while the charm display is open, show it otherwise. Both labels share
            // id 10, and switchChairCharm does the toggling.
            if (presenter.isOpenChairCharm()) {
                this.tools.add(new RoomFunctionBean(10, R.drawable.room_ic_hide_mic_charm, R.string.room_hide_mic_charm, false));
            } else {
                this.tools.add(new RoomFunctionBean(10, R.drawable.room_ic_show_mic_charm, R.string.room_show_mic_charm, false));
            }
            this.tools.add(new RoomFunctionBean(6, R.drawable.room_operation, R.string.room_operation, false));
            // the room vote's launcher (LaunchVoteDialog), which no other screen opens
            this.tools.add(new RoomFunctionBean(12, R.drawable.vote_record, R.string.vote_launch_title, false));
        }
        // The room's PK panel (RoomGamePKView, click case 9) is for the owner and super admins
        if (presenter.isSuperRoomAdmin() || ((ToolboxPresenter) getPresenter()).isMeRoomOwner()) {
            this.tools.add(new RoomFunctionBean(9, R.drawable.room_pk_icon_blue, R.string.room_game_pk_tool, false));
        }
        // The theme tool goes before the last tool, or first when there are few tools
        if (this.tools.size() > 2) {
            if (((ToolboxPresenter) getPresenter()).canSetRoomTheme()) {
                this.tools.add(this.tools.size() - 1, new RoomFunctionBean(3, R.drawable.room_theme, R.string.room_theme, false));
            }
        } else {
            this.tools.add(0, new RoomFunctionBean(3, R.drawable.room_theme, R.string.room_theme, false));
        }
        // Passes the assembled list to the adapter; later updates pass the same list object again.
        this.roomToolsAdapter.replaceData((List) this.tools);
    }

    @Override
    protected void setListener() {
        ((TextView) findCachedViewById(R.id.tv_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The cancel text closes the toolbox through dismiss, which means through the
                // host's listener.
                RoomToolsView.this.dismiss();
            }
        });
        this.roomToolsAdapter.setListener(new RoomToolsAdapter.OnToolClickListener() {
            @Override
            public void onItemClick(RoomFunctionBean roomFunctionBean) {
                Intrinsics.checkParameterIsNotNull(roomFunctionBean, "roomFunctionBean");
                // Dispatch goes by the bean's id, not its position, so the insertion order in
                // setView does not change any action. Ids with no case are ignored.
                switch (roomFunctionBean.getId()) {
                    case 0:
                        {
                            ((ToolboxPresenter) RoomToolsView.this.getPresenter()).dismissToolbox();
                            if (RoomToolsView.this.toolsPopup == null) {
                                RoomToolsView.this.toolsPopup = new VoiceEffectView(RoomToolsView.this.getContext());
                            }
                            RoomToolsView.this.toolsPopup.show();
                            break;
                        }
                    case 1:
                        ((ToolboxPresenter) RoomToolsView.this.getPresenter()).exitRoom();
                        break;
                    case 2:
                        ((ToolboxPresenter) RoomToolsView.this.getPresenter()).minimizeRoom();
                        break;
                    case 3:
                        {
                            // The theme dialog needs the hosting activity; with no activity the
                            // tap does nothing.
                            SupportActivity activity = RoomToolsView.this.getActivity();
                            if (activity != null) {
                                ((ToolboxPresenter) RoomToolsView.this.getPresenter()).showRoomThemeDialog(activity);
                            }
                            break;
                        }
                    // The draw tool reaches this case only after onAuthResult has added it.
                    case 4:
                        ((ToolboxPresenter) RoomToolsView.this.getPresenter()).openRoomDraw();
                        break;
                    case 5:
                        ((ToolboxPresenter) RoomToolsView.this.getPresenter()).openSongList();
                        break;
                    case 6:
                        {
                            SupportActivity activity = RoomToolsView.this.getActivity();
                            if (activity != null) {
                                ((ToolboxPresenter) RoomToolsView.this.getPresenter()).openRoomSettings(activity);
                            }
                            break;
                        }
                    case 7:
                        ((ToolboxPresenter) RoomToolsView.this.getPresenter()).clearScreen();
                        break;
                    case 8:
                        ((ToolboxPresenter) RoomToolsView.this.getPresenter()).switchMute();
                        break;
                    case 9:
                        ((ToolboxPresenter) RoomToolsView.this.getPresenter()).dismissToolbox();
                        // Tool 9 calls no presenter action of its own. It closes the toolbox and
                        // posts ToolNineClickEvent on CoreEvents for a subscriber to handle.
                        CoreEvents.post(new ToolboxEvents.ToolNineClickEvent());
                        break;
                    case 10:
                        ((ToolboxPresenter) RoomToolsView.this.getPresenter()).switchChairCharm();
                        break;
                    case 11:
                        ((ToolboxPresenter) RoomToolsView.this.getPresenter()).switchChairRankMode();
                        break;
                    case 12:
                        {
                            ((ToolboxPresenter) RoomToolsView.this.getPresenter()).dismissToolbox();
                            SupportActivity activity = RoomToolsView.this.getActivity();
                            if (activity != null) {
                                // Shown on the activity's fragment manager under the tag
                                // launchVote; without an activity the tap does nothing.
                                new LaunchVoteDialog().show(activity.getSupportFragmentManager(), "launchVote");
                            }
                            break;
                        }
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onAuthResult(RoomMessages3.AuthStatusMessage authStatusMessage) {
        Intrinsics.checkParameterIsNotNull(authStatusMessage, "result");
        // When authorized, the draw tool (id 4) is added if findToolById does not find it in
        // tools. It is added through the adapter's addItem, followed by a full refresh.
        if (authStatusMessage.isAuth) {
            RoomFunctionBean drawTool = findToolById(4);
            if (drawTool == null) {
                this.roomToolsAdapter.addItem(new RoomFunctionBean(4, R.drawable.room_draw, R.string.room_draw, false));
                this.roomToolsAdapter.notifyDataSetChanged();
                return;
            }
            return;
        }
        // When not authorized, the draw tool is removed from tools if present and the list is sent
        // to the adapter again; if it is absent, nothing changes.
        RoomFunctionBean drawTool = findToolById(4);
        if (drawTool != null) {
            this.tools.remove(drawTool);
            this.roomToolsAdapter.replaceData((List) this.tools);
        }
    }

    @Override
    public void dismiss() {
        // Closing is delegated to the host's listener; if none was set, nothing happens.
        if (this.roomToolsDialog != null) {
            this.roomToolsDialog.onDismiss();
        }
    }

    /**
     * Called when the toolbox dialog closes; the voice effect popup opened from it closes too.
     */
    public final void onDialogDismiss() {
        if (this.toolsPopup != null) {
            this.toolsPopup.dismiss();
        }
    }

    @Override
    public void setRoomThemeUnread(boolean isUnread) {
        // Only users who have a theme tile are affected. The flag is set and the list is sent
        // again, so bindItem shows or hides the badge.
        RoomFunctionBean themeTool = findToolById(3);
        if (themeTool != null) {
            themeTool.setShowUnread(isUnread);
            this.roomToolsAdapter.replaceData((List) this.tools);
        }
    }

    /**
     * A linear scan of tools that returns the first bean with a matching id, or null when none
     * matches.
     */
    private final RoomFunctionBean findToolById(int id) {
        Iterable<RoomFunctionBean> iterable = (Iterable) this.tools;
        Object found = null;
        because:
        for (Object candidate : iterable) {
            if ((((RoomFunctionBean) candidate).getId() == id ? 1 : 0) != 0) {
                found = candidate;
                break because;
            }
        }
        return (RoomFunctionBean) found;
    }

    @Override
    public void setRoomBubbleView(boolean isHandUp) {
    }

    @Override
    public View findCachedViewById(int id) {
        // The map is created lazily. A null lookup result is stored too, but get returns null for
        // it again, so a missing id is looked up on every call.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initDelegate() {
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}

/*
 * Layout that hosts the join animation widget and implements the callback its presenter drives. It
 * gets a new RoomJoinAnimationPresenter through bindContent, sets its own height from the screen
 * width, and forwards each player to the widget's showPlayer. Child views are looked up once and
 * cached by id.
 */
package com.telbenia.app.room.view.roomjoinanimationview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.telbenia.app.modules.room.R;
import com.telbenia.app.utils.ScreenUtil;
import com.telbenia.app.widgets.UserJoinChannelAnimationView;
import com.dalvenix.core.ui.mvp.MVPBaseLayout;

import kotlin.jvm.internal.Intrinsics;

import app.room.RoomMessages3;

import java.util.HashMap;

public final class RoomJoinAnimationView extends MVPBaseLayout<JoinAnimationCallback, RoomJoinAnimationPresenter>
        implements JoinAnimationCallback {

    private HashMap _$_findViewCache;

    /**
     * The only factory for the presenter; bindContent calls it, so each call yields a new
     * instance.
     */
    protected RoomJoinAnimationPresenter refreshRechargeDialog() {
        return new RoomJoinAnimationPresenter();
    }

    public RoomJoinAnimationView(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public RoomJoinAnimationView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public RoomJoinAnimationView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    protected void setView() {
        //设定动画view高度
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Height is the screen width divided by 1.875 and truncated; for example, a
        // 1080-pixel-wide screen gives 576. The existing layout params are changed in place.
        layoutParams.height = (int) (ScreenUtil.getScreenWidth() / 1.875);
    }

    @Override
    protected void initDelegate() {
    }

    @Override
    public int getContentViewId() {
        return R.layout.room_join_animation_view;
    }

    @Override
    public RoomJoinAnimationPresenter bindContent() {
        return refreshRechargeDialog();
    }

    @Override
    public void showJoinAnimation(RoomMessages3.PlayerInfo3 player) {
        Intrinsics.checkParameterIsNotNull(player, "player");
        // If the widget is not in the layout, the player is dropped without any message.
        if (((UserJoinChannelAnimationView) _$_findCachedViewById(R.id.joinAnimationView)) != null) {
            ((UserJoinChannelAnimationView) _$_findCachedViewById(R.id.joinAnimationView)).showPlayer(player);
        }
    }

    public View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        // Same lazy id cache as elsewhere: a null result is stored but not trusted, so a missing
        // id is searched again on each call.
        View view = (View) _$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }

    @Override
    protected void onDismissed() {
    }
}

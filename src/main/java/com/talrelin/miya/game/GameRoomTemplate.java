/*
 * Builds the game room screen by filling the layout slots that the room template adapter exposes.
 * The background slot holds a game container with a GameFragment, the middle slot holds a spacer
 * and a chairs view, and the bottom slot holds a weighted talk area. The side slot gets the normal
 * operation bar and the foreground slot gets the game input layer. Each add method that returns a
 * boolean reports whether it filled its slot; the top bar is the only one left empty.
 */
package com.talrelin.miya.game;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.telbenia.telbenia.service.room.template.BaseTemplateAdapter;
import com.telbenia.app.utils.ScreenUtil;
import com.talrelin.miya.game.ui.callback.GameFragment;
import com.talrelin.miya.game.ui.view.RoomGameChairsView;
import com.dalvenix.core.log.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class GameRoomTemplate extends BaseTemplateAdapter {

    @Override
    public void addBackground(FrameLayout container) {
        Intrinsics.checkParameterIsNotNull(container, "container");
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        // The container must be attached first, because the fragment transaction below looks up
        // R.id.gameContainer inside it.
        inflater.inflate(R.layout.game_container, container, true);
        Context context;
        // Only an AppCompatActivity can supply the support fragment manager. With any other
        // context the container is still inflated, but no game fragment is ever placed in it.
        if ((context = container.getContext()) instanceof AppCompatActivity) {
            FragmentManager fragmentManager;
            Intrinsics.areEqual(fragmentManager = (FragmentManager) ((AppCompatActivity) context).getSupportFragmentManager(),
                    "context.supportFragmentManager");
            FragmentManager manager = fragmentManager;
            // replace, not add, so a second call swaps in a fresh GameFragment instead of stacking
            // two in the same container. commit() is asynchronous, so the fragment is not attached
            // yet when this method returns.
            manager.beginTransaction().replace(R.id.gameContainer, (Fragment) (new GameFragment())).commit();
        } else {
            Logger.warn("current context cannot provide fragmentManager to show require content !");
        }
    }

    @Override
    public boolean addTopBar(LinearLayout container) {
        Intrinsics.checkParameterIsNotNull(container, "container");
        // Returns false after adding nothing, which tells the caller that this template leaves the
        // top bar slot empty.
        return false;
    }

    @Override
    public boolean addMiddle(LinearLayout container) {
        Intrinsics.checkParameterIsNotNull(container, "container");
        // A fixed 30 dp gap, converted to pixels for the current screen density, sits above the
        // chairs view.
        int height = ScreenUtil.dpToPx(30.0F);
        LayoutParams spacerParams = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        container.addView(new View(container.getContext()), spacerParams);
        Context context;
        Intrinsics.checkExpressionValueIsNotNull(context = container.getContext(), "container.context");
        RoomGameChairsView chairsView = new RoomGameChairsView(context);
        container.addView(chairsView);
        return true;
    }

    @Override
    public boolean addBottom(LinearLayout container) {
        Intrinsics.checkParameterIsNotNull(container, "container");
        Logger.debug("onCreateRoomTalk()");
        LayoutParams talkParams;
        (talkParams = new LayoutParams(LayoutParams.MATCH_PARENT, 0)).weight = 1.0F;
        // The view is inflated with a null parent, so its own root layout params are dropped and
        // talkParams passed to addView govern its size instead.
        container.addView(LayoutInflater.from(container.getContext()).inflate(R.layout.room_template_game_talk, (ViewGroup) null, false), talkParams);
        View entranceBanner;
        // The entrance banner id comes from the room module's resources. It is hidden only if it
        // already exists among the container's descendants; when it is absent nothing happens.
        if (!((entranceBanner = container.findViewById(com.telbenia.app.modules.room.R.id.room_activity_entrance_banner)) == null)) {
            entranceBanner.setVisibility(View.GONE);
        }

        return true;
    }

    @Override
    public boolean addSide(LinearLayout container) {
        Intrinsics.checkParameterIsNotNull(container, "container");
        // Passing container as the root attaches the inflated operation bar directly to the side
        // container.
        LayoutInflater.from(container.getContext()).inflate(com.telbenia.app.modules.room.R.layout.room_template_normal_bottom_operation_view, container);
        return true;
    }

    @Override
    public void addForeground(FrameLayout container) {
        Intrinsics.checkParameterIsNotNull(container, "container");
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        // Adds the input layer on top of the other slots; inflating with the container as the root
        // attaches it immediately.
        inflater.inflate(R.layout.room_template_game_input, container);
    }

    @Override
    public int getType() {
        // The template type the adapter reports to its caller, returned as a fixed value.
        return 9;
    }
}

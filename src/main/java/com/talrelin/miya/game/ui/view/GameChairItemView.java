/*
 * Seat view for game rooms that adds a game-state badge and an owner icon to the base room chair.
 * updateGameState reads the room game state from the GameManager session. It fills in a missing
 * ChairBean from the room session by position, then uses the seat's player id to fetch that
 * player's ChairPlayerInfo and in-game flag. Empty seats, and seats with no game info, hide both
 * overlays. Child views come from a per-instance id cache.
 */
package com.talrelin.miya.game.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telbenia.telbenia.service.game.GameManager;
import com.telbenia.telbenia.service.game.GameSession;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.bean.ChairBean;
import com.telbenia.telbenia.service.room.session.RoomStateProvider;
import com.telbenia.app.room.home.chair.userchair.RoomChairItemView;
import com.talrelin.miya.game.R;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

import app.room.GameRoomProto.ChairPlayerInfo;
import app.room.GameRoomProto.GameRoomInfo;
import app.room.RoomMessages3.ChairInfo;
import app.room.RoomMessages3.PlayerInfo3;

public final class GameChairItemView extends RoomChairItemView {
    /**
     * Lazily created id-to-view cache behind findCachedViewById.
     */
    private HashMap viewCache;
    public GameChairItemView(@Nullable Context context) {
        this(context, null);
    }

    public GameChairItemView(@Nullable Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameChairItemView(@Nullable Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Overrides the base inflation hook to attach gv_game_palyer_item to this view.
     */
    @Override
    public void inflateView(@NotNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.gv_game_palyer_item, this, true);
    }

    /**
     * Refreshes the badge and owner icon for one seat; position is used only to look up a
     * ChairBean when none is bound yet, and in log lines.
     */
    public final void updateGameState(int position) {
        GameSession gameSession = ServiceHelper.getService(GameManager.class).getGameSession();
        GameRoomInfo roomInfo =  gameSession.getRoomInfo();
        // gameState is null when the session has no room info, which sends the badge into the
        // ready or not-ready branches below.
        Integer gameState = roomInfo != null ? roomInfo.gameState : null;

        // 麦位数据为空时按位置查找
        if (getChairBean() == null){
            RoomServiceApi iRoomService = ServiceHelper.getService(RoomServiceApi.class);
            RoomStateProvider roomSession = iRoomService.getRoomSession();
            // A non-null result stays bound, so later calls skip this lookup.
            setChairBean(roomSession.getRoomAttr().getChairBean(position));
        }

        ChairBean chairBean = this.getChairBean();
        ChairInfo chair = chairBean != null ? chairBean.getChair() : null;
        // Any missing link in bean, chair or player yields null and leads to the empty-seat branch
        // at the end.
        PlayerInfo3 player = chair != null ? chair.player : null;

        if (player != null) {
            // Game seat data is keyed by player id; a player seated in the room but absent from it
            // gets both overlays hidden.
            ChairPlayerInfo playerInfo = ServiceHelper.getService(GameManager.class).getGameChairInfoByPlayerId(player.id);
            if (playerInfo != null){
                // The badge is made visible before its text is chosen, which undoes the INVISIBLE
                // set by a fallback branch on an earlier refresh.
                TextView stateView = (TextView)this.findCachedViewById(R.id.tvGameState);
                if(stateView != null) {
                    stateView.setVisibility(View.VISIBLE);
                }

                // Room gameState 4 takes precedence over the player's ready flag: with gameState 4
                // and gameReadyStatus 1, the badge still shows in_game on red.
                if(gameState != null && gameState==4) {
                    TextView view = (TextView)this.findCachedViewById(R.id.tvGameState);
                    if(view != null) {
                        view.setText(this.getContext().getString(R.string.in_game));
                    }

                    TextView backgroundView = (TextView)this.findCachedViewById(R.id.tvGameState);
                    if(backgroundView != null) {
                        backgroundView.setBackground(ContextCompat.getDrawable(this.getContext(), R.drawable.shape_gradient_red_round));
                    }
                } else if(playerInfo.gameReadyStatus == 1) {
                    // Otherwise gameReadyStatus 1 shows game_ready on blue, and any other value,
                    // such as 0, shows game_not_ready on yellow.
                    TextView view = (TextView)this.findCachedViewById(R.id.tvGameState);
                    if(view != null) {
                        view.setText(this.getContext().getString(R.string.game_ready));
                    }

                    TextView backgroundView = (TextView)this.findCachedViewById(R.id.tvGameState);
                    if(backgroundView != null) {
                        backgroundView.setBackground(ContextCompat.getDrawable(this.getContext(), R.drawable.shape_blue_round));
                    }
                } else {
                    TextView view = (TextView)this.findCachedViewById(R.id.tvGameState);
                    if(view != null) {
                        view.setText(this.getContext().getString(R.string.game_not_ready));
                    }

                    TextView backgroundView = (TextView)this.findCachedViewById(R.id.tvGameState);
                    if(backgroundView != null) {
                        backgroundView.setBackground(ContextCompat.getDrawable(this.getContext(), R.drawable.shape_yellow_round));
                    }
                }

                // The player id is read again from the bound bean, falling back to 0 if no player
                // is found.
                GameSession currentSession = ServiceHelper.getService(GameManager.class).getGameSession();
                ChairBean currentChairBean = this.getChairBean();
                ChairInfo currentChair;
                PlayerInfo3 currentPlayer;
                long playerId;
                if (currentChairBean != null && (currentChair = currentChairBean.getChair()) != null && (currentPlayer = currentChair.player) != null) {
                    playerId = currentPlayer.id;
                } else {
                    playerId = 0L;
                }
                boolean isInGame = currentSession.isPlayerInGame(playerId);
                ImageView ownerView;
                // Owner icon visibility depends only on isPlayerInGame, not on gameState or the
                // ready flag.
                if(isInGame) {
                    ownerView = (ImageView)this.findCachedViewById(R.id.ivGameOwner);
                    if(ownerView != null) {
                        ownerView.setVisibility(View.VISIBLE);
                    }

                } else {
                    ownerView = (ImageView)this.findCachedViewById(R.id.ivGameOwner);
                    if(ownerView != null) {
                        ownerView.setVisibility(View.GONE);
                    }

                }
            }else{
                // The seat is occupied but has no game seat info: the owner icon is removed from
                // layout (GONE), while the badge is INVISIBLE and so keeps its space.
                Logger.info("position," + position + ",gameChairInfo == null");
                ImageView ownerView = (ImageView)this.findCachedViewById(R.id.ivGameOwner);
                if(ownerView != null) {
                    ownerView.setVisibility(View.GONE);
                }

                TextView stateView = (TextView)this.findCachedViewById(R.id.tvGameState);
                if(stateView != null) {
                    stateView.setVisibility(View.INVISIBLE);
                }
            }
        }else{
            // An empty seat or an unresolved bean gets the same hiding as the branch above.
            Logger.info("position," + position + ",chairBean?.chair?.player == null");
            ImageView ownerView = (ImageView)this.findCachedViewById(R.id.ivGameOwner);
            if(ownerView != null) {
                ownerView.setVisibility(View.GONE);
            }

            TextView stateView = (TextView)this.findCachedViewById(R.id.tvGameState);
            if(stateView != null) {
                stateView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public View findCachedViewById(int id) {
        // Same lazy cache pattern as the list item views: null lookups are stored but run again on
        // the next call, because only non-null entries are returned directly.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        Object view = this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return (View)view;
    }
}

/*
 * Drives a room's mate-choice round and reports its steps on the event bus. Server messages reach
 * the inner listener registered in the constructor. The start message runs a 4-second lead-in
 * timer, which then starts the 90-second round timer and hands the chairs to the room rank. The
 * result message writes each chooser's target chair and ends the round. Match messages become
 * local chat notices through the ChatActions given at construction. The room attributes' chair
 * beans and the room rank are the state these steps share.
 */
package com.telbenia.telbenia.service.room.control;

import android.os.CountDownTimer;

import app.room.RoomMessages3;
import com.telbenia.telbenia.service.room.bean.ChairBean;
import com.telbenia.telbenia.service.room.bean.TalkBean;
import com.telbenia.telbenia.service.room.bean.TalkMessage;
import com.telbenia.telbenia.service.room.session.ChairList;
import com.telbenia.rpc.RoomCall;
import com.dalsarel.KerryEnvironment;
import com.dalsarel.util.NameFormatter;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.cache.PrioritizedRequestHandler;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.log.Logger;
import com.galdador.xhx.service.impl.R;

import org.greenrobot.eventbus.Subscribe;

import java.util.Iterator;
import java.util.Map;

public class RoomMemberModule
  extends AbstractRoomModule
  implements RoomMemberInfoModule
{
  /**
   * Created on first use and reused; mateChoiceResult cancels and clears it so the next round
   * builds a new one, while release only cancels it.
   */
  private CountDownTimer countDownTimer;
  private ChatActions chatActions;
  
  public RoomMemberModule(ChatActions chatActions)
  {
    CoreEvents.register(new MateChoiceListener());
    this.chatActions = chatActions;
  }
  
  @Override
  public void onMemberChanged(final long paramLong) {
      // The request is sent from the dispatcher, not the caller's thread; paramLong is final so
      // the runnable and the response handler can capture it.
      getDispatcher().post(new Runnable() {
          public void run() {
            RoomMessages3.PlayerRef playerRef = new RoomMessages3.PlayerRef();
          	Logger.info("RoomService_mateLog", "mateChoiceChair -----");
            playerRef.playerId = paramLong;
            new RoomCall.MateChoiceChairCall(playerRef) {
                public void onResponse(RoomMessages3.EmptyAck5 ack, boolean cache) {
                  Logger.info("RoomService_mateLog", "mateChoiceChair ----onResponse-");
                  // Only a successful reply marks the player as selected in the room rank; the
                  // error handler below only logs.
                  roomService.getRoomRank().setSelectedUser(paramLong);
                }
                  
                public void onError(CoreException exception, PrioritizedRequestHandler<?, ?> handler) {
                    super.onError(exception, handler);
                    Logger.error("RoomService_mateLog", "mateChoiceChair ----onError- msg: ", new Object[] { exception.getMessage() });
                }
            }.execute();
          }
      });
  }
  
  private void startNinetySecondCountDown()
  {
    if (this.countDownTimer == null) {
      // Ticks once a second for 90 seconds; onFinish posts BanPayload, the same event
      // mateChoiceResult posts when a result arrives first.
      this.countDownTimer = new CountDownTimer(90000L, 1000L) {
            public void onFinish() {
              CoreEvents.post(new RoomBeans.BanPayload());
            }
            
            public void onTick(long millisUntilFinished) {
              ChairList chairList = roomService.getRoomRank();
              // Whole seconds, truncated: 45300 ms left gives 45.
              chairList.setCountdown(millisUntilFinished / 1000L);
              if (roomService.getRoomBaseInfo().getRoomPattern() == 60) {
            	Logger.error("RoomService_mateLog", " NinetyCountDown %d ", Long.valueOf(millisUntilFinished / 1000));
                // DurationHolder carries the raw milliseconds, not the seconds written to the
                // rank.
                CoreEvents.post(new RoomBeans.DurationHolder(millisUntilFinished));
              }
            }
      };
    }
    this.countDownTimer.start();
  }
  
  /**
   * Sets every chair's target back to -1, undoing the chair indexes mateChoiceResult writes; it
   * runs 20 seconds after a result.
   */
  public void resetTargets() {
      Iterator iterator = roomService.getRoomAttr().getChairBeans().iterator();
      while (iterator.hasNext()) {
          ((ChairBean)iterator.next()).setTargetId(-1);
      }
  }
  
  private void startThreeSecondCount()
  {
      Logger.error("RoomService_mateLog", " startThreeSecondsCount--");
      new CountDownTimer(4000L, 100L)
          {
              public void onFinish()
              {
                  // Order on finish: mute event, round timer, chair hand-off to the rank, then the
                  // pattern-60 kick event.
                  CoreEvents.post(new RoomBeans.MutePayload());
                    startNinetySecondCountDown();
                    refreshChairs();
                    // The same pattern check as onTick. KickPayload is posted only in that pattern.
                    if (roomService.getRoomBaseInfo().getRoomPattern() == 60)
                    {
                        CoreEvents.post(new RoomBeans.KickPayload());
                    }
              }

              public void onTick(long millisUntilFinished)
              {
                  // TimePayload gets truncated seconds, so 2950 ms left is sent as 2.
                  if (roomService.getRoomBaseInfo().getRoomPattern() == 60)
                    CoreEvents.post(new RoomBeans.TimePayload(millisUntilFinished / 1000L));
              }
          }
                  .start();
  }

private void refreshChairs()
{
  this.roomService.getRoomRank().setChairs(this.roomService.getRoomAttr().getChairBeans());
}

// the player's chair takes the new gold level; other players of the given sex drop to 0, as do empty chairs
private void updateGoldLevels(long playerId, int goldLevel, int sex) {
for (ChairBean chairBean : this.roomService.getRoomAttr().getChairBeans()) {
  
  RoomMessages3.ChairInfo chairInfo = chairBean.getChair();
  RoomMessages3.PlayerInfo3 playerInfo3 = chairInfo.player;
  if (playerInfo3 != null) {
    if (playerInfo3.id == playerId) {
      chairInfo.goldLevel = goldLevel;
      continue;
    } 
    // A player of the other sex keeps their level: with playerId 7, goldLevel 3 and sex 1, the
    // chair of player 7 gets 3, a sex-1 player gets 0, and a sex-2 player keeps their value.
    if (sex == playerInfo3.sex) {
      chairInfo.goldLevel = 0;
    }
    continue;
  } 
  chairInfo.goldLevel = 0;
} 
}

/**
 * Adds a type-14 message to the local chat only, with the free flag stored on its TalkBean.
 */
public void sendFreeMessage(String content, int freeFlag, long targetId)
{
  TalkMessage talkMessage = new TalkMessage(targetId);
  talkMessage.setContent(content);
  TalkBean talkBean = new TalkBean();
  talkBean.setFreeFlag(freeFlag);
  talkMessage.setData(talkBean);
  talkMessage.setType(14);
  this.chatActions.addToLocalChat(talkMessage);
}

  private void handleCardMatch(RoomMessages3.MatchInfo match) {
    // Card messages from another room are dropped, although mateChoiceMatch still posts GiftHolder
    // for them.
    if (match.roomId != this.roomService.getRoomBaseInfo().getRoomId()) {
      return;
    }
    // Keyed by the first player; the card key is carried in the bean's game-glory field, and the
    // message is type 18.
    TalkMessage talkMessage = new TalkMessage(match.player1Id);
    TalkBean talkBean = new TalkBean();
    talkBean.setName("交友卡片 ：");
    talkBean.setGameGlory(match.cardKey);
    talkMessage.setData(talkBean);
    talkMessage.setType(18);
    this.chatActions.addToLocalChat(talkMessage);
}

private void sendMatchNotice(String content, int freeFlag, RoomMessages3.MatchInfo match) {
  // Unlike sendFreeMessage, the message is keyed by the match's room id and carries both players'
  // ids and names.
  TalkMessage talkMessage = new TalkMessage(match.roomId);
  talkMessage.setContent(content);
  TalkBean talkBean = new TalkBean();
  talkBean.setFreeFlag(freeFlag);
  talkBean.setSendId(match.player1Id);
  talkBean.setReceiveId(match.player2Id);
  talkBean.setName(match.player1Name);
  talkBean.setToName(match.player2Name);
  talkMessage.setData(talkBean);
  talkMessage.setType(14);
  this.chatActions.addToLocalChat(talkMessage);
}

@Override
public void release()
{
  super.release();
  if (this.countDownTimer != null) {
    this.countDownTimer.cancel();
  }
}

// public, so that the event bus may call its handlers
public class MateChoiceListener {
    private MateChoiceListener() {}
    
    @Subscribe
    public void mateChoiceStart(RoomMessages3.EmptyQuery query)
    {
      Logger.info("RoomService_mateLog", "mateChoiceStart-------- ");
      // Outside pattern 60 the start message is ignored. ReloadPayload is posted even when a round
      // is already active; only the lead-in timer is skipped then.
      if (roomService.getRoomBaseInfo().getRoomPattern() == 60) {
        if (!roomService.getRoomRank().isMateChoiceActive()) {
          startThreeSecondCount();
        }
        CoreEvents.post(new RoomBeans.ReloadPayload());
      } 
}

@Subscribe
public void mateChoiceNum(RoomMessages3.NumberMessage msg) {
  Logger.error("RoomService_mateLog", "mateChoiceNum-------- num: %d ", Integer.valueOf(msg.num));
  // Stores the server's count in the room rank, then posts JoinPayload.
  RoomMemberModule.this.roomService.getRoomRank().setMateNum(msg.num);
  CoreEvents.post(new RoomBeans.JoinPayload());
}

@Subscribe
public void mateChoiceResult(RoomMessages3.PairMap result) {
    Logger.info("RoomService_mateLog"," 互选   mateChoiceResult---公布结果返回-- chairs: " + result.pairs
    );
    for (Map.Entry<Long,Long> entry : result.pairs.entrySet()){
       // Both key and value are chair indexes, not player ids. If player 101 sits in chair 2 and
       // chose player 205 in chair 5, chair 2 gets target 5. A chosen id of 0 or less gives target
       // 0.
       int key = RoomMemberModule.this.roomService.getRoomAttr().indexOfPlayer(entry.getKey().longValue());
       int value =entry.getValue().longValue() > 0L ? RoomMemberModule.this.roomService.getRoomAttr().indexOfPlayer(entry.getValue().longValue()) : 0;
       RoomMemberModule.this.roomService.getRoomAttr().getChairBeans().get(key).setTargetId(value);
       RoomMemberModule.this.roomService.getRoomAttr().getChairBeans().get(key).getChair().goldLevel = 0;
  }
    
  // Ending the round sets the mate-choice flag off, the count to 0 and the selection to -1. The
  // round timer is also cancelled and dropped.
  RoomMemberModule.this.roomService.getRoomRank().setMateChoiceActive(false);
  RoomMemberModule.this.roomService.getRoomRank().setMateNum(0);
  RoomMemberModule.this.roomService.getRoomRank().setSelectedUser(-1L);
  if (RoomMemberModule.this.countDownTimer != null) {
    RoomMemberModule.this.countDownTimer.cancel();
    RoomMemberModule.this.countDownTimer=null;
  } 
  CoreEvents.post(new RoomBeans.BanPayload());
  // Targets stay set for 20 seconds; then resetTargets clears them and ShutPayload is posted.
  RoomMemberModule.this.getDispatcher().postDelayed(new Runnable()
      {
        public void run()
        {
          RoomMemberModule.this.resetTargets();
          CoreEvents.post(new RoomBeans.ShutPayload());
        }
      }, 20000L);
}

                
@Subscribe
public void mateChoiceMatch(RoomMessages3.MatchWrapper match) {
  Logger.info("RoomService_mateLog", "mateChoiceMatch--------  " + match.match
    );
    RoomMessages3.MatchInfo matchInfo = match.match;
    int cardType = matchInfo.cardType;
    // A positive card type posts GiftHolder and adds the card message, separately from the notice
    // chosen below.
    if (cardType > 0) {
    	CoreEvents.post(new RoomBeans.GiftHolder(matchInfo));
    	handleCardMatch(matchInfo);
    }
    // Broadcast matches get a notice only for card types 3 and 5; other types send none.
    if (match.match.isWorldBroadcast) {
      Logger.debug(" 互选   100145 全服公告--: ");
      if (cardType == 3) {
        // Every notice in this handler formats both names through NameFormatter and uses free flag
        // 2.
        sendMatchNotice(String.format("恭喜[%s] [%s]  成功交友牵手！世上每一段缘分，都是一道曲折的桥，从天光乍破，走到暮雪白头实在难能可贵，愿他们烟火一刹那，携手至天涯。[点击前往]", new Object[] { NameFormatter.format(matchInfo.player1Name), NameFormatter.format(matchInfo.player2Name) }), 2, matchInfo);
        return;
      } 
      if (cardType == 5) {
        sendMatchNotice(String.format("恭喜[%s] [%s] 成功交友牵手！弱水三千，只取一瓢。愿他们从此携手，看尽山河万里，人间繁华。[点击前往]", new Object[] { NameFormatter.format(matchInfo.player1Name), NameFormatter.format(matchInfo.player2Name), }), 2, matchInfo);
      }
      
    } else {
      // In the room branch, types 1, 2 and 4 send their string-resource notice whatever the
      // match's room id. Any other type, zero included, sends the plain notice only when the match
      // belongs to the current room.
      if (cardType == 2 || cardType == 1) {
        Logger.debug(" 互选   100145 房间公告--: ");
        sendMatchNotice(String.format(KerryEnvironment.getString(R.string.skin_room_notic_made_friends), new Object[] {NameFormatter.format(matchInfo.player1Name), NameFormatter.format(matchInfo.player2Name)}), 2, matchInfo);
        return;
      } 
      if (cardType == 4) {
        sendMatchNotice(String.format(KerryEnvironment.getString(R.string.skin_room_notic_made_friends2), new Object[] {NameFormatter.format(matchInfo.player1Name), NameFormatter.format(matchInfo.player2Name)}), 2, matchInfo);
      } else if (match.match.roomId == roomService.getRoomBaseInfo().getRoomId()) {
        sendMatchNotice(String.format("恭喜[%s] [%s]  成功交友牵手！", new Object[]{NameFormatter.format(matchInfo.player1Name), NameFormatter.format(matchInfo.player2Name)}), 2, matchInfo);
      }
    }
}

@Subscribe
public void mateChoiceNotMatch(RoomMessages3.EmptyMessage emptyMessage) {
  Logger.info("RoomService_mateLog", "mateChoice NotMatch--------  ");
  // Sent with flag 1 and target id 0.
  sendFreeMessage("很遗憾，本次互选无人成功牵手。", 1, 0L);
}

@Subscribe
public void mateChoiceGoldSteam(RoomMessages3.PlayerStatus playerInfoChange) {
  int goldLevel = playerInfoChange.goldLevel;
  long playerId = playerInfoChange.playerId;
  Logger.error("RoomService_mateLog", "mateChoiceGoldSteam-------- playerId: %d,goldLevel: %d ", Long.valueOf(playerId), Integer.valueOf(goldLevel));
  // The levels are updated before UnmutePayload is posted, so the event follows the new values.
  RoomMemberModule.this.updateGoldLevels(playerId, goldLevel, playerInfoChange.sex);
  CoreEvents.post(new RoomBeans.UnmutePayload());
}
}
}

/*
 * Receives the voice engine's callbacks and turns them into engine state changes and app-wide
 * events. Each callback is re-posted onto the engine's handler, so handleEvent runs in arrival
 * order on that handler's thread. handleEvent parses the Intent with IntentParser and dispatches
 * by event type. Room enter, exit and disconnect go back to TmgEngine, while accompaniment end,
 * speaking start and stop, quality and per-user volumes are posted through CoreEvents.
 */
package com.fenlario.lib.liveimpl.tmg;

import android.content.Intent;
import android.os.Bundle;

import com.fenlario.lib.liveapi.LiveModels;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.util.ThrottleHelper;
import com.tencent.TMG.ITMGContext;

import java.util.Set;

public class TmgEventHandler extends ITMGContext.ITMGDelegate {
    private TmgEngine engine;
    private String tag = "TMGEventHandler";
    private ThrottleHelper throttle = new ThrottleHelper();

    public TmgEventHandler(TmgEngine engine) {
        this.engine = engine;
    }

    @Override
    public void OnEvent(final ITMGContext.ITMG_MAIN_EVENT_TYPE emName, final Intent intent) {
        // Parsing happens on this single handler thread, so the shared static results from
        // IntentParser are read before the next event overwrites them.
        engine.getHandler().post(new Runnable() {
            @Override
            public void run() {
                handleEvent(emName, intent);
            }
        });
    }

    public void handleEvent(final ITMGContext.ITMG_MAIN_EVENT_TYPE emName, final Intent intent) {
        // Covers a handler constructed with a null engine.
        if(engine == null) {
            Logger.warn(tag, "OnEvent mTMGManager is null.");
            return;
        }

        switch (emName) {
            case ITMG_MAIN_EVENT_TYPE_ENTER_ROOM:
                IntentParser.EnterRoomResult enterRet = IntentParser.parseEnterRoom(intent);
                if (null != enterRet) {
                    Logger.info(tag, "OnEvent enter room, result code: " + enterRet.result + ", result msg: " + enterRet.errorInfo);

                    // 0 is success. Any other code, including -1 for a missing extra, is forwarded
                    // as the failure code.
                    if (enterRet.result == 0) {
                        engine.onJoinChannelSuccess();
                    } else {
                        engine.onJoinChannelFail(enterRet.result);
                    }
                }
                break;

            case ITMG_MAIN_EVENT_TYPE_EXIT_ROOM:
                // The exit counts as done before the result is read, so leaveChannelFlag flips to
                // true whatever the code.
                engine.handleLeaveChannelSuccess();
                IntentParser.EnterRoomResult exitRet = IntentParser.parseEnterRoom(intent);
                if (null != exitRet) {
                    Logger.info(tag, "OnEvent exit room , result code: " + exitRet.result + ", result msg: " + exitRet.errorInfo);

                }
                break;
            case ITMG_MAIN_EVENT_TYPE_CHANGE_ROOM_TYPE:
                IntentParser.RoomTypeResult changeRoomTypeResult = IntentParser.parseRoomType(intent);
                if (null != changeRoomTypeResult) {
                    Logger.info(tag, "OnEvent change room type result, result code: " + changeRoomTypeResult.result + ", result msg: "
                            + changeRoomTypeResult.errorInfo);
                    // Only a successful change is forwarded, with the new type, which is -1 if
                    // that extra was missing.
                    if (changeRoomTypeResult.result == 0) {
                        engine.onChangeRoomType(changeRoomTypeResult.newRoomType);
                    }
                }
                break;
            case ITMG_MAIN_EVENT_TYPE_ROOM_DISCONNECT:
                IntentParser.EnterRoomResult disconnectResult = IntentParser.parseEnterRoom(intent);
                if (null != disconnectResult) {
                    Logger.info(tag, "OnEvent room is disconnect, error code: " + disconnectResult.result + ", error msg: " + disconnectResult.errorInfo);
                    // The result is the disconnect's error code; any code means the room is lost.
                    engine.onConnectLost();
                }
                break;
            case ITMG_MAIN_EVENT_TYPE_ACCOMPANY_FINISH:
                IntentParser.AccompanyResult accompanyResult = IntentParser.parseAccompany(intent);
                if (null != accompanyResult) {
                    Logger.info(tag, "OnEvent room is disconnect, result code: "
                            + accompanyResult.result + ", result filePath: " + accompanyResult.filePath);
                    // Only result 0 posts the finished event.
                    if (accompanyResult.result == 0) {
                        onAccompanyFinish();
                    }
                }
                break;
            case ITMG_MAIN_EVNET_TYPE_USER_UPDATE:
                IntentParser.UserUpdateResult result = IntentParser.parseUserUpdate(intent);
                if (null != result) {
                    // Event ids 1, 2, 5 and 6 route to the join, leave, start-sound and stop-sound
                    // handlers; other ids are ignored. Example: eventId 5 with ["42"] posts
                    // TimedFlag(42, false).
                    if (result.eventId == 1) {
                        onPlayerJoin(result.userList);
                    } else if (result.eventId == 2) {
                        onPlayerLeave(result.userList);
                    } else if (result.eventId == 5) {
                        onPlayerStartSound(result.userList);
                    } else if (result.eventId == 6) {
                        onPlayerStopSound(result.userList);
                    }
                }
                break;
            case ITMG_MAIN_EVENT_TYPE_CHANGE_ROOM_QUALITY:
               IntentParser.QualityInfo info = IntentParser.parseQuality(intent);
                if (info != null) {
                    onQualityChanged(info);
                }
                break;
            case ITMG_MAIN_EVNET_TYPE_USER_VOLUMES:
                // Every extra key is taken as a user id and its value as an Integer volume. Keys
                // that do not parse as a long are printed and skipped. Example: the extra "42"
                // with value 30 calls onUserVolume(42, 30).
                Bundle bundle = intent.getExtras();
                if(bundle != null) {
                    Set<String> uidStrs = bundle.keySet();
                    for (String uidStr : uidStrs) {
                        try {
                            onUserVolume(Long.parseLong(uidStr), (Integer)bundle.get(uidStr));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
        }
    }

    private void onAccompanyFinish() {
        Logger.info("LiveService", "onAccompanyFinish");
        CoreEvents.post(new LiveModels.AudioMixingFinishedEvent());
    }

    /**
     * Only logs each uid.
     */
    private void onPlayerJoin(String[] uidList) {
        for (int i = 0; i < uidList.length; i++) {
            Logger.debug("LiveService", "onPlayerJoin  %s", uidList[i]);
        }
    }

    private void onPlayerLeave(String[] uidList) {
        Logger.info("LiveService", "onPlayerLeave");
    }

    /**
     * Posts a flag set to false for each uid. An unparsable uid is skipped without stopping the
     * loop.
     */
    private void onPlayerStartSound(String[] uidList) {
        for (String uidStr : uidList) {
            Logger.debug("LiveService", "onPlayerStartSound %s", uidStr);
            try {
                CoreEvents.post(new LiveModels.TimedFlag(Long.parseLong(uidStr), false));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts a flag set to true and a counter of 0 for each uid, so a stopped speaker's level drops
     * to zero.
     */
    private void onPlayerStopSound(String[] uidList) {
        for (String uidStr : uidList) {
            Logger.debug("LiveService", "onPlayerStopSound %s", uidStr);
            try {
                CoreEvents.post(new LiveModels.TimedFlag(Long.parseLong(uidStr), true));
                CoreEvents.post(new LiveModels.TimedCounter(Long.parseLong(uidStr),0));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Only the delay is forwarded, paired with the constant 3; weight and loss are not used here.
     */
    private void onQualityChanged(IntentParser.QualityInfo info) {
        CoreEvents.post(new LiveModels.Size(info.delay, 3));
    }

    /**
     * The log line is gated by the throttle with a 3000 argument, but the counter event is posted
     * for every volume report.
     */
    private void onUserVolume(long uid, int volume) {
        if (!throttle.isThrottled(3000)) {
            Logger.info(tag, String.format("volume --> %s : %s ", uid, volume));
        }
        CoreEvents.post(new LiveModels.TimedCounter(uid, volume));
    }

}

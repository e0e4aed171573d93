/*
 * Keeps each room's password in the app's default ConfigStore, keyed by the current user's id and
 * the room id. dispatchMessage writes the password of each room message after the base handling,
 * and getRoomPassword reads it back.
 */
package com.telbenia.telbenia.service.room.control;

import app.room.RoomMessages3;
import com.dalvenix.core.CoreEnv;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.ConfigStore;
import com.telbenia.telbenia.service.user.UserServiceApi;

public class RoomPasswordModule
  extends AbstractRoomModule
  implements RoomMicInfoModule
{
  @Override
  public void dispatchMessage(RoomMessages3.RoomInfo2 roomInfo)
  {
    super.dispatchMessage(roomInfo);
    ConfigStore.getDefault(CoreEnv.app).putString(buildKey(getRoomService().getRoomBaseInfo().getRoomId()), roomInfo.password);
  }
  
  @Override
  public String getRoomPassword(long roomId)
  {
    // Returns an empty string when nothing was stored for this user and room.
    return ConfigStore.getDefault(CoreEnv.app).getString(buildKey(roomId), "");
  }
  
  private String buildKey(long roomId)
  {
    // User 12 and room 345 give the key ROOM_PLAYER_PWD12345.
    return String.format("%s%d%d", new Object[] { "ROOM_PLAYER_PWD", Long.valueOf(getUserId()), Long.valueOf(roomId) });
  }
  
  private long getUserId()
  {
    return ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();
  }
  
  @Override
  public void release()
  {
    super.release();
  }
}

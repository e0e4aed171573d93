/*
 * Runnable that asks the server to start a mate-choice round with an empty request. Success is
 * only logged. On failure, the error code and message are posted as RoomBeans.TextCode so
 * subscribers receive them.
 */
package com.telbenia.telbenia.service.room.control;

import app.room.RoomMessages3;
import com.telbenia.rpc.RoomCall;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.cache.PrioritizedRequestHandler;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.log.Logger;

public class StartMateChoiceTask
  implements Runnable
{
  @Override
  public void run()
  {
    final RoomMessages3.EmptyReply4 emptyReply4 = new RoomMessages3.EmptyReply4();
    Logger.info("RoomService_mateLog", "startMateChoice -----");
    new RoomCall.StartMateChoiceCall(emptyReply4)
        {
          public void onError(CoreException exception, PrioritizedRequestHandler<?, ?> handler)
          {
            super.onError(exception, handler);
            Logger.error("RoomService_mateLog", "startMateChoice ----onError- %s,  %d", new Object[] { exception.getMessage(), Integer.valueOf(exception.getErrorCode()) });
            // The event is posted after the base error handling and the log line, with the same
            // code and message that were logged.
            CoreEvents.post(new RoomBeans.TextCode(exception.getErrorCode(), exception.getMessage()));
          }
          
          public void onResponse(RoomMessages3.EmptyNotice9 emptyNotice9, boolean cache)
          {
            super.onResponse(emptyNotice9, cache);
            Logger.info("RoomService_mateLog", "startMateChoice ----onResponse-");
          }
        }.execute();
  }
}

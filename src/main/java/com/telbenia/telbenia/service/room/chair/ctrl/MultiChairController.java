/*
 * Adds nothing to AbstractChairController; the factory builds it for patterns 0 and 1 and for any
 * pattern without its own controller.
 */
package com.telbenia.telbenia.service.room.chair.ctrl;

import com.telbenia.telbenia.service.room.RoomSession;
import com.telbenia.telbenia.service.room.chair.RoomChairController;

/**
 * Multi way chair controller
 *
 */
public class MultiChairController extends AbstractChairController {

    public MultiChairController(RoomSession roomSession, RoomChairController chairCtrl) {
        super(roomSession, chairCtrl);
    }


}

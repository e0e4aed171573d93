/*
 * Adds nothing to AbstractChairController; the factory builds it for room pattern 60.
 */
package com.telbenia.telbenia.service.room.chair.ctrl;

import com.telbenia.telbenia.service.room.RoomSession;
import com.telbenia.telbenia.service.room.chair.RoomChairController;

/**
 * Stadard chair controller
 *
 */
public class DefaultChairController extends AbstractChairController {

    public DefaultChairController(RoomSession roomSession, RoomChairController chairCtrl) {
        super(roomSession, chairCtrl);
    }


}

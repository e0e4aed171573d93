/*
 * Picks and caches one chair controller per room pattern in a static SparseArray, so later calls
 * for the same pattern return the instance built with the session and chair controller of the
 * first call. Patterns 0 and 1 share key 0, patterns 20, 21 and 60 get their own controllers, and
 * any other pattern gets a MultiChairController. clear drops all cached controllers so the next
 * create builds new ones.
 */
package com.telbenia.telbenia.service.room.chair.ctrl;

import android.util.SparseArray;

import com.telbenia.telbenia.service.room.RoomSession;
import com.telbenia.telbenia.service.room.chair.RoomChairController;

/**
 * Chair controller factory, create a chair controller apropriately for a room type.
 *
 */
public class ChairControllerFactory {

    /**
     * Static, so cached controllers and the sessions they hold remain until clear is called.
     */
    private static SparseArray<AbstractChairController> controllers = new SparseArray<>();

    public static AbstractChairController create(RoomSession roomSession, RoomChairController chairController){
        int type = roomSession.getRoomBaseInfo().getRoomPattern(); //房间的类型

        // 类型 0 和 1 共用同一个控制器
        type = type > 1 ? type : 0;

        AbstractChairController result = controllers.get(type);

        if (result != null)
            return result;

        switch (type){
            case 0:
                result = new MultiChairController(roomSession, chairController);
                break;
            case 60:
                result = new DefaultChairController(roomSession, chairController);
                break;
            case 20:
                result = new MasterChairState(roomSession, chairController);
                break;
            case 21:
                result = new SingleChairController(roomSession, chairController);
                break;
            default:
                result = new MultiChairController(roomSession, chairController);
                break;
        }

        controllers.put(type, result);
        return  controllers.get(type);
    }
    public static void clear(){
        controllers.clear();
    }
}

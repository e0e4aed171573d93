/*
 * Hands out the dating manager and session, shows the success screen, and gives scene resource
 * paths and the resource type for a scene id.
 */
package com.telbenia.telbenia.service.cpdating;

import android.util.LongSparseArray;

public interface CpDatingProvider {
    void showDatingSuccessFragment();

    CpDatingManager getCpDatingManager();

    CpDatingSession getCpDatingSession();

    LongSparseArray<String> getCpScenePathArray();//获取全部资源路径

    int getCpSceneResType(long sceneId);//获取游戏场景编号对应的资源类型
}

/*
 * Stores Cocos game key-value items in a storage partition picked by the running game. Each
 * operation first asks Cocos2dxHelper for the current GameInfo; if there is none it only logs, and
 * getItem returns null. Otherwise the partition name is built from COCOS_KEY, the game id and the
 * CP id, so each game and CP pair reads and writes its own store.
 */
package com.dorratro.tt.pao;

import com.storage.keyvalue.local.store.KeyValueStorage;
import com.dorratro.tt.core.log.Log;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.GameInfo;

public final class CocosLocalStoragePao {

    public static final String TAG = "CocosLocalStoragePao";
    public static final String COCOS_KEY = "cocos_";

    /**
     * Single shared instance; the private constructor keeps any other from being created.
     */
    public static final CocosLocalStoragePao INSTANCE = new CocosLocalStoragePao();

    private CocosLocalStoragePao() {

    }

    public final void setItem(final String key, final String value) {
        final String cocosKey;
        GameInfo gameInfo = Cocos2dxHelper.getCurrentGameInfo();
        if (gameInfo == null) {
            Log.INSTANCE.i(TAG, "save cocos item, but gameInfo is null, key:" + key + ", value:" + value);
            return;
        }

        // For game id 1001 and CP id 7 this gives cocos_1001_7; the same pattern is rebuilt in
        // every method, so changing it in only one place would make reads miss what writes stored.
        cocosKey = COCOS_KEY + gameInfo.getGameId() + "_" + gameInfo.getCpId();
        Log.INSTANCE.i(TAG, "save cocos item, cocosKey:" + cocosKey + ", key:" + key + ", value:" + value);
        KeyValueStorage.Companion.getStorage(cocosKey).put(key, value);
    }

    public final String getItem(final String key) {
        final String cocosKey;
        final String tempValue;

        GameInfo gameInfo = Cocos2dxHelper.getCurrentGameInfo();
        if (gameInfo == null) {
            Log.INSTANCE.i(TAG, "get cocos item, but gameInfo is null, key:" + key);
            return null;
        }

        cocosKey = COCOS_KEY + gameInfo.getGameId() + "_" + gameInfo.getCpId();
        tempValue = KeyValueStorage.Companion.getStorage(cocosKey).get(key);
        Log.INSTANCE.i(TAG, "get cocos item, cocosKey:" + cocosKey + ", key:" + key + ", value:" + tempValue);
        return tempValue;
    }

    public final void removeItem(final String key) {
        final String cocosKey;

        GameInfo gameInfo = Cocos2dxHelper.getCurrentGameInfo();
        if (gameInfo == null) {
            Log.INSTANCE.i(TAG, "remove cocos item, but gameInfo is null, key:" + key);
            return;
        }

        cocosKey = COCOS_KEY + gameInfo.getGameId() + "_" + gameInfo.getCpId();
        KeyValueStorage.Companion.getStorage(cocosKey).remove(key);
        Log.INSTANCE.i(TAG, "remove cocos item, cocosKey:" + cocosKey + ", key:" + key);
    }

    public final void clearItems() {
        final String cocosKey;

        GameInfo gameInfo = Cocos2dxHelper.getCurrentGameInfo();
        if (gameInfo == null) {
            Log.INSTANCE.i(TAG, "clear cocos items, but gameInfo is null");
            return;
        }

        cocosKey = COCOS_KEY + gameInfo.getGameId() + "_" + gameInfo.getCpId();
        // Clears only the current game's store; partitions of other games are untouched.
        KeyValueStorage.Companion.getStorage(cocosKey).clear();
        Log.INSTANCE.i(TAG, "clear cocos items, cocosKey:" + cocosKey);
    }

}

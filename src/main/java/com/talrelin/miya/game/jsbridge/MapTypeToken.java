/*
 * Carries the generic type HashMap<String, Object> at runtime, so that parseInfo can ask Gson for
 * that map type rather than a raw map.
 */
package com.talrelin.miya.game.jsbridge;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class MapTypeToken extends TypeToken<HashMap<String, Object>> {
    MapTypeToken() {
    }
}

/*
 * Gives Gson the full generic type of a map from string keys to lists of strings, so
 * UserTagAdapter can parse tag info JSON into that shape.
 */
package com.telbenia.app.user.ui.mewo.adapter;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public final class UserTagMapType extends TypeToken<Map<String, ? extends List<? extends String>>> {
    UserTagMapType() {
    }
}

package com.storage.keyvalue.local.store

import android.content.Context
import android.content.SharedPreferences

import com.dalvenix.core.app.BaseApp

/**
 * A named store of string values kept on the device, one per name (the Cocos games keep their
 * local storage here, one store per game).
 */
class KeyValueStorage private constructor(private val prefs: SharedPreferences) {

    fun put(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    fun get(key: String): String? = prefs.getString(key, null)

    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }

    fun clear() {
        prefs.edit().clear().apply()
    }

    companion object {
        private val storages = HashMap<String, KeyValueStorage>()

        @Synchronized
        fun getStorage(name: String): KeyValueStorage = storages.getOrPut(name) {
            KeyValueStorage(BaseApp.getContext().getSharedPreferences(name, Context.MODE_PRIVATE))
        }
    }
}

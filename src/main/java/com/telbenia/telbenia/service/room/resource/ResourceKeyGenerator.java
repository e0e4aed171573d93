package com.telbenia.telbenia.service.room.resource;

import com.j.a.a.a.b.c_2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ResourceKeyGenerator extends c_2 {
    Map<String, String> overrides = new ConcurrentHashMap();

    @Override
    public String a(String url) {
        // ConcurrentHashMap allows concurrent access, but a null url throws NullPointerException
        // at this lookup.
        String rename = this.overrides.get(url);
        if (rename != null) {
            super.a(url + rename);
        }
        return super.a(url);
    }
}

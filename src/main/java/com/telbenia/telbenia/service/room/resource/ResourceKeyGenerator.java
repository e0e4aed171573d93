/*
 * Names cache files by MD5 of the URL, first appending any suffix registered for that URL in the
 * concurrent overrides map, giving it a separate cache entry.
 */
package com.telbenia.telbenia.service.room.resource;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ResourceKeyGenerator extends Md5FileNameGenerator {
    Map<String, String> overrides = new ConcurrentHashMap();

    @Override
    public String generate(String url) {
        String rename = this.overrides.get(url);
        if (rename != null) {
            return super.generate(url + rename);
        }
        return super.generate(url);
    }
}

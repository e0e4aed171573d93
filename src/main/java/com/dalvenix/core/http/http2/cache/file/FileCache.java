/*
 * Reads JSON files named by key under a base directory and parses them with a shared Gson into the
 * requested class. It returns null when the key is empty, when the file is absent or is a
 * directory, or when parsing fails.
 */
package com.dalvenix.core.http.http2.cache.file;

import com.google.gson.Gson;
import com.dalvenix.core.log.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class FileCache {
	
	private String baseDir;
	private static final Gson GSON = new Gson();

	public FileCache(String baseDir) {
		this.baseDir = baseDir;
	}

	public boolean exists(String key) {
		
		if (isBlank(key)) {
			return false;
		}
		
		// The key is appended to baseDir with no separator, so baseDir must end with one: "cache/"
		// and "user.json" give "cache/user.json".
		File file = new File(baseDir + key);
		if (file.exists() && !file.isDirectory()) {
			return true;
		}
		return false;
	}
	
	private static boolean isBlank(String str) {
		return (str == null || str.length() == 0);
	}

	public <T> T load(String key, Class<T> clazz) {

		if (isBlank(key)) {
			return null;
		}
		
		File file = new File(baseDir + key);
		if ( file.exists() && !file.isDirectory()) {
			//load from file
			StringBuilder buffer = new StringBuilder();
			// Reads with the platform default charset and drops carriage returns. A read error is
			// printed, and parsing goes ahead on whatever was read.
			try (InputStreamReader reader = new InputStreamReader(new FileInputStream(file))) {
				int c;
				while ((c = reader.read()) != -1) {
					if (c != '\r') {
						buffer.append((char)c);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			T object = null;
			
			try {
				object = GSON.fromJson(buffer.toString(), clazz);
			} catch (Exception e) {
				Logger.debug("gson parse error, " + e.getMessage() + e.getClass() + "json str=" + buffer.toString());
				e.printStackTrace();
			}
			
			return object;
		}
		
		return null;
	}

}

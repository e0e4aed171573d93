/*
 * Wraps an Android Bundle that holds one download task's fields under string keys, plus a nested
 * Bundle under "extmap" for string extras. The extras can be flattened to a delimited string and
 * parsed back. create checks its inputs and fills the fields; fromBundle wraps an existing Bundle
 * without copying, so later puts change the caller's Bundle. Getters return -1 or "" when a key is
 * missing. extraMap lives only in this object and is not stored in the Bundle.
 */
package com.galdador.downloadcenter.backgroundprocess.task;

import android.os.Bundle;

import com.dalvenix.core.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 任务对像.使用Bundle保存
 */
public class TaskBundle {

	private Bundle bundle = null;

	/**
	 * Cached reference to the nested "extmap" Bundle, filled lazily by getExtBundle or
	 * toExtString.
	 */
	private Bundle extBundle = null;

	private Map<String, Object> extraMap;

	private TaskBundle() {
		bundle = new Bundle();
	}

	private TaskBundle(Bundle bundle) {
		this.bundle = bundle;
	}

	/**
	 * 从Bundle中还原出任务对象
	 */
	public static TaskBundle fromBundle(Bundle bundle) {
		if (bundle == null) {
			return null;
		}
		return new TaskBundle(bundle);
	}

	/**
	 * 创建一个最简单的任务对象
	 */
	public static TaskBundle create(String url, String path, String fileName) {
		if (StringUtils.isEmpty(url) || StringUtils.isEmpty(path) || StringUtils.isEmpty(fileName)) {
			return null;
		}
		// Defaults are type 2, group 1 and no label.
		return create(url, path, fileName, 2, 1, null);
	}

	/**
	 * 创建一个任务.
	 * 
	 * @param url
	 *            下载路径
	 * @param path
	 *            目的目录
	 * @param fileName
	 *            目的文件名
	 * @param type
	 *            下载的文件类型
	 * @param dgroup
	 *            下载分组
	 * @param label
	 *            当打开了多个任务时指明是哪个任务
	 */
	public static TaskBundle create(String url, String path, String fileName, int type, int dgroup, String label) {
		if (StringUtils.isEmpty(url) || StringUtils.isEmpty(path) || StringUtils.isEmpty(fileName) || type < 0 || dgroup < 0) {
			return null;
		}
		TaskBundle task = new TaskBundle();

		task.putInt("type", type);
		task.putInt("dgroup", dgroup);
		if (!StringUtils.isEmpty(label)) {
			task.putString("label", label);
		}
		task.putString("url", url);
		task.putString("path", path);
		task.putString("filename", fileName);

		// Every new task starts with state 1.
		task.putInt("state", 1);
		return task;
	}

	public Bundle getBundle() {
		return bundle;
	}

	public String getExtString(String key) {
		return getExtBundle().getString(key, "");
	}

	/**
	 * Uses the cached Bundle, then one already stored under "extmap". Otherwise it creates one and
	 * stores it, so later writes through extBundle appear in bundle.
	 */
	private Bundle getExtBundle() {
		if (extBundle == null) {
			extBundle = bundle.getBundle("extmap");
		}
		if (extBundle == null) {
			extBundle = new Bundle();
			bundle.putParcelable("extmap", extBundle);
		}
		return extBundle;
	}

	/**
	 * 将扩展数据转换为字符串
	 */
	public String toExtString() {
		// Only entries in the ext bundle are written out.
		if (extBundle == null) {
			extBundle = bundle.getBundle("extmap");
		}
		if (extBundle == null) {
			return "";
		}
		// Produces key==>>value pairs joined by <==>, for example "a==>>1<==>b==>>2", in keySet
		// order. Entries whose value is empty or not a String are skipped. Unlike getExtBundle,
		// this never creates "extmap".
		StringBuilder result = new StringBuilder();
		boolean first = true;
		for (String key : extBundle.keySet()) {
			String value = extBundle.getString(key);
			if (StringUtils.isEmpty(value)) {
				continue;
			}
			if (first) {
				first = false;
			} else {
				result.append("<==>");
			}
			result.append(key);
			result.append("==>>");
			result.append(value);
		}
		return result.toString();
	}

	public void parseExtString(String bundleStr) {
		if (StringUtils.isEmpty(bundleStr)) {
			return;
		}
		Bundle extBundle = getExtBundle();
		String[] keyValues = bundleStr.split("<==>");
		for (String part : keyValues) {
			// Parts without exactly one separator are skipped, and so are parts with an empty
			// value, because "k==>>" splits to a single element. Existing keys are overwritten,
			// and keys or values that contain a delimiter do not survive a round trip.
			String[] kv = part.split("==>>");
			if (kv.length != 2) {
				continue;
			}
			extBundle.putString(kv[0], kv[1]);
		}
	}

	public int getInt(String key) {
		// A stored -1 cannot be told apart from a missing key.
		return bundle.getInt(key, -1);
	}

	public int getInt(String key, int defaultValue) {
		return bundle.getInt(key, defaultValue);
	}

	public long getLong(String key) {
		return bundle.getLong(key, -1l);
	}

	public String getString2(String key) {
		return bundle.getString(key, "");
	}

	public ArrayList<String> getStringList(String key) {
		// Returns null when the key is absent.
		return bundle.getStringArrayList(key);
	}

	public void putInt(String key, int value) {
		bundle.putInt(key, value);
	}

	public void putLong(String key, long value) {
		bundle.putLong(key, value);
	}

	public void putString(String key, String value) {
		bundle.putString(key, value);
	}

	public void putStringList(String key, ArrayList<String> value) {
		bundle.putStringArrayList(key, value);
	}

    public Map<String, Object> getExtraMap() {
        if (extraMap == null) {
            extraMap = new HashMap<>();
        }
        return this.extraMap;
    }

    @Override
	public String toString() {
		return bundle.toString();
	}
}

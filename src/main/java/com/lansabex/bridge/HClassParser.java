package com.lansabex.bridge;

import com.lansabex.bridge.type.JSCallback;
import com.lansabex.bridge.type.JSNull;
import com.lansabex.utils.HLog;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * HClass parser, it has three major fields: 
 * 1)the client classname;  2)the method name; 3)the name-value args;
 * 
 */
public class HClassParser {
	// the field names must the same as the JS
	public final static String CLZ = "clz";
	public final static String METHOD = "method";
	public final static String ARGS = "args";

	// ------------------------------------------------
	//parse the parameters from javascript

	private String mJSClzName;//client class name
	private String mJSMethodName;//need call method's name
	private ArgList mArgList = new ArgList();

	// this json is used for dynamic-app class invoke
	private JSONObject mArgsJSON;

	/**
	 * Malformed JSON is only logged: fields not yet parsed stay null and the argument list may be
	 * empty or partial.
	 */
	public HClassParser(String hclassRaw) {
		try {
			JSONObject json = new JSONObject(hclassRaw);
			// get throws when the key is missing, so a missing clz leaves the method name and
			// arguments unparsed too.
			mJSClzName = json.get(CLZ).toString();
			mJSMethodName = json.get(METHOD).toString();

			// Without args, getArgsJSON returns null and the argument list stays empty.
			if (json.has(ARGS)) {
				mArgsJSON = json.getJSONObject(ARGS);

				Iterator<String> keys = mArgsJSON.keys();
				while (keys.hasNext()) {
					String key = keys.next();
					if (key != null) {
						Object value = mArgsJSON.get(key);

						// null values are replaced by a JSNull placeholder object
						if (JSNull.isNull(value)) {
							value = new JSNull();
						}

						if (key.equals("callbackId")) {
							// the callback value is always taken as a string id
							JSCallback jc = new JSCallback(value.toString());
							// The explicit JSCallback type lets ArgList.getCallback cast this
							// value.
							mArgList.addArg(new Arg(key, jc, JSCallback.class));
						} else {
							mArgList.addArg(new Arg(key, value));
						}
					}
				}
			}

		} catch (JSONException e) {
			HLog.e(e);
		}
	}

	public String getJSClzName() {
		return mJSClzName;
	}

	public String getJSMethodName() {
		return mJSMethodName;
	}

	public ArgList getArgList() {
		return mArgList;
	}

	public JSONObject getArgsJSON() {
		return mArgsJSON;
	}

	protected boolean isNull(Object v) {
		return v == null || v == JSONObject.NULL;
	}
}

package com.lansabex.action;

import com.lansabex.utils.NameValuePair;

import java.util.List;

/**
 * bridge interface, which is a bridge between the bridge and client
 * 
 */
public interface IAction {
	/**
	 * Decides whether this action handles the given client class, method and arguments.
	 */
	boolean accept(String androidClzName, String method, List<NameValuePair> args);
	
	void invokeAction(List<NameValuePair> args, Object... params);
}

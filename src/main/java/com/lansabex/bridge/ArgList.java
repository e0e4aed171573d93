package com.lansabex.bridge;

import com.lansabex.bridge.type.JSCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: arguments list for bridge invoke
 * 
 */
public class ArgList {
	private List<Arg> mArgs = new ArrayList<Arg>(2);

	public int size() {
		return mArgs.size();
	}

	public boolean addArg(Arg arg) {
		// Nulls are refused, so the list holds only real arguments and the caller gets false
		// instead.
		if (arg == null) {
			return false;
		}

		mArgs.add(arg);
		return true;
	}

	/**
	 * check whether argument has been put in or not
	 * 
	 * @param argName
	 *            argument name
	 * @return false<has not>
	 */
	public boolean has(String argName) {
		// Also false when the argument exists but its value is null.
		return getObject(argName) != null;
	}

	public Arg get(int index) {
		return mArgs.get(index);
	}

	/**
	 * fetch data from argument-list
	 * 
	 * @param argName
	 *            argument name
	 * @return the argument value, or null if not found
	 */
	public Object getObject(String argName) {
		if (argName == null) {
			return null;
		}

		Object ret = null;

		int size = mArgs.size();
		for (int i = 0; i < size; i++) {
			Arg arg = mArgs.get(i);
			if (arg != null) {
				// The first argument with this name wins; later duplicates are never returned.
				if (arg.getArgName().equals(argName)) {
					ret = arg.getValue();
					break;
				}
			}
		}

		return ret;
	}

	public Object getObject(int index) {
		// Throws IndexOutOfBoundsException for an index outside 0..size()-1 rather than returning
		// null.
		Arg arg = get(index);
		return arg != null ? arg.getValue() : null;
	}

	public String getString(String argName) {
		Object ret = getObject(argName);
		return ret == null ? null : ret.toString();
	}

	public String getString(int index) {
		Object ret = getObject(index);
		return ret == null ? null : ret.toString();
	}

	public JSCallback getCallback() {
		// Throws ClassCastException unless the value under callbackId is a JSCallback, as
		// HClassParser stores it.
		return (JSCallback) getObject("callbackId");
	}

	public boolean getBoolean(int index) {
		String ins = getString(index);
		if (ins == null) {
			ins = "false";
		}

		// Only "true" in any letter case gives true, so "1" or a missing argument gives false.
		return Boolean.parseBoolean(ins);
	}

	public boolean getBoolean(String argName) {
		String ins = getString(argName);
		if (ins == null) {
			ins = "false";
		}

		return Boolean.parseBoolean(ins);
	}

	/**
	 * fetch data from argument-list
	 * 
	 * @throws NumberFormatException
	 *             if data type is invalid
	 * @param index
	 *            argument index
	 * @return the argument as double, 0.0 if missing
	 */
	public double getDouble(int index) {
		String ins = getString(index);
		if (ins == null) {
			ins = "0.0";
		}

		return Double.parseDouble(ins);
	}

	/**
	 * fetch data from argument-list
	 * 
	 * @throws NumberFormatException
	 *             if data type is invalid
	 * @param index
	 *            argument index
	 * @return the argument as int, 0 if missing
	 */
	public int getInt(int index) {
		String ins = getString(index);
		if (ins == null) {
			ins = "0";
		}

		// A missing argument gives 0, but "1.5" throws NumberFormatException.
		return Integer.parseInt(ins);
	}

	/**
	 * fetch data from argument-list
	 * 
	 * @throws NumberFormatException
	 *             if data type is invalid
	 * @param argName
	 *            argument name
	 * @return the argument as int, 0 if missing
	 */
	public int getInt(String argName) {
		String ins = getString(argName);
		if (ins == null) {
			ins = "0";
		}

		return Integer.parseInt(ins);
	}

	/**
	 * @param index
	 * @return Class<?> of the argument
	 */
	Class<?> getType(int index) {
		Arg arg = get(index);
		if (arg != null) {
			return arg.getType();
		}

		return null;
	}

	/**
	 * @return an array of the classes for the argument list
	 */
	Class<?>[] getTypes() {
		int size = size();
		// One slot per argument, in insertion order.
		Class<?>[] ret = new Class<?>[size];
		for (int i = 0; i < size; i++) {
			Arg tmp = get(i);
			if (tmp != null) {
				ret[i] = tmp.getType();
			}
		}

		return ret;
	}

	@Override
	public String toString() {
		return mArgs.toString();
	}
}

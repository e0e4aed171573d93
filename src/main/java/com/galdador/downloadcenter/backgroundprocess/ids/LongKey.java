/*
 * Wraps a long as a Comparable Number whose ordering returns only -1, 0 or 1, with equals and
 * hashCode by value.
 */
package com.galdador.downloadcenter.backgroundprocess.ids;

public class LongKey extends Number implements Comparable {
	
	private static final long serialVersionUID = 2512773791709683898L;
	
	private long value;

	@Override
	public int compareTo(Object another) {
		return minus((LongKey) another);
	}

	@Override
	public String toString() {
		return Long.toString(value);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Folds the high 32 bits into the low ones. For value 1 the result is 31 + 1 = 32.
		result = prime * result + (int) (value ^ (value >>> 32));
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		LongKey other = (LongKey) obj;
		return value == other.value;
	}

	/**
	 * Compares instead of subtracting, so extreme pairs such as Long.MIN_VALUE against 1 still
	 * give -1.
	 */
	public int minus(LongKey that) {
		long other = that.longValue();
		return this.value < other ? -1 : (this.value == other ? 0 : 1);
	}

	@Override
	public int intValue() {
		return (int)value;
	}

	@Override
	public long longValue() {
		return value;
	}

	@Override
	public float floatValue() {
		return value;
	}

	@Override
	public double doubleValue() {
		return value;
	}

}

/*
 * Wraps a long as a Comparable Number with value-based equals and hashCode. Its ordering returns
 * the actual difference when that difference is small enough.
 */
package com.galdador.downloadcenter.backgroundprocess.ids;

public class LongCounter extends Number implements Comparable {

	private static final long serialVersionUID = 3955020413111712056L;
	
	private long value;
	
	@Override
	public int compareTo(Object another) {
		return minus((LongCounter) another);
	}

	@Override
	public String toString() {
		return Long.toString(value);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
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
		LongCounter other = (LongCounter) obj;
		return value == other.value;
	}

	/**
	 * Returns the exact difference when it fits in an int and its sign agrees with Long.compare,
	 * otherwise just that sign. For example, 10 minus 3 gives 7, 5000000000 minus 0 gives 1, and
	 * Long.MAX_VALUE minus -1 overflows and also gives 1.
	 */
	public int minus(LongCounter that) {
		int sign = Long.compare(this.value, that.longValue());
		long diff = this.value - that.longValue();
		return (diff == (int) diff && Long.signum(diff) == sign) ? (int) diff : sign;
	}

	@Override
	public int intValue() {
		// Keeps only the low 32 bits, so 4294967297 becomes 1.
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

/*
 * Wraps a BigInteger as a Number that is Comparable and has value-based equals and hashCode.
 * GsonHolder writes it as a bare JSON number. Ordering, equality and every numeric accessor
 * delegate to the BigInteger.
 */
package com.galdador.downloadcenter.backgroundprocess.ids;

import java.math.BigInteger;

public class BigNumber extends Number implements Comparable {

	private static final long serialVersionUID = -1441706982311794007L;
	
	private BigInteger	value;

	/**
	 * Casts the argument, so comparing with any type other than BigNumber throws
	 * ClassCastException.
	 */
	public int compareTo(Object another) {
		return value.compareTo(((BigNumber) another).value);
	}

	@Override
	public String toString() {
		return value.toString();
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Hashes only the low 64 bits through longValue, so values that differ only above bit 63
		// share a hash. Equal values still hash alike, because equals uses BigInteger.equals.
		result = prime * result + (int) (value.longValue() ^ (value.longValue() >>> 32));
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
		BigNumber other = (BigNumber) obj;
		return value == null ? other.value == null : value.equals(other.value);
	}

	@Override
	public int intValue() {
		return value.intValue();
	}

	@Override
	public long longValue() {
		return value.longValue();
	}

	@Override
	public float floatValue() {
		return value.floatValue();
	}

	@Override
	public double doubleValue() {
		return value.doubleValue();
	}

	/**
	 * The BigInteger quotient truncates toward zero and is then cut to int: 7 / 2 gives 3 and -7 /
	 * 2 gives -3. Dividing by zero throws ArithmeticException.
	 */
	public int divide(BigNumber that) {
		return value.divide(that.value).intValue();
	}
	
	
}

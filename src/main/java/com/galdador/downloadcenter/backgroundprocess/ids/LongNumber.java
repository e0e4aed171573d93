/*
 * Wraps a long as a Number that sorts by value. Equality is limited to the same class, so a
 * LongNumber never equals a LongKey holding the same long.
 */
package com.galdador.downloadcenter.backgroundprocess.ids;

public class LongNumber extends Number implements Comparable {

    private static final long serialVersionUID = 2512773791709683899L;

    private long value;

    @Override
    public int compareTo(Object another) {
        // The cast means compareTo throws ClassCastException for any argument that is not a
        // LongNumber.
        return minus((LongNumber) another);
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
        LongNumber other = (LongNumber) obj;
        return value == other.value;
    }

    public int minus(LongNumber that) {
        // Returns only -1, 0 or 1 from direct comparisons, so no subtraction can overflow.
        return  this.value < that.longValue() ? -1 : (this.value == that.longValue() ? 0 : 1);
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
        // Widening to float rounds once values pass 2^24, so 16777217 comes back as 16777216.
        return value;
    }

    @Override
    public double doubleValue() {
        return value;
    }

}

package com.dalvenix.core.util;

/**
 * define few useful routines for array
 * 
 */
public class ArrayUtils {
        
    /**
     * get the index of the element in the array
     * 
     * @param <T> the type of element
     * @param array the array to find
     * @param element the element to find
     * @return -1 if the element is not in the array, otherwise the index of head which is element
     */
    public static <T> int indexOf(T[] array, T element) {
        // A null array gives -1. Entries must be non-null because equals() is called on them. A
        // null element then never matches.
        if (array == null) {
            return -1;
        }
        for (int i = 0; i < array.length; ++i) {
            if (array[i].equals(element)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * @param source the source array where the element is stored
     * @param target the array to remove to, which should be one element less than source.
     * @param index the index of the element
     * @return true if the target is successfully removed, false otherwise
     */
    public static <T> boolean removeAt( T[] source, T[] target, int index) {
        
        // target must be exactly one shorter than source, and index must be in 0..source.length-1
        // or arraycopy throws. Example: [a,b,c] with index 1 gives [a,c].
        if (source.length - target.length != 1) return false;
        
        System.arraycopy(source, 0, target, 0, index);
        System.arraycopy(source, index + 1, target, index, source.length - index - 1);
        return true;
    }

    /**
     * convert int array to Integer array.
     * 
     * @param values the int array to convert
     * @return Integer array
     */
    public static Integer[] toIntegerArray(int[] values) {
        if (values == null) {
            return null;
        }
        Integer[] result = new Integer[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = values[i];
        }
        return result;
    }

}

/*
 * Carries two ints that are set only by the two-argument constructor and then read through
 * getters; the empty constructor leaves both zero.
 */
package com.telbenia.telbenia.service.callback;

public class PairHolder {
    public static class IntPair {

        private int first;
        private int second;

        public IntPair(int first, int second) {
            this.first = first;
            this.second = second;
        }

        public IntPair() {
        }

        public int getFirst() {
            return first;
        }

        public int getSecond() {
            return second;
        }
    }
}

/*
 * Supplies random floats and ints from one Random shared by every instance, for placing and
 * steering falling flakes.
 */
package com.telbenia.app.room.home.chair.userchair.snow;

import java.util.Random;

class RandomHelper {
    private static final Random random = new Random();

    public float randomFloat(float max) {
        return random.nextFloat() * max;
    }

    public int randomInt(int bound) {
        return random.nextInt(bound);
    }

    /**
     * Bounds may come in either order: (4, 2) yields 2 plus a value below 2.
     */
    public float randomFloatBetween(float start, float end) {
        float smallest = Math.min(start, end);
        float range = Math.max(start, end) - smallest;
        return smallest + randomFloat(range);
    }
}

/*
 * Bounded random ints drawn from one shared Random.
 */
package com.bramefen.utils;

import java.util.Random;

public class RandomUtils {

    private static final Random random = new Random();

    /**
     * A random int from min to max, both ends included.
     */
    public static int nextInt(int min, int max) {
        // nextInt(3, 5) draws 0 to 2 and adds 3. A max below min throws IllegalArgumentException.
        return min + random.nextInt(max - min + 1);
    }
}

/*
 * Gives random floats and ints from a single java.util.Random shared by all instances.
 */
package com.telvalor.sevenseconds.specialedition.fallingsnow;

class Random {

    private static final java.util.Random RANDOM = new java.util.Random();

    float getRandom(float min, float max) {
        // The bounds may come in either order: getRandom(5, 2) gives a value from 2 up to but not
        // including 5.
        float start = Math.min(min, max);
        float end = Math.max(min, max);
        return start + getRandom(end - start);
    }


    float getRandom(float max) {
        return RANDOM.nextFloat() * max;
    }

    int getRandom(int max) {
        // nextInt throws IllegalArgumentException when max is zero or negative.
        return RANDOM.nextInt(max);
    }
}

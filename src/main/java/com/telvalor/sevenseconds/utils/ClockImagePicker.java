package com.telvalor.sevenseconds.utils;

import com.telvalor.sevenseconds.R;

/**
 * The clock image for the seconds left in a round, 0 to 7.
 */
public class ClockImagePicker {
    private static final int[] CLOCKS = {
            R.drawable.clock_0, R.drawable.clock_1, R.drawable.clock_2, R.drawable.clock_3,
            R.drawable.clock_4, R.drawable.clock_5, R.drawable.clock_6, R.drawable.clock_7};

    public static int pick(int time) {
        return CLOCKS[time];
    }
}

/*
 * Checks that pick maps seconds left to the drawable named clock_N at both ends of the countdown,
 * 7 and 0.
 */
package com.telvalor.sevenseconds.utils;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClockImagePickerTest {

    @Test
    public void theClockImageFollowsTheSecondsLeft() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        // Comparing resource entry names rather than ids keeps the test independent of generated
        // id values.
        assertEquals("clock_7", resources.getResourceEntryName(ClockImagePicker.pick(7)));
        assertEquals("clock_0", resources.getResourceEntryName(ClockImagePicker.pick(0)));
    }
}

/*
 * Both range-check classes must agree: a full-day range holds now, even under a Korean default
 * locale, while a reversed range or bounds without minutes and seconds give false.
 */
package com.example.attendance;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Locale;

public class TimeRangeTest {
    @Test
    public void wholeDayHoldsNow() {
        assertTrue(Class_CheckTimeRange.isCurrentTimeInRange("12:00:00 AM", "11:59:59 PM"));
        assertTrue(Class_TimeRangeCheck.isCurrentTimeInRange("12:00:00 AM", "11:59:59 PM"));
    }

    @Test
    public void boundsInEnglishHoldInAnyLanguage() {
        Locale before = Locale.getDefault();
        // Korean writes AM and PM with other words, so this checks that English bounds still
        // parse.
        Locale.setDefault(Locale.KOREA);
        try {
            assertTrue(Class_CheckTimeRange.isCurrentTimeInRange("12:00:00 AM", "11:59:59 PM"));
            assertTrue(Class_TimeRangeCheck.isCurrentTimeInRange("12:00:00 AM", "11:59:59 PM"));
        } finally {
            // Restored in finally so a failed assert still resets the JVM-wide default for later
            // tests.
            Locale.setDefault(before);
        }
    }

    @Test
    public void rangeAcrossMidnightOrUnreadableNeverHolds() {
        assertFalse(Class_CheckTimeRange.isCurrentTimeInRange("11:59:59 PM", "12:00:00 AM"));
        assertFalse(Class_TimeRangeCheck.isCurrentTimeInRange("11:59:59 PM", "12:00:00 AM"));
        assertFalse(Class_CheckTimeRange.isCurrentTimeInRange("9 AM", "5 PM"));
        assertFalse(Class_TimeRangeCheck.isCurrentTimeInRange("9 AM", "5 PM"));
    }
}

package com.example.attendance;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Class_TimeRangeCheck {
    public static boolean isCurrentTimeInRange(String startTime, String endTime) {
        try {
            // Formatting and then reparsing with "hh:mm:ss a" keeps only the time of day, so both
            // bounds must use this form, with English AM/PM whatever the device's language, for
            // example "09:00:00 AM".
            SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm:ss a", Locale.ENGLISH);
            String currentTimeString = dateFormat.format(new Date()); // Get current time
            Date currentTime = dateFormat.parse(currentTimeString);
            Date start = dateFormat.parse(startTime);
            Date end = dateFormat.parse(endTime);
            // Both ends are inclusive. A range that crosses midnight never matches, and
            // unparseable input returns false.
            if ((currentTime.equals(start) || currentTime.after(start)) && (currentTime.equals(end) || currentTime.before(end))) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}

/*
 * Holds server base addresses as constants, since interface fields are implicitly static and
 * final. getImageResource returns test_dot only when url equals the testing address, so with url
 * as set here it returns live_dot.
 */
package com.example.attendance;

public interface Class_URL {

    public static final String forlogin_url = "https://portal.example:9091/";
    public static String url = "https://portal.example:9094/";

    static int getImageResource() {
        // Determine the appropriate drawable resource based on the URL
        if (Class_URL.url.equals("http://testing.example:9000/api/skillattendance/")) {
            return R.drawable.test_dot;
        } else {
            return R.drawable.live_dot;
        }
    }
}

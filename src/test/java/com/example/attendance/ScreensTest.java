/*
 * Checks the screens that hold little logic: the dashboard's two cards, the history screen's home
 * and logout items, the crash screen's message extra and the drawable that Class_URL reports.
 */
package com.example.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The dashboard, the history screen's menu, the crash screen and the status dots. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void resetCrashHandler() {
        // Cleared after each test so that a default uncaught-exception handler set while a screen
        // ran does not reach later tests.
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    private static String next(android.app.Activity activity) {
        // Class name of the activity the screen last started; it throws if no activity was
        // started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void dashboardCardsOpenTheirScreens() {
        Student_Dashboard dashboard = Robolectric.buildActivity(Student_Dashboard.class).setup().get();
        dashboard.findViewById(R.id.hostelattendancehistory_CV).performClick();
        assertEquals(Hostel_Attendance_History.class.getName(), next(dashboard));
        dashboard.findViewById(R.id.student_CV).performClick();
        assertEquals(StudentOTP.class.getName(), next(dashboard));
    }

    @Test
    public void menuGoesHomeAndLogsOut() {
        SharedPreferences user = app.getSharedPreferences("user", Context.MODE_PRIVATE);
        user.edit().putString("studentAppno_str", "APP1001").putString("pwd", "secret").putBoolean("isLoggedIn", true).commit();
        // Offline, so that the screen makes no call.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        Hostel_Attendance_History history = Robolectric.buildActivity(Hostel_Attendance_History.class).setup().get();
        shadowOf(history).clickMenuItem(R.id.home_stu_ITEM);
        // Home starts the dashboard and finishes the history screen.
        assertEquals(Student_Dashboard.class.getName(), next(history));
        assertTrue(history.isFinishing());

        // A new screen is built, because the first one is already finishing.
        history = Robolectric.buildActivity(Hostel_Attendance_History.class).setup().get();
        shadowOf(history).clickMenuItem(R.id.logout_stu_ITEM);
        assertEquals(Login_Activity.class.getName(), next(history));
        // Logout removes the password and stores isLoggedIn as false. Because the default here is
        // true, a missing key would fail this check, so the key must be present; the application
        // number is kept.
        assertFalse(user.contains("pwd"));
        assertFalse(user.getBoolean("isLoggedIn", true));
        assertEquals("APP1001", user.getString("studentAppno_str", null));
    }

    @Test
    public void crashScreenShowsTheMessage() {
        Intent crash = new Intent(app, ErrorActivity.class).putExtra("error_message", "Something broke");
        // The message travels under "error_message", the extra that ErrorActivity reads.
        ErrorActivity error = Robolectric.buildActivity(ErrorActivity.class, crash).setup().get();
        assertEquals("Something broke", ((TextView) error.findViewById(R.id.error_message)).getText().toString());
    }

    @Test
    public void liveDotIsARealDrawable() {
        assertEquals(R.drawable.live_dot, Class_URL.getImageResource());
        // A positive intrinsic width shows that each drawable loads and has a size of its own.
        assertTrue(app.getDrawable(R.drawable.live_dot).getIntrinsicWidth() > 0);
        assertTrue(app.getDrawable(R.drawable.test_dot).getIntrinsicWidth() > 0);
    }
}

/*
 * Runs Hostel_Attendance_History against real server answers and also against a missing network
 * and an unreachable server. The month list has one row per day: up to today for the current
 * month, and the whole month for a past one. The class list is filled for a single picked day.
 * Answers arrive on other threads, so each check runs the main looper through Idle.until before it
 * reads the views.
 */
package com.example.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Hostel_Attendance_History against the stand-in servers (stubs/). */
@RunWith(RobolectricTestRunner.class)
public class HostelHistoryTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void resetCrashHandler() {
        // Cleared after each test so that a default uncaught-exception handler set while a screen
        // ran does not carry into the next test.
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    private Hostel_Attendance_History open(String appno) {
        // commit, so the number is stored before onCreate reads it.
        app.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("studentAppno_str", appno).commit();
        return Robolectric.buildActivity(Hostel_Attendance_History.class).setup().get();
    }

    private static ListView loaded(Hostel_Attendance_History history) throws InterruptedException {
        ListView list = history.findViewById(R.id.hostelattendance_history_lv);
        // Waits until the screen has given the month list an adapter, which marks the list as
        // loaded.
        Idle.until(() -> list.getAdapter() != null);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Opens the date picker by clicking the field, sets the date and presses OK; months are
     * zero-based as in Calendar, so Calendar.NOVEMBER is 10.
     */
    private static void pick(Hostel_Attendance_History history, int field, int year, int month, int day) {
        history.findViewById(field).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void thisMonthHasOneRowADayUpToToday() throws Exception {
        ListView list = loaded(open("APP1001"));
        Calendar first = Calendar.getInstance();
        // The row count equals today's day of the month: on the 17th there are 17 rows, with the
        // 1st at index 0.
        assertEquals(first.get(Calendar.DAY_OF_MONTH), list.getAdapter().getCount());
        first.set(Calendar.DAY_OF_MONTH, 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("1", text(row, R.id.slno_tv));
        // APP1001 has no mark on the 1st of this month, so its row says "Not Marked".
        assertEquals("Not Marked", text(row, R.id.attendancestatus_tv));
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(first.getTime()), text(row, R.id.markeddate_tv));
    }

    @Test
    public void anotherMonthIsPickedOnTheDate() throws Exception {
        Hostel_Attendance_History history = open("APP1001");
        ListView list = loaded(history);
        Calendar month = Calendar.getInstance();
        // Day one of last month. A past month lists every one of its days, so for a 31-day month
        // the count reaches 31 rather than stopping at today's date.
        month.add(Calendar.MONTH, -1);
        month.set(Calendar.DAY_OF_MONTH, 1);
        pick(history, R.id.date_tv, month.get(Calendar.YEAR), month.get(Calendar.MONTH), 1);
        Idle.until(() -> list.getAdapter().getCount() == month.getActualMaximum(Calendar.DAY_OF_MONTH));
        String first = new SimpleDateFormat("dd-MM-yyyy").format(month.getTime());
        // The chosen date appears both in the field and as the first row's date, each formatted as
        // dd-MM-yyyy.
        assertEquals(first, ((TextView) history.findViewById(R.id.date_tv)).getText().toString());
        assertEquals(first, text(list.getAdapter().getView(0, null, list), R.id.markeddate_tv));

        // Cancelling the picker shows the "Date not chosen." toast.
        history.findViewById(R.id.date_tv).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Idle.until(() -> "Date not chosen.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void classHistoryOfAPickedDay() throws Exception {
        Hostel_Attendance_History history = open("APP1001");
        loaded(history);
        ListView classes = history.findViewById(R.id.Student_history_lv);
        View noClass = history.findViewById(R.id.no_SS_tv);
        pick(history, R.id.date_SS_tv, 2026, Calendar.NOVEMBER, 2);
        Idle.until(() -> classes.getAdapter() != null);
        // On 2 November 2026 the server lists two classes; the test checks the first row's trainer
        // name and checks that the empty-day message stays hidden.
        assertEquals(2, classes.getAdapter().getCount());
        assertEquals("Ravi Kumar", text(classes.getAdapter().getView(0, null, classes), R.id.trainer_name_SS_tv));
        assertEquals(View.GONE, noClass.getVisibility());

        pick(history, R.id.date_SS_tv, 2026, Calendar.NOVEMBER, 3);
        // A day with no classes swaps the two: the message shows and the list is hidden.
        Idle.until(() -> noClass.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, classes.getVisibility());
    }

    @Test
    public void markedTodayShowsPresent() throws Exception {
        // Marks APP1002 present through the API first, with a blocking call on the test thread, so
        // the mark exists before the screen loads.
        Class_hostelattendanceresponse marked = Class_ApiUtils.getUserService()
                .Post_MarkStudentHostelAttendance("APP1002", "12.9352", "77.6245").execute().body();
        assertTrue(marked.getStatus());
        ListView list = loaded(open("APP1002"));
        // Today is the last row, because the current month runs from the 1st up to today.
        int today = list.getAdapter().getCount() - 1;
        assertEquals("Present", text(list.getAdapter().getView(today, null, list), R.id.attendancestatus_tv));
    }

    @Test
    public void unknownStudentShowsTheServersMessage() throws Exception {
        TextView message = open("APP9999").findViewById(R.id.no_SS_tv);
        Idle.until(() -> message.getVisibility() == View.VISIBLE);
        // For an unknown number, the server's message, which names the number, is shown in
        // no_SS_tv and also as a toast.
        assertTrue(message.getText().toString().contains("APP9999"));
        assertEquals(message.getText().toString(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineShowsNoInternetConnection() {
        // With no active network, ConnectionDetector reports no connection; the dialog is already
        // up when setup returns, so no looper run is needed.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        open("APP1001");
        TextView title = ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals("No Internet Connection", title.getText().toString());
    }

    @Test
    public void serverDownShowsTheBandwidthToast() throws Exception {
        ProxySelector direct = ProxySelector.getDefault();
        // Every connection goes through a proxy address that nothing listens on.
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // Port 1 on the local address, where nothing listens, so every connection is
                // refused and each request fails as it would if the server were down.
                return List.of(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        try {
            open("APP1001");
            // String.valueOf turns a missing toast into the text "null", so the check does not
            // throw before any toast has appeared.
            Idle.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("It looks like the Internet Bandwidth is very LOW"));
        } finally {
            // Restored in finally, so later tests connect directly even if this one times out.
            ProxySelector.setDefault(direct);
        }
    }
}

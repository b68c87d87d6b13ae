/*
 * Checks Login_Activity. A typed number and password are kept in the "user" preferences and the
 * dashboard opens, a blank number is refused, a stored login skips the screen, and the full path
 * runs from the permission request through the enable request. The activity does not pass
 * permission results on, so that path grants the permissions and taps a second time.
 */
package com.example.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Five permissions; granting them lets a tap skip the system request, and a request that is
     * made is checked against this length. BluetoothTest uses the same array.
     */
    static final String[] BLUETOOTH_PERMISSIONS = {Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences user = app.getSharedPreferences("user", Context.MODE_PRIVATE);

    /**
     * Builds a fresh screen, fills both fields and taps login; each caller decides beforehand
     * whether the permissions and Bluetooth are ready.
     */
    private Login_Activity typeAndTap(String appno) {
        Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        ((EditText) login.findViewById(R.id.student_appno_ET)).setText(appno);
        ((EditText) login.findViewById(R.id.login_password_ET)).setText("secret");
        login.findViewById(R.id.login_button_BTN).performClick();
        return login;
    }

    @Test
    public void loginKeepsTheStudentAndOpensTheDashboard() {
        shadowOf(app).grantPermissions(BLUETOOTH_PERMISSIONS);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // With the permissions granted and Bluetooth on, one tap logs in without any system
        // request.
        Login_Activity login = typeAndTap("APP1001");
        assertEquals("APP1001", user.getString("studentAppno_str", null));
        assertEquals("secret", user.getString("pwd", null));
        assertTrue(user.getBoolean("isLoggedIn", false));
        assertEquals(Student_Dashboard.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyApplicationNumberIsRefused() {
        shadowOf(app).grantPermissions(BLUETOOTH_PERMISSIONS);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Two spaces trim to an empty number, so the tap stops at the toast: nothing is stored and
        // no screen starts.
        Login_Activity login = typeAndTap("  ");
        assertEquals("Please enter the Application Number", ShadowToast.getTextOfLatestToast());
        assertFalse(user.contains("isLoggedIn"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void storedLoginOpensTheDashboardStraightAway() {
        user.edit().putBoolean("isLoggedIn", true).commit();
        Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        assertEquals(Student_Dashboard.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The stored flag makes onCreate finish the activity, so the login form is never shown.
        assertTrue(login.isFinishing());
    }

    @Test
    public void systemIsAskedForPermissionsThenBluetoothThenLogsIn() {
        Login_Activity login = typeAndTap("APP1001");
        // The first tap, with nothing granted, only asks for permissions; no login is stored yet.
        assertEquals(BLUETOOTH_PERMISSIONS.length, shadowOf(login).getLastRequestedPermission().requestedPermissions.length);
        assertFalse(user.contains("isLoggedIn"));

        shadowOf(app).grantPermissions(BLUETOOTH_PERMISSIONS);
        // With the permissions now granted, a second tap asks for Bluetooth to be turned on, still
        // without logging in.
        login.findViewById(R.id.login_button_BTN).performClick();
        Intent enable = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.getAction());
        assertFalse(user.contains("isLoggedIn"));

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // RESULT_OK with the adapter on completes the login: the flag is stored and the dashboard
        // starts.
        shadowOf(login).receiveResult(enable, Activity.RESULT_OK, null);
        assertTrue(user.getBoolean("isLoggedIn", false));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(Student_Dashboard.class.getName(), next.getComponent().getClassName());
    }
}

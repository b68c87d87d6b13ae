/*
 * Drives StudentOTP through Robolectric's Bluetooth shadows and checks each step the user meets:
 * the permission request, the enable request, the sending dialog and its toasts, and the count of
 * adverts that the shadow advertiser holds. Tests that are not about the system requests grant the
 * five permissions and turn the adapter on before they open the screen.
 */
package com.example.attendance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** StudentOTP's Bluetooth flow and BluetoothAdvertiser, on Robolectric's Bluetooth shadows. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothTest {
    private static final int GRANTED = PackageManager.PERMISSION_GRANTED;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadowed default adapter; the tests set its state and its name, and read its advertiser's
     * request count.
     */
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

    private ActivityController<StudentOTP> screen;

    private StudentOTP open(String appno) {
        // commit rather than apply, so the number is written before the activity reads it in
        // onCreate.
        app.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("studentAppno_str", appno).commit();
        screen = Robolectric.buildActivity(StudentOTP.class).setup();
        return screen.get();
    }

    private int advertsRunning() {
        // Advertisement requests the shadow advertiser still holds: one while an advert runs, zero
        // once it has been stopped.
        return shadowOf(adapter.getBluetoothLeAdvertiser()).getAdvertisementRequestCount();
    }

    private static void waitForDialogSaying(String message) throws InterruptedException {
        // The dialog may only appear after queued work on the main looper has run, so the looper
        // is run until a dialog exists, and then its dialog_message text is compared.
        Idle.until(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(message, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString());
    }

    @Test
    public void sendsTheApplicationNumber() throws Exception {
        shadowOf(app).grantPermissions(LoginTest.BLUETOOTH_PERMISSIONS);
        shadowOf(adapter).setEnabled(true);
        StudentOTP otp = open("APP1001");
        assertEquals("APP1001", ((TextView) otp.findViewById(R.id.Application_no_otp_tv)).getText().toString());
        otp.findViewById(R.id.submit_button_BTN).performClick();
        waitForDialogSaying("Your Application number is sending, please wait :)");
        assertEquals("Sending", ShadowToast.getTextOfLatestToast());

        // A second tap while the advert runs must not start another one: the count stays at one,
        // and destroying the screen brings it back to zero.
        otp.findViewById(R.id.submit_button_BTN).performClick();
        assertEquals(1, advertsRunning());
        screen.destroy();
        assertEquals(0, advertsRunning());
    }

    @Test
    public void asksForPermissionsThenBluetoothThenSends() throws Exception {
        StudentOTP otp = open("APP1001");
        otp.findViewById(R.id.submit_button_BTN).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(otp).getLastRequestedPermission();
        assertEquals(LoginTest.BLUETOOTH_PERMISSIONS.length, asked.requestedPermissions.length);

        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // Five results, one for each requested permission, all of them granted; with the adapter
        // still off, this leads to the enable request.
        otp.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{GRANTED, GRANTED, GRANTED, GRANTED, GRANTED});
        ShadowActivity.IntentForResult enable = shadowOf(otp).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.intent.getAction());

        shadowOf(adapter).setEnabled(true);
        // The adapter is turned on before RESULT_OK is handed back, so the flow goes on to
        // sending.
        shadowOf(otp).receiveResult(enable.intent, Activity.RESULT_OK, null);
        waitForDialogSaying("Your Application number is sending, please wait :)");
    }

    @Test
    public void refusalsShowTheirMessages() {
        StudentOTP otp = open("APP1001");
        otp.findViewById(R.id.submit_button_BTN).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(otp).getLastRequestedPermission();
        // A single denial among the five results is enough for the refusal message.
        otp.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{GRANTED, PackageManager.PERMISSION_DENIED, GRANTED, GRANTED, GRANTED});
        assertEquals("Bluetooth and location permissions are required to send attendance", ShadowToast.getTextOfLatestToast());

        shadowOf(app).grantPermissions(LoginTest.BLUETOOTH_PERMISSIONS);
        otp.findViewById(R.id.submit_button_BTN).performClick();
        // The adapter was never turned on in this test, so the tap with the permissions granted
        // asks for it to be enabled, and a cancelled answer gives the enable message.
        shadowOf(otp).receiveResult(shadowOf(otp).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("You need to enable Bluetooth for this app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tooLargeAnAdvertFailsToSend() throws Exception {
        shadowOf(app).grantPermissions(LoginTest.BLUETOOTH_PERMISSIONS);
        shadowOf(adapter).setEnabled(true);
        // This number has 31 characters, 7 for each of the four parts plus 3 hyphens. The advert
        // is refused, and the toast carries error code 1, which AdvertiseCallback names
        // ADVERTISE_FAILED_DATA_TOO_LARGE.
        open("APP1001-APP1002-APP1003-APP1004").findViewById(R.id.submit_button_BTN).performClick();
        waitForDialogSaying("Attendance not Sent, Try Again :(");
        assertEquals("Sending failed: 1", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void advertiserSendsOnlyWithAShortDeviceName() throws Exception {
        shadowOf(app).grantPermissions(LoginTest.BLUETOOTH_PERMISSIONS);
        shadowOf(adapter).setEnabled(true);
        BluetoothAdvertiser advertiser = new BluetoothAdvertiser(open("APP1001"));
        // A 13-character device name fits, and sending starts.
        adapter.setName("Student phone");
        advertiser.startAdvertising(adapter, "APP1001");
        Idle.until(() -> "Sending".equals(ShadowToast.getTextOfLatestToast()));
        // Starting again while one advert runs shows a second toast, but the count of adverts
        // stays at one.
        advertiser.startAdvertising(adapter, "APP1001");
        Idle.until(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(1, advertsRunning());

        // At 28 characters the name makes the advert too large, and the start fails with code 1.
        adapter.setName("A student's phone, long name");
        advertiser.startAdvertising(adapter, "APP1001");
        Idle.until(() -> "Sending failed: 1".equals(ShadowToast.getTextOfLatestToast()));
    }
}

/*
 * Checks and requests the Bluetooth and location runtime permissions an attendance screen needs,
 * then starts Bluetooth on the host activity. The two public entry points pick a permission set by
 * Android version and route the granted case to StudentOTP or Login_Activity, so the held activity
 * must be of the matching type or the cast throws. A missing permission triggers one system
 * request tagged with request code 2. The grant answer comes back only when the activity's
 * permission callback is passed to onRequestPermissionsResult, which re-checks the code and either
 * enables Bluetooth or shows the permissions message.
 */
package com.example.attendance;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionHelper {
    /**
     * Sent with every request here and compared in onRequestPermissionsResult, so results carrying
     * any other request code from the same activity are ignored.
     */
    private static final int REQUEST_BLUETOOTH_PERMISSIONS = 2;

    /**
     * Used both as the Context for permission checks and as the object cast to a concrete screen
     * type before enableBluetooth is called.
     */
    private Activity activity;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Entry for the StudentOTP flow; both branches below cast the activity to StudentOTP when
     * nothing is missing.
     */
    public void checkPermissionsAndStartBluetooth() {
        // Android 12 (API 31, S) made BLUETOOTH_CONNECT, BLUETOOTH_SCAN and BLUETOOTH_ADVERTISE
        // runtime permissions, while older releases use BLUETOOTH and BLUETOOTH_ADMIN, so each
        // branch checks a different set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            checkBluetoothPermissionsForSAndAbove();
        } else {
            checkBluetoothPermissionsForBelowS();
        }
    }
    /**
     * Same version split as the StudentOTP entry, but the granted path casts the activity to
     * Login_Activity.
     */
    public void checkPermissionsAndStartBluetoothForLogin() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            checkLoginBluetoothPermissionsForSAndAbove();
        } else {
            checkLoginBluetoothPermissionsForBelowS();
        }
    }
    private void checkBluetoothPermissionsForSAndAbove() {
        // A single missing permission is enough to request all five again, including ones already
        // granted; enableBluetooth runs directly only when every check passes.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_ADVERTISE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{
                            Manifest.permission.BLUETOOTH_CONNECT,
                            Manifest.permission.BLUETOOTH_SCAN,
                            Manifest.permission.BLUETOOTH_ADVERTISE,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    },
                    REQUEST_BLUETOOTH_PERMISSIONS);
        } else {
            ((StudentOTP) activity).enableBluetooth();
        }
    }
    /**
     * Same five permissions and request code as the StudentOTP check, so the result arrives in the
     * same callback.
     */
    private void checkLoginBluetoothPermissionsForSAndAbove() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_ADVERTISE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{
                            Manifest.permission.BLUETOOTH_CONNECT,
                            Manifest.permission.BLUETOOTH_SCAN,
                            Manifest.permission.BLUETOOTH_ADVERTISE,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    },
                    REQUEST_BLUETOOTH_PERMISSIONS);
        } else {
            ((Login_Activity) activity).enableBluetooth();
        }
    }
    /**
     * Pre-S devices check four permissions; Bluetooth enabling is still gated on location access
     * as well.
     */
    private void checkBluetoothPermissionsForBelowS() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_ADMIN) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{
                            Manifest.permission.BLUETOOTH,
                            Manifest.permission.BLUETOOTH_ADMIN,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    },
                    REQUEST_BLUETOOTH_PERMISSIONS);
        } else {
            ((StudentOTP) activity).enableBluetooth();
        }
    }
    private void checkLoginBluetoothPermissionsForBelowS() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_ADMIN) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{
                            Manifest.permission.BLUETOOTH,
                            Manifest.permission.BLUETOOTH_ADMIN,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    },
                    REQUEST_BLUETOOTH_PERMISSIONS);
        } else {
            ((Login_Activity) activity).enableBluetooth();
        }
    }
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // For example, grantResults {GRANTED, DENIED, GRANTED} sets the flag false at the second
        // entry and the loop stops, leading to the permissions message.
        if (requestCode == REQUEST_BLUETOOTH_PERMISSIONS) {
            // An interrupted request returns no results and counts as a denial.
            boolean allPermissionsGranted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allPermissionsGranted = false;
                    break;
                }
            }
            // The outcome is always delivered to the activity as a StudentOTP, whichever entry
            // point made the request.
            if (allPermissionsGranted) {
                ((StudentOTP) activity).enableBluetooth();
            } else {
                ((StudentOTP) activity).showPermissionsRequiredMessage();
            }
        }
    }
}

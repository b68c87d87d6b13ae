/*
 * Makes sure Bluetooth is on before the host activity's next step, which is advertising for a
 * StudentOTP host or logging in for a Login_Activity host. If the adapter is off, the user is
 * asked to turn it on through a system request under code REQUEST_ENABLE_BT, and the step waits
 * for that answer. If the adapter is already on, the step runs at once. A device without Bluetooth
 * gets a toast and nothing else.
 */
package com.example.attendance;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

public class BluetoothEnabler {
    private static final String TAG = "BLE";
    /**
     * Request code used by both enable requests; onActivityResult acts only on this value.
     */
    private static final int REQUEST_ENABLE_BT = 1;

    private Activity activity;

    public BluetoothEnabler(Activity activity) {
        this.activity = activity;
    }

    /**
     * The host activity must be a StudentOTP, because both the advertising call and getAppno are
     * reached through a cast to it.
     */
    public void enableBluetooth() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            Log.e(TAG, "Device doesn't support Bluetooth");
            Toast.makeText(activity, "Bluetooth is not supported on this device", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!bluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // On Android 12 and later, launching the enable request needs BLUETOOTH_CONNECT;
                // without it the method returns with no message and nothing happens.
                if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            activity.startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
        } else {
            // Start the advertising
            ((StudentOTP) activity).startAdvertising(bluetoothAdapter, ((StudentOTP) activity).getAppno());
        }
    }

    /**
     * When Bluetooth is already on, the host activity must be a Login_Activity, since performLogin
     * is called through a cast to it.
     */
    public void enableBluetoothForLogin() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            Log.e(TAG, "Device doesn't support Bluetooth");
            Toast.makeText(activity, "Bluetooth is not supported on this device", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!bluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            // The result of this request is handled by onActivityResult, which goes on with the
            // host's own next step.
            activity.startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
        } else {
            ((Login_Activity) activity).performLogin();
        }
    }

    /**
     * The host must forward its own onActivityResult here. Only REQUEST_ENABLE_BT (1) is handled,
     * and any other request code is ignored. A Login_Activity host logs in; a StudentOTP host
     * starts advertising.
     */
    public void onActivityResult(int requestCode, int resultCode) {
        if (requestCode == REQUEST_ENABLE_BT) {
            if (resultCode == Activity.RESULT_OK) {
                if (activity instanceof Login_Activity) {
                    ((Login_Activity) activity).performLogin();
                    return;
                }
                // Any host that is not a Login_Activity is treated as a StudentOTP here.
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                ((StudentOTP) activity).startAdvertising(bluetoothAdapter, ((StudentOTP) activity).getAppno());
            } else {
                Toast.makeText(activity, "You need to enable Bluetooth for this app", Toast.LENGTH_SHORT).show();
            }
        }
    }

}

/*
 * Advertises an application number over Bluetooth LE in the same way as BluetoothAdvertiser, but
 * leaves the device name out of the advert and reports the outcome in a dialog as well as a toast.
 * startAdvertising checks for an LE advertiser and, on Android 12 and later, for the connect and
 * advertise permissions, and returns early if either is missing. It then stops any advert it
 * started before, starts the new one, and keeps the advertiser and callback so that
 * stopAdvertising can end it. showAlert builds the result dialog that both callback outcomes use.
 */
package com.example.attendance;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.ParcelUuid;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class BluetoothSender {
    private static final String TAG = "BLE";
    private TextView statusTextView;

    private Activity activity;
    // The advert now running and its advertiser, kept so that it can be stopped.
    private BluetoothLeAdvertiser advertiser;
    private AdvertiseCallback advertiseCallback;

    public BluetoothSender(Activity activity) {
        this.activity = activity;
    }

    /**
     * Appno must be non-null, as its UTF-8 bytes are the service data under the fixed UUID below.
     */
    public void startAdvertising(BluetoothAdapter bluetoothAdapter, String Appno) {

        BluetoothLeAdvertiser sending = bluetoothAdapter.getBluetoothLeAdvertiser();
        if (sending == null) {
            Log.e(TAG, "Failed to send");
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT)
                    != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_ADVERTISE)
                            != PackageManager.PERMISSION_GRANTED) {
                Log.e(TAG, "Bluetooth permissions are not granted");
                Toast.makeText(activity, "Bluetooth permissions are not granted", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // Low-latency mode and high power make the advert frequent and strong, and
        // setConnectable(false) means peers can only read it, not connect to it.
        AdvertiseSettings settings = new AdvertiseSettings.Builder()
                .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
                .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
                .setConnectable(false)
                .build();

        // Leaving the device name out saves room in the advert's limited payload for the Appno
        // bytes.
        AdvertiseData data = new AdvertiseData.Builder()
                .setIncludeDeviceName(false)
                .addServiceData(new ParcelUuid(UUID.fromString("0000180D-0000-1000-8000-00805F9B34FB")),
                        Appno.getBytes(StandardCharsets.UTF_8))
                .build();

        // A new advert replaces the one before it.
        stopAdvertising();

        advertiseCallback = new AdvertiseCallback() {
            @Override
            public void onStartSuccess(AdvertiseSettings settingsInEffect) {
                super.onStartSuccess(settingsInEffect);
                Log.d(TAG, "Sending");
                // Success means only that the advert started, not that any receiver has read it.
                showAlert("Your Application number is sending, please wait :)");
                Toast.makeText(activity, "Sending",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onStartFailure(int errorCode) {
                super.onStartFailure(errorCode);
                Log.e(TAG, "Sending failed with error code: " + errorCode);
                showAlert("Attendance not Sent, Try Again :(");
                Toast.makeText(activity, "Sending failed: " + errorCode, Toast.LENGTH_SHORT).show();
            }
        };

        // Stored before the start so that stopAdvertising can reach it while this callback is
        // current.
        advertiser = sending;
        sending.startAdvertising(settings, data, advertiseCallback);

    }

    /**
     * Stops the advert that startAdvertising last began, if any. The host calls this when it is
     * destroyed.
     */
    public void stopAdvertising() {
        if (advertiseCallback != null) {
            advertiser.stopAdvertising(advertiseCallback);
            advertiseCallback = null;
        }
    }

    /**
     * Builds and shows a dialog titled "Attendance" from the otp_result_popup layout, with result
     * as its message and an OK button that dismisses it.
     */
    public void showAlert(String result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated with no parent because the dialog, not a view group, will hold this view.
        View dialogView = inflater.inflate(R.layout.otp_result_popup, null);

        TextView messageTextView = dialogView.findViewById(R.id.dialog_message);
        builder.setView(dialogView);

        builder.setTitle("Attendance");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss(); // Dismiss the dialog
            }
        });
        AlertDialog dialog = builder.create();
        messageTextView.setText(result);
        dialog.show();
    }

}

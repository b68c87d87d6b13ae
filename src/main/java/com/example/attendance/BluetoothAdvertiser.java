/*
 * Starts and stops a non-connectable Bluetooth LE advert that carries an application number as
 * service data. startAdvertising gives up with only a log line or a toast when the adapter has no
 * LE advertiser or, on Android 12 and later, when the connect or advertise permission is missing.
 * Otherwise it stops any advert it began before, starts the new one, and keeps the advertiser and
 * callback in fields so that stopAdvertising can end it later. The outcome arrives asynchronously
 * through the callback, which reports it by log and toast.
 */
package com.example.attendance;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.ParcelUuid;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class BluetoothAdvertiser {
    private static final String TAG = "BLE";
    private TextView statusTextView;

    private Activity activity;
    // The advert now running and its advertiser, kept so that it can be stopped.
    private BluetoothLeAdvertiser advertiser;
    private AdvertiseCallback advertiseCallback;

    public BluetoothAdvertiser(Activity activity) {
        this.activity = activity;
    }

    /**
     * Appno must be non-null, as its UTF-8 bytes become the service data under the fixed UUID
     * below.
     */
    public void startAdvertising(BluetoothAdapter bluetoothAdapter, String Appno) {
        BluetoothLeAdvertiser sending = bluetoothAdapter.getBluetoothLeAdvertiser();
        if (sending == null) {
            Log.e(TAG, "Failed to send");
            return;
        }

        // Android 12 (API 31) added the BLUETOOTH_CONNECT and BLUETOOTH_ADVERTISE runtime
        // permissions; earlier versions skip this check.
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

        // Low-latency mode and high transmit power make the advert frequent and strong, and
        // setConnectable(false) means peers can read it but not connect.
        AdvertiseSettings settings = new AdvertiseSettings.Builder()
                .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
                .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
                .setConnectable(false)
                .build();

        // The device name goes in alongside Appno, and both share the advert's limited payload; if
        // they do not fit, the start fails and onStartFailure receives the error code.
        AdvertiseData data = new AdvertiseData.Builder()
                .setIncludeDeviceName(true)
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
                Toast.makeText(activity, "Sending",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onStartFailure(int errorCode) {
                super.onStartFailure(errorCode);
                Log.e(TAG, "Sending failed with error code: " + errorCode);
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

}

/*
 * Screen from which a logged-in student sends the stored application number by Bluetooth LE.
 * onCreate builds the three helpers around this activity and shows the number, and the button
 * starts the flow at the permission check. The helpers come back into enableBluetooth and
 * startAdvertising as each step passes. The system's answers arrive through
 * onRequestPermissionsResult and onActivityResult, and onDestroy ends any advert that is still
 * running.
 */
package com.example.attendance;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Sends the stored application number by Bluetooth LE: permissions first (PermissionHelper), then
 * Bluetooth on (BluetoothEnabler), then the advert (BluetoothSender). The results of both system
 * requests are handed back to the helper that asked. Leaving the screen stops the advert.
 */
public class StudentOTP extends AppCompatActivity {
    TextView Application_no_otp_tv;
    Button submit_button_BTN;
    PermissionHelper permissionHelper;
    BluetoothEnabler bluetoothEnabler;
    BluetoothSender bluetoothSender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student);
        Application_no_otp_tv = findViewById(R.id.Application_no_otp_tv);
        submit_button_BTN = findViewById(R.id.submit_button_BTN);
        permissionHelper = new PermissionHelper(this);
        bluetoothEnabler = new BluetoothEnabler(this);
        bluetoothSender = new BluetoothSender(this);
        Application_no_otp_tv.setText(getAppno());
        submit_button_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionHelper.checkPermissionsAndStartBluetooth();
            }
        });
    }

    /**
     * Returns the text "nothing" when no application number was stored, so the screen shows and
     * sends that text rather than null.
     */
    public String getAppno() {
        return getSharedPreferences("user", MODE_PRIVATE).getString("studentAppno_str", "nothing");
    }

    public void enableBluetooth() {
        bluetoothEnabler.enableBluetooth();
    }

    public void startAdvertising(BluetoothAdapter bluetoothAdapter, String Appno) {
        bluetoothSender.startAdvertising(bluetoothAdapter, Appno);
    }

    public void showPermissionsRequiredMessage() {
        Toast.makeText(this, "Bluetooth and location permissions are required to send attendance", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // BluetoothTest answers this request with one denial out of five results and expects
        // showPermissionsRequiredMessage's toast; an answer with all five granted goes on to the
        // enable request.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy so the advert does not outlive the screen; BluetoothTest
        // expects the count of running adverts to fall from one to zero when the screen is
        // destroyed.
        bluetoothSender.stopAdvertising();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // BluetoothTest hands back RESULT_OK with the adapter on and expects sending to start; a
        // RESULT_CANCELED answer gives a toast asking for Bluetooth instead.
        bluetoothEnabler.onActivityResult(requestCode, resultCode);
    }
}

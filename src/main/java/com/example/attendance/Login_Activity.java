package com.example.attendance;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher screen. The login button goes through the Bluetooth permissions and the Bluetooth
 * check before performLogin. The enable result is handed to BluetoothEnabler, which logs in once
 * Bluetooth is on. Permission results are not handed on (PermissionHelper casts them to
 * StudentOTP): once the system has asked, the next tap goes on.
 */
public class Login_Activity extends AppCompatActivity {
    EditText student_appno_ET, login_password_ET;
    Button login_button_BTN;
    PermissionHelper permissionHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A stored login goes straight to the dashboard.
        SharedPreferences s1 = getSharedPreferences("user", MODE_PRIVATE);
        if (s1.getBoolean("isLoggedIn", false)) {
            startActivity(new Intent(this, Student_Dashboard.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        student_appno_ET = findViewById(R.id.student_appno_ET);
        login_password_ET = findViewById(R.id.login_password_ET);
        login_button_BTN = findViewById(R.id.login_button_BTN);
        permissionHelper = new PermissionHelper(this);
        login_button_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (student_appno_ET.getText().toString().trim().length() == 0) {
                    Toast.makeText(Login_Activity.this, "Please enter the Application Number", Toast.LENGTH_SHORT).show();
                    return;
                }
                permissionHelper.checkPermissionsAndStartBluetoothForLogin();
            }
        });
    }

    public void enableBluetooth() {
        new BluetoothEnabler(this).enableBluetoothForLogin();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        new BluetoothEnabler(this).onActivityResult(requestCode, resultCode);
    }

    /**
     * Keeps the login under the names Hostel_Attendance_History reads and its logout clears.
     */
    public void performLogin() {
        SharedPreferences.Editor editor = getSharedPreferences("user", MODE_PRIVATE).edit();
        editor.putString("studentAppno_str", student_appno_ET.getText().toString().trim());
        editor.putString("pwd", login_password_ET.getText().toString());
        editor.putBoolean("isLoggedIn", true);
        editor.apply();
        startActivity(new Intent(this, Student_Dashboard.class));
        finish();
    }
}

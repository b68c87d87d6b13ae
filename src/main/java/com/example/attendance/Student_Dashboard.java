/*
 * Home screen after login: each of its two cards starts one other screen, history or sending. The
 * dashboard does not finish, so it stays below either screen on the back stack.
 */
package com.example.attendance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

/**
 * Two cards: the hostel attendance history, and sending attendance by Bluetooth.
 */
public class Student_Dashboard extends AppCompatActivity {
    CardView hostelattendancehistory_CV, student_CV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_dashboard);
        hostelattendancehistory_CV = findViewById(R.id.hostelattendancehistory_CV);
        student_CV = findViewById(R.id.student_CV);
        // No extras are put in these intents; StudentOTP reads the application number from the
        // "user" preferences itself.
        hostelattendancehistory_CV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Student_Dashboard.this, Hostel_Attendance_History.class));
            }
        });
        student_CV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Student_Dashboard.this, StudentOTP.class));
            }
        });
    }
}

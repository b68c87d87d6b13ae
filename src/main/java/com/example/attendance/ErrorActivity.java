package com.example.attendance;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Crash screen, started by the uncaught-exception handler with the message as "error_message".
 */
public class ErrorActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error);
        TextView error_message = findViewById(R.id.error_message);
        error_message.setText(getIntent().getStringExtra("error_message"));
    }
}

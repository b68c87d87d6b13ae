package com.example.attendance;

import android.util.Log;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Returns at once. The request runs on a new thread and only logs the "datetime" field, so callers
 * never get the time back.
 */
public class InternetTimes { public static void fetchInternetTime() {
    // Create an instance of OkHttpClient
    OkHttpClient client = new OkHttpClient();
    String url = "http://worldtimeapi.org/api/timezone/Etc/UTC";
    // Build the HTTP request
    Request request = new Request.Builder()
            .url(url)
            .build();

    // Make the HTTP request on a background thread
    new Thread(() -> {
        // try-with-resources closes the response on every path, which releases the connection.
        try (Response response = client.newCall(request).execute()) {
            if (response.isSuccessful()) {
                // Parse the JSON response
                String responseBody = response.body().string();
                JSONObject jsonResponse = new JSONObject(responseBody);

                // Get the current internet time from the JSON response
                String internetTime = jsonResponse.getString("datetime");

                System.out.println("Current Internet Time: " + internetTime);
                Log.e("Time",internetTime);
            } else {
                // Handle unsuccessful response
                System.out.println("Error: " + response.code());
                Log.e("TimeError ", String.valueOf(response.code()));
            }
        } catch (IOException | JSONException e) {
            // Handle exceptions
            e.printStackTrace();
            Log.e("catcherror ", e.toString());
        }
    }).start();
}
}

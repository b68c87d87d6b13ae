/*
 * Shows a student's attendance history for a chosen date in two lists, using the application
 * number saved in the "user" preferences. On start it formats today as yyyy-MM-dd into
 * str_yyyyMMdd. If a connection is reported, it loads hostel attendance through the Retrofit
 * service into hostelattendance_history_lv. Tapping date_tv opens a month-and-year picker that
 * rewrites str_yyyyMMdd and reloads the hostel list. Tapping dateEdt opens a full date picker that
 * rewrites the same field and runs an AsyncTask, which fetches student history JSON over
 * HttpURLConnection into student_history_lv. Both loaders read str_yyyyMMdd and Appno from the
 * activity fields, so these must be set before a load starts.
 */
package com.example.attendance;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Hostel_Attendance_History extends AppCompatActivity {
    ConnectionDetector cd;
    Boolean isInternetPresent=false;
    Adapter_HostelAttendanceHistory adapter_hostelhistory;
    /**
     * Rebuilt on each successful hostel response with one element per returned record, then handed
     * to a new adapter.
     */
    Class_hostelAttendance_history []hostelattendanceHistory_array;
    ListView hostelattendance_history_lv;
    private TextView no_SS_tv,dateEdt,date_tv;
    /**
     * Appno falls back to "nothing" when no application number is stored. str_yyyyMMdd holds the
     * date sent to either API and is overwritten by each picker.
     */
    String Appno,str_yyyyMMdd;
    ProgressDialog progressDialog;
    ListView student_history_lv;
    /**
     * Writes the request date. It pairs with inputDateFormat, which parses the dd-MM-yyyy display
     * text.
     */
    SimpleDateFormat outputDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat inputDateFormat =new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
    Interface_userservice userService;
    /**
     * Backs the SimpleAdapter of student_history_lv. It is cleared at the start of each parsed
     * response and refilled row by row.
     */
    ArrayList<HashMap<String, String>> Student_summary_list = new ArrayList<HashMap<String, String>>();
    /**
     * The AsyncTask appends the application number and "&Date=" with the yyyy-MM-dd date to this
     * prefix when it builds its URL.
     */
    String student_attendance_history_url = "https://api.attendance.example:9094/api/skillattendance/StudentAttendanceHistory?Application_No=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Installed before super.onCreate, so a crash on any thread during setup is also routed to
        // handleUncaughtException.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                handleUncaughtException(thread, throwable);
            }
        });
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hostel_attendance_history_activity);
        no_SS_tv = findViewById(R.id.no_SS_tv);
        dateEdt=findViewById(R.id.date_SS_tv);
        date_tv=findViewById(R.id.date_tv);
        hostelattendance_history_lv=findViewById(R.id.hostelattendance_history_lv);
        student_history_lv=findViewById(R.id.Student_history_lv);
        SharedPreferences s1 = getSharedPreferences("user", MODE_PRIVATE);
        Appno = s1.getString("studentAppno_str", "nothing");
        Log.e("applno", Appno);
        userService = Class_ApiUtils.getUserService();
        System.out.println("studentAppno_str in Student Attendance History"+Appno);
        // Today is shown in both date views as dd-MM-yyyy, then re-parsed and written as
        // yyyy-MM-dd for the first request; for example, 07-03-2024 becomes 2024-03-07.
        SimpleDateFormat currentDate = new SimpleDateFormat("dd-MM-yyyy");
        Date todayDate = new Date();
        String thisDate = currentDate.format(todayDate);
        dateEdt.setText(thisDate);
        date_tv.setText(thisDate);
        try {
            Date inputDate = inputDateFormat.parse(thisDate);
            str_yyyyMMdd = outputDateFormat.format(inputDate);

            // Debug statements
            System.out.println("Input date: " + thisDate);
            System.out.println("Output date: " + str_yyyyMMdd);
        } catch (ParseException e) {
            // A parse failure here is rethrown unchecked, which the default handler above turns
            // into the error screen.
            throw new RuntimeException(e);
        }
        // Opens a picker that starts on today's date. The chosen date drives the student-history
        // AsyncTask, not the hostel list.
        dateEdt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                System.out.println("Today's Date: " + c);
                int year = c.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so no
                // adjustment is made here.
                int month = c.get(Calendar.MONTH);

                System.out.println(month);
                int day = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(Hostel_Attendance_History.this,R.style.DatePickerStyle, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Create a Date object with the selected date
                        Date date = new Date(year,monthOfYear, dayOfMonth);
                        // Format the date as "20-10-2023"
                        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-" + year);

                        // The pattern embeds the picked year as literal digits, so only day and
                        // month come from the Date object; picking 5 March 2024 yields
                        // "05-03-2024".
                        String cdate = formatter.format(date);
                        dateEdt.setText(cdate);
                        // The text is read back from the view, parsed with the same pattern and
                        // reformatted, so the example above sets str_yyyyMMdd to "2024-03-05".
                        String date_strr=dateEdt.getText().toString();

                        try {
                            Date date1 = formatter.parse(date_strr);
                            SimpleDateFormat outputFormat = new SimpleDateFormat(year + "-MM-dd", Locale.ENGLISH);

                            String cdate1 = outputFormat.format(date1);
                            System.out.println("Original formatted date: " + date_strr);
                            System.out.println("Converted date to yyyy-mm-dd format: " + cdate1);
                            str_yyyyMMdd=cdate1;
                            // Connectivity is checked on each selection. Without a connection only
                            // an alert is shown and no request is made.
                            cd = new ConnectionDetector(getApplicationContext());
                            isInternetPresent = cd.isConnectingToInternet();
                            if (isInternetPresent) {
                                // Internet Connection is Present
                                // make HTTP requests
                                Get_Student_Attendance_History get_student_attendance_history = new Get_Student_Attendance_History();
                                // A new task is created on each selection because an AsyncTask
                                // instance can be executed only once.
                                get_student_attendance_history.execute();
                            } else {
                                // Internet connection is not present
                                AlertDialog.Builder alert = new AlertDialog.Builder(Hostel_Attendance_History.this);
                                alert.setTitle("No Internet Connection").setPositiveButton("OK", null).show();
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }, year, month,day);

                // Limits the picker to today and earlier.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });

        // Opens the month picker that reloads the hostel attendance list.
        date_tv.setOnClickListener(v -> {
            showcalendar();

        });

        // The first hostel load runs only when a connection is reported; otherwise the list stays
        // empty until a date is picked from date_tv.
        cd = new ConnectionDetector(getApplicationContext());
        isInternetPresent = cd.isConnectingToInternet();
        if (isInternetPresent){
            Get_HostelAttendanceHistory(Appno,str_yyyyMMdd);
        }
        else {
            AlertDialog.Builder alert =new AlertDialog.Builder(Hostel_Attendance_History.this);
            alert.setTitle("No Internet Connection").setPositiveButton("OK",null).show();
        }
    }
    /**
     * Prints the trace and opens ErrorActivity in a fresh task, passing the throwable's message as
     * the "error_message" extra. It then kills the process so the failing state is not resumed.
     */
    private void handleUncaughtException(Thread thread, Throwable throwable) {
        throwable.printStackTrace();
        // Start the ErrorActivity
        Intent intent = new Intent(this, ErrorActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("error_message", throwable.getMessage());
        startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }
    /**
     * Builds a picker bounded from seven months ago to now, with the day column hidden so the user
     * chooses month and year. The day value still comes from the picker's current day.
     */
    private void showcalendar() {
        final Calendar c = Calendar.getInstance();
        final Calendar minDate = Calendar.getInstance();
        Calendar maxDate = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        // minDate is today moved back seven months; for example, 15 October 2024 gives 15 March
        // 2024 as the earliest selectable date.
        minDate.add(Calendar.MONTH, -7);
        // Keeps the initial selection inside the allowed range by moving it up to minDate when it
        // falls earlier.
        if (c.before(minDate)) {
            c.setTimeInMillis(minDate.getTimeInMillis());
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
        }

        maxDate.setTimeInMillis(System.currentTimeMillis());

        DatePickerDialog dialog = new DatePickerDialog(
                this,android.R.style.Theme_Holo_Dialog,

                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, so one is added and both parts are
                        // zero-padded. For 5 March 2024 (monthOfYear 2), the view shows
                        // "05-03-2024" and the request uses "2024-03-05".
                        String formattedMonth = String.format("%02d", (monthOfYear + 1));
                        String formattedDay = String.format("%02d", dayOfMonth);
                        String str_fordisplay = formattedDay + "-" + formattedMonth + "-" + year;


                        date_tv.setText(str_fordisplay);
                        String selectedDate = year + "-" + formattedMonth + "-" + formattedDay;

                        str_yyyyMMdd= selectedDate;
                        // Reloads without a connectivity check, so a network failure surfaces
                        // through onFailure instead.
                        Get_HostelAttendanceHistory(Appno,str_yyyyMMdd);
                        Log.e("Date", selectedDate);
                    }
                }, mYear, mMonth, mDay);
        dialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
        // Looks up the platform view id named "day" and hides that column of the Holo-styled
        // picker.
        dialog.getDatePicker().findViewById(getResources().getIdentifier("day", "id", "android")).setVisibility(View.GONE);
        // Only logs and shows a toast; str_yyyyMMdd and the list stay as they were.
        dialog.setOnCancelListener(dialogInterface -> {
            Log.e("DatePickerDialog", "Date not chosen.");
            Toast.makeText(this, "Date not chosen.", Toast.LENGTH_SHORT).show();
        });
        dialog.show();
        dialog.setCancelable(false);
    }
    // Loads the hostel attendance history for the given application number and date
    private void Get_HostelAttendanceHistory(String str_studentapplno,String str_yyyyMMdd) {
        Log.e("Appno",str_studentapplno);
        Log.e("Date",str_yyyyMMdd);
        // The request carries the application number and the yyyy-MM-dd date as query parameters.
        // The spinner dialog is shown before enqueueing, and each callback branch dismisses it.
        Call<Class_hostel_Historyresponse> call = userService.get_hostelAttendanceHistory(str_studentapplno,str_yyyyMMdd);
        Log.e("hostel_history",call.request().toString());
        ProgressDialog progressDoalog = new ProgressDialog(Hostel_Attendance_History.this);
        progressDoalog.setMessage("Loading....");
        progressDoalog.setTitle("Please wait....");
        progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER); // show a spinner
        progressDoalog.show();
        // enqueue runs the call off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread, so views can be updated directly.
        call.enqueue(new Callback<Class_hostel_Historyresponse>() {
            @Override
            public void onResponse(Call<Class_hostel_Historyresponse> call, Response<Class_hostel_Historyresponse> response){
                Log.e("response body userdata", String.valueOf(response.body()));
                String str_error;
                if (response.isSuccessful()) {
                    Class_hostel_Historyresponse historyResponse = response.body();
                    // The body is read without a null check, so a successful HTTP response must
                    // carry a body. A false status takes the message branch.
                    if (historyResponse.getStatus().equals(true)) {
                        no_SS_tv.setVisibility(View.GONE);
                        final int historyLength = historyResponse.getLsthostelAttendanceHistory().size();
                        hostelattendanceHistory_array = new Class_hostelAttendance_history[historyLength];
                        // Copies only date, status and program name from each returned record into
                        // a new array element, keeping the server's order.
                        for (int i = 0; i < historyLength; i++) {
                            Class_hostelAttendance_history innerObj = new Class_hostelAttendance_history();
                            innerObj.setStr_attendancedate(historyResponse.getLsthostelAttendanceHistory().get(i).getStr_attendancedate());
                            innerObj.setStr_attendancestatus(historyResponse.getLsthostelAttendanceHistory().get(i).getStr_attendancestatus());
                            innerObj.setStr_programname(historyResponse.getLsthostelAttendanceHistory().get(i).getStr_programname());
                            hostelattendanceHistory_array[i] = innerObj;
                        }
                        // With status true but zero records, the list is hidden and no_SS_tv also
                        // stays hidden, so neither rows nor a message appear.
                        if (historyLength > 0) {
                            hostelattendance_history_lv.setVisibility(View.VISIBLE);
                            adapter_hostelhistory = new Adapter_HostelAttendanceHistory(Hostel_Attendance_History.this, hostelattendanceHistory_array);
                            hostelattendance_history_lv.setAdapter(adapter_hostelhistory);
                        }
                        else {
                            hostelattendance_history_lv.setVisibility(View.GONE);
                        }
                        progressDoalog.dismiss();
                    } else {
                        progressDoalog.dismiss();
                        Toast.makeText(Hostel_Attendance_History.this, historyResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        no_SS_tv.setText(historyResponse.getMessage());
                        no_SS_tv.setVisibility(View.VISIBLE);
                        hostelattendance_history_lv.setVisibility(View.GONE);
                    }
                } else {
                    // A non-2xx response is only logged. The dialog is closed and whatever the
                    // list showed before is left in place.
                    progressDoalog.dismiss();
                    Log.e("Entered resp else","");
                    str_error = response.toString();
                    Log.e("error message", str_error);

                }

            }

            @Override
            public void onFailure(Call<Class_hostel_Historyresponse> call, Throwable t) {
                // Covers transport failures such as timeouts or no connection; only a toast is
                // shown.
                progressDoalog.dismiss();
                Toast.makeText(Hostel_Attendance_History.this, "It looks like the Internet Bandwidth is very LOW,\n please connect in good network area and Re-Try", Toast.LENGTH_LONG).show();

            }
        });

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.dash_stu_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home and logout both start the next screen and finish this one. Other items go to the
        // superclass.
        switch(item.getItemId())
        {

            case R.id.home_stu_ITEM:
                Intent home_intent = new Intent(this, Student_Dashboard.class);
                startActivity(home_intent);
                finish();
                break;
            case R.id.logout_stu_ITEM:
                Intent i = new Intent(this, Login_Activity.class);
                startActivity(i);
                finish();
                // Logout removes the stored "pwd" and sets isLoggedIn to false, written with
                // apply.
                SharedPreferences myprefs = getSharedPreferences("user",MODE_PRIVATE);
                SharedPreferences.Editor editor = myprefs.edit();
                editor.remove("pwd");
                editor.putBoolean("isLoggedIn", false);
                editor.apply();
                editor.clear();

                break;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Fetches student attendance history for Appno and str_yyyyMMdd on a background thread and
     * fills student_history_lv from the JSON "studentHistory" array. The String varargs are not
     * used.
     */
    public class Get_Student_Attendance_History extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... arg0) {
            String result = "";
            HttpURLConnection urlConnection = null;

            try {
                try {
                    // Reads the activity fields when the task runs, so a picker change made before
                    // this line runs changes the request date.
                    URL url = new URL(student_attendance_history_url+Appno+"&Date="+str_yyyyMMdd);
                    System.out.println("myurl: "+url);
                    urlConnection = (HttpURLConnection) url.openConnection();
                    // The status check only prints and the body is read either way. For non-200
                    // codes getInputStream throws, leaving result empty.
                    if( urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK ){
                        System.out.println("I am running");
                    }
                    else {
                        System.out.println("API Connection Denied");
                    }
                    // assume server returns a JSON response
                    InputStream in = urlConnection.getInputStream();
                    InputStreamReader isw = new InputStreamReader(in);
                    // Reads one character at a time with the platform default charset and appends
                    // each to result until end of stream.
                    int data = isw.read();
                    while (data != -1) {
                        char current = (char) data;
                        data = isw.read();
                        result += current;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (urlConnection != null)
                        urlConnection.disconnect();
                }
                // Returns "" when the connection or read failed, which makes the JSON parse in
                // onPostExecute fail.
                return result;
            }
            catch (Exception e) {
                e.printStackTrace();
                return "Exception: " + e.getMessage();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Non-cancelable, and stored in the activity field so onPostExecute can dismiss it.
            progressDialog = new ProgressDialog(Hostel_Attendance_History.this);
            progressDialog.setMessage("processing results");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(String s) {
            // Dismissed first, so a parse failure below does not leave the dialog open.
            Hostel_Attendance_History.this.progressDialog.dismiss();

            try {
                // Get JSON object from result
                JSONObject obj = new JSONObject(s);
                // "studentHistory" is an array, get it
                JSONArray Student_summary = obj.getJSONArray("studentHistory");

                // Clear data variable
                Student_summary_list.clear();
                // Run for Loop to set all key and value pair to array list to show in list view
                for (int i = 0; i < Student_summary.length(); i++) {
                    // Get JSON object
                    JSONObject obj1 = Student_summary.getJSONObject(i);
                    // getString returns the text "null" for a JSON null, which is what the check
                    // below tests.
                    String trainer_name = obj1.getString("employeeName");
                    String subjectname = obj1.getString("subjectName");
                    String attendance_date = obj1.getString("attendanceStartDate");
                    String classMode = obj1.getString("classMode");
                    String attendanceStatus = obj1.getString("attendanceStatus");
                    String attendanceLocation = obj1.getString("collegeName");

                    // Visibility is set per row, so the last record decides whether the list or
                    // no_SS_tv is shown. An empty array leaves both as they were.
                    if(trainer_name.equals("null"))
                    {
                        no_SS_tv.setVisibility(View.VISIBLE);
                        student_history_lv.setVisibility(View.GONE);
                    }
                    else {
                        no_SS_tv.setVisibility(View.GONE);
                        student_history_lv.setVisibility(View.VISIBLE);
                    }
                    // The map is added before it is filled, but the list holds the same object, so
                    // the puts still appear in the row.
                    HashMap<String, String> summary_map = new HashMap<String, String>();
                    Student_summary_list.add(summary_map);
                    summary_map.put("employeeName", trainer_name);
                    summary_map.put("subjectName", subjectname);
                    summary_map.put("attendanceStartDate", attendance_date);
                    summary_map.put("classMode", classMode);
                    summary_map.put("attendanceStatus", attendanceStatus);
                    summary_map.put("attendanceLocation", attendanceLocation);
                    // Set Simple Adapter and add whole data to it like array adapter.
                    ListAdapter summary_adapter = new SimpleAdapter(Hostel_Attendance_History.this, Student_summary_list, R.layout.student_attendance_history_item, new String[]{"employeeName",
                            "subjectName", "attendanceStartDate","classMode","attendanceStatus","attendanceLocation"}, new int[]{R.id.trainer_name_SS_tv, R.id.subject_name_SS_tv, R.id.attendance_date_SS_tv,R.id.classMode_SS_tv,R.id.attendance_status_SS_tv,R.id.attendance_location_SS_tv});
                    // A new adapter over the whole list is set after every row, so the final pass
                    // shows all rows. The six keys map in order to the six item views.
                    student_history_lv.setAdapter(summary_adapter);
                }
                super.onPostExecute(s);

            } catch (JSONException e) {
                // Malformed or empty JSON is only printed, and no toast or message is shown.
                e.printStackTrace();
            }
        }
    }
}

/*
 * Retrofit service with three hostel attendance endpoints whose paths are joined to the client's
 * base URL. Every argument goes out as a query parameter, and each method returns a Call that runs
 * only when executed or enqueued.
 */
package com.example.attendance;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface Interface_userservice
{
    @Headers("Content-Type: application/json")
    @GET("skillattendance/GetStudentAllocatedLocations")
    Call<Class_hostel_georesponse> get_hostelgeolocation (@Query("Application_No") String Application_No);
    /**
     * The coordinates travel as query strings, not in a request body.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("skillattendance/MarkStudentHostelAttendance")
    Call<Class_hostelattendanceresponse> Post_MarkStudentHostelAttendance (@Query("Application_No") String Application_No, @Query("Latitude") String Latitude, @Query("Longitude") String Longitude);
    /**
     * The activity passes AttendanceDate as yyyy-MM-dd.
     */
    @GET("skillattendance/GetStudentHostelAttendanceHistory")
    @Headers("Content-Type: application/json")
    Call<Class_hostel_Historyresponse> get_hostelAttendanceHistory (@Query("Application_No") String Application_No, @Query("AttendanceDate") String AttendanceDate);
}

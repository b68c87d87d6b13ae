/*
 * Retrofit endpoint returning the reason master list as a raw string body.
 */
package com.example.attendance;

import retrofit2.Call;
import retrofit2.http.GET;

public interface SpinnerInterface_reason {
    public static String GetReasons_url = "https://api-host.example:9094/";

    @GET("api/skillattendance/GetReasonMaster")
    Call<String> getJSONString();

}

package com.example.attendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the student's allocated hostel locations. status is a boxed Boolean, null when the
 * key is absent; the list is only sent with a true status.
 */
public class Class_hostel_georesponse {
    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("lsthostelGeolocation")
    @Expose
    private List<Class_hostel_Geolocation> lsthostelGeolocation;

    public Boolean getStatus() {
        return status;
    }
    public String getMessage() {
        return message;
    }
    public List<Class_hostel_Geolocation> getLsthostelGeolocation() {
        return lsthostelGeolocation;
    }
}

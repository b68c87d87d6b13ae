package com.example.attendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the hostel attendance history answer. status is a boxed Boolean, null when the
 * key is absent; the list is only sent with a true status.
 */
public class Class_hostel_Historyresponse {
    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("lsthostelAttendanceHistory")
    @Expose
    private List<Class_hostelAttendance_history> lsthostelAttendanceHistory;

    public Boolean getStatus() {
        return status;
    }
    public String getMessage() {
        return message;
    }
    public List<Class_hostelAttendance_history> getLsthostelAttendanceHistory() {
        return lsthostelAttendanceHistory;
    }
}

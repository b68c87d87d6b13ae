/*
 * Holds a server reply to a hostel attendance request, with the status and message that Gson reads
 * from the keys status and message. status is a Boolean object, so it is null when the key is
 * absent.
 */
package com.example.attendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Class_hostelattendanceresponse {
    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("message")
    @Expose
    private String str_message;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
    public String getStr_message() {
        return str_message;
    }

    public void setStr_message(String str_message) {
        this.str_message = str_message;
    }

}

/*
 * Holds one hostel attendance history record as strings that Gson fills from the JSON keys
 * attendanceDate, attendance and program. The adapter shows the date and the status, and a key
 * missing from the JSON leaves its field null. @Expose matters only when Gson is built to require
 * it.
 */
package com.example.attendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Class_hostelAttendance_history {

    @SerializedName("attendanceDate")
    @Expose
    private String str_attendancedate;

    @SerializedName("attendance")
    @Expose
    private String str_attendancestatus;

    @SerializedName("program")
    @Expose
    private String str_programname;

    public String getStr_attendancedate() {
        return str_attendancedate;
    }
    public void setStr_attendancedate(String str_attendancedate) {
        this.str_attendancedate = str_attendancedate;
    }
    public String getStr_attendancestatus() {
        return str_attendancestatus;
    }
    public void setStr_attendancestatus(String str_attendancestatus) {
        this.str_attendancestatus = str_attendancestatus;
    }
    public String getStr_programname() {
        return str_programname;
    }
    public void setStr_programname(String str_programname) {
        this.str_programname = str_programname;
    }

}

/*
 * Holds a hostel's id, name, latitude, longitude and radius as Gson fills them from the JSON keys
 * hostel_Id, hostel_Name, latitude, longitude and radius. Every value is kept as a string, so a
 * caller must parse the coordinates and radius into numbers before using them. A key absent from
 * the JSON leaves its field null.
 */
package com.example.attendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Class_hostel_Geolocation {
    @SerializedName("hostel_Id")
    @Expose
    private String str_hostelid;

    @SerializedName("hostel_Name")
    @Expose
    private String str_hostelname;

    @SerializedName("latitude")
    @Expose
    private String str_latitude;

    @SerializedName("longitude")
    @Expose
    private String str_longitude;

    @SerializedName("radius")
    @Expose
    private String str_radius;

    public String getStr_hostelid() {
        return str_hostelid;
    }

    public void setStr_hostelid(String str_hostelid) {
        this.str_hostelid = str_hostelid;
    }
    public String getStr_hostelname() {
        return str_hostelname;
    }

    public void setStr_hostelname(String str_hostelname) {
        this.str_hostelname = str_hostelname;
    }
    public String getStr_latitude() {
        return str_latitude;
    }

    public void setStr_latitude(String str_latitude) {
        this.str_latitude = str_latitude;
    }
    public String getStr_longitude() {
        return str_longitude;
    }

    public void setStr_longitude(String str_longitude) {
        this.str_longitude = str_longitude;
    }
    public String getStr_radius() {
        return str_radius;
    }

    public void setStr_radius(String str_radius) {
        this.str_radius = str_radius;
    }
}

/*
 * Holds a latitude, longitude, radius and location as plain strings with getters and setters.
 * Unlike Class_hostel_Geolocation it has no Gson annotations, and its fields are package-private,
 * so code in this package can also set them directly.
 */
package com.example.attendance;

public class Class_hostelgeolocation {
    String str_geolat, str_geolong, str_radius,str_location;

    public String getStr_geolat() {
        return str_geolat;
    }

    public void setStr_geolat(String str_geolat) {
        this.str_geolat = str_geolat;
    }
    public String getStr_geolong() {
        return str_geolong;
    }

    public void setStr_geolong(String str_geolong) {
        this.str_geolong = str_geolong;
    }

    public String getStr_radius() {
        return str_radius;
    }

    public void setStr_radius(String str_radius) {
        this.str_radius = str_radius;
    }

    public String getStr_location() {
        return str_location;
    }

    public void setStr_location(String str_location) {
        this.str_location = str_location;
    }
}

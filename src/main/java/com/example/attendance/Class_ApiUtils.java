/*
 * Makes an Interface_userservice with create on the client that Class_RetrofitClient.getClient
 * returns for BASE_URL, on every call.
 */
package com.example.attendance;

public class Class_ApiUtils {
    public static final String BASE_URL = "https://portal.example:9091/api/";
    public static Interface_userservice getUserService() {
        return Class_RetrofitClient.getClient(BASE_URL).create(Interface_userservice.class);
    }
}

/*
 * Declares getuserdetails, a package-private method whose body does nothing.
 */
package com.example.attendance;

public class Class_userdetails {
    void getuserdetails() {
    }
}

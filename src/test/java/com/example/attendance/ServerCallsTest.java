/*
 * Runs three of the app's network calls under Robolectric and checks their results: the hostel
 * location for student APP1002, the reason list read as raw JSON text, and the internet time
 * fetch, judged only by the timestamp it logs under tag Time.
 */
package com.example.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.time.Duration;
import java.time.OffsetDateTime;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The public calls against the stand-in servers (stubs/). */
@RunWith(RobolectricTestRunner.class)
public class ServerCallsTest {
    @Test
    public void hostelLocationsOfTheStudent() throws Exception {
        Class_hostel_georesponse answer = Class_ApiUtils.getUserService().get_hostelgeolocation("APP1002").execute().body();
        assertTrue(answer.getStatus());
        Class_hostel_Geolocation hostel = answer.getLsthostelGeolocation().get(0);
        assertEquals("Girls Hostel Block B", hostel.getStr_hostelname());
        assertEquals("120", hostel.getStr_radius());
    }

    @Test
    public void reasonsAsText() throws Exception {
        String reasons = Class_RetrofitClient.getClient(SpinnerInterface_reason.GetReasons_url)
                .create(SpinnerInterface_reason.class).getJSONString().execute().body();
        // The reasons come back as one string, so JSONArray parses it to reach the first entry's
        // reasonName.
        assertEquals("Sick leave", new JSONArray(reasons).getJSONObject(0).getString("reasonName"));
    }

    @Test
    public void internetTimeIsLogged() throws Exception {
        InternetTimes.fetchInternetTime();
        Idle.until(() -> !ShadowLog.getLogsForTag("Time").isEmpty());
        OffsetDateTime logged = OffsetDateTime.parse(ShadowLog.getLogsForTag("Time").get(0).msg);
        // abs() lets the logged time differ from the local clock by under a minute either way.
        assertTrue(Duration.between(logged, OffsetDateTime.now()).abs().getSeconds() < 60);
    }
}

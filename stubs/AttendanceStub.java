/*
 * Stand-in for the attendance servers that the app calls and that can't be had here:
 *   https://portal.example:9091          hostel locations, hostel marks and their history
 *   https://api.attendance.example:9094  class attendance history
 *   https://api-host.example:9094        the reason list
 *   http://worldtimeapi.org              the current UTC time
 * The app's JVM reaches it through stubs/hosts and trusts the self-signed certificate that it makes
 * at start (target/stub/truststore.p12). Students, class sessions and reasons come from
 * stubs/data.txt; hostel marks are kept while it runs. Run from the project folder:
 *   java stubs/AttendanceStub.java
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class AttendanceStub {
    static final char[] PASSWORD = "changeit".toCharArray();
    static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    static final Map<String, String[]> students = new HashMap<>();
    static final List<String[]> classes = new ArrayList<>();
    static final List<String[]> reasons = new ArrayList<>();
    static final Map<String, Set<LocalDate>> marks = new ConcurrentHashMap<>();

    public static void main(String[] args) throws Exception {
        for (String line : Files.readAllLines(Path.of("stubs/data.txt"))) {
            String[] f = line.split("\\|");
            switch (f[0]) {
                case "student": students.put(f[1], f); break;
                case "class": classes.add(f); break;
                case "reason": reasons.add(f); break;
                default: break;
            }
        }
        // Bound before the certificate is made, so a second copy leaves a running one's files alone.
        HttpsServer portal = HttpsServer.create(new InetSocketAddress("127.0.0.1", 9091), 0);
        HttpsServer api = HttpsServer.create(new InetSocketAddress("127.0.0.1", 9094), 0);
        HttpServer time = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        HttpsConfigurator tls = new HttpsConfigurator(makeCertificate());
        for (HttpServer server : List.of(portal, api, time)) {
            if (server instanceof HttpsServer) {
                ((HttpsServer) server).setHttpsConfigurator(tls);
            }
            server.createContext("/", AttendanceStub::handle);
            server.start();
        }
        System.out.println("AttendanceStub ready on 9091, 9094 and 80");
    }

    /** A self-signed certificate for the app's host names, and a trust store holding it. */
    static SSLContext makeCertificate() throws Exception {
        File dir = new File("target/stub");
        dir.mkdirs();
        File keys = new File(dir, "server.p12");
        keys.delete();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "365",
                "-dname", "CN=portal.example", "-ext", "SAN=dns:portal.example,dns:api.attendance.example,dns:api-host.example",
                "-keystore", keys.getPath(), "-storetype", "PKCS12", "-storepass", "changeit")
                .inheritIO().start();
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        keyStore.load(Files.newInputStream(keys.toPath()), PASSWORD);
        KeyStore trustStore = KeyStore.getInstance("PKCS12");
        trustStore.load(null, null);
        trustStore.setCertificateEntry("stub", keyStore.getCertificate("stub"));
        try (OutputStream out = new FileOutputStream(new File(dir, "truststore.p12"))) {
            trustStore.store(out, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        String path = exchange.getRequestURI().getPath();
        String endpoint = path.substring(path.lastIndexOf('/') + 1);
        String body;
        try {
            body = answer(endpoint, exchange.getRequestMethod(), query);
        } catch (RuntimeException e) {
            body = null;
        }
        byte[] bytes = (body == null ? "{\"message\":\"Bad request\"}" : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(body == null ? 400 : "".equals(body) ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    /** The JSON answer, "" for an unknown endpoint, or null for a bad request. */
    static String answer(String endpoint, String method, Map<String, String> query) {
        String appno = query.get("Application_No");
        String[] student = appno == null ? null : students.get(appno);
        String notFound = "{\"status\":false,\"message\":" + q("No student found with Application No " + appno) + "}";
        switch (endpoint) {
            case "GetStudentAllocatedLocations":
                if (student == null) return notFound;
                return "{\"status\":true,\"message\":\"Success\",\"lsthostelGeolocation\":[{\"hostel_Id\":" + q(student[3])
                        + ",\"hostel_Name\":" + q(student[4]) + ",\"latitude\":" + q(student[5])
                        + ",\"longitude\":" + q(student[6]) + ",\"radius\":" + q(student[7]) + "}]}";
            case "MarkStudentHostelAttendance":
                if (!"POST".equals(method) || query.get("Latitude") == null || query.get("Longitude") == null) return null;
                if (student == null) return notFound;
                marks.computeIfAbsent(appno, k -> new TreeSet<>()).add(LocalDate.now());
                return "{\"status\":true,\"message\":\"Hostel attendance marked for " + LocalDate.now().format(SHOWN) + "\"}";
            case "GetStudentHostelAttendanceHistory": {
                if (student == null) return notFound;
                LocalDate asked = LocalDate.parse(query.get("AttendanceDate"));
                Set<LocalDate> marked = marks.getOrDefault(appno, Set.of());
                StringJoiner rows = new StringJoiner(",");
                // One row a day of the asked month, up to today.
                for (LocalDate day = asked.withDayOfMonth(1); day.getMonth() == asked.getMonth()
                        && !day.isAfter(LocalDate.now()); day = day.plusDays(1)) {
                    rows.add("{\"attendanceDate\":" + q(day.format(SHOWN)) + ",\"attendance\":"
                            + q(marked.contains(day) ? "Present" : "") + ",\"program\":" + q(student[2]) + "}");
                }
                return "{\"status\":true,\"message\":\"Success\",\"lsthostelAttendanceHistory\":[" + rows + "]}";
            }
            case "StudentAttendanceHistory": {
                String date = LocalDate.parse(query.get("Date")).toString();
                StringJoiner rows = new StringJoiner(",");
                for (String[] c : classes) {
                    if (c[1].equals(appno) && c[2].equals(date)) {
                        rows.add(session(c[3], c[4], c[5], c[6], c[7], c[8]));
                    }
                }
                // A day with no class is one entry of nulls.
                return "{\"studentHistory\":[" + (rows.length() == 0 ? session(null, null, null, null, null, null) : rows) + "]}";
            }
            case "GetReasonMaster": {
                StringJoiner rows = new StringJoiner(",");
                for (String[] r : reasons) {
                    rows.add("{\"reasonId\":" + r[1] + ",\"reasonName\":" + q(r[2]) + "}");
                }
                return "[" + rows + "]";
            }
            case "UTC":
                // Only timezone and datetime are returned, and datetime ends in Z, whereas
                // worldtimeapi.org also sends fields such as utc_offset and unixtime and writes
                // the offset as +00:00.
                return "{\"timezone\":\"Etc/UTC\",\"datetime\":" + q(OffsetDateTime.now(ZoneOffset.UTC).toString()) + "}";
            default:
                return "";
        }
    }

    static String session(String employee, String subject, String start, String mode, String status, String college) {
        return "{\"employeeName\":" + q(employee) + ",\"subjectName\":" + q(subject) + ",\"attendanceStartDate\":" + q(start)
                + ",\"classMode\":" + q(mode) + ",\"attendanceStatus\":" + q(status) + ",\"collegeName\":" + q(college) + "}";
    }

    static String q(String s) {
        return s == null ? "null" : "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}

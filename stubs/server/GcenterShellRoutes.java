/*
 * Stand-in server paths of the game-centre shell: the SDK update host, which offers its release
 * jar to an app whose jar differs from it (by MD5) and serves that jar, and the log collectors of
 * the data tracker and of growth analytics, which answer how many events a post or a batch brought.
 */
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Collections;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class GcenterShellRoutes {
    /** The release the update host offers: one above the SDK built into the app. */
    static final String RELEASE_VERSION = "40021001";
    private static final byte[] RELEASE_JAR = releaseJar();

    static void register() {
        StandInServer.route("/gcenter/sdk/update", request -> {
            JsonObject answer = new JsonObject();
            if (md5(RELEASE_JAR).equals(request.json().get("current_md5").getAsString())) {
                answer.addProperty("action", 0);
            } else {
                answer.addProperty("action", 1);
                answer.addProperty("target_url", StandInServer.BASE + "/gcenter/sdk/hot_remote.jar");
                answer.addProperty("version_code", RELEASE_VERSION);
            }
            return answer.toString();
        });
        StandInServer.route("/gcenter/sdk/hot_remote.jar", request -> RELEASE_JAR);
        StandInServer.route("/gcenter/log", request ->
                StandInServer.ok(Collections.singletonMap("received", request.json().getAsJsonArray("events").size())));
        // A batch comes as the query parameter d: the JSON, gzipped, in Base64.
        StandInServer.route("/api/v1/jgb", request -> {
            byte[] batch = new GZIPInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(request.query.get("d")))).readAllBytes();
            request.params = JsonParser.parseString(new String(batch, StandardCharsets.UTF_8)).getAsJsonObject();
            return StandInServer.ok(Collections.singletonMap("received", request.params.getAsJsonArray("event").size()));
        });
    }

    private static byte[] releaseJar() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream jar = new ZipOutputStream(bytes)) {
            ZipEntry manifest = new ZipEntry("META-INF/MANIFEST.MF");
            manifest.setTime(0);
            jar.putNextEntry(manifest);
            jar.write(("Manifest-Version: 1.0\nImplementation-Version: " + RELEASE_VERSION + "\n").getBytes(StandardCharsets.UTF_8));
            jar.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    private static String md5(byte[] data) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
    }
}

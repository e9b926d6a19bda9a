/*
 * Stand-in server paths of the base libraries (com.norvarel): the H5 bridge's image upload.
 */
package server;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class LibsRoutes {
    private static final Pattern FILE_PART = Pattern.compile("name=\"file\"; filename=\"([^\"]+)\"");

    static void register() {
        // multipart form: part "file" plus nativeId, token, biz; answers where the image now is
        StandInServer.route("/upload/image", request -> {
            Matcher file = FILE_PART.matcher(new String(request.body, StandardCharsets.ISO_8859_1));
            if (!file.find()) {
                return StandInServer.fail(400, "no file part");
            }
            return StandInServer.ok(Collections.singletonMap("url", StandInServer.BASE + "/upload/files/" + file.group(1)));
        });
    }
}

/*
 * Reads a crash report file from the app's files folder and posts it as one request, with every
 * custom value first and then the file name and report. Both methods lock the class, so a value
 * can't change while a send copies them.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/** Posts a crash report file, with the custom values, to the product's server. */
public class CrashReportSender {
    /**
     * Keeps insertion order, so custom params go out in the order their keys were first set. A
     * repeated key keeps its place and takes the new value.
     */
    public static final Map<String, String> customValues = new LinkedHashMap<>();

    public static synchronized void setCustomValue(String key, String value) {
        customValues.put(key, value);
    }

    public static synchronized void sendReport(String key, String fileName, CrashConfig config) {
        try {
            File file = new File(config.context.getFilesDir(), fileName);
            String report = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            EventRequest request = AppHelper.newPostRequest(AppHelper.buildHostString(key));
            for (Map.Entry<String, String> e : customValues.entrySet()) {
                request.addParam(e.getKey(), e.getValue());
            }
            request.addParam("file", fileName);
            request.addParam("report", report);
            // A null callback drops both answer and failure. Only exceptions thrown before this
            // call reach the log below.
            request.execute(null);
        } catch (Exception e) {
            Log.e("CrashReportSender", "report not sent", e);
        }
    }
}

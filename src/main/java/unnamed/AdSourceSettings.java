package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/** The ad SDK's settings and entry points. */
public class AdSourceSettings {

    /** opens the ad-core web page the JSON describes ({"type", "param": {"htmlUrl", "title", ...}}) */
    public static void openPage(Context context, String json) throws JSONException {
        JSONObject param = new JSONObject(json).getJSONObject("param");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(param.optString("htmlUrl")));
        intent.setClassName(context, "com.cyridor.yun.major.adcore.web.XYWebActivity");
        for (Iterator<String> keys = param.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = param.get(key);
            if (value instanceof Boolean) {
                intent.putExtra(key, (Boolean) value);
            } else {
                intent.putExtra(key, String.valueOf(value));
            }
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

package unnamed;

import android.app.Activity;

/** The launcher activity; HOME gives it its behaviour and its manifest entry. */
public class SplashActivity extends Activity {
}

package unnamed;

import android.text.TextUtils;

import kotlin.Pair;

/** The stored user token: (logged in, token) for the token's key. */
public class TokenStore {
    public static Pair<Boolean, String> lookup(String key) {
        String token = PreferenceStore.getString(key, null);
        return new Pair<>(!TextUtils.isEmpty(token), token);
    }
}

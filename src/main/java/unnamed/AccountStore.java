package unnamed;

import android.text.TextUtils;

/** The user's account state: privacy consent, review (audit) mode, token, disabled flag. */
public class AccountStore {
    public static final String KEY_PRIVACY_ACCEPTED = "account_privacy_accepted";
    public static final String KEY_AUDIT_MODE = "account_audit_mode";
    public static final String KEY_TOKEN = "account_token";
    public static final String KEY_DISABLED = "account_disabled";

    public static boolean hasAccepted() {
        return PreferenceStore.getBoolean(KEY_PRIVACY_ACCEPTED, false);
    }

    public static boolean isAuditMode() {
        return PreferenceStore.getBoolean(KEY_AUDIT_MODE, false);
    }

    public static String getToken() {
        return PreferenceStore.getString(KEY_TOKEN, null);
    }

    public static boolean isDisabled() {
        return PreferenceStore.getBoolean(KEY_DISABLED, false);
    }

    /** the account can be used: it has a token and is not disabled */
    public static boolean isReady() {
        return !TextUtils.isEmpty(getToken()) && !isDisabled();
    }
}

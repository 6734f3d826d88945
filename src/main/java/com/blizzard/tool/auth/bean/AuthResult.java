/*
 * Parses the map returned by an authorization call. The constructor copies resultStatus, result
 * and memo, then splits result on "&" and keeps only the result_code and auth_code values,
 * optionally unwrapped by strip. Fields that are never found stay null, and toString shows the
 * parsed code next to the raw values.
 */
package com.blizzard.tool.auth.bean;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权的结果：resultStatus、result、memo；result 里是 "&" 分开的 key=value，含 result_code 与 auth_code
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;

    /**
     * A null map leaves every field null. A null or empty result keeps only the three raw values.
     * Example: result "result_code=200&auth_code=\"abc\"" with removeBrackets true gives
     * resultCode 200 and authCode abc.
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String part : result.split("&")) {
            int eq = part.indexOf('=');
            // Parts with no "=" or an empty key (eq is 0) are skipped. A value may itself contain
            // "=", since only the first one splits.
            if (eq <= 0) {
                continue;
            }
            String key = part.substring(0, eq);
            String value = part.substring(eq + 1);
            if (removeBrackets) {
                value = strip(value);
            }
            // A repeated key overwrites the value taken from an earlier part.
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            }
        }
    }

    /** drops the quotes or braces around a value */
    private static String strip(String value) {
        // Only one pair is removed, and only when both ends match: "\"x\"" and "{x}" become x, but
        // "\"x}" and a lone quote are returned unchanged.
        if (value.length() >= 2) {
            char first = value.charAt(0);
            char last = value.charAt(value.length() - 1);
            if ((first == '"' && last == '"') || (first == '{' && last == '}')) {
                return value.substring(1, value.length() - 1);
            }
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    @Override
    public String toString() {
        return "authCode={" + authCode + "}; resultStatus={" + resultStatus + "}; memo={" + memo
                + "}; result={" + result + "}";
    }
}

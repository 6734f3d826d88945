/*
 * Adapts a Kotlin one-argument callback to IResponse: a status object goes to onSuccess, a null
 * one goes to onFailure with code "-1", and with a null response the answer is dropped.
 */
package com.elravo.tool.launch;

import com.blizzard.tool.network.response.IResponse;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The launch module's review-status answer, handed to the caller's IResponse (no answer: a failure). */
public class FiveServiceRequestReviewStatus implements Function1<JSONObject, Unit> {
    public final IResponse response;

    public FiveServiceRequestReviewStatus(IResponse response) {
        this.response = response;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(JSONObject status) {
        if (response != null) {
            if (status != null) {
                response.onSuccess(status);
            } else {
                response.onFailure("-1", "no review status");
            }
        }
        // Function1 must return a value, so Kotlin's Unit.INSTANCE is returned for "no result".
        return Unit.INSTANCE;
    }
}

package com.blizzard.tool.router.service;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Router service of the launch module (this app's: unnamed.LaunchModuleService). */
public interface ILaunchModuleService {
    void requestReviewStatus(Function1<JSONObject, Unit> callback);
}

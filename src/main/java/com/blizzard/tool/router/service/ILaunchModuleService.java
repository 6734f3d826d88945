package com.blizzard.tool.router.service;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Router service of the launch module (another program's; no implementation in this project). */
public interface ILaunchModuleService {
    void requestReviewStatus(Function1<JSONObject, Unit> callback);
}

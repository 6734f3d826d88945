package com.blizzard.tool.router.service;

import android.content.Context;

/** Router service of the statistics module: the request-header key names and the user token. */
public interface IStatisticsService {
    String getDeviceIdKey();

    String getToken();

    String getSessionKey();

    String getOsKey();

    String getChannelKey();

    String getVersionKey();

    String getAppIdKey();

    void init(Context context);
}

package com.elravo.tool.launch;

import androidx.lifecycle.Observer;

import unnamed.VivoPushHolder;

/** Takes the push registration id from the bus and keeps it. */
public class PushServiceRegisterVivoCallBack implements Observer<String> {
    @Override
    public void onChanged(String regId) {
        if (regId != null && !regId.isEmpty()) {
            VivoPushHolder.INSTANCE.regId = regId;
        }
    }
}

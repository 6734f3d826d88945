package com.elravo.pushactivity

import unnamed.Action
import unnamed.SettingsHelper

object OtherSettingAction : Action {
    override fun invoke() {
        checkSettings()
    }

    private fun checkSettings() {
        SettingsHelper.instance.refresh()
    }
}

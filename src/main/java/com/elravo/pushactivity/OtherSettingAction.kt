/*
 * A no-argument function object; each invocation refreshes the shared settings helper.
 */
package com.elravo.pushactivity

import unnamed.SettingsHelper

object OtherSettingAction : () -> Unit {
    override fun invoke() {
        checkSettings()
    }

    private fun checkSettings() {
        SettingsHelper.instance.refresh()
    }
}

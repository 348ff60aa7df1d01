/*
 * Device identifiers: the OAID from the OAID service, and the Android ID from secure settings. The
 * Android ID is read through BaseApp.app, so onCreate must have run first.
 */
package com.velvidex.base.library.tool

import android.provider.Settings
import com.velvidex.base.business.base.BaseApp
import oaid.OaidService

object MDevice {

    fun getOaid() = OaidService.oaid

    fun getAndroidId() = Settings.Secure.getString(BaseApp.app.contentResolver, Settings.Secure.ANDROID_ID)
}

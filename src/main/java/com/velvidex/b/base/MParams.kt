/*
 * Builds a JSON body of app and device identifiers, all read from the app info that BaseApp holds.
 * Create it with with(), then call putDefault() before reading params. putDefault needs
 * BaseApp.onCreate to have run, since it reads BaseApp.app.
 */
package com.velvidex.b.base

import com.velvidex.base.business.base.BaseApp
import org.json.JSONObject

class MParams private constructor() {

    val params = JSONObject()

    fun putDefault(): MParams {
        val info = BaseApp.getAppInfo()
        params.put("app_id", info.appId()).put("pkg_id", info.pkgId())
            .put("version", info.appVersion()).put("version_code", info.appVersionCode())
            .put("channel", info.channel()).put("os", info.os())
            .put("oaid", info.oaid()).put("device_id", info.deviceId()).put("android_id", info.androidId())
        return this
    }

    companion object {
        fun with() = MParams()
    }
}

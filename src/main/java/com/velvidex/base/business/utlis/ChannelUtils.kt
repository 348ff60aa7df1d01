/*
 * Reads the channel string from the application's manifest meta-data and compares it with fixed
 * market names.
 */
package com.velvidex.base.business.utlis

import android.content.pm.PackageManager
import com.velvidex.base.business.base.BaseApp

object ChannelUtils {

    /** The channel that the app was packed with, from its manifest. */
    fun getChannel(): String = BaseApp.app.packageManager
        .getApplicationInfo(BaseApp.app.packageName, PackageManager.GET_META_DATA).metaData.getString("CHANNEL", "")

    /**
     * Nothing is cached: every check reads the package manager again, so a changed meta-data value
     * takes effect at once. Matching is exact and case-sensitive.
     */
    fun isMarketHuaWei() = getChannel() == "huawei"

    fun isMarketHonor() = getChannel() == "honor"

    fun isMarketXiaomi() = getChannel() == "xiaomi"

    fun isMarketOppo() = getChannel() == "oppo"

    fun isMarketViVo() = getChannel() == "vivo"
}

/*
 * Sets up the ad SDK with each configured app id and remembers whether every set-up succeeded.
 */
package com.velvidex.b.base.ad

import adsdk.AdSdk
import com.velvidex.base.business.info.IAdInfo

object MixAdManager {

    private var valid = false

    fun init(adInfo: IAdInfo) {
        // takeIf gives null when initKsAdSdk() is false, and listOfNotNull drops it. all stops at
        // the first failing init, so the ids after that one are never set up.
        val appIds = listOfNotNull(adInfo.gdtAppId(), adInfo.ttAppId(), adInfo.ksAppId().takeIf { adInfo.initKsAdSdk() })
        valid = appIds.all { AdSdk.init(it) }
    }

    fun adSdkIsValid() = valid
}

/*
 * Supplies fixed ad placement ids and ad network app ids for IAdInfo, and decides whether a
 * hot-start splash ad opens when the app comes back from the background. That check combines a
 * stored open count, thresholds cached in AppCache.Group, the second lock flag and whether the ad
 * SDK is valid.
 */
package com.velvidex.app

import com.velvidex.b.base.ad.MixAdManager
import com.velvidex.b.base.ad.SplashHotActivity
import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.business.info.IAdInfo
import com.velvidex.base.library.tool.MStore

class AdInfoImpl : IAdInfo {
    override fun adPosSplash() = 1008755

    override fun adPosStaticImage() = 1008756

    override fun adPosFixedPosition() = 1008757

    override fun adPosRewardVideo() = 1008758

    override fun adPosInsertScreen() = 1008759

    override fun adPosBanner() = 1008760

    override fun adPosFullscreen() = 0

    override fun gdtAppId() = "YOUR_GDT_APP_ID"

    override fun ttAppId() = "YOUR_TT_APP_ID"

    override fun ksAppId() = "YOUR_KS_APP_ID"

    override fun initKsAdSdk(): Boolean = false

    override fun showSplashHotActivityAd(appInBackgroundDuration: Long) {
        // All four conditions must hold, and the first two are strict. For example, with isShowAd
        // 2, the ad can show only from the third stored open. It also needs a background time
        // longer than hotTime, and lock two must be off.
        if (MStore.getInt("key_open_app_times") > AppCache.Group.data.isShowAd
            && appInBackgroundDuration > AppCache.Group.data.hotTime
            && !BaseApp.getAppInfo().isLockTwo()
            && MixAdManager.adSdkIsValid()
        ) {
            SplashHotActivity.start(BaseApp.getTopActivity())
        }
    }
}

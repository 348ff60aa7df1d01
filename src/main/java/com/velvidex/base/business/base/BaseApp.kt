/*
 * Application base that counts app opens, sets up the ad SDK and counts started activities, so it
 * can tell when the whole app goes to the background and for how long. When the first activity
 * starts again after that, it hands the time spent away to the ad info, which decides on a hot
 * splash. The companion holds the single instance and the latest started activity for static
 * access. Its getters need onCreate to have run first, because app is lateinit.
 */
package com.velvidex.base.business.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import com.velvidex.b.base.ad.MixAdManager
import com.velvidex.base.business.info.IAdInfo
import com.velvidex.base.business.info.IAppInfo
import com.velvidex.base.library.tool.MStore
import java.lang.ref.WeakReference

open class BaseApp(var appInfo: IAppInfo, val adInfo: IAdInfo) : Application(), Application.ActivityLifecycleCallbacks {

    private var startedActivities = 0
    /**
     * elapsedRealtime at the moment the started count last fell to zero. 0 means the app has not
     * been in the background since the process began, so a cold start shows no hot splash.
     */
    private var backgroundAt = 0L

    override fun onCreate() {
        super.onCreate()
        // Must come first, because MStore below reaches the preferences through BaseApp.app.
        app = this
        MStore.putInt("key_open_app_times", MStore.getInt("key_open_app_times") + 1)
        MixAdManager.init(adInfo)
        registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        // Post-increment, so the test sees the count before this start and fires only for the
        // first start after every activity stopped. Example: backgroundAt is 10 000 and the
        // restart comes at 15 001, so the ad info receives 5 001 ms.
        topActivity = WeakReference(activity)
        // back from the background, after so many milliseconds
        if (startedActivities++ == 0 && backgroundAt > 0) {
            adInfo.showSplashHotActivityAd(SystemClock.elapsedRealtime() - backgroundAt)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // Pre-decrement, so only the last stop records the time. A stop while another activity is
        // still started leaves backgroundAt unchanged.
        if (--startedActivities == 0) backgroundAt = SystemClock.elapsedRealtime()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        lateinit var app: BaseApp
        /**
         * Weak, so a finished activity can still be collected, and getTopActivity then gives null.
         */
        private var topActivity: WeakReference<Activity>? = null

        fun getAppInfo() = app.appInfo

        fun getAdInfo() = app.adInfo

        fun getTopActivity() = topActivity?.get()

        fun isDebug() = getAppInfo().isDebug()
    }
}

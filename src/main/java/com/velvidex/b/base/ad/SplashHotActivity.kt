/*
 * Full-screen activity for the hot splash: it asks the ad SDK to show the splash placement and
 * finishes itself as soon as the SDK reports that the splash ended.
 */
package com.velvidex.b.base.ad

import adsdk.AdSdk
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.velvidex.base.business.base.BaseApp

class SplashHotActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdSdk.showSplash(this, BaseApp.getAdInfo().adPosSplash()) { finish() }
    }

    companion object {
        /**
         * A null activity starts nothing.
         */
        fun start(activity: Activity?) {
            activity?.startActivity(Intent(activity, SplashHotActivity::class.java))
        }
    }
}

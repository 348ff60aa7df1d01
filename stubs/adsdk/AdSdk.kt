// Stand-in for the ad SDK (ad services are not rebuilt here): it is set up with an app id, shows no real
// ad and reports each splash as ended at once.
package adsdk

import android.app.Activity

object AdSdk {

    fun init(appId: String) = appId.isNotBlank()

    fun showSplash(activity: Activity, adPos: Int, onEnd: () -> Unit) = onEnd()
}

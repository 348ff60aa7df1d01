/*
 * Robolectric tests that boot the app from its manifest. They check the open count and ad set-up,
 * the hot splash after time in the background, the app info and JS params, the shell config for
 * each market, the group and flavor flags, and the debug page. Three helpers put state in place
 * just before each check. backAfter drives an activity through stop and restart with the shadow
 * clock. shell rewrites the manifest channel before reading the config. appInfo swaps the app info
 * on BaseApp.
 */
package com.velvidex.app

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvidex.b.base.ad.MixAdManager
import com.velvidex.b.base.ad.SplashHotActivity
import com.velvidex.base.R
import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.business.info.IAppInfo
import com.velvidex.base.debug.page.DebugPageActivity
import com.velvidex.base.library.tool.MScreen
import com.velvidex.base.library.tool.MStore
import com.velvidex.config.ShellConfig
import java.time.Duration
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock

/** Boots the app from its manifest and opens its screens. */
@RunWith(RobolectricTestRunner::class)
class AppTest {

    /**
     * Captured when the test instance is built. It stays the object made at start, even after
     * appInfo() replaces BaseApp.app.appInfo.
     */
    private val info = BaseApp.getAppInfo()
    /**
     * Common start of the expected oppo and vivo policy URLs; each check appends the market and
     * page part.
     */
    private val prefix = "https://privacy.example/app/privacy/qzylsj/qzylsj"

    /** What a screen opens when it comes back after [ms] in the background. */
    private fun backAfter(ms: Long): android.content.Intent? {
        // setup runs create, start and resume. pause and stop then bring the started count to
        // zero, so BaseApp records backgroundAt.
        val page = Robolectric.buildActivity(DebugPageActivity::class.java).setup().pause().stop()
        ShadowSystemClock.advanceBy(Duration.ofMillis(ms))
        // Restarting after the clock moves by ms makes onActivityStarted report ms as the time
        // away. nextStartedActivity is what got started as a result, or null. The page is then
        // stopped and destroyed, so the next call begins from zero started activities.
        return shadowOf(page.restart().get()).nextStartedActivity.also { page.stop().destroy() }
    }

    private fun shell(channel: String, key: String): Any? {
        // Puts the channel into the package's meta-data in the shadow package manager, where
        // ChannelUtils reads it anew on each call, so the config is read under that market.
        shadowOf(BaseApp.app.packageManager).getInternalMutablePackageInfo(BaseApp.app.packageName)
            .applicationInfo!!.metaData.putString("CHANNEL", channel)
        return ShellConfig.shellInfo().opt(key)
    }

    private fun appInfo(group: String = "g7", flavor: String = "toufang", containA: Boolean = false) {
        // Delegates everything to a fresh AppInfoImpl except group, flavor and containA. The
        // defaults g7, toufang and false are the values a test leaves alone.
        BaseApp.app.appInfo = object : IAppInfo by AppInfoImpl() {
            override fun group() = group
            override fun flavor() = flavor
            override fun containA() = containA
        }
    }

    @Test
    fun startCountsTheOpenAndSetsUpTheAdSdk() {
        assertTrue(info is AppInfoImpl)
        // Robolectric gives each test a fresh app and empty preferences, so this is the first
        // open. valid needs every configured id to be non-blank under the stub AdSdk.
        assertEquals(1, MStore.getInt("key_open_app_times"))
        assertTrue(MixAdManager.adSdkIsValid())
    }

    @Test
    fun hotSplashShowsWhenAllChecksPassAndClosesWhenTheAdEnds() {
        // With hotTime 5000, 5000 ms away must open nothing and 5001 ms must open the splash, so
        // the time away has to exceed hotTime strictly.
        AppCache.Group.data = AppCache.Group.Data(isShowAd = 0, hotTime = 5000)
        assertNull(backAfter(5000))
        val intent = backAfter(5001)!!
        assertEquals(SplashHotActivity::class.java.name, intent.component!!.className)
        // The stub calls onEnd at once, so the splash activity is already finishing right after
        // setup.
        assertTrue(Robolectric.buildActivity(SplashHotActivity::class.java, intent).setup().get().isFinishing)
        // lockTwo set, and then isShowAd 1, must each keep the splash away even after 6000 ms.
        AppCache.Lock.lockTwo = true
        assertNull(backAfter(6000))
        AppCache.Lock.lockTwo = false
        AppCache.Group.data.isShowAd = 1
        assertNull(backAfter(6000))
    }

    @Test
    fun appInfoAndJsParamsReadTheStoreTheCacheAndTheDevice() {
        assertEquals("1.1.1", info.appVersion())
        // commit writes at once. The debug version keys in m_store are expected to override the
        // built-in version name and code.
        MStore.sp.edit().putString("key_debug_app_version_name", "2.0.0").putInt("key_debug_app_version_code", 2).commit()
        assertEquals("2.0.0", info.appVersion())
        assertEquals(2, info.appVersionCode())
        // A blank customer id is expected to make keFuId give "0".
        AppCache.Group.data = AppCache.Group.Data(customerId = " ")
        assertEquals("0", info.keFuId())
        assertEquals("2050", info.getJsPrams().get("app_id"))
        assertEquals("official", info.getJsPrams().get("channel"))
    }

    @Test
    fun shellConfigFollowsTheMarketTheLockAndContainA() {
        // Expected results by market: huawei gives an empty policy, official has no entry at all,
        // and oppo shows its policy only while isLock is set.
        assertEquals("", shell("huawei", "custom_privacy"))
        assertEquals("https://docs.example/doc/honor-privacy", shell("honor", "custom_privacy"))
        assertEquals("https://docs.example/doc/xiaomi-agreement", shell("xiaomi", "custom_agreement"))
        assertEquals("$prefix-vivo-a-privacy.html", shell("vivo", "custom_privacy"))
        assertNull(shell("official", "custom_privacy"))
        AppCache.Lock.isLock = false
        assertNull(shell("oppo", "custom_privacy"))
        AppCache.Lock.isLock = true
        assertEquals("$prefix-oppo-privacy.html", shell("oppo", "custom_privacy"))
        // containA changes the oppo agreement URL to the form asserted below.
        appInfo(containA = true)
        assertEquals("$prefix-oppo--agreement.html", shell("oppo", "custom_agreement"))
    }

    @Test
    fun group5FlagAndGuestButton() {
        // Group g5 sets the skip-callback flag and hides the guest button. A clip or shenhe flavor
        // brings the button back, whatever the group.
        appInfo(group = "g5")
        assertEquals(true, shell("official", "IS_NEED_SKIP_CALLBACK_G5"))
        assertFalse(info.showGuestLoginButton())
        appInfo(group = "g5", flavor = "clip")
        assertTrue(info.showGuestLoginButton())
        appInfo(flavor = "shenhe")
        assertTrue(info.showGuestLoginButton())
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun debugPageListsTheJenkinsParameters() {
        val list = Robolectric.buildActivity(DebugPageActivity::class.java).setup().get()
            .findViewById<RecyclerView>(R.id.debug_plugin_list_layout)!!
        val rows = (0 until list.childCount).map { list.getChildAt(it) }.associate {
            val key = it.findViewById<TextView>(R.id.debug_info_key)!!
            // Every key view must be at least 110 dp wide, so the key column lines up.
            assertTrue(key.width >= MScreen.dp2px(110))
            key.text.toString() to it.findViewById<TextView>(R.id.debug_info_value)!!.text.toString()
        }
        assertEquals(14, rows.size)
        // With no debug override the version code shows as 111.
        assertEquals("111", rows["version_code"])
    }
}

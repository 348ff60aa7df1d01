/*
 * Supplies app identity, version, device, account and lock values for IAppInfo. Most values are
 * constants. Version, channel, device ids, login and lock flags are read on each call from MStore,
 * ChannelUtils, MDevice and AppCache. getAppShellConfig hands off to ShellConfig.shellInfo, and
 * showGuestLoginButton reads that config back through BaseApp.getAppInfo().
 */
package com.velvidex.app

import com.velvidex.b.base.MParams
import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.business.info.IAppInfo
import com.velvidex.base.business.utlis.ChannelUtils
import com.velvidex.base.business.utlis.FlavorUtils
import com.velvidex.base.business.utlis.GroupUtils
import com.velvidex.base.library.tool.MDevice
import com.velvidex.base.library.tool.MStore
import com.velvidex.config.ShellConfig
import org.json.JSONObject

class AppInfoImpl : IAppInfo {

    override fun appName() = "一路生金"

    override fun product() = "qzylsj"

    override fun applicationId() = "com.lbpfd.ylsj"

    override fun appId() = "2050"

    override fun pkgId() = "1655"

    override fun buglyId() = "YOUR_BUGLY_APP_ID"

    override fun publicKeyG1() = ""

    override fun jsKeyG10() = ""

    override fun companyName() = "Example Studio"

    /**
     * When no debug value has been stored under this key, "1.1.1" is returned. The version code
     * below falls back to 111 in the same way, matching the build parameters listed in
     * JenkinsParamView.
     */
    override fun appVersion() =
        MStore.getString("key_debug_app_version_name", "1.1.1")

    override fun appVersionCode() =
        MStore.getInt("key_debug_app_version_code", 111)

    override fun adSdkVersion() = "7.4.2.1"

    override fun channel() = ChannelUtils.getChannel()

    override fun wxAppId() = "YOUR_WX_APP_ID"

    override fun os() = "android"

    override fun oaid() = MDevice.getOaid()

    /**
     * Returns the same OAID as oaid(), not a separate identifier.
     */
    override fun deviceId() = MDevice.getOaid()

    override fun androidId() = MDevice.getAndroidId()

    /**
     * A blank customerId, whether empty or only whitespace, makes this return "0" instead of the
     * cached value.
     */
    override fun keFuId(): String {
        return if (AppCache.Group.data.customerId.isNotBlank()) {
            AppCache.Group.data.customerId
        } else {
            "0"
        }
    }

    override fun isLogin() = AppCache.User.isLogin

    override fun isLockOne() = AppCache.Lock.lockOne

    override fun isLockTwo() = AppCache.Lock.lockTwo

    override fun isLock() = AppCache.Lock.isLock

    override fun gameType() = "cocos"

    override fun flavor() = "toufang"

    /**
     * A new params object is built on every call, with MParams defaults already put in.
     */
    override fun getJsPrams(): JSONObject {
        return MParams.with().putDefault().params
    }

    override fun getAppShellConfig(): JSONObject {
        return ShellConfig.shellInfo()
    }

    override fun group() = "g7"

    override fun marketChannelUi() = "default"

    override fun containA() = false

    override fun isDebug() = false

    /**
     * The checks short-circuit from left to right. The last check builds a fresh ShellConfig JSON
     * on each call, and optBoolean gives false when "showGuestBtn" is absent.
     */
    override fun showGuestLoginButton(): Boolean {
        // Debug 或  沙盒 或 用户组为5组且为拷贝app直接显示游客登录
        return BaseApp.isDebug()
                || FlavorUtils.isShenHeApp()
                || (GroupUtils.isG5() && FlavorUtils.isClipApp()) || BaseApp.getAppInfo().getAppShellConfig()
            .optBoolean("showGuestBtn", false)
    }

    override fun showPrivacyConfirm() = false

    override fun getOppoKey() = "0"

    override fun getOppoSecret() = "0"
}

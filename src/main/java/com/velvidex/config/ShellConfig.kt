/*
 * Builds a new JSON object of privacy links and shell switches on every call. The values depend on
 * user group, market channel, lock state and containA. AppInfoImpl.getAppShellConfig returns this
 * object, and showGuestLoginButton reads it.
 */
package com.velvidex.config

import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.business.utlis.ChannelUtils
import com.velvidex.base.business.utlis.GroupUtils
import org.json.JSONObject

/**
 * 壳游戏隐私协议与开关配置
 */
object ShellConfig {

    fun shellInfo(): JSONObject {

        val result = JSONObject()

        val prifixUrl =
            "https://privacy.example/app/privacy/${BaseApp.getAppInfo().product()}/${BaseApp.getAppInfo().product()}"
        // 用户组为5组 开关配置
        if (GroupUtils.isG5()) {
            // The key is added only for group 5. Other groups do not get false; the key is simply
            // absent.
            result.put("IS_NEED_SKIP_CALLBACK_G5", true);
        }

        //隐私协议默认不勾选
        result.put("checkBoxIsSelected", false)

        // Channels are tested in order and only the first match applies. Huawei gets empty
        // strings, while channels not listed here get no custom_privacy or custom_agreement keys
        // at all.
        if (ChannelUtils.isMarketHuaWei()) {
            // 华为
            result.put("custom_privacy", "")
            result.put("custom_agreement", "")
        } else if (ChannelUtils.isMarketHonor()) {
            // 荣耀
            result.put("custom_privacy", "https://docs.example/doc/honor-privacy")
            result.put("custom_agreement", "https://docs.example/doc/honor-agreement")
        } else if (ChannelUtils.isMarketXiaomi()) {
            // 小米
            result.put("custom_privacy", "https://docs.example/doc/xiaomi-privacy")
            result.put("custom_agreement", "https://docs.example/doc/xiaomi-agreement")
        } else if (ChannelUtils.isMarketOppo()) {
            // oppo
            if (AppCache.Lock.isLock) {
                result.put("FORCE_USE_GAME_BG", true)
                result.put("custom_privacy", prifixUrl + "-oppo-privacy.html")
                result.put("custom_agreement", prifixUrl + "-oppo-agreement.html")
            }
            if (BaseApp.getAppInfo().containA()) {
                result.put("OPPO_ENTER_A", true)
                result.put("FORCE_USE_GAME_BG", false)
                result.put("custom_privacy", "${prifixUrl}-oppo--privacy.html")
                result.put("custom_agreement", "${prifixUrl}-oppo--agreement.html")
            }
        } else if (ChannelUtils.isMarketViVo()) {
            // vivo
            result.put("custom_privacy", prifixUrl + "-vivo-a-privacy.html")
            result.put("custom_agreement", prifixUrl + "-vivo-a-agreement.html")
        }

        // Added last, for every channel and group.
        result.put("filingNumber", "请配置备案号")

        return result
    }
}

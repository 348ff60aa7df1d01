/*
 * Checks the app info's flavor string against two fixed flavor names.
 */
package com.velvidex.base.business.utlis

import com.velvidex.base.business.base.BaseApp

object FlavorUtils {

    /** 审核包 */
    fun isShenHeApp() = BaseApp.getAppInfo().flavor() == "shenhe"

    /** 拷贝包 */
    fun isClipApp() = BaseApp.getAppInfo().flavor() == "clip"
}

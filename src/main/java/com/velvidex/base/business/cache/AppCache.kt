/*
 * Process-wide mutable holders. Nothing here persists them, so they go back to their defaults when
 * the process restarts.
 */
package com.velvidex.base.business.cache

/** What the server and the login hand the app. */
object AppCache {

    object Group {
        /**
         * Tests and callers replace the whole Data at once, so read data each time instead of
         * keeping an old reference.
         */
        var data = Data()

        /** hotTime in milliseconds. */
        class Data(var isShowAd: Int = 0, var hotTime: Long = 0, var customerId: String = "")
    }

    object User {
        var isLogin = false
    }

    object Lock {
        var lockOne = false
        var lockTwo = false
        var isLock = false
    }
}

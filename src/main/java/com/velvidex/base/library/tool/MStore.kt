/*
 * Int and string values kept in the private "m_store" shared preferences. The preferences are
 * fetched through BaseApp.app on every use, so nothing here works before onCreate sets app.
 */
package com.velvidex.base.library.tool

import android.content.Context
import com.velvidex.base.business.base.BaseApp

object MStore {

    val sp get() = BaseApp.app.getSharedPreferences("m_store", Context.MODE_PRIVATE)

    fun getInt(key: String, default: Int = 0) = sp.getInt(key, default)

    fun getString(key: String, default: String) = sp.getString(key, default) ?: default

    /**
     * apply writes to disk in the background, but reads in the same process see the new value at
     * once.
     */
    fun putInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()
}

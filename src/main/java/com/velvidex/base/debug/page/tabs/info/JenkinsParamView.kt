/*
 * A debug page view that lists build parameters as key and value rows. initView inflates a list
 * layout, gives the RecyclerView a vertical LinearLayoutManager, and fills an InfoAdapter with
 * rows that getData parses from a fixed JSON string. Nothing is built once the activity behind the
 * weak reference is gone.
 */
package com.velvidex.base.debug.page.tabs.info

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvidex.base.R
import com.velvidex.base.debug.page.base.BaseView
import com.velvidex.base.library.tool.MScreen
import com.velvidex.base.library.tool.log.MLog
import java.lang.ref.WeakReference
import org.json.JSONObject

class JenkinsParamView : BaseView {

    constructor(weakActivity: WeakReference<Activity>) : super(weakActivity)

    override fun initView() {
        // If the weak reference has been cleared, it returns before inflating, so mRootView keeps
        // its previous value.
        val activity = weakActivity?.get() ?: return
        mRootView = LayoutInflater.from(activity).inflate(R.layout.debug_plugin_list, null) as ViewGroup

        val recyclerView: RecyclerView? = mRootView?.findViewById(R.id.debug_plugin_list_layout)
        recyclerView?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        val adapter = InfoAdapter(activity)
        // The key column's minimum width is 110dp, converted to pixels for the current screen.
        adapter.keyMinWidth = MScreen.dp2px(110)
        adapter.updateData(getData())
        recyclerView?.adapter = adapter
    }

    private fun getData(): ArrayList<InfoData> {
        // Keys and values here are unquoted. org.json reads them leniently, turning false or 111
        // into booleans and numbers, which optString later turns back into text.
        val json = "{init_ks_sdk_when_lock:0,BUILD_USER:builder,use_a_launch_theme:false,BRANCH:g7-yilushengjin,PACKAGE_TYPE:toufang,BUILD_TYPE:release,CHANNELS:-ALIYUN_MAN_CHANNEL,version_code:111,version_name:1.1.1,STR_DESC:-,BUILD_NUMBER:712,junkcode:false,market_channel_ui:default,lib_a_include_switch:0}"
        var jsonObject = JSONObject()
        try {
            MLog.d("JenkinsParamView", "Jenkins打包参数: ${json}")
            // The string is encoded to ISO-8859-1 bytes and read back as UTF-8, which repairs
            // UTF-8 text that was read as Latin-1. Plain ASCII comes through unchanged.
            val s = String(json.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8)
            MLog.d("JenkinsParamView", "转码后Jenkins打包参数: ${s}")
            jsonObject = JSONObject(s)
        } catch (e: Exception) {
            // On a parse failure the error is logged and jsonObject stays empty, so the page shows
            // no rows.
            MLog.e("JenkinsParamView","Jenkins参数异常, ${e.message}")
        }

        val list = ArrayList<InfoData>()
        for (key in jsonObject.keys()) {
            val value = jsonObject.optString(key)
            list.add(InfoData(key, value, 1))
        }
        return list
    }

    override fun release() {
    }

}

/*
 * Ad settings an app supplies to the base code: a placement id for each ad kind, the SDK app ids,
 * and the hook that BaseApp calls with the time away in milliseconds when the app comes back to
 * the foreground.
 */
package com.velvidex.base.business.info

interface IAdInfo {
    fun adPosSplash(): Int
    fun adPosStaticImage(): Int
    fun adPosFixedPosition(): Int
    fun adPosRewardVideo(): Int
    fun adPosInsertScreen(): Int
    fun adPosBanner(): Int
    fun adPosFullscreen(): Int
    fun gdtAppId(): String
    fun ttAppId(): String
    fun ksAppId(): String
    fun initKsAdSdk(): Boolean
    fun showSplashHotActivityAd(appInBackgroundDuration: Long)
}

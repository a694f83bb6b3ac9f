package tv.sny.freewheel.config

import android.content.Context

import tv.sny.core.extension.isFireTv
import tv.sny.core.extension.isTablet
import tv.sny.core.extension.isTv

object ConfigUtil {

    /**
     * Vod site selection parameter helper
     * Returns the site selection parameter to use per platform
     */
    fun getVodSiteSelectionParamValue(androidContext: Context): SiteSectionId = when {
        // The first matching check wins, so Fire TV is tested before the general TV check.
        androidContext.isFireTv() -> SiteSectionId.FireTvVod
        androidContext.isTv() -> SiteSectionId.AndroidTvVod
        androidContext.isTablet() -> SiteSectionId.AndroidTabletVod
        else -> SiteSectionId.AndroidPhoneVod
    }

    /**
     * Vod profile selection parameter helper
     * Returns the profile selection parameter to use per platform
     */
    fun getVodProfileParamValue(androidContext: Context): Profile = when {
        // Every branch yields AndroidVod, so the platform checks do not change the result.
        androidContext.isFireTv() -> Profile.AndroidVod
        androidContext.isTv() -> Profile.AndroidVod
        else -> Profile.AndroidVod
    }

    /**
     * Live site selection parameter helper
     * Returns the site selection parameter to use per platform
     */
    fun getLiveSiteSelectionParamValue(androidContext: Context): SiteSectionId = when {
        androidContext.isFireTv() -> SiteSectionId.FireTvLive
        androidContext.isTv() -> SiteSectionId.AndroidTvLive
        androidContext.isTablet() -> SiteSectionId.AndroidTabletLive
        else -> SiteSectionId.AndroidPhoneLive
    }

    /**
     * Live profile selection parameter helper
     * Returns the profile selection parameter to use per platform
     */
    fun getLiveProfileParamValue(androidContext: Context): Profile = when {
        // Only Fire TV gets a distinct live profile; TV, tablet and phone all get AndroidLive.
        androidContext.isFireTv() -> Profile.FireTvLive
        androidContext.isTv() -> Profile.AndroidLive
        else -> Profile.AndroidLive
    }
}

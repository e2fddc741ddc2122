/*
 * Decides whether the running version is below the minimum valid version from remote config by
 * comparing dot-separated numeric segments.
 */
package com.ixrerex.android.etihad.freamwork.utils

import com.ixrerex.android.etihad.data.storage.config.AppRemoteConfigStorage

class HardUpgradeHelper(val appRemoteConfigStorage: AppRemoteConfigStorage) {

    fun needsHardUpgrade(): Boolean {
        // An empty remote minimum means no upgrade is ever required.
        if (appRemoteConfigStorage.appMinValidVersion.isEmpty())
            return false
        val currentVersion = "3.0.13".substringBefore("-")
        val statedVersion = appRemoteConfigStorage.appMinValidVersion

        return checkForHardUpgrade(currentVersion, statedVersion)
    }

    private fun checkForHardUpgrade(current: String, minimum: String): Boolean {
        val currentAr = current.split(".")
        val minimumAr = minimum.split(".")

        // Segments are compared left to right and the first unequal pair decides. For example,
        // 3.0.13 against 3.1 ties on 3, then 0 < 1 gives true, while equal versions reach the last
        // segment and give false. A non-numeric segment makes toInt throw NumberFormatException.
        for (index in 0..(currentAr.size - 1)) {
            when {
                index > minimumAr.size - 1 -> return false
                currentAr[index].toInt() < minimumAr[index].toInt() -> return true
                currentAr[index].toInt() > minimumAr[index].toInt() -> return false
                index+1 > currentAr.size -1 -> return false
            }
        }

        return false
    }
}

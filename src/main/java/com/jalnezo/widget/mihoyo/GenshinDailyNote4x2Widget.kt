package com.jalnezo.widget.mihoyo

import android.content.Context
import android.content.pm.PackageManager

/**
 * The miHoYo daily-note widgets' shared check.
 */
class GenshinDailyNote4x2Widget private constructor() {
    companion object {
        /** The Miyoushe (米游社) app's package. */
        const val HYPERION_PACKAGE = "com.mihoyo.hyperion"

        /** Whether Miyoushe is installed (the verify panel then opens its web page). */
        @JvmStatic
        fun isInstallHyperion(context: Context): Boolean = try {
            // getPackageInfo throws NameNotFoundException when the package isn't installed, so
            // reaching the next line means it is.
            context.packageManager.getPackageInfo(HYPERION_PACKAGE, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}

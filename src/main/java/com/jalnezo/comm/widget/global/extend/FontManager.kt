/*
 * Loads Typeface objects from the application's assets by file name and keeps them in a
 * process-wide concurrent map, so later calls with the same name reuse the cached instance.
 */
package com.jalnezo.comm.widget.global.extend

import android.content.Context
import android.graphics.Typeface

import java.util.concurrent.ConcurrentHashMap

class FontManager {
    companion object {
        private val fontCache = ConcurrentHashMap<String, Typeface>()

        fun getFont(context: Context, fontName: String): Typeface {
            return fontCache.getOrPut(fontName) {
                Typeface.createFromAsset(context.applicationContext.assets, fontName)
            }
        }
    }
}

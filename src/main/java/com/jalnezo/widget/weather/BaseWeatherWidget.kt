package com.jalnezo.widget.weather

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.RemoteViews
import com.jalnezo.comm.widget.global.app.bean.Weather
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.widget.weather.feature.DwServerFeature
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import unnamed.AppLog
import unnamed.WeatherIconRes
import unnamed.WidgetResources
import unnamed.WidgetStyle

/**
 * A weather widget: the weather of its city (DwServerFeature) from the weather server ([WeatherClient]), kept in
 * [WeatherFutureMMKV]. It asks again when its data is older than [REFRESH_INTERVAL] (on the periodic tick and when
 * put on the home screen), or when told to ([requestWeatherData] with force). The background follows the weather
 * unless the style has its own ([switchWeatherBg]).
 */
abstract class BaseWeatherWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    companion object {
        /** Data younger than this is not asked for again (unless forced). */
        const val REFRESH_INTERVAL = 30 * 60 * 1000L

        /** The style key remembering the background this class set (a user's own one is never replaced). */
        private const val KEY_AUTO_BG = "weather_auto_bg"

        /**
         * One daemon thread serves all weather widgets. Requests run one at a time, and the thread
         * never keeps the process alive.
         */
        private val executor: ExecutorService = Executors.newSingleThreadExecutor { r ->
            Thread(r, "weather").apply { isDaemon = true }
        }
        /**
         * Toasts are posted here from the worker thread.
         */
        private val main = Handler(Looper.getMainLooper())

        /** The colour of the air-quality chip for an air level (优, 良, 轻度污染 …). */
        @JvmStatic
        fun airLevelFlagBgColor(airLevel: String?): String = when {
            // Order matters: "严重" contains "重", so it must be checked before "重".
            airLevel.isNullOrEmpty() -> "#9E9E9E"
            airLevel.contains("优") -> "#4CAF50"
            airLevel.contains("良") -> "#8BC34A"
            airLevel.contains("轻") -> "#FF9800"
            airLevel.contains("中") -> "#F44336"
            airLevel.contains("严重") -> "#7E0023"
            airLevel.contains("重") -> "#9C27B0"
            else -> "#9E9E9E"
        }

        /** The colour of the humidity chip for a humidity ("65%"): dry orange, comfortable green, humid blue. */
        @JvmStatic
        fun humidityFlagBgColor(humidity: String?): String {
            // Accepts "65%" or " 65 ". A value that isn't an integer, e.g. "65.5%", gets grey.
            val value = humidity?.trim()?.removeSuffix("%")?.toIntOrNull() ?: return "#9E9E9E"
            return when {
                // e.g. 29 counts as dry, 30 and 70 as comfortable, 71 as humid.
                value < 30 -> "#FF9800"
                value <= 70 -> "#4CAF50"
                else -> "#2196F3"
            }
        }

        /** The colour of the UV chip for a UV index (WHO scale). */
        @JvmStatic
        fun uvLevelFlagBgColor(uvIndex: String?): String {
            val value = uvIndex?.trim()?.toIntOrNull() ?: return "#9E9E9E"
            return when {
                // Bands: 0–2, 3–5, 6–7, 8–10, then 11 and above.
                value <= 2 -> "#4CAF50"
                value <= 5 -> "#FFC107"
                value <= 7 -> "#FF9800"
                value <= 10 -> "#F44336"
                else -> "#9C27B0"
            }
        }

        /** The background colour of a weather (a tianqiapi code or a Seniverse number). */
        @JvmStatic
        fun weatherBgColor(code: String?): Int = when (WeatherIconRes.kindOf(code)) {
            "qing" -> 0xFF4A90E2.toInt()
            "yun" -> 0xFF6F8FAF.toInt()
            "yin" -> 0xFF6B7B8C.toInt()
            "yu" -> 0xFF4F6D8A.toInt()
            "lei" -> 0xFF3E4A61.toInt()
            "xue" -> 0xFF8FA9C2.toInt()
            "wu" -> 0xFF8E9AA3.toInt()
            "shachen" -> 0xFFB08D57.toInt()
            else -> Color.BLUE
        }
    }

    /** Why there is no weather to show (the last request's error), for [onUpdateView]. */
    @Volatile
    private var lastError: String? = null

    /** The widget's views for today's [weather] (null: none yet, [nullTips] says why). */
    abstract fun onUpdateView(res: WidgetResources, weather: Weather?, nullTips: String): RemoteViews

    override fun onUpdateView(res: WidgetResources): RemoteViews {
        val weather = WeatherFutureMMKV.getNowWeather(DwServerFeature.getServerId(res.style))
        // With no error recorded, the tip says the weather is being fetched.
        return onUpdateView(res, weather, lastError ?: "正在获取天气")
    }

    override fun onAttachToDesktop(systemWidgetId: Int) {
        super.onAttachToDesktop(systemWidgetId)
        // Each request skips itself when its data is still fresh.
        requestWeatherData(style, false)
        requestFutureWeatherData(style, false)
    }

    override fun onTimeline(res: WidgetResources): Boolean {
        requestWeatherData(res.style, false)
        requestFutureWeatherData(res.style, false)
        return false
    }

    /** Asks the server for today's weather (not when fresh unless [force]), then draws the widget again. */
    fun requestWeatherData(style: WidgetStyle, force: Boolean) {
        val serverId = DwServerFeature.getServerId(style)
        val cached = WeatherFutureMMKV.getNowWeather(serverId)
        // REFRESH_INTERVAL is 1,800,000 ms. Data 20 min old is kept, and data 31 min old is asked
        // for again.
        if (!force && cached != null && System.currentTimeMillis() - cached.extraUpdateTimestamp < REFRESH_INTERVAL) {
            return
        }
        // The network call runs off the caller's thread. The single executor runs the today and
        // forecast requests in turn.
        executor.execute {
            try {
                WeatherFutureMMKV.saveNowWeather(serverId, WeatherClient.now(serverId))
                // Both requests share lastError, so whichever finishes last decides the tip.
                lastError = null
                if (force) {
                    // Only a forced refresh toasts. Toasts must run on the main thread.
                    main.post { toast("天气已更新") }
                }
            } catch (e: IOException) {
                AppLog.log(Log.WARN, "Weather", "weather of $serverId: $e")
                lastError = "获取天气失败"
                if (force) {
                    main.post { toast("获取天气失败：" + e.message) }
                }
            }
            // The widget is redrawn after failure too, so the error tip shows.
            notifyWidget()
        }
    }

    /** Asks the server for the forecast (not when fresh unless [force]), then draws the widget again. */
    fun requestFutureWeatherData(style: WidgetStyle, force: Boolean) {
        val serverId = DwServerFeature.getServerId(style)
        // The forecast's age comes from its stored save time, not from a field in the data.
        if (!force && WeatherFutureMMKV.getWeather(serverId) != null &&
            System.currentTimeMillis() - WeatherFutureMMKV.getSaveTime(serverId) < REFRESH_INTERVAL) {
            return
        }
        executor.execute {
            try {
                WeatherFutureMMKV.saveWeather(serverId, WeatherClient.future(serverId))
                lastError = null
            } catch (e: IOException) {
                AppLog.log(Log.WARN, "Weather", "forecast of $serverId: $e")
                lastError = "获取天气失败"
                if (force) {
                    main.post { toast("获取天气失败：" + e.message) }
                }
            }
            notifyWidget()
        }
    }

    /**
     * Gives the widget the background of the weather [code] (see [weatherBgColor]) for this render, unless the
     * user has chosen a background of their own in the design page.
     */
    fun switchWeatherBg(res: WidgetResources, code: String?) {
        val style = res.style
        val bg = style.get("", String::class.java, "bg")
        val auto = style.get("", String::class.java, KEY_AUTO_BG)
        // A set background that differs from the one this method last wrote is the user's own, and
        // it stays.
        if (bg.isNotEmpty() && bg != auto) {
            return
        }
        val weatherBg = "color://" + weatherBgColor(code)
        style.put(weatherBg, "bg")
        // Remembering the written value lets the next render tell its own background from the
        // user's.
        style.put(weatherBg, KEY_AUTO_BG)
    }
}

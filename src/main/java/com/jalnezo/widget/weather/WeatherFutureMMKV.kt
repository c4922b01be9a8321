package com.jalnezo.widget.weather

import com.google.gson.Gson
import com.jalnezo.comm.widget.global.app.bean.FutureWeather
import com.jalnezo.comm.widget.global.app.bean.Weather
import com.tencent.mmkv.MMKV

/**
 * The weather last received from the weather server, by server id (see DwServerFeature): the forecast
 * ([FutureWeather], JSON in the server's field names) and today's weather ([Weather]), each with when it came.
 */
object WeatherFutureMMKV {
    /**
     * Keys are prefix plus server id, e.g. "now_" + id.
     */
    private const val FUTURE = "future_"
    private const val FUTURE_TIME = "future_time_"
    private const val NOW = "now_"

    /** Gson reading and writing the server's field names (the beans' @SerializedName). */
    @JvmStatic
    val gson: Gson = Gson()

    /**
     * Looked up by the id "weather_future" on each access.
     */
    private val mmkv: MMKV
        get() = MMKV.mmkvWithID("weather_future")

    @JvmStatic
    fun getWeather(serverId: String): FutureWeather? {
        val json = mmkv.getString(FUTURE + serverId, null) ?: return null
        // Stored JSON that no longer parses reads as nothing.
        return runCatching { gson.fromJson(json, FutureWeather::class.java) }.getOrNull()
    }

    /** When the forecast of that server id was received (ms), 0 if never. */
    @JvmStatic
    fun getSaveTime(serverId: String): Long = mmkv.getLong(FUTURE_TIME + serverId, 0L)

    @JvmStatic
    fun saveWeather(serverId: String, weather: FutureWeather) {
        mmkv.putString(FUTURE + serverId, gson.toJson(weather))
        // The time is written with the data, so getSaveTime tells when this forecast arrived.
        mmkv.putLong(FUTURE_TIME + serverId, System.currentTimeMillis())
    }

    /** Today's weather of that server id; its extraUpdateTimestamp tells when it came. */
    @JvmStatic
    fun getNowWeather(serverId: String): Weather? {
        val json = mmkv.getString(NOW + serverId, null) ?: return null
        return runCatching { Gson().fromJson(json, Weather::class.java) }.getOrNull()
    }

    @JvmStatic
    fun saveNowWeather(serverId: String, weather: Weather) {
        mmkv.putString(NOW + serverId, Gson().toJson(weather))
    }
}

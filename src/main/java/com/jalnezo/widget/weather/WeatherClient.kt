/*
 * Every call to now() or future() rereads the server address, builds a GET URL, and reads the
 * answer as a JSON object. HTTP errors, an errcode in the answer and parse errors all become
 * WeatherException. now() and future() then map the JSON with WeatherFutureMMKV.gson and reject
 * answers that lack the fields they need.
 */
package com.jalnezo.widget.weather

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jalnezo.comm.widget.global.app.bean.FutureWeather
import com.jalnezo.comm.widget.global.app.bean.Weather
import com.tencent.mmkv.MMKV
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import unnamed.ServerScheme

/**
 * The weather server (tianqiapi's interface: `/api?version=v6&city=` today's weather, `version=v9` the 7-day
 * forecast). Its address (host:port) is the setting [KEY_SERVER_ADDRESS] of the default MMKV.
 */
object WeatherClient {
    const val KEY_SERVER_ADDRESS = "weather_server_address"
    /**
     * This value is used when the MMKV setting is absent.
     */
    const val DEFAULT_SERVER_ADDRESS = "127.0.0.1:18641"

    /** The server answered with an error (errcode / errmsg) or something that is not weather. */
    class WeatherException(message: String) : IOException(message)

    @JvmStatic
    fun serverAddress(): String =
        MMKV.defaultMMKV().getString(KEY_SERVER_ADDRESS, DEFAULT_SERVER_ADDRESS) ?: DEFAULT_SERVER_ADDRESS

    /** Today's weather of [city]. */
    @JvmStatic
    @Throws(IOException::class)
    fun now(city: String): Weather {
        val json = request("v6", city)
        val weather = WeatherFutureMMKV.gson.fromJson(json, Weather::class.java)
        // An answer without a temperature or a weather text counts as no weather, even if it
        // parsed.
        if (weather.tem.isNullOrEmpty() || weather.wea.isNullOrEmpty()) {
            throw WeatherException("no weather in the answer")
        }
        // The timestamp is set on the device at fetch time; BaseWeatherWidget compares it with
        // REFRESH_INTERVAL to decide whether to ask again.
        weather.extraUpdateTimestamp = System.currentTimeMillis()
        return weather
    }

    /** The forecast of [city] (today first). */
    @JvmStatic
    @Throws(IOException::class)
    fun future(city: String): FutureWeather {
        val json = request("v9", city)
        val weather = WeatherFutureMMKV.gson.fromJson(json, FutureWeather::class.java)
        if (weather.data.isNullOrEmpty()) {
            throw WeatherException("no forecast in the answer")
        }
        return weather
    }

    private fun request(version: String, city: String): JsonObject {
        val address = serverAddress()
        // The city is URL-encoded, e.g. "New York" is sent as "New+York".
        val url = URL(ServerScheme.of(address) + "://" + address + "/api?version=" + version + "&city=" + URLEncoder.encode(city, "UTF-8"))
        val connection = url.openConnection() as HttpURLConnection
        try {
            // The timeouts are set before responseCode is read, because reading it is what opens
            // the connection.
            connection.connectTimeout = 10_000
            connection.readTimeout = 10_000
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw WeatherException("HTTP " + connection.responseCode)
            }
            val text = connection.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
            // asJsonObject throws IllegalStateException when the top-level JSON is not an object;
            // the catch below turns that into WeatherException.
            val json = JsonParser.parseString(text).asJsonObject
            // Only the presence of errcode is checked; any value counts as an error.
            if (json.has("errcode")) {
                val message = if (json.has("errmsg")) json.get("errmsg").asString else "error"
                throw WeatherException("(" + json.get("errcode").asString + ")" + message)
            }
            return json
        } catch (e: IllegalStateException) {
            throw WeatherException("not weather: " + e.message)
        } catch (e: com.google.gson.JsonParseException) {
            throw WeatherException("not weather: " + e.message)
        } finally {
            // The connection is closed on every path, success or exception.
            connection.disconnect()
        }
    }
}

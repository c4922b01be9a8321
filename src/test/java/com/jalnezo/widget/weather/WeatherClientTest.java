/*
 * Robolectric tests of WeatherClient's current-weather and forecast requests, its error for an
 * unknown city, the MMKV caches and two widget paths, all against a local WeatherServer started
 * fresh for each test. setUp registers the server's address in MMKV before any request is made.
 * The widget tests either fill the cache themselves and render, or trigger onTimeline and poll the
 * forecast cache until it fills.
 */
package com.jalnezo.widget.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.app.bean.FutureWeather;
import com.jalnezo.comm.widget.global.app.bean.Weather;
import com.jalnezo.widget.weather.feature.DwServerFeature;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.WeatherServer;
import unnamed.WidgetResources;
import unnamed.WidgetStyle;

/** The weather widgets against the weather stand-in: today's weather, the forecast, the error path, the views. */
@RunWith(RobolectricTestRunner.class)
public class WeatherClientTest {
    private WeatherServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 takes any free port, and address() gives back the one chosen.
        server = WeatherServer.start(0);
        MMKV.defaultMMKV().putString(WeatherClient.KEY_SERVER_ADDRESS, server.address());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void todaysWeatherIsParsed() throws Exception {
        Weather weather = WeatherClient.now("深圳");
        assertEquals("深圳", weather.city);
        assertNotNull(weather.wea);
        int tem = Integer.parseInt(weather.tem);
        // The current temperature must satisfy tem2 <= tem <= tem1.
        assertTrue(tem >= Integer.parseInt(weather.tem2) && tem <= Integer.parseInt(weather.tem1));
        // The parsed result must carry a positive extraUpdateTimestamp.
        assertTrue(weather.extraUpdateTimestamp > 0);
    }

    @Test
    public void theForecastHasSevenDaysFromToday() throws Exception {
        FutureWeather weather = WeatherClient.future("北京");
        assertEquals("北京", weather.getCity());
        assertEquals(7, weather.getData().size());
        // weaImg must be made of digits only.
        assertTrue(weather.getData().get(0).getWeaImg().matches("\\d+"));
        // Saves the forecast to MMKV and reloads it, checking that all seven days survive the
        // round trip.
        WeatherFutureMMKV.saveWeather("北京", weather);
        assertEquals(7, WeatherFutureMMKV.getWeather("北京").getData().size());
    }

    @Test
    public void anUnknownCityIsAnError() {
        try {
            WeatherClient.now("火星");
            // Reached only if no exception is thrown.
            fail();
        } catch (WeatherClient.WeatherException e) {
            assertTrue(e.getMessage().contains("城市不存在"));
        } catch (java.io.IOException e) {
            fail(e.toString());
        }
    }

    @Test
    public void theTwoByTwoWidgetShowsTheCachedWeather() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Weather weather = WeatherClient.now("深圳");
        // The widget reads this cached weather when it updates, so the cache is filled first.
        WeatherFutureMMKV.saveNowWeather("深圳", weather);
        WeatherStyle1Widget widget = new WeatherStyle1Widget(context, "weather-1");
        RemoteViews views = widget.onUpdateView(new WidgetResources(context, new WidgetStyle(), "weather-1", 0));
        View view = views.apply(context, null);
        assertEquals("深圳", ((TextView) view.findViewById(R.id.city_name_tv)).getText().toString());
        assertEquals(weather.tem + "°", ((TextView) view.findViewById(R.id.cur_tem_tv)).getText().toString());
        // The air label is the prefix "空气" followed by the response's air_level.
        assertEquals("空气" + weather.air_level, ((TextView) view.findViewById(R.id.air_flag_tv)).getText().toString());
    }

    @Test
    public void thePeriodicTickAsksForTheForecastToo() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WidgetStyle style = new WidgetStyle();
        new WeatherStyle1Widget(context, "weather-tick").onTimeline(new WidgetResources(context, style, "weather-tick", 0));

        // The city comes from the same empty style the tick used, so the cache key matches the one
        // onTimeline fetched.
        String city = DwServerFeature.getServerId(style);
        long end = System.currentTimeMillis() + 10_000;
        // The forecast may arrive after onTimeline returns, so the cache is polled every 20 ms for
        // up to 10 seconds.
        while (WeatherFutureMMKV.getWeather(city) == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertNotNull(WeatherFutureMMKV.getWeather(city));
    }

    @Test
    public void colourTables() {
        // Fixed colour lookups for an air level, a humidity percentage string and a UV index
        // string.
        assertEquals("#4CAF50", BaseWeatherWidget.airLevelFlagBgColor("优"));
        assertEquals("#2196F3", BaseWeatherWidget.humidityFlagBgColor("85%"));
        assertEquals("#F44336", BaseWeatherWidget.uvLevelFlagBgColor("9"));
    }
}

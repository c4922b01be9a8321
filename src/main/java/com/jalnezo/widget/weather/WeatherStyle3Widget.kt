/*
 * Renders a 4x2 weather widget from the forecast cached for the server chosen in the widget's
 * style. The top section shows the city, the current temperature, the save time, UV and humidity,
 * and below it comes one row per forecast day. Font color and size come from the style, while the
 * background is drawn with a fixed color. Taps on the time, weather and forecast areas launch
 * actions stored in three separate launch features. A date-change callback, registered in onCreate
 * and removed in onDestroy, triggers a redraw, and onTimeline asks for fresh forecast data.
 */
package com.jalnezo.widget.weather

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.app.bean.Weather
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature1
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.weather.feature.DwServerFeature
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import unnamed.BackgroundView
import unnamed.BroadcastRegistry
import unnamed.ColorUtils
import unnamed.DesignBinding
import unnamed.ForecastItemBinding
import unnamed.RemoteViewBuilder
import unnamed.RemoteViewFactory
import unnamed.WeatherIconRes
import unnamed.WeatherViews
import unnamed.WidgetConfig
import unnamed.WidgetContext
import unnamed.WidgetResources

@WidgetConfig(
    widgetId = 140,
    widgetName = "天气#7",
    widgetDescription = "",
    searchId = 1140,
    needWidth = 4,
    needHeight = 2,
    previewWidth = 4,
    previewHeight = 2
)
@DesignBinding(WeatherStyle3Design::class)
class WeatherStyle3Widget(context: Context, widgetSerialId: String) :
    BaseWeatherWidget(context, widgetSerialId) {

    /**
     * Kept in a field so that onDestroy can unregister the same callback instance that onCreate
     * registered; it ignores every action except the date change.
     */
    private val broadcastCall = object : BroadcastRegistry.Callback {
        override fun call(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_DATE_CHANGED) {
                notifyWidget()
            }
        }
    }

    /**
     * This overload only inflates the layout and returns it unfilled; the weather and nullTips
     * arguments are not read.
     */
    override fun onUpdateView(
        res: WidgetResources,
        weather: Weather?,
        nullTips: String
    ): RemoteViews {
        val viewLoader = WidgetContext(res, R.layout.appwidget_weather_style_3)
        val views = WeatherViews(viewLoader)
        return views.remoteViews
    }

    override fun onUpdateView(res: WidgetResources): RemoteViews {
        val style = res.style
        val viewLoader = WidgetContext(res, R.layout.appwidget_weather_style_3)
        val views = WeatherViews(viewLoader)
        val fontColor = CommFontColorFeature.readColor(style, Color.WHITE)
        val fontSize = CommFontSizeFeature.getFontSize(style, 14)
        val serverId = DwServerFeature.getServerId(style)
        // Reads the cached forecast for the server selected in the style; a null result or an
        // empty data list selects the placeholder branch below.
        val weather = WeatherFutureMMKV.getWeather(serverId)

        // Cleared first because forecast rows are appended with addView on every render; without
        // this each update would stack another set of rows.
        views.forecastContainer.removeAllViews()

        views.largeText.setTextColor(fontColor)
        views.tempText.setTextColor(fontColor)
        // The large text is 18 above the base size, so a base of 14 gives 32 for it and 14 for the
        // text below it.
        views.largeText.setTextSizeDp(fontSize + 18)
        views.tempText.setTextSizeDp(fontSize)
        if (weather == null || weather.data.isEmpty()) {
            views.tempText.setText("----------")
            views.uvText.setText("----")
            views.humidityText.setText("----")
            // Seven placeholder rows with a fixed icon stand in for the forecast days when there
            // is no data.
            for (i in 0 until 7) {
                val forecastItem = ForecastItemBinding.create(res)
                views.forecastContainer.addView(forecastItem.root)
                forecastItem.dateText.setText("----")
                forecastItem.icon.setImageResource(WeatherIconRes.getIconRes("dw","def", "qing"))
                forecastItem.tempText.setText("*~*")
            }
        } else {
            // The first entry of the list feeds the header text, the weather background and the UV
            // and humidity indicators.
            val future = weather.data.first()
            switchWeatherBg(res, future.weaImg)

            // 格式化时间
            val inputFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

            // 设置时间
            val timeFormat = inputFormat.format(Date(WeatherFutureMMKV.getSaveTime(serverId)))
            // The time shown is when the forecast was saved, formatted as hours and minutes in the
            // default locale.
            views.tempText.setText("${weather.city}/${future.tem}°  更新于${timeFormat}")

            // 设置湿度指标
            val humidityColor = Color.parseColor(humidityFlagBgColor(future.humidity))
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // both helpers must return a valid color string such as #RRGGBB.
            val uvColor = Color.parseColor(uvLevelFlagBgColor(future.uvIndex))
            views.uvText.setText("UV${future.uvDescription}")
            views.humidityText.setText(future.humidity + "湿度")

            // The icons are tinted rather than the text, so each level shows as a colored mark
            // beside its label.
            views.humidityIcon.setColorFilter(humidityColor)
            views.uvIcon.setColorFilter(uvColor)

            // 设置未来天气数据
            weather.data.forEach {
                // One row per entry, in list order, so a list of n days yields n rows; dates get
                // fontSize-3 and temperatures fontSize-2, which is 11 and 12 with a base of 14.
                val forecastItem = ForecastItemBinding.create(res)
                views.forecastContainer.addView(forecastItem.root)
                forecastItem.dateText.setTextColor(fontColor)
                forecastItem.tempText.setTextColor(fontColor)
                forecastItem.dateText.setTextSizeDp(fontSize - 3)
                forecastItem.tempText.setTextSizeDp(fontSize - 2)
                forecastItem.dateText.setText(formatCustomDate(it.date))
                forecastItem.icon.setImageResource(WeatherIconRes.getIconRes("dw", "xinzhi", it.weaImg))
                forecastItem.tempText.setText("${it.tem2}~${it.tem1}")
            }
        }

        // The background uses a fixed opaque blue and the shared corner radius constant,
        // independent of the style.
        val bgColor = Color.BLUE
        val bgAlpha = 255
        val cornerRadius = ColorUtils.CORNER_RADIUS_SIZE
        val backgroundView = BackgroundView(res, false, true)
        backgroundView.background.setBackground(
            res, bgColor, bgAlpha, cornerRadius, false
        )
        // Cleared before adding so repeated renders keep a single background view.
        views.backgroundContainer.removeAllViews()
        views.backgroundContainer.addView(backgroundView)

        // Binds clicks on the three areas and the root; onClick below maps the time, weather and
        // forecast area ids to their launch actions.
        RemoteViewFactory.bindLinearClick(views.timeAreaLayout)
        RemoteViewFactory.bindLinearClick(views.weatherAreaLayout)
        RemoteViewFactory.bindLinearClick(views.forecastContainer)
        RemoteViewBuilder.bindRelativeClick(views.rootLayout)
        return views.remoteViews
    }

    /**
     * 格式化日期：
     * 今天 => 今日/13
     * 其他日期 => 周一/13
     * */
    private fun formatCustomDate(inputDate: String): String {

        // Parses a yyyy-MM-dd string and labels it 今日 when its year and day of year match the
        // current calendar, otherwise with the locale's short weekday name. In both cases a slash
        // and the two-digit day follow, so day 13 gives 今日/13 when it is today.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val dayFormat = SimpleDateFormat("dd", Locale.getDefault())
        val weekFormat = SimpleDateFormat("EE", Locale.getDefault())
        val date = inputFormat.parse(inputDate) ?: return ""

        val today = Calendar.getInstance()
        val targetDate = Calendar.getInstance().apply {
            time = date
        }

        return if (
            targetDate[Calendar.YEAR] == today[Calendar.YEAR]
            &&
            targetDate[Calendar.DAY_OF_YEAR] == today[Calendar.DAY_OF_YEAR]
        ) {
            "今日/${dayFormat.format(date)}"
        } else {
            "${weekFormat.format(date)}/${dayFormat.format(date)}"
        }
    }

    /**
     * Each tapped area reads its own launch feature from the style; an empty or null action does
     * nothing, and ids other than the three checked here are ignored.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.time_area_layout) {
            val clickAction = CommLaunchFeature0.getAction(style)
            if (!TextUtils.isEmpty(clickAction)) {
                LaunchUtils.launch(context, clickAction!!)
            }
        } else if (viewId == R.id.weather_area_layout) {
            val clickAction = CommLaunchFeature.getCmd(style)
            if (!TextUtils.isEmpty(clickAction)) {
                LaunchUtils.launch(context, clickAction!!)
            }
        } else if (viewId == R.id.future_area_layout) {
            val clickAction = CommLaunchFeature1.getAction(style)
            if (!TextUtils.isEmpty(clickAction)) {
                LaunchUtils.launch(context, clickAction!!)
            }
        }
    }

    /**
     * Calls the base first, then registers the date-change callback, which must be removed in
     * onDestroy.
     */
    override fun onCreate(res: WidgetResources) {
        super.onCreate(res)
        BroadcastRegistry.register(
            IntentFilter(Intent.ACTION_DATE_CHANGED),
            broadcastCall
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        BroadcastRegistry.unregister(broadcastCall)
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        return ImageView(res.context).apply {
            setImageResource(R.drawable.appwidget_weather_style_3_preview)
        }
    }

    /**
     * Requests new forecast data for the current style with the flag false and always returns
     * false.
     */
    override fun onTimeline(res: WidgetResources): Boolean {
        val style = res.style
        requestFutureWeatherData(style, false)
        return false
    }
}

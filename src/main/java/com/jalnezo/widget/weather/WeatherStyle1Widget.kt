/*
 * Renders a 2x2 weather widget as RemoteViews from a Weather record, and builds a fixed sample
 * view for the widget picker preview. onUpdateView reads the style's square, gravity, font colour
 * and font size settings. It turns the record into display strings, using dashes when there is no
 * record, and switches the background by the icon key. It then writes text, colours and sizes and
 * binds clicks before adding a solid background layer. onClick sends taps on the weather icon to a
 * weather request and sends every other tap to the launch command stored in the style.
 */
package com.jalnezo.widget.weather

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.RemoteViews
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.app.bean.Weather
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.weather.databinding.AppwidgetWeatherStyle1Binding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.BackgroundMode
import unnamed.BackgroundView
import unnamed.ColorUtils
import unnamed.DesignBinding
import unnamed.RemoteViewFactory
import unnamed.ViewClickUtils
import unnamed.WeatherIconRes
import unnamed.WidgetConfig
import unnamed.WidgetContext
import unnamed.WidgetResources
import unnamed.WidgetViewBinder

/**
 * Registers the widget with id 136 and a 2-by-2 size for both placement and preview.
 */
@WidgetConfig(
    widgetId = 136,
    widgetName = "天气#5",
    searchId = 1136,
    needWidth = 2,
    needHeight = 2,
    previewHeight = 2,
    previewWidth = 2,
    widgetDescription = ""
)
/**
 * Links the settings screen class that edits this widget's style.
 */
@DesignBinding(WeatherStyle1Design::class)
class WeatherStyle1Widget : BaseWeatherWidget {

    constructor(context: Context, widgetSerialId: String) : super(context, widgetSerialId)

    /**
     * Re-reads the style on each tap, so a changed launch command applies at once.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val style = getStyle()
        if (viewId == R.id.weather_icon_img) {
            // A tap on the icon asks for weather data, passing true along with the current style.
            requestWeatherData(style, true)
        } else {
            val cmd = CommLaunchFeature.getCmd(style)
            // With no command set, a tap on any view other than the icon does nothing.
            if (!TextUtils.isEmpty(cmd)) {
                LaunchUtils.launch(context, cmd) //启动APP
            }
        }
    }

    /**
     * The preview uses fixed sample values and a solid blue background, not live weather.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        val binding = AppwidgetWeatherStyle1Binding.inflate(LayoutInflater.from(res.context))
        switchWeatherBg(res, "qing")
        val bgView = BackgroundView(res, false, true)
        bgView.background.setBackground(res, Color.BLUE, 255, BackgroundMode.SOLID, false)
        binding.bgLayout.removeAllViews()
        binding.bgLayout.addView(bgView.apply(res.context, null))
        binding.curTemTv.text = "21°"
        binding.curWeaTv.text = "晴"
        binding.weatherIconImg.setImageResource(R.drawable.appwidget_weather_ic_weather_8_2x)
        binding.curInfoTv.text = "12°/23°  东北风"
        binding.updateTimeTv.text = "更新于08:00"
        binding.airFlagTv.text = "空气优"
        binding.cityNameTv.text = "深圳"
        return binding.root
    }

    override fun onUpdateView(
        res: WidgetResources,
        weather: Weather?,
        nullTips: String
    ): RemoteViews {
        val style = res.style
        val isSquare = CommSquareFeature.isSquareEnabled(style, false)
        val gravity = CommAndroidSquareGravityFeature.readGravity(style)
        val wc = WidgetContext(res, R.layout.appwidget_weather_style_1)
        val bind = WidgetViewBinder(wc)
        bind.gravityLayout.setGravity(gravity)
        // The square view is shown only when the square option is on, which defaults to off.
        bind.squareView.setVisibility(if (!isSquare) View.GONE else View.VISIBLE)

        val fontColor = CommFontColorFeature.readColor(style, Color.WHITE)
        val fontSize = CommFontSizeFeature.getFontSize(style, 18)


        // Each field falls back to a dash placeholder when weather is null, so the layout still
        // fills when there is no data.
        val temTemplate = if (weather != null) "${weather.tem}°" else "--"
        val weaTemplate = weather?.wea ?: "----"
        val weaImg = weather?.wea_img ?: "----"
        val city = weather?.city ?: "----"
        // The icon comes from WeatherIconRes using the record's wea_img key; without a record a
        // fixed default drawable is used.
        val weaImgRes = if (weather != null) {
            WeatherIconRes.getIconRes("dw", "def", weather.wea_img)
        } else {
            R.drawable.appwidget_weather_ic_weather_0_2x
        }

        val airLevel = weather?.air_level ?: ""
        val airTemplate = if (weather != null) "空气${weather.air_level}" else "------"

        // Formats as tem2, then tem1, then wind, in the same shape as the preview's "12°/23°
        // 东北风".
        val infoTemplate = if (weather != null) {
            String.format(Locale.getDefault(), "%s°/%s°  %s", weather.tem2, weather.tem1, weather.win)
        } else {
            "--/--  ----"
        }

        // extraUpdateTimestamp is read as epoch milliseconds and shown as hour:minute in the
        // device locale.
        val timeTemplate =
            if (weather != null) {
                "更新于" + SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(weather.extraUpdateTimestamp))
            } else {
                "----"
            }

        // weaImg is "----" when weather is null, and that value is passed on to switchWeatherBg.
        switchWeatherBg(res, weaImg)
        bind.airFlagBg.setColorFilter(Color.parseColor(airLevelFlagBgColor(airLevel)))

        //2.1 设置文字内容
        bind.curTemTv.setText(temTemplate)
        bind.curWeaTv.setText(weaTemplate)
        bind.weatherIconImg.setImageResource(weaImgRes)
        bind.curInfoTv.setText(infoTemplate)
        bind.updateTimeTv.setText(timeTemplate)
        bind.airFlagTv.setText(airTemplate)
        bind.cityNameTv.setText(city)
        //2.2 设置字体

        bind.curTemTv.setTextColor(fontColor)
        bind.curInfoTv.setTextColor(fontColor)
        // The update time uses the font colour with alpha 204, while the other text views use it
        // unchanged.
        bind.updateTimeTv.setTextColor(ColorUtils.withAlpha(fontColor, 204))
        bind.airFlagTv.setTextColor(fontColor)
        bind.cityNameTv.setTextColor(fontColor)

        // Sizes are offsets from the chosen base size; at the default of 18 they are 34, 16, 12,
        // 14 and 18 dp.
        bind.curTemTv.setTextSizeDp(fontSize + 16)
        bind.curInfoTv.setTextSizeDp(fontSize - 2)
        bind.updateTimeTv.setTextSizeDp(fontSize - 6)
        bind.airFlagTv.setTextSizeDp(fontSize - 4)
        bind.cityNameTv.setTextSizeDp(fontSize)

        //3 绑定点击事件
        RemoteViewFactory.bindImageClick(bind.weatherIconImg)
        // Taps on the icon and taps on the root layout are bound separately, which lets onClick
        // tell the icon apart from the rest.
        ViewClickUtils.bindRelativeClick(bind.relativeRoot)

        //4 渲染背景
        val bgView = BackgroundView(res, false, true)
        bgView.background.setBackground(res, Color.BLUE, 255, BackgroundMode.SOLID, false)
        // Clearing bgLayout first keeps repeated updates from stacking background layers.
        bind.bgLayout.removeAllViews()
        bind.bgLayout.addView(bgView)
        return bind.remoteViews
    }

}

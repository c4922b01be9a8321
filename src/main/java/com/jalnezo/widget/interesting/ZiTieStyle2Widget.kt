/*
 * Renders a 2×2 widget, marked needVip in its config, that shows one character drawn over a tinted
 * practice-grid image on a fixed light background. onUpdateView follows the same build order as
 * the four-character style, but with a single grid cell and a larger glyph. onClick launches the
 * configured link whichever view was tapped. onEvent redraws the widget when a login or logout
 * action arrives.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.interesting.feature.ZiTie1NumFeature
import com.jalnezo.widget.interesting.feature.ZiTieGridStyleFeature
import unnamed.BackgroundView
import unnamed.ColorUtils
import unnamed.DesignBinding
import unnamed.PinyinUtils
import unnamed.RemoteViewBuilder
import unnamed.WidgetConfig
import unnamed.WidgetContext
import unnamed.WidgetResources
import java.util.HashMap

@WidgetConfig(widgetId = 148,
    widgetName = "字帖#2",
    widgetDescription = "",
    searchId = 1148,
    needWidth = 2,
    needHeight = 2,
    previewWidth = 2,
    previewHeight = 2,
    needVip = true
)
@DesignBinding(ZiTieStyle2Design::class)
class ZiTieStyle2Widget(context: Context, widgetSerialId: String) : ZiTieStyleBaseWidget(context, widgetSerialId) {

    /**
     * There is no view id check here, so every reported tap goes to the same link. A null or empty
     * link launches nothing.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val linkUrl = CommLaunchFeature.get(style)
        if(!TextUtils.isEmpty(linkUrl)) {
            LaunchUtils.launch(context, linkUrl)
        }
    }

    //触发事件入口
    override fun onEvent(action: String, bundle: Bundle) {
        // The base class handles the event first. After that, only the login and logout actions
        // call notifyWidget, and any other action is left to super alone.
        super.onEvent(action, bundle)
        when (action) {
            "ACTION_LOGIN", "ACTION_LOGOUT" -> {
                notifyWidget()
            }
        }
    }

    //微件预览效果
    override fun onItemPreviewView(res: WidgetResources): View {
        // A fixed light preview drawable is shown in the picker.
        val previewView = ImageView(context)
        previewView.setImageResource(R.drawable.img_widget_type_tianzi_style_2_preview_light)
        return previewView
    }

    //微件正式效果
    override fun onUpdateView(res: WidgetResources): RemoteViews {

        val style = res.style
        val isOpenSquare = CommSquareFeature.readEnabled(style, true) //是否开启背景
        val gravity = CommAndroidSquareGravityFeature.readGravityOr(style, Gravity.TOP or Gravity.LEFT) //排列方向

        // Font and grid tint share one fallback colour, and the character defaults to "福".
        val fontColor = CommFontColorFeature.readColor(style, 0xffd04f1e.toInt())
        val templateColor = CommTemplateColor0Feature.readColor(style, 0xffd04f1e.toInt())
        val zitieDrawable = ZiTieGridStyleFeature.getDrawableResId(style)
        val wordStr = ZiTie1NumFeature.get(style, "福")

        val backgroundView = BackgroundView(res, false, true)
        // Unlike the square's visibility, the background colour here is a constant parsed from
        // "#f8f7f4" with alpha 255.
        backgroundView.background.setBackground(res, Color.parseColor("#f8f7f4"), 255, ColorUtils.DEFAULT_MODE, true)

        val view = WidgetContext(res, R.layout.appwidget_interesting_zitie_style_2)
        // 按控件 id 登记模板中的各个控件
        val views = HashMap<Int, Any>()
        val parentLayout = RVRelativeLayout(view, R.id.parent_layout)
        views[R.id.parent_layout] = parentLayout
        val wgtViewLayout = RVRelativeLayout(view, R.id.wgt_view_layout)
        views[R.id.wgt_view_layout] = wgtViewLayout
        val squareView = RVImageView(view, R.id.square)
        val bgLayout = RemoteViewBuilder.putAndNewFrameLayout(R.id.square, views, squareView, view, R.id.bg_layout)
        views[R.id.bg_layout] = bgLayout
        val zitieBgImg = RVImageView(view, R.id.zitie_bg_img)
        // Only three views are chained after the square: the grid image, the character image and
        // the top layout.
        val tianziImg = RemoteViewBuilder.putAndNewImageView(R.id.zitie_bg_img, views, zitieBgImg, view, R.id.tianzi_img)
        val wgtTopLayout: RVFrameLayout = RemoteViewBuilder.putAndNewFrameLayout(R.id.tianzi_img, views, tianziImg, view, R.id.wgt_top_layout)
        views[R.id.wgt_top_layout] = wgtTopLayout

        //背景相关
        bgLayout.apply {
            removeAllViews()
            addView(backgroundView)
        }
        //广场显示
        squareView.setVisibility(if (isOpenSquare) View.VISIBLE else View.GONE)

        //排列方向，左上角
        wgtViewLayout.apply {
            setGravity(gravity)
        }

        // The grid drawable and its tint come from separate style values, so grid style, grid
        // colour and character colour can each change on their own.
        zitieBgImg.setColorFilter(templateColor)
        //字的颜色
        tianziImg.setColorFilter(fontColor)
        zitieBgImg.setImageResource(zitieDrawable)

        //绘制文字字帖
        val density = 88F
        // The glyph size comes from 88 through PinyinUtils.dpToPx, larger than the 58 used when
        // four cells share the widget.
        val desiredSize = PinyinUtils.dpToPx(context, density)
        // Only the first character is drawn, and anything after it in the stored string is
        // ignored.
        tianziImg.setImageBitmap(getTextBitmap(wordStr[0].toString(), desiredSize))

        //点击跳转
        parentLayout.setOnClickListener(Intent())

        return view
    }
}

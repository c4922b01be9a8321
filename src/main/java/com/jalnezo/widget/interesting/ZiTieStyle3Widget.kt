/*
 * Renders a single-row copybook widget with four grid cells. Each cell is a tinted grid image with
 * one character of the configured phrase drawn over it, using the bitmap made by the base class.
 * onUpdateView reads the colors, grid drawable and phrase from the style, builds the view nodes in
 * a fixed chain, and then fills them. A tap on the parent layout reaches onClick, which ignores
 * which view was hit and launches whatever the launch feature stores. onItemPreviewView is
 * separate and only picks a static preview drawable for day or night.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.interesting.feature.ZiTie4NumFeature
import com.jalnezo.widget.interesting.feature.ZiTieGridStyleFeature

import java.util.HashMap

import unnamed.BackgroundView
import unnamed.DensityUtils
import unnamed.DesignBinding
import unnamed.RemoteViewBuilder
import unnamed.RemoteViewNode
import unnamed.WidgetConfig
import unnamed.WidgetContext
import unnamed.WidgetResources

@DesignBinding(ZiTieStyle3Design::class)
@WidgetConfig(
    widgetId = 149, needHeight = 1, needWidth = 4,
    previewHeight = 2, previewWidth = 4,
    widgetName = "字帖#3", searchId = 1149,
    widgetDescription = ""
)
class ZiTieStyle3Widget(context: Context, widgetSerialId: String) :
    ZiTieStyleBaseWidget(context, widgetSerialId) {

    override fun onUpdateView(res: WidgetResources): RemoteViews {
        val style = res.style
        // Both colors fall back to the same default when unset, so out of the box the grid and the
        // characters share one color.
        val fontColor =
            CommFontColorFeature.readColor(style, Color.parseColor("#980f29"))
        val templateColor = CommTemplateColor0Feature.readColor(
            style, Color.parseColor("#980f29")
        )
        val tianziRes = ZiTieGridStyleFeature.getDrawableResId(style)
        // The phrase defaults to 逢考必过. Only its first four characters are ever drawn, one per
        // cell, and any further characters are ignored.
        val num = ZiTie4NumFeature.get(style, "逢考必过")
        // The background view is handed res twice, once at construction and once through
        // setBackground, before it is placed into bg_layout further down.
        val backgroundView = BackgroundView(res, false, true)
        backgroundView.background.setBackground(res)
        val views = WidgetContext(
            res,
            R.layout.appwidget_interesting_zitie_style_3
        )
        val viewMap = HashMap<Int, RemoteViewNode>()
        // 作用于整个布局的RelativeLayout
        val parentLayoutRv =
            RVRelativeLayout(views, R.id.parent_layout)
        viewMap[R.id.parent_layout] = parentLayoutRv
        // 用于显示正方形或长方形内容的RelativeLayout
        val wgtViewLayoutRv =
            RVRelativeLayout(views, R.id.wgt_view_layout)
        viewMap[R.id.wgt_view_layout] = wgtViewLayoutRv
        // 用于显示 背景View 的FrameLayout
        val bgLayout =
            RVFrameLayout(
                views,
                R.id.bg_layout
            )
        viewMap[R.id.bg_layout] = bgLayout
        // 第1个字帖
        val zitie1BgImgRv =
            RVImageView(views, R.id.zitie_1_bg_img)
        // Each putImageKeyAsImage call takes the previous view id and node plus the next id, and
        // returns the node for that next id. The eight image nodes therefore form one chain,
        // zitie_1_bg → tianzi_1 → zitie_2_bg → … → tianzi_4, and must be created in this order.
        // The nodes these calls return are the ones styled below.
        val tianzi1ImgRv =
            RemoteViewBuilder.putImageKeyAsImage(
                R.id.zitie_1_bg_img,
                viewMap,
                zitie1BgImgRv,
                views,
                R.id.tianzi_1_img
            )
        // 第2个字帖
        val zitie2BgImgRv =
            RemoteViewBuilder.putImageKeyAsImage(
                R.id.tianzi_1_img,
                viewMap,
                tianzi1ImgRv,
                views,
                R.id.zitie_2_bg_img
            )
        val tianzi2ImgRv =
            RemoteViewBuilder.putImageKeyAsImage(
                R.id.zitie_2_bg_img,
                viewMap,
                zitie2BgImgRv,
                views,
                R.id.tianzi_2_img
            )
        // 第3个字帖
        val zitie3BgImgRv =
            RemoteViewBuilder.putImageKeyAsImage(
                R.id.tianzi_2_img,
                viewMap,
                tianzi2ImgRv,
                views,
                R.id.zitie_3_bg_img
            )
        val tianzi3ImgRv =
            RemoteViewBuilder.putImageKeyAsImage(
                R.id.zitie_3_bg_img,
                viewMap,
                zitie3BgImgRv,
                views,
                R.id.tianzi_3_img
            )
        // 第4个字帖
        val zitie4BgImgRv =
            RemoteViewBuilder.putImageKeyAsImage(
                R.id.tianzi_3_img,
                viewMap,
                tianzi3ImgRv,
                views,
                R.id.zitie_4_bg_img
            )
        val tianzi4ImgRv =
            RemoteViewBuilder.putImageKeyAsImage(
                R.id.zitie_4_bg_img,
                viewMap,
                zitie4BgImgRv,
                views,
                R.id.tianzi_4_img
            )
        // 顶部布局
        val wgtTopLayoutRv =
            RemoteViewBuilder.putImageKeyAsFrame(
                R.id.tianzi_4_img,
                viewMap,
                tianzi4ImgRv,
                views,
                R.id.wgt_top_layout
            )
        // The chain ends on the top frame, hung off tianzi_4_img through putImageKeyAsFrame. This
        // method puts only this frame and the three layouts above into viewMap by hand.
        viewMap[R.id.wgt_top_layout] = wgtTopLayoutRv
        // ##############################设置Views的显示内容
        // 用于显示 背景View 的FrameLayout
        bgLayout.removeAllViews()
        // Clearing bg_layout before adding the background leaves it holding only this one
        // background view.
        bgLayout.addView(backgroundView)
        // Grid cells take the template color and character cells take the font color. The same
        // grid drawable from the grid style feature is then set on all four grid cells.
        zitie1BgImgRv.setColorFilter(templateColor)
        zitie2BgImgRv.setColorFilter(templateColor)
        zitie3BgImgRv.setColorFilter(templateColor)
        zitie4BgImgRv.setColorFilter(templateColor)
        tianzi1ImgRv.setColorFilter(fontColor)
        tianzi2ImgRv.setColorFilter(fontColor)
        tianzi3ImgRv.setColorFilter(fontColor)
        tianzi4ImgRv.setColorFilter(fontColor)
        zitie1BgImgRv.setImageResource(tianziRes)
        zitie2BgImgRv.setImageResource(tianziRes)
        zitie3BgImgRv.setImageResource(tianziRes)
        zitie4BgImgRv.setImageResource(tianziRes)
        // Characters are rendered at 58dp converted to pixels. With 逢考必过, 逢 goes to tianzi_1, 考 to
        // tianzi_2, 必 to tianzi_3 and 过 to tianzi_4. A two-character phrase fills only the first
        // two cells and leaves tianzi_3 and tianzi_4 without a bitmap from this method.
        val charPx = DensityUtils.dpToPx(context, 58f)
        if (num.isNotEmpty()) {
            tianzi1ImgRv.setImageBitmap(getTextBitmap(num.get(0).toString(), charPx))
        }
        if (num.length > 1) {
            tianzi2ImgRv.setImageBitmap(getTextBitmap(num.get(1).toString(), charPx))
        }
        if (num.length > 2) {
            tianzi3ImgRv.setImageBitmap(getTextBitmap(num.get(2).toString(), charPx))
        }
        if (num.length > 3) {
            tianzi4ImgRv.setImageBitmap(getTextBitmap(num.get(3).toString(), charPx))
        }
        // ##############################设置Views的响应事件
        val pendingPAutoFill = Intent()
        // This empty Intent is the only click registration in this layout. onClick does not look
        // at viewId, so the one launch target covers the whole widget.
        parentLayoutRv.setOnClickListener(pendingPAutoFill)
        return views
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // The launch target is read from the widget's stored style, not from a WidgetResources. An
        // empty or null value means the tap does nothing.
        val launch = CommLaunchFeature.get(style)
        if (!TextUtils.isEmpty(launch)) {
            LaunchUtils.launch(context, launch)
        }
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        return ImageView(context).apply {
            setImageResource(
                if (!res.isNight) R.drawable.img_widget_type_tianzi_style_3_preview_light
                else R.drawable.img_widget_type_tianzi_style_3_preview_night
            )
        }
    }
}

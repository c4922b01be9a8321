/*
 * Renders a two-by-two copybook widget in which two four-character phrases share the same four
 * cells. Characters of the first phrase go into the tianzi images in the font color, and
 * characters of the second go into the zitie images in the template color, both partly
 * transparent. onUpdateView reads the square, gravity, color and phrase settings, builds the view
 * nodes as two chained rows, and then fills them. The two rows and the parent layout get click
 * registrations, and onClick routes a tap on either row to its own launch target.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.content.Intent
import android.graphics.Color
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
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.interesting.feature.ZiTie4NumDoubleFeature

import java.util.HashMap

import unnamed.BackgroundView
import unnamed.DensityUtils
import unnamed.DesignBinding
import unnamed.RemoteViewBuilder
import unnamed.RemoteViewNode
import unnamed.WidgetConfig
import unnamed.WidgetContext
import unnamed.WidgetResources

@DesignBinding(ZiTieStyle4Design::class)
@WidgetConfig(
    widgetId = 170, needHeight = 2, needWidth = 2,
    previewHeight = 2, previewWidth = 2,
    widgetName = "字帖#1", searchId = 1170,
    widgetDescription = ""
)
class ZiTieStyle4Widget(context: Context, widgetSerialId: String) :
    ZiTieStyleBaseWidget(context, widgetSerialId) {

    override fun onUpdateView(res: WidgetResources): RemoteViews {
        val style = res.style
        // 是否显示1x1正方形
        val showSquare = CommSquareFeature.readEnabled(style, true)
        // 正方形View的布局方向
        val viewGravity =
            CommAndroidSquareGravityFeature.readGravityOr(style, Gravity.LEFT or Gravity.TOP)
        // 前置文字颜色
        val fontColor =
            CommFontColorFeature.readColor(style, Color.parseColor("#ff311b92"))
        // 后置文字颜色
        val templateColor =
            CommTemplateColor0Feature.readColor(style, Color.parseColor("#ffef5350"))
        // 两组四字
        val num = ZiTie4NumDoubleFeature.get(style, arrayListOf("创造价值", "早点下班"))
        // ##############################创建Views
        val backgroundView = BackgroundView(res, false, true)
        // Passes 1 when the 1x1 square is enabled and -1 otherwise. Apart from the square's
        // visibility below, this is the only place the square setting takes effect.
        backgroundView.background.setBackground(res, if (showSquare) 1 else -1)
        val views = WidgetContext(
            res,
            R.layout.appwidget_interesting_zitie_style_4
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
        // 1*1正方形
        // 用于显示 背景View 的FrameLayout
        val squareRv =
            RVImageView(views, R.id.square)
        // The bg_layout node is created off the square's node by putImageKeyAsFrame, so the square
        // node must exist first. bg_layout is then put into viewMap by hand, like the layouts.
        val bgLayoutRv =
            RemoteViewBuilder.putImageKeyAsFrame(
                R.id.square,
                viewMap,
                squareRv,
                views,
                R.id.bg_layout
            )
        viewMap[R.id.bg_layout] = bgLayoutRv
        // 字帖第一行的布局LinearLayout
        val oneRowLayoutRv =
            RVLinearLayout(views, R.id.one_row_layout)
        viewMap[R.id.one_row_layout] = oneRowLayoutRv
        // 前部分-第1个字帖
        val zitie1BgImgRv =
            RVImageView(views, R.id.zitie_1_bg_img)
        // Row one chains zitie_1_bg → tianzi_1 → zitie_2_bg → tianzi_2. Each putImageKeyAsImage
        // call takes the previous id and node and returns the node for the next id. tianzi_2 is
        // the only image node of this row that is put into viewMap explicitly.
        val tianzi1ImgRv =
            RemoteViewBuilder.putImageKeyAsImage(
                R.id.zitie_1_bg_img,
                viewMap,
                zitie1BgImgRv,
                views,
                R.id.tianzi_1_img
            )
        // 前部分-第2个字帖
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
        viewMap[R.id.tianzi_2_img] = tianzi2ImgRv

        // 字帖第二行的布局LinearLayout
        val twoRowLayoutRv =
            RVLinearLayout(views, R.id.two_row_layout)
        viewMap[R.id.two_row_layout] = twoRowLayoutRv
        // 后部分-第3个字帖
        val zitie3BgImgRv =
            RVImageView(views, R.id.zitie_3_bg_img)
        // Row two starts a fresh chain from a directly built zitie_3_bg node and runs through
        // tianzi_4. tianzi_4 in turn anchors the top frame layout via putImageKeyAsFrame.
        val tianzi3ImgRv =
            RemoteViewBuilder.putImageKeyAsImage(
                R.id.zitie_3_bg_img,
                viewMap,
                zitie3BgImgRv,
                views,
                R.id.tianzi_3_img
            )
        // 后部分-第4个字帖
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
        val wgtTopLayoutRv =
            RemoteViewBuilder.putImageKeyAsFrame(
                R.id.tianzi_4_img,
                viewMap,
                tianzi4ImgRv,
                views,
                R.id.wgt_top_layout
            )
        viewMap[R.id.wgt_top_layout] = wgtTopLayoutRv
        // ##############################设置Views的显示内容
        // 用于显示 背景View 的FrameLayout
        bgLayoutRv.removeAllViews()
        // Clearing bg_layout first leaves it holding just this background view.
        bgLayoutRv.addView(backgroundView)
        // 1*1正方形
        squareRv.setVisibility(if (showSquare) View.VISIBLE else View.GONE)
        // 正方形View布局方向
        wgtViewLayoutRv.setGravity(viewGravity)
        // 设置模板色
        zitie1BgImgRv.setColorFilter(templateColor)
        zitie2BgImgRv.setColorFilter(templateColor)
        zitie3BgImgRv.setColorFilter(templateColor)
        zitie4BgImgRv.setColorFilter(templateColor)
        // setImageAlpha takes 0–255. So 179 makes the trailing template-colored layer about 70%
        // opaque, and 204 below makes the leading font-colored layer 80% opaque.
        zitie1BgImgRv.setImageAlpha(179)
        zitie2BgImgRv.setImageAlpha(179)
        zitie3BgImgRv.setImageAlpha(179)
        zitie4BgImgRv.setImageAlpha(179)
        // 设置前置文字颜色
        tianzi1ImgRv.setColorFilter(fontColor)
        tianzi2ImgRv.setColorFilter(fontColor)
        tianzi3ImgRv.setColorFilter(fontColor)
        tianzi4ImgRv.setColorFilter(fontColor)
        tianzi1ImgRv.setImageAlpha(204)
        tianzi2ImgRv.setImageAlpha(204)
        tianzi3ImgRv.setImageAlpha(204)
        tianzi4ImgRv.setImageAlpha(204)
        // 将文字生成Bitmap显示
        val charPx = DensityUtils.dpToPx(context, 58f)
        // Cell i takes character i of each phrase. With the defaults, cell 1 pairs 创 (tianzi_1,
        // font color) with 早 (zitie_1_bg, template color), and cell 4 pairs 值 with 班. Characters
        // past the fourth are ignored, and a shorter phrase leaves its later cells unset here.
        // Both get(0) and get(1) are read, so the list needs at least two entries.
        if (num.get(0).isNotEmpty()) {
            tianzi1ImgRv.setImageBitmap(getTextBitmap(num.get(0).get(0).toString(), charPx))
        }
        if (num.get(0).length > 1) {
            tianzi2ImgRv.setImageBitmap(getTextBitmap(num.get(0).get(1).toString(), charPx))
        }
        if (num.get(0).length > 2) {
            tianzi3ImgRv.setImageBitmap(getTextBitmap(num.get(0).get(2).toString(), charPx))
        }
        if (num.get(0).length > 3) {
            tianzi4ImgRv.setImageBitmap(getTextBitmap(num.get(0).get(3).toString(), charPx))
        }
        // The second phrase's characters replace the zitie images, which are the layer tinted with
        // the template color and given alpha 179.
        if (num.get(1).isNotEmpty()) {
            zitie1BgImgRv.setImageBitmap(getTextBitmap(num.get(1).get(0).toString(), charPx))
        }
        if (num.get(1).length > 1) {
            zitie2BgImgRv.setImageBitmap(getTextBitmap(num.get(1).get(1).toString(), charPx))
        }
        if (num.get(1).length > 2) {
            zitie3BgImgRv.setImageBitmap(getTextBitmap(num.get(1).get(2).toString(), charPx))
        }
        if (num.get(1).length > 3) {
            zitie4BgImgRv.setImageBitmap(getTextBitmap(num.get(1).get(3).toString(), charPx))
        }
        // ##############################设置Views的响应事件
        oneRowLayoutRv.setOnClickListener(Intent())
        // Both rows and the parent get an empty Intent. onClick acts only on the two row ids, so a
        // tap reported for parent_layout launches nothing.
        twoRowLayoutRv.setOnClickListener(Intent())
        parentLayoutRv.setOnClickListener(Intent())
        return views
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // Reads the widget's stored style once into a local that shadows the property for both
        // branches.
        val style = style
        if (viewId == R.id.one_row_layout) {
            val launch = CommLaunchFeature.get(style)
            if (!TextUtils.isEmpty(launch)) {
                LaunchUtils.launch(context, launch)
            }
        } else if (viewId == R.id.two_row_layout) {
            // The bottom row's target is read straight from the "launch_0" style key instead of
            // through a feature class. A null or empty value means no launch.
            val launch = style.get(null, String::class.java, "launch_0")
            if (!TextUtils.isEmpty(launch)) {
                LaunchUtils.launch(context, launch)
            }
        }
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        return ImageView(context).apply {
            // Uses a single preview drawable with no night variant, unlike ZiTieStyle3Widget.
            setImageResource(R.drawable.appwidget_interesting_img_zitiestyle4widget_474x474_1748829099856_preview)
        }
    }
}

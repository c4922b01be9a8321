/*
 * Renders a 2×2 widget that shows up to four characters, each drawn as a bitmap over a tinted
 * practice-grid image, split across two clickable rows. onUpdateView reads every style value with
 * a fallback and wraps the template's views by id. It then applies the background, square
 * visibility, gravity, tints, grid drawable and character bitmaps in that order, and returns the
 * WidgetContext. Later, onClick reads the same style to pick a link for whichever row was tapped.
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
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.interesting.feature.ZiTie4NumFeature
import com.jalnezo.widget.interesting.feature.ZiTieGridStyleFeature
import unnamed.BackgroundView
import unnamed.DesignBinding
import unnamed.PinyinUtils
import unnamed.RemoteViewBuilder
import unnamed.WidgetConfig
import unnamed.WidgetContext
import unnamed.WidgetResources
import java.util.HashMap

@WidgetConfig(widgetId = 143,
    widgetName = "字帖#1",
    widgetDescription = "",
    searchId = 1143,
    needWidth = 2,
    needHeight = 2,
    previewWidth = 2,
    previewHeight = 2
)
@DesignBinding(ZiTieStyle1Design::class)
class ZiTieStyle1Widget(context: Context, widgetSerialId: String) : ZiTieStyleBaseWidget(context, widgetSerialId) {

    /**
     * Only the two row ids are handled. A tap reported for parent_layout or any other id matches
     * neither branch and launches nothing. An empty link from either source also skips the launch,
     * because TextUtils.isEmpty is true for both null and "".
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if(viewId == R.id.one_row_layout) {
            val linkUrl = CommLaunchFeature.get(style)
            if(!TextUtils.isEmpty(linkUrl)) {
                LaunchUtils.launch(context, linkUrl)
            }
        } else if (viewId == R.id.two_row_layout) {
            // The second row bypasses CommLaunchFeature and reads the "launch_0" key straight from
            // the style as a nullable String, so it can hold a different link from the first row.
            val linkUrl = style.get(null, String::class.java, "launch_0") as String?
            if(!TextUtils.isEmpty(linkUrl)) {
                LaunchUtils.launch(context, linkUrl)
            }
        }
    }

    //微件预览效果
    override fun onItemPreviewView(res: WidgetResources): View {
        // A static drawable stands in for the live rendering in the picker, so no style values are
        // read here.
        val previewView = ImageView(context)
        previewView.setImageResource(R.drawable.img_widget_type_tianzi_preview)
        return previewView
    }

    //微件正式效果
    override fun onUpdateView(res: WidgetResources): RemoteViews {

        val style = res.style
        // The square defaults to enabled and the gravity to top-left when the style holds no
        // choice. The same flag later sets both the background argument (1 or -1) and the square's
        // visibility.
        val isOpenSquare = CommSquareFeature.readEnabled(style, true) //是否开启背景
        val gravity = CommAndroidSquareGravityFeature.readGravityOr(style, Gravity.TOP or Gravity.LEFT) //排列方向

        // The hex literal is larger than Int.MAX_VALUE, so Kotlin types it as Long, and toInt()
        // keeps the low 32 bits as the negative Int that colour APIs take. Font and grid share
        // this fallback, and the text defaults to four characters, one per cell.
        val fontColor = CommFontColorFeature.readColor(style, 0xff980f29.toInt())
        val templateColor = CommTemplateColor0Feature.readColor(style, 0xff980f29.toInt())
        val zitieDrawable = ZiTieGridStyleFeature.getDrawableResId(style)
        val wordStr = ZiTie4NumFeature.get(style, "逢考必过")

        val backgroundView = BackgroundView(res, false, true)
        backgroundView.background.setBackground(res, if(isOpenSquare) 1 else -1)

        val view = WidgetContext(res, R.layout.appwidget_interesting_zitie_style_1)
        // 按控件 id 登记模板中的各个控件
        val views = HashMap<Int, Any>()
        val parentLayout = RVRelativeLayout(view, R.id.parent_layout)
        views[R.id.parent_layout] = parentLayout
        val wgtViewLayout = RVRelativeLayout(view, R.id.wgt_view_layout)
        views[R.id.wgt_view_layout] = wgtViewLayout
        val squareView = RVImageView(view, R.id.square)
        // Each RemoteViewBuilder call receives the map, the previously created view with its id,
        // and the next id, and returns a wrapper for that next id. The last view of each chain is
        // put into the map by hand, as bgLayout, tianzi2Img and wgtTopLayout are.
        val bgLayout = RemoteViewBuilder.putAndNewFrameLayout(R.id.square, views, squareView, view, R.id.bg_layout)
        views[R.id.bg_layout] = bgLayout
        val oneRowLayout = RVLinearLayout(view, R.id.one_row_layout)
        views[R.id.one_row_layout] = oneRowLayout
        val zitie1BgImg = RVImageView(view, R.id.zitie_1_bg_img)
        val tianzi1Img = RemoteViewBuilder.putAndNewImageView(R.id.zitie_1_bg_img, views, zitie1BgImg, view, R.id.tianzi_1_img)
        val zitie2BgImg = RemoteViewBuilder.putAndNewImageView(R.id.tianzi_1_img, views, tianzi1Img, view, R.id.zitie_2_bg_img)
        val tianzi2Img = RemoteViewBuilder.putAndNewImageView(R.id.zitie_2_bg_img, views, zitie2BgImg, view, R.id.tianzi_2_img)
        views[R.id.tianzi_2_img] = tianzi2Img
        val twoRowLayout = RVLinearLayout(view, R.id.two_row_layout)
        views[R.id.two_row_layout] = twoRowLayout
        val zitie3BgImg = RVImageView(view, R.id.zitie_3_bg_img)
        val tianzi3Img = RemoteViewBuilder.putAndNewImageView(R.id.zitie_3_bg_img, views, zitie3BgImg, view, R.id.tianzi_3_img)
        val zitie4BgImg = RemoteViewBuilder.putAndNewImageView(R.id.tianzi_3_img, views, tianzi3Img, view, R.id.zitie_4_bg_img)
        val tianzi4Img = RemoteViewBuilder.putAndNewImageView(R.id.zitie_4_bg_img, views, zitie4BgImg, view, R.id.tianzi_4_img)
        val wgtTopLayout: RVFrameLayout = RemoteViewBuilder.putAndNewFrameLayout(R.id.tianzi_4_img, views, tianzi4Img, view, R.id.wgt_top_layout)
        views[R.id.wgt_top_layout] = wgtTopLayout

        //背景相关
        bgLayout.apply {
            // The layout is emptied before the freshly built background is added, so it ends up
            // holding only this update's background view.
            removeAllViews()
            addView(backgroundView)
        }
        //广场显示
        squareView.setVisibility(if (isOpenSquare) View.VISIBLE else View.GONE)

        //排列方向，左上角
        wgtViewLayout.apply {
            setGravity(gravity)
        }

        // Grid images take the template colour and character images take the font colour, so grid
        // lines and strokes can be tinted independently.
        zitie1BgImg.setColorFilter(templateColor)
        zitie2BgImg.setColorFilter(templateColor)
        zitie3BgImg.setColorFilter(templateColor)
        zitie4BgImg.setColorFilter(templateColor)

        //字的颜色
        tianzi1Img.setColorFilter(fontColor)
        tianzi2Img.setColorFilter(fontColor)
        tianzi3Img.setColorFilter(fontColor)
        tianzi4Img.setColorFilter(fontColor)

        zitie1BgImg.setImageResource(zitieDrawable)
        zitie2BgImg.setImageResource(zitieDrawable)
        zitie3BgImg.setImageResource(zitieDrawable)
        zitie4BgImg.setImageResource(zitieDrawable)

        //绘制文字字帖
        val density = 58F
        // The bitmap size comes from 58 through PinyinUtils.dpToPx and is shared by all four
        // characters.
        val desiredSize = PinyinUtils.dpToPx(context, density)
        // Cells are filled in order while characters remain. For "逢考" (length 2), only the first
        // two character images get bitmaps, and the third and fourth keep what the layout gives
        // them. Characters past the fourth are never drawn.
        if(wordStr.isNotEmpty()) {
            tianzi1Img.setImageBitmap(getTextBitmap(wordStr[0].toString(), desiredSize))
        }
        if(wordStr.length > 1) {
            tianzi2Img.setImageBitmap(getTextBitmap(wordStr[1].toString(), desiredSize))
        }
        if(wordStr.length > 2) {
            tianzi3Img.setImageBitmap(getTextBitmap(wordStr[2].toString(), desiredSize))
        }
        if(wordStr.length > 3) {
            tianzi4Img.setImageBitmap(getTextBitmap(wordStr[3].toString(), desiredSize))
        }

        // Each row and the parent get an empty Intent as their click action, and onClick tells
        // them apart only by view id.
        oneRowLayout.setOnClickListener(Intent())
        twoRowLayout.setOnClickListener(Intent())

        //点击跳转
        parentLayout.setOnClickListener(Intent())
        return view
    }
}

/*
 * Gives the copybook widgets one shared way to turn a character into an image. getTextBitmap draws
 * the text in black with a bundled calligraphy font onto a bitmap sized to the text.
 * addTextPadding then centers that bitmap on a larger, initially transparent one. Subclasses color
 * the result through the color filters of their image views.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

import com.jalnezo.comm.widget.global.extend.FontManager
import com.jalnezo.comm.widget.sdk.SDKWidget

import kotlin.math.abs

abstract class ZiTieStyleBaseWidget(
    context: Context, widgetSerialId: String
) : SDKWidget(context, widgetSerialId){

    private fun addTextPadding(textBitmap: Bitmap): Bitmap {
        // Scales each side by 1.37931 and truncates. For example, a 100x100 text bitmap becomes
        // 137x137 and is drawn at offset (137 - 100) / 2 = 18.5 on both axes.
        val resultBmp = Bitmap.createBitmap(
            (textBitmap.width * 1.37931f).toInt(),
            (textBitmap.height * 1.37931f).toInt(),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(resultBmp)
        val startLeft = (resultBmp.width - textBitmap.width) / 2f
        val startTop = (resultBmp.height - textBitmap.height) / 2f
        val paint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }
        canvas.drawBitmap(textBitmap, startLeft, startTop, null)
        return resultBmp
    }


    fun getTextBitmap(text: String, textSize: Int): Bitmap {
        val typeface = FontManager.getFont(context, "xuandong_kaishu.ttf")
        // The 1x1 bitmap only gives the Canvas an initial target; setBitmap below retargets it to
        // the real output.
        val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint().apply {
            setTextSize(textSize.toFloat())
            color = Color.BLACK // 设置文字颜色
            isAntiAlias = true
            style = Paint.Style.FILL
            setTypeface(typeface)
        }
        // Width is the measured advance and height is |ascent| + |descent|, both truncated to Int.
        // createBitmap rejects a zero size, so the text must measure at least one pixel in each
        // direction.
        val textDirContentWidth: Float = paint.measureText(text)
        val fontMetrics = paint.fontMetrics
        val woff = abs(fontMetrics.ascent)
        val hoff = abs(fontMetrics.descent) + woff
        // 创建实际输出的 Bitmap
        val textBitmap =
            Bitmap.createBitmap(
                textDirContentWidth.toInt(),
                hoff.toInt(),
                Bitmap.Config.ARGB_8888
            )
        canvas.setBitmap(textBitmap)
        // Drawing at baseline |ascent| puts the top of the ascent at y = 0, so the glyph spans the
        // bitmap's height exactly.
        canvas.drawText(text, 0f, abs(fontMetrics.ascent), paint)
        return addTextPadding(textBitmap)
    }
}

package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView

fun computeIndex(base: Int, multiplier: Int, offset: Int, factor: Int): Int {
    return (base * multiplier + offset) * factor
}

fun addUInt(value: UInt, amount: Int): UInt {
    return value + amount.toUInt()
}

fun addRangeEnd(range: IntRange, amount: Int): Int {
    return range.last + amount
}

fun putFrameLayout(map: HashMap<Int, Any>, key: Int, view: RVFrameLayout, context: WidgetContext, viewId: Int): RVFrameLayout {
    map.put(key, view)
    return RVFrameLayout(context, viewId)
}

fun putImageAsFrame(map: HashMap<Int, Any>, key: Int, view: RVImageView, context: WidgetContext, viewId: Int): RVFrameLayout {
    map.put(key, view)
    return RVFrameLayout(context, viewId)
}

fun putLinearAsFrame(map: HashMap<Int, Any>, key: Int, view: RVLinearLayout, context: WidgetContext, viewId: Int): RVFrameLayout {
    map.put(key, view)
    return RVFrameLayout(context, viewId)
}

fun putRelativeAsFrame(map: HashMap<Int, Any>, key: Int, view: RVRelativeLayout, context: WidgetContext, viewId: Int): RVFrameLayout {
    map.put(key, view)
    return RVFrameLayout(context, viewId)
}

fun putLinearAsImage(map: HashMap<Int, Any>, key: Int, view: RVLinearLayout, context: WidgetContext, viewId: Int): RVImageView {
    map.put(key, view)
    return RVImageView(context, viewId)
}

fun putTextAsImage(map: HashMap<Int, Any>, key: Int, view: RVTextView, context: WidgetContext, viewId: Int): RVImageView {
    map.put(key, view)
    return RVImageView(context, viewId)
}

fun putFrameAsLinear(map: HashMap<Int, Any>, key: Int, view: RVFrameLayout, context: WidgetContext, viewId: Int): RVLinearLayout {
    map.put(key, view)
    return RVLinearLayout(context, viewId)
}

fun putImageAsLinear(map: HashMap<Int, Any>, key: Int, view: RVImageView, context: WidgetContext, viewId: Int): RVLinearLayout {
    map.put(key, view)
    return RVLinearLayout(context, viewId)
}

fun putTextAsLinear(map: HashMap<Int, Any>, key: Int, view: RVTextView, context: WidgetContext, viewId: Int): RVLinearLayout {
    map.put(key, view)
    return RVLinearLayout(context, viewId)
}

fun putFrameAsRelative(map: HashMap<Int, Any>, key: Int, view: RVFrameLayout, context: WidgetContext, viewId: Int): RVRelativeLayout {
    map.put(key, view)
    return RVRelativeLayout(context, viewId)
}

fun putTextAsRelative(map: HashMap<Int, Any>, key: Int, view: RVTextView, context: WidgetContext, viewId: Int): RVRelativeLayout {
    map.put(key, view)
    return RVRelativeLayout(context, viewId)
}

fun putTextByKey(key: Int, map: HashMap<Int, Any>, textView: RVTextView, context: WidgetContext, viewId: Int): RVTextView {
    map.put(key, textView)
    return RVTextView(context, viewId)
}

fun putFrameAsText(map: HashMap<Int, Any>, key: Int, view: RVFrameLayout, context: WidgetContext, viewId: Int): RVTextView {
    map.put(key, view)
    return RVTextView(context, viewId)
}

fun putLinearAsText(map: HashMap<Int, Any>, key: Int, view: RVLinearLayout, context: WidgetContext, viewId: Int): RVTextView {
    map.put(key, view)
    return RVTextView(context, viewId)
}

fun putTextAsText(map: HashMap<Int, Any>, key: Int, view: RVTextView, context: WidgetContext, viewId: Int): RVTextView {
    map.put(key, view)
    return RVTextView(context, viewId)
}

fun concat(first: String, second: String): String {
    return first + second
}

fun startBuilder(text: String): StringBuilder {
    return StringBuilder().append(text)
}

fun joinBuilder(first: String, second: String, third: String): StringBuilder {
    return StringBuilder(first)
        .append(second)
        .append(third)
}

fun putNewListInLinked(map: LinkedHashMap<Any, ArrayList<Any>>, key: Any): ArrayList<Any> {
    val list = ArrayList<Any>()
    map.put(key, list)
    return list
}

fun putNewList(map: MutableMap<Any, ArrayList<Any>>, key: Any): ArrayList<Any> {
    val list = ArrayList<Any>()
    map.put(key, list)
    return list
}

fun restoreCanvas(canvas: Canvas, saveCount: Int) {
    canvas.restoreToCount(saveCount)
}

fun addClassesAndBuild(page: DesignFragment.DesignPage, firstClass: Class<*>, secondClass: Class<*>) {
    page.addClass(firstClass)
    page.addClass(secondClass)
    page.build()
}

fun bindImageClick(imageView: RVImageView) {
    imageView.setOnClickListener(Intent())
}

fun bindLinearClick(linearLayout: RVLinearLayout) {
    linearLayout.setOnClickListener(Intent())
}

fun bindTextClick(textView: RVTextView) {
    textView.setOnClickListener(Intent())
}

fun addSquareFeature(enabled: Boolean, page: DesignFragment.DesignPage, firstClass: Class<*>, secondClass: Class<*>) {
    page.addFeature(CommSquareFeature(enabled))
    page.addClass(firstClass)
    page.addClass(secondClass)
    page.build()
}

fun isAction(context: Context, intent: Intent, action: String): Boolean {
    return action == intent.action
}

package unnamed

import android.content.Intent
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView

fun interpolate(value: Float, sourceLimit: Float, targetStart: Float, targetDelta: Float): Float {
    return (value - sourceLimit) * targetStart + targetDelta
}

fun putImageKeyAsFrame(key: Int, map: HashMap<Int, Any>, imageView: RVImageView, context: WidgetContext, viewId: Int): RVFrameLayout {
    map.put(key, imageView)
    return RVFrameLayout(context, viewId)
}

fun putTextAsFrame(map: HashMap<Int, Any>, key: Int, view: RVTextView, context: WidgetContext, viewId: Int): RVFrameLayout {
    map.put(key, view)
    return RVFrameLayout(context, viewId)
}

fun putImageKeyAsImage(key: Int, map: HashMap<Int, Any>, imageView: RVImageView, context: WidgetContext, viewId: Int): RVImageView {
    map.put(key, imageView)
    return RVImageView(context, viewId)
}

fun putFrameAsImage(map: HashMap<Int, Any>, key: Int, view: RVFrameLayout, context: WidgetContext, viewId: Int): RVImageView {
    map.put(key, view)
    return RVImageView(context, viewId)
}

fun putImageAsImage(map: HashMap<Int, Any>, key: Int, view: RVImageView, context: WidgetContext, viewId: Int): RVImageView {
    map.put(key, view)
    return RVImageView(context, viewId)
}

fun putRelativeAsImage(map: HashMap<Int, Any>, key: Int, view: RVRelativeLayout, context: WidgetContext, viewId: Int): RVImageView {
    map.put(key, view)
    return RVImageView(context, viewId)
}

fun putRelativeAsRelative(map: HashMap<Int, Any>, key: Int, view: RVRelativeLayout, context: WidgetContext, viewId: Int): RVRelativeLayout {
    map.put(key, view)
    return RVRelativeLayout(context, viewId)
}

fun putImageAsText(map: HashMap<Int, Any>, key: Int, view: RVImageView, context: WidgetContext, viewId: Int): RVTextView {
    map.put(key, view)
    return RVTextView(context, viewId)
}

fun appendExceptionLabel(recyclerView: RecyclerView, builder: StringBuilder): String {
    return builder
        .append(recyclerView.exceptionLabel())
        .toString()
}

fun concatInt(text: String, number: Int): String {
    return StringBuilder(text)
        .append(number)
        .toString()
}

fun concatIntString(text: String, number: Int, suffix: String): String {
    return StringBuilder(text)
        .append(number)
        .append(suffix)
        .toString()
}

fun concatFragment(prefix: String, fragment: Fragment, suffix: String): String {
    return StringBuilder(prefix)
        .append(fragment)
        .append(suffix)
        .toString()
}

fun concatStrings(first: String, second: String): String {
    return StringBuilder(first)
        .append(second)
        .toString()
}

fun concatThree(first: String, second: String, third: String): String {
    return StringBuilder(first)
        .append(second)
        .append(third)
        .toString()
}

fun concatFour(first: String, second: String, third: String, fourth: String): String {
    return StringBuilder(first)
        .append(second)
        .append(third)
        .append(fourth)
        .toString()
}

fun appendIntString(builder: StringBuilder, number: Int, text: String): String {
    builder.append(number)
    builder.append(text)
    return builder.toString()
}

fun appendTwoStrings(builder: StringBuilder, first: String, second: String): String {
    builder.append(first)
    builder.append(second)
    return builder.toString()
}

fun buildMixed(prefix: String, first: Int, middle: String, second: Int, suffix: String): StringBuilder {
    return StringBuilder(prefix)
        .append(first)
        .append(middle)
        .append(second)
        .append(suffix)
}

fun newBuilderPair(first: String, second: String): StringBuilder {
    return StringBuilder().append(first).append(second)
}

fun iterate(iterable: Iterable<*>, function: (Any?) -> Any?): Iterator<*> {
    return iterable.iterator()
}

// Always throws a NullPointerException.
fun throwUnsupported(first: Int, second: Int, type: Class<*>): Nothing {
    throw NullPointerException()
}

fun putFourInts(
    firstValue: Int,
    map: HashMap<String, Int>,
    firstKey: String,
    secondValue: Int,
    secondKey: String,
    thirdValue: Int,
    thirdKey: String,
    fourthValue: Int,
    fourthKey: String
) {
    map.put(firstKey, firstValue)
    map.put(secondKey, secondValue)
    map.put(thirdKey, thirdValue)
    map.put(fourthKey, fourthValue)
}

fun addFourClassesAndBuild(page: DesignFragment.DesignPage, firstClass: Class<*>, secondClass: Class<*>, thirdClass: Class<*>, fourthClass: Class<*>) {
    page.addClass(firstClass)
    page.addClass(secondClass)
    page.addClass(thirdClass)
    page.addClass(fourthClass)
    page.build()
}

fun bindRelativeClick(relativeLayout: RVRelativeLayout) {
    relativeLayout.setOnClickListener(Intent())
}

// Always throws a NullPointerException.
fun abort(value: Any): Nothing {
    throw NullPointerException()
}

// Always throws a NullPointerException.
fun abortWith(value: Any, first: Int, second: Int, third: Int): Nothing {
    throw NullPointerException()
}

fun logDebug(message: String, number: Int, tag: String) {
    Log.d(tag, StringBuilder(message).append(number).toString())
}

fun appendFour(builder: StringBuilder, first: String, second: String, third: String, fourth: String) {
    builder.append(first)
    builder.append(second)
    builder.append(third)
    builder.append(fourth)
}

fun addFontSizeFeature(enabled: Boolean, firstSize: Int, secondSize: Int, thirdSize: Int, page: DesignFragment.DesignPage) {
    page.addFeature(CommFontSizeFeature(enabled, firstSize, secondSize, thirdSize))
    page.build()
}

/*
 * Defines a WidgetContext subclass whose third constructor argument, a row position, defaults to
 * -1. It also has a companion of static helpers that keep no state and act only on their
 * arguments. @JvmOverloads gives Java callers both the two-argument and three-argument
 * constructors. The view helpers share one step: store an RV view the caller already built in the
 * caller's map under an Int key, then construct and return a new RV view for the given id in the
 * same WidgetContext, so a caller can move from one view to the next. The other helpers build
 * strings with StringBuilder, log, add classes or a feature to a DesignPage before calling build,
 * or throw.
 */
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

/**
 * A widget layout built in Kotlin (RemoteViewBuilder(res, layoutId), or RemoteViewBuilder(res, layoutId, position) for
 * the row at that position of a widget's list), and the view-map helpers the widgets and
 * their holders call as RemoteViewBuilder.xxx.
 */
open class RemoteViewBuilder @JvmOverloads constructor(res: WidgetResources, layoutId: Int, position: Int = -1) :
    WidgetContext(res, layoutId, position) {
    companion object {
        /**
         * A linear remap in which targetStart acts as the scale and targetDelta as the added
         * offset. For example, value 5, sourceLimit 2, targetStart 3 and targetDelta 1 give (5 -
         * 2) * 3 + 1 = 10.
         */
        @JvmStatic
        fun interpolate(value: Float, sourceLimit: Float, targetStart: Float, targetDelta: Float): Float {
            return (value - sourceLimit) * targetStart + targetDelta
        }

        /**
         * The map is typed as contravariant in RVImageView, so a HashMap<Int, Any> from the other
         * helpers is accepted too.
         */
        @JvmStatic
        fun putImageKeyAsFrame(key: Int, map: HashMap<Int, in RVImageView>, imageView: RVImageView, context: WidgetContext, viewId: Int): RVFrameLayout {
            // HashMap.put replaces any view already stored under key.
            map.put(key, imageView)
            // The returned frame is a new object built from context and viewId, not the view just
            // stored.
            return RVFrameLayout(context, viewId)
        }

        /**
         * The same store-then-create step, with the map before the key: a text view goes into the
         * map and a new frame layout comes out.
         */
        @JvmStatic
        fun putTextAsFrame(map: HashMap<Int, Any>, key: Int, view: RVTextView, context: WidgetContext, viewId: Int): RVFrameLayout {
            map.put(key, view)
            return RVFrameLayout(context, viewId)
        }

        /**
         * This is the key-first overload. The map-first overload with the same name further down
         * forwards to putImageAsImage instead, and callers pick between the two by argument order.
         */
        @JvmStatic
        fun putImageKeyAsImage(key: Int, map: HashMap<Int, in RVImageView>, imageView: RVImageView, context: WidgetContext, viewId: Int): RVImageView {
            map.put(key, imageView)
            return RVImageView(context, viewId)
        }

        @JvmStatic
        fun putFrameAsImage(map: HashMap<Int, Any>, key: Int, view: RVFrameLayout, context: WidgetContext, viewId: Int): RVImageView {
            map.put(key, view)
            return RVImageView(context, viewId)
        }

        @JvmStatic
        fun putImageAsImage(map: HashMap<Int, Any>, key: Int, view: RVImageView, context: WidgetContext, viewId: Int): RVImageView {
            map.put(key, view)
            return RVImageView(context, viewId)
        }

        /**
         * A relative layout is stored and a new image view is returned; the two objects are
         * unrelated apart from sharing the map the caller passed.
         */
        @JvmStatic
        fun putRelativeAsImage(map: HashMap<Int, Any>, key: Int, view: RVRelativeLayout, context: WidgetContext, viewId: Int): RVImageView {
            map.put(key, view)
            return RVImageView(context, viewId)
        }

        @JvmStatic
        fun putRelativeAsRelative(map: HashMap<Int, Any>, key: Int, view: RVRelativeLayout, context: WidgetContext, viewId: Int): RVRelativeLayout {
            map.put(key, view)
            return RVRelativeLayout(context, viewId)
        }

        /**
         * An image view is stored and a new text view is returned for viewId.
         */
        @JvmStatic
        fun putImageAsText(map: HashMap<Int, Any>, key: Int, view: RVImageView, context: WidgetContext, viewId: Int): RVTextView {
            map.put(key, view)
            return RVTextView(context, viewId)
        }

        /**
         * Appends to the caller's builder and so changes it, which means any text already in it
         * leads the result. A null adapter or layout manager is written as null, so a builder
         * holding err gives err, a space, the view, then , adapter:null and so on.
         */
        @JvmStatic
        fun appendExceptionLabel(recyclerView: RecyclerView, builder: StringBuilder): String {
            return builder
                .append(" ").append(recyclerView).append(", adapter:").append(recyclerView.adapter)
            .append(", layout:").append(recyclerView.layoutManager).append(", context:").append(recyclerView.context)
                .toString()
        }

        /**
         * For example, concatInt("row", 3) returns row3, and a negative number keeps its minus
         * sign.
         */
        @JvmStatic
        fun concatInt(text: String, number: Int): String {
            return StringBuilder(text)
                .append(number)
                .toString()
        }

        /**
         * For example, concatIntString("a", 3, "b") returns a3b.
         */
        @JvmStatic
        fun concatIntString(text: String, number: Int, suffix: String): String {
            return StringBuilder(text)
                .append(number)
                .append(suffix)
                .toString()
        }

        /**
         * The fragment is appended through its toString.
         */
        @JvmStatic
        fun concatFragment(prefix: String, fragment: Fragment, suffix: String): String {
            return StringBuilder(prefix)
                .append(fragment)
                .append(suffix)
                .toString()
        }

        @JvmStatic
        fun concatStrings(first: String, second: String): String {
            return StringBuilder(first)
                .append(second)
                .toString()
        }

        @JvmStatic
        fun concatThree(first: String, second: String, third: String): String {
            return StringBuilder(first)
                .append(second)
                .append(third)
                .toString()
        }

        @JvmStatic
        fun concatFour(first: String, second: String, third: String, fourth: String): String {
            return StringBuilder(first)
                .append(second)
                .append(third)
                .append(fourth)
                .toString()
        }

        /**
         * Writes into the caller's builder, so the returned string also holds what the builder had
         * before. A builder holding x, with 7 and y, gives x7y, and the builder keeps that text.
         */
        @JvmStatic
        fun appendIntString(builder: StringBuilder, number: Int, text: String): String {
            builder.append(number)
            builder.append(text)
            return builder.toString()
        }

        @JvmStatic
        fun appendTwoStrings(builder: StringBuilder, first: String, second: String): String {
            builder.append(first)
            builder.append(second)
            return builder.toString()
        }

        /**
         * Returns the builder rather than a String, so the caller can keep appending. For example,
         * ("w", 2, "x", 3, "h") builds w2x3h.
         */
        @JvmStatic
        fun buildMixed(prefix: String, first: Int, middle: String, second: Int, suffix: String): StringBuilder {
            return StringBuilder(prefix)
                .append(first)
                .append(middle)
                .append(second)
                .append(suffix)
        }

        @JvmStatic
        fun newBuilderPair(first: String, second: String): StringBuilder {
            return StringBuilder().append(first).append(second)
        }

        /**
         * Returns the iterable's own iterator without advancing it.
         */
        @JvmStatic
        fun iterate(iterable: Iterable<*>, function: (Any?) -> Any?): Iterator<*> {
            return iterable.iterator()
        }

        // Always throws a NullPointerException.
        @JvmStatic
        fun throwUnsupported(first: Int, second: Int, type: Class<*>): Nothing {
            // The return type is Nothing, so Kotlin treats any code after a call to this helper as
            // unreachable.
            throw NullPointerException()
        }

        /**
         * Keys are put in argument order, so when two keys are equal the later value wins. If
         * firstKey equals thirdKey, thirdValue is the one stored.
         */
        @JvmStatic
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

        /**
         * The four classes go to the page in argument order, and build is called only after the
         * last of them.
         */
        @JvmStatic
        fun addFourClassesAndBuild(page: DesignFragment.DesignPage, firstClass: Class<*>, secondClass: Class<*>, thirdClass: Class<*>, fourthClass: Class<*>) {
            page.addClass(firstClass)
            page.addClass(secondClass)
            page.addClass(thirdClass)
            page.addClass(fourthClass)
            page.build()
        }

        @JvmStatic
        fun bindRelativeClick(relativeLayout: RVRelativeLayout) {
            // Passes a new Intent with no action, data or component set.
            relativeLayout.setOnClickListener(Intent())
        }

        // Always throws a NullPointerException.
        @JvmStatic
        fun abort(value: Any): Nothing {
            throw NullPointerException()
        }

        // Always throws a NullPointerException.
        @JvmStatic
        fun abortWith(value: Any, first: Int, second: Int, third: Int): Nothing {
            throw NullPointerException()
        }

        /**
         * The number follows the message with no separator. For example, ("count=", 3, "W") logs
         * count=3 at debug level under tag W.
         */
        @JvmStatic
        fun logDebug(message: String, number: Int, tag: String) {
            Log.d(tag, StringBuilder(message).append(number).toString())
        }

        /**
         * Returns nothing; the only result is the text added, in argument order, to the caller's
         * builder.
         */
        @JvmStatic
        fun appendFour(builder: StringBuilder, first: String, second: String, third: String, fourth: String) {
            builder.append(first)
            builder.append(second)
            builder.append(third)
            builder.append(fourth)
        }

        /**
         * The four values go to CommFontSizeFeature in the order enabled, size, minimum, maximum,
         * and the feature is added before build is called.
         */
        @JvmStatic
        fun addFontSizeFeature(enabled: Boolean, fontSize: Int, minFontSize: Int, maxFontSize: Int, page: DesignFragment.DesignPage) {
            page.addFeature(CommFontSizeFeature(enabled, fontSize, minFontSize, maxFontSize))
            page.build()
        }
    
        // The same helpers under the names other widgets call them by.
        @JvmStatic
        fun putAndNewFrameLayout(key: Int, map: HashMap<Int, Any>, imageView: RVImageView, context: WidgetContext, viewId: Int) =
            putImageKeyAsFrame(key, map, imageView, context, viewId)

        /**
         * Resolves to the key-first putImageKeyAsImage, which accepts this HashMap<Int, Any>
         * because that overload's map type is contravariant in RVImageView.
         */
        @JvmStatic
        fun putAndNewImageView(key: Int, map: HashMap<Int, Any>, imageView: RVImageView, context: WidgetContext, viewId: Int) =
            putImageKeyAsImage(key, map, imageView, context, viewId)

        /**
         * This map-first overload routes to putImageAsImage, which stores the view and creates a
         * new one just as the key-first version does.
         */
        @JvmStatic
        fun putImageKeyAsImage(map: HashMap<Int, Any>, key: Int, imageView: RVImageView, context: WidgetContext, viewId: Int) =
            putImageAsImage(map, key, imageView, context, viewId)

        /**
         * This is another name for the same frame helper that putAndNewFrameLayout calls, so both
         * store the view and return a frame identically.
         */
        @JvmStatic
        fun putImageKeyAsLayout(key: Int, map: HashMap<Int, Any>, imageView: RVImageView, context: WidgetContext, viewId: Int) =
            putImageKeyAsFrame(key, map, imageView, context, viewId)
    }
}

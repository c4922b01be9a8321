/*
 * Defines a WidgetContext subclass that takes resources and a layout id, plus a companion of
 * static helpers that holds no state. The view helpers share one step: put an already built view
 * into the caller's map under an Int key, replacing whatever the key held, then return a newly
 * constructed RV view for a given id. This lets layout code move from one view to the next. The
 * other helpers do small arithmetic, build strings, seed maps with empty lists, restore a Canvas,
 * give a view a click Intent, or add classes and features to a DesignPage before calling build.
 * The names at the end forward to these helpers, and bindClick is overloaded by view type.
 */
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

/**
 * A widget layout built in Kotlin (RemoteViewFactory(res, layoutId)), and the view-map helpers the widgets and
 * their holders call as RemoteViewFactory.xxx.
 */
open class RemoteViewFactory(res: WidgetResources, layoutId: Int) : WidgetContext(res, layoutId) {
    companion object {
        /**
         * Int arithmetic that wraps silently on overflow. For example, (2, 3, 1, 4) gives (2 * 3 +
         * 1) * 4 = 28.
         */
        @JvmStatic
        fun computeIndex(base: Int, multiplier: Int, offset: Int, factor: Int): Int {
            return (base * multiplier + offset) * factor
        }

        /**
         * amount is reinterpreted as unsigned and the sum wraps modulo 2^32, so a negative amount
         * subtracts. For example, 5u with -1 gives 4u, and 0u with -1 gives 4294967295u.
         */
        @JvmStatic
        fun addUInt(value: UInt, amount: Int): UInt {
            return value + amount.toUInt()
        }

        /**
         * Uses range.last, the inclusive end, so 1..10 with 2 gives 12. For an empty range such as
         * 5..1, last is 1, so the result is 1 + amount.
         */
        @JvmStatic
        fun addRangeEnd(range: IntRange, amount: Int): Int {
            return range.last + amount
        }

        /**
         * The stored view and the returned frame are different objects; the new frame is built
         * from context and viewId only.
         */
        @JvmStatic
        fun putFrameLayout(map: HashMap<Int, Any>, key: Int, view: RVFrameLayout, context: WidgetContext, viewId: Int): RVFrameLayout {
            map.put(key, view)
            return RVFrameLayout(context, viewId)
        }

        @JvmStatic
        fun putImageAsFrame(map: HashMap<Int, Any>, key: Int, view: RVImageView, context: WidgetContext, viewId: Int): RVFrameLayout {
            map.put(key, view)
            return RVFrameLayout(context, viewId)
        }

        @JvmStatic
        fun putLinearAsFrame(map: HashMap<Int, Any>, key: Int, view: RVLinearLayout, context: WidgetContext, viewId: Int): RVFrameLayout {
            map.put(key, view)
            return RVFrameLayout(context, viewId)
        }

        @JvmStatic
        fun putRelativeAsFrame(map: HashMap<Int, Any>, key: Int, view: RVRelativeLayout, context: WidgetContext, viewId: Int): RVFrameLayout {
            map.put(key, view)
            return RVFrameLayout(context, viewId)
        }

        /**
         * A linear layout is stored and a new image view is returned for viewId.
         */
        @JvmStatic
        fun putLinearAsImage(map: HashMap<Int, Any>, key: Int, view: RVLinearLayout, context: WidgetContext, viewId: Int): RVImageView {
            map.put(key, view)
            return RVImageView(context, viewId)
        }

        @JvmStatic
        fun putTextAsImage(map: HashMap<Int, Any>, key: Int, view: RVTextView, context: WidgetContext, viewId: Int): RVImageView {
            map.put(key, view)
            return RVImageView(context, viewId)
        }

        @JvmStatic
        fun putFrameAsLinear(map: HashMap<Int, Any>, key: Int, view: RVFrameLayout, context: WidgetContext, viewId: Int): RVLinearLayout {
            map.put(key, view)
            return RVLinearLayout(context, viewId)
        }

        @JvmStatic
        fun putImageAsLinear(map: HashMap<Int, Any>, key: Int, view: RVImageView, context: WidgetContext, viewId: Int): RVLinearLayout {
            map.put(key, view)
            return RVLinearLayout(context, viewId)
        }

        @JvmStatic
        fun putTextAsLinear(map: HashMap<Int, Any>, key: Int, view: RVTextView, context: WidgetContext, viewId: Int): RVLinearLayout {
            map.put(key, view)
            return RVLinearLayout(context, viewId)
        }

        @JvmStatic
        fun putFrameAsRelative(map: HashMap<Int, Any>, key: Int, view: RVFrameLayout, context: WidgetContext, viewId: Int): RVRelativeLayout {
            map.put(key, view)
            return RVRelativeLayout(context, viewId)
        }

        @JvmStatic
        fun putTextAsRelative(map: HashMap<Int, Any>, key: Int, view: RVTextView, context: WidgetContext, viewId: Int): RVRelativeLayout {
            map.put(key, view)
            return RVRelativeLayout(context, viewId)
        }

        /**
         * Takes the key before the map, unlike the map-first helpers around it. A text view
         * already under key is replaced.
         */
        @JvmStatic
        fun putTextByKey(key: Int, map: HashMap<Int, Any>, textView: RVTextView, context: WidgetContext, viewId: Int): RVTextView {
            map.put(key, textView)
            return RVTextView(context, viewId)
        }

        @JvmStatic
        fun putFrameAsText(map: HashMap<Int, Any>, key: Int, view: RVFrameLayout, context: WidgetContext, viewId: Int): RVTextView {
            map.put(key, view)
            return RVTextView(context, viewId)
        }

        @JvmStatic
        fun putLinearAsText(map: HashMap<Int, Any>, key: Int, view: RVLinearLayout, context: WidgetContext, viewId: Int): RVTextView {
            map.put(key, view)
            return RVTextView(context, viewId)
        }

        @JvmStatic
        fun putTextAsText(map: HashMap<Int, Any>, key: Int, view: RVTextView, context: WidgetContext, viewId: Int): RVTextView {
            map.put(key, view)
            return RVTextView(context, viewId)
        }

        /**
         * For example, concat("a", "b") returns ab.
         */
        @JvmStatic
        fun concat(first: String, second: String): String {
            return first + second
        }

        /**
         * Returns the builder so more text can be appended after text.
         */
        @JvmStatic
        fun startBuilder(text: String): StringBuilder {
            return StringBuilder().append(text)
        }

        /**
         * For example, joinBuilder("a", "b", "c") holds abc and stays open for further appends.
         */
        @JvmStatic
        fun joinBuilder(first: String, second: String, third: String): StringBuilder {
            return StringBuilder(first)
                .append(second)
                .append(third)
        }

        /**
         * The map keeps the same list instance that is returned, so items the caller adds appear
         * in the map. Putting an existing key replaces its list, but LinkedHashMap keeps the key
         * at its first insertion position.
         */
        @JvmStatic
        fun putNewListInLinked(map: LinkedHashMap<Any, ArrayList<Any>>, key: Any): ArrayList<Any> {
            val list = ArrayList<Any>()
            map.put(key, list)
            return list
        }

        /**
         * Works like putNewListInLinked for any MutableMap; the order of keys follows that map's
         * own rules.
         */
        @JvmStatic
        fun putNewList(map: MutableMap<Any, ArrayList<Any>>, key: Any): ArrayList<Any> {
            val list = ArrayList<Any>()
            map.put(key, list)
            return list
        }

        /**
         * Pops every save above saveCount, which should be a value returned by an earlier save on
         * this same canvas.
         */
        @JvmStatic
        fun restoreCanvas(canvas: Canvas, saveCount: Int) {
            canvas.restoreToCount(saveCount)
        }

        /**
         * The two classes are added in argument order, and build runs after both.
         */
        @JvmStatic
        fun addClassesAndBuild(page: DesignFragment.DesignPage, firstClass: Class<*>, secondClass: Class<*>) {
            page.addClass(firstClass)
            page.addClass(secondClass)
            page.build()
        }

        @JvmStatic
        fun bindImageClick(imageView: RVImageView) {
            // Passes a new Intent with no action, data or component. bindLinearClick and
            // bindTextClick do the same for their view types.
            imageView.setOnClickListener(Intent())
        }

        @JvmStatic
        fun bindLinearClick(linearLayout: RVLinearLayout) {
            linearLayout.setOnClickListener(Intent())
        }

        @JvmStatic
        fun bindTextClick(textView: RVTextView) {
            textView.setOnClickListener(Intent())
        }

        /**
         * The square feature is added first, then the two classes, and build is called last.
         */
        @JvmStatic
        fun addSquareFeature(enabled: Boolean, page: DesignFragment.DesignPage, firstClass: Class<*>, secondClass: Class<*>) {
            page.addFeature(CommSquareFeature(enabled))
            page.addClass(firstClass)
            page.addClass(secondClass)
            page.build()
        }

        @JvmStatic
        fun isAction(context: Context, intent: Intent, action: String): Boolean {
            // A null intent action never equals the non-null action, so the result is false in
            // that case.
            return action == intent.action
        }
    
        // The same helpers under the names other widgets and holders call them by.
        @JvmStatic
        fun putFrameAsFrame(map: HashMap<Int, Any>, key: Int, view: RVFrameLayout, context: WidgetContext, viewId: Int) =
            putFrameLayout(map, key, view, context, viewId)

        @JvmStatic
        fun putRelativeAsFrameLayout(map: HashMap<Int, Any>, key: Int, view: RVRelativeLayout, context: WidgetContext, viewId: Int) =
            putRelativeAsFrame(map, key, view, context, viewId)

        /**
         * The bindClick overloads are chosen by the static type of the argument: an RVImageView
         * routes to bindImageClick and an RVTextView to bindTextClick.
         */
        @JvmStatic
        fun bindClick(imageView: RVImageView) = bindImageClick(imageView)

        @JvmStatic
        fun bindClick(textView: RVTextView) = bindTextClick(textView)

        /**
         * Forwards to addClassesAndBuild, so build is called after both classes are added.
         */
        @JvmStatic
        fun addFeatures(page: DesignFragment.DesignPage, firstClass: Class<*>, secondClass: Class<*>) =
            addClassesAndBuild(page, firstClass, secondClass)
    }
}

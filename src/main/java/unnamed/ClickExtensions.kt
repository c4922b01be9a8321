package unnamed

import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView

/*
 * The extension forms of the click helpers: the view's click reaches the widget's onClick with its id.
 */

fun RVLinearLayout.bindLinearClick() = RemoteViewFactory.bindLinearClick(this)

fun RVRelativeLayout.bindRelativeClick() = RemoteViewBuilder.bindRelativeClick(this)

fun RVTextView.bindTextClick() = RemoteViewFactory.bindTextClick(this)

fun RVImageView.bindClick() = RemoteViewFactory.bindImageClick(this)

/** The text click helper under the name the drill widgets call it by. */
object ClickBinder {
    @JvmStatic
    fun bindTextClick(textView: RVTextView) = RemoteViewFactory.bindTextClick(textView)
}

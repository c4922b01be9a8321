package unnamed

import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/*
 * Other names the calendar, time, picture, weather and miHoYo widgets use for one thing.
 */

/** A day of the Gregorian calendar (cn.6tail lunar's Solar) as the holiday calendar calls it. */
typealias Solar = CalendarDate

/** A Retrofit callback under the app's call types, as the miHoYo widgets call it. */
typealias ResponseCallback<T> = ApiCallback<T>

/** The life-progress layout's views (the holder is named like the widget). */
typealias LifeProgressWidgetViews = LifeProgressWidget

/** The "choose a picture" layout's views, as the picture widget calls them. */
typealias EasyHolder = PicChooserWidgetHolder

/** The film-strip frames of the 3-photo layouts: the same views as the 2-photo ones. */
typealias ThirdFrameWidgetHolder = PlainFrameWidgetHolder
typealias FourthFrameWidgetHolder = PlainFrameWidgetHolder
typealias FifthFrameWidgetHolder = PlainFrameWidgetHolder

/** A grid of RemoteViews cells under the name the life-progress dots use. */
typealias DotGridView = ItemGrid

/** Glide's disk cache choice, as the picture widgets call it. */
typealias CacheStrategy = DiskCacheStrategy

/** Glide's bitmap transformations, as the picture widget calls them. */
typealias ImageTransformation = Transformation<Bitmap>
typealias CenterCropTransformation = CenterCrop
typealias FitCenterTransformation = FitCenter
typealias RoundedCornersTransformation = RoundedCorners

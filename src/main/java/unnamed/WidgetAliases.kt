package unnamed

/*
 * Other names the time, picture and miHoYo widgets use for one thing.
 */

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

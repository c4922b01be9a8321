package unnamed

/*
 * Other names the interesting widgets use for one thing.
 */

/** An idiom of the hot-word widget (table how_idiom_word), as the detail page and the list call it. */
typealias HotWordEntity = IdiomWordEntity
typealias WordItem = IdiomWordEntity

/** The LCM drill's views under the GCD drill's name. */
typealias WidgetLayout = LayoutBinding

/** One day of the month calendars under the names the countdown widgets use. */
typealias CalendarCellHolder = HolidayCardBinding
typealias CalendarCell = HolidayCardBinding

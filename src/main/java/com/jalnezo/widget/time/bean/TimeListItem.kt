package com.jalnezo.widget.time.bean

/**
 * One entry of a time-list widget (ListTimeBaseWidget keeps them as JSON in its store): a title and its moment
 * (ms).
 */
data class TimeListItem(
    var title: String = "",
    var time: Long = 0L
)

package com.jalnezo.widget.interesting.data

/** A day's horoscope as the constellation widget keeps it (JSON under the widget store key `data`). */
class Constellation {
    var summary: String? = null
    var datetime: String? = null
    var all: String? = null
    var qfriend: String? = null
    var color: String? = null
    var number: Int = 0
}

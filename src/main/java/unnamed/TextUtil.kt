/*
 * Top-level helpers that format and log text and fill maps with repeated values; none of them
 * keeps state. The map fillers store lists from Collections.nCopies, which are immutable and
 * repeat a single instance. A later put under an equal key replaces an earlier one.
 */
package unnamed

import android.util.Log
import com.umeng.commonsdk.debug.UMLogUtils
import java.util.Arrays
import java.util.Collections
import java.util.Locale

fun sequenceLength(sequence: CharSequence, function: (Any?) -> Any?): Int {
    return sequence.length
}

/**
 * firstKey gets marker repeated firstCount times, and secondKey gets one new
 * TextMarker(secondName) repeated secondCount times. A zero count gives an empty list, and a
 * negative count throws IllegalArgumentException.
 */
fun putMarkers(
    firstCount: Int,
    marker: TextMarker,
    map: MutableMap<String, List<TextMarker>>,
    firstKey: String,
    secondName: String,
    secondCount: Int,
    secondKey: String,
    resultName: String
): TextMarker {
    map.put(firstKey, Collections.nCopies(firstCount, marker))
    map.put(secondKey, Collections.nCopies(secondCount, TextMarker(secondName)))
    return TextMarker(resultName)
}

/**
 * Throws IndexOutOfBoundsException when index is outside 0 until length; otherwise the char is
 * boxed and passed to function.
 */
fun mapChar(sequence: CharSequence, index: Int, function: (Any?) -> Any?): Any? {
    return function.invoke(sequence[index])
}

fun mapUByte(bytes: UByteArray, index: Int, function: (Any?) -> Any?): Any? {
    return function.invoke(bytes[index])
}

fun mapUInt(ints: UIntArray, index: Int, function: (Any?) -> Any?): Any? {
    return function.invoke(ints[index])
}

fun mapULong(longs: ULongArray, index: Int, function: (Any?) -> Any?): Any? {
    return function.invoke(longs[index])
}

fun mapUShort(shorts: UShortArray, index: Int, function: (Any?) -> Any?): Any? {
    return function.invoke(shorts[index])
}

fun concatInts(start: String, first: Int, middle: String, second: Int): String {
    return StringBuilder(start)
        .append(first)
        .append(middle)
        .append(second)
        .toString()
}

fun concatLong(start: String, value: Long): String {
    return StringBuilder(start)
        .append(value)
        .toString()
}

fun appendUrl(url: String, builder: StringBuilder): String {
    return builder
        .append(UMLogUtils.makeUrl(url))
        .toString()
}

/**
 * Arrays.copyOf trims args to count or pads them with nulls, so args [1, 2, 3] with count 2 and
 * "%s-%s" gives 1-2. The default locale applies here, unlike in formatLocale.
 */
fun formatArgs(args: Array<Any?>, count: Int, format: String): String {
    return String.format(format, *Arrays.copyOf(args, count))
}

fun formatLocale(args: Array<Any?>, count: Int, locale: Locale, format: String): String {
    return String.format(locale, format, *Arrays.copyOf(args, count))
}

fun concatToBuilder(start: String, value: Int, middle: String): StringBuilder {
    return StringBuilder(start)
        .append(value)
        .append(middle)
}

fun sequenceIterator(sequence: Sequence<*>, function: (Any?) -> Any?): Iterator<*> {
    return sequence.iterator()
}

/**
 * Puts the lists in argument order, so an equal key later in the list replaces the earlier list.
 */
fun putRepeated(
    firstCount: Int,
    firstValue: String,
    map: MutableMap<String, List<String>>,
    firstKey: String,
    secondCount: Int,
    secondValue: String,
    secondKey: String,
    thirdCount: Int,
    thirdValue: String,
    thirdKey: String
) {
    map.put(firstKey, Collections.nCopies(firstCount, firstValue))
    map.put(secondKey, Collections.nCopies(secondCount, secondValue))
    map.put(thirdKey, Collections.nCopies(thirdCount, thirdValue))
}

/**
 * The exception is appended through toString, so only its class and message are logged, without a
 * stack trace.
 */
fun logError(start: String, exception: Exception, tag: String) {
    Log.e(tag, StringBuilder(start)
        .append(exception)
        .toString())
}

/**
 * Replaces any item already under key, and LinkedHashMap keeps that key at its original place in
 * iteration order.
 */
fun putItem(firstText: String, secondText: String, number: Int, map: LinkedHashMap<Int, ItemInfo>, key: Int) {
    map.put(key, ItemInfo(firstText, secondText, number))
}

fun logThrowable(start: String, throwable: Throwable, tag: String) {
    Log.e(tag, StringBuilder(start)
        .append(throwable)
        .toString())
}

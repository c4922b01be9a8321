/*
 * Stand-in for Umeng's common SDK (com.umeng.umsdk:common), which is not on Maven Central: the debug log's
 * link to a help page of the Umeng developer docs.
 */
package com.umeng.commonsdk.debug;

public final class UMLogUtils {

    private UMLogUtils() {
    }

    /** The address of the Umeng developer docs page {@code docId}. */
    public static String makeUrl(String docId) {
        return "https://developer.umeng.com/docs/" + docId;
    }
}

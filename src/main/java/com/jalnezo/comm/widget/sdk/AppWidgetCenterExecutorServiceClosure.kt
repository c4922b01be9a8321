/*
 * Factory lambda returning a new single-thread executor, which runs submitted tasks one at a time.
 */
package com.jalnezo.comm.widget.sdk

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal object AppWidgetCenterExecutorServiceClosure : () -> ExecutorService {
    override fun invoke(): ExecutorService {
        return Executors.newSingleThreadExecutor()
    }
}

package com.jalnezo.comm.widget.sdk

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal object AppWidgetCenterExecutorServiceClosure2 : () -> ExecutorService {
    override fun invoke(): ExecutorService {
        return Executors.newSingleThreadExecutor()
    }
}

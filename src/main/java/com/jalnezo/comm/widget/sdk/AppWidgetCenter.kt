package com.jalnezo.comm.widget.sdk

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import com.example.raccoon.dialogwidget.app.config.AppWidgetConfig
import com.example.raccoon.dialogwidget.app.config.WidgetTypeEnumPlus
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.comm.widget.sdk.utils.SDKWidgetMMKVUtils
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import unnamed.AppContextProvider
import unnamed.AppLog
import unnamed.BroadcastHub
import unnamed.DispatchRunnable
import unnamed.KeyedWidgetCache
import unnamed.UiCallbackRouter
import unnamed.WidgetConfig
import unnamed.WidgetContext
import unnamed.WidgetDataStore
import unnamed.WidgetEntity
import unnamed.WidgetEventBus
import unnamed.WidgetGlobalStore
import unnamed.WidgetMeta
import unnamed.WidgetResources
import unnamed.WidgetStyle

/**
 * The widget runtime: makes the widgets, renders them onto the home-screen widgets that show them, and
 * hands them clicks, events and the screen going on and off.
 */
class AppWidgetCenter private constructor() {

    companion object {
        private const val TAG = "AppWidgetCenter"
        /** How often the home-screen widgets are checked for a render older than 30 minutes. */
        private const val INSPECT_INTERVAL = 30 * 60 * 1000L

        private val instance by lazy { AppWidgetCenter() }

        @JvmStatic
        fun get(): AppWidgetCenter = instance

        /** The executor's task: renders one widget for one home-screen widget. */
        @JvmStatic
        fun applyUpdate(request: WidgetUpdateRequest) {
            val widgetData = request.widgetData
            // If the home-screen widget went away after the request was queued, there is nothing
            // to do.
            val desktop = widgetData.desktopWidgets[request.sysWidgetId] ?: return
            // A paused widget is drawn only on a forced request, as on its first show.
            if (!request.force && widgetData.widget.isPause()) {
                return
            }
            try {
                val context = AppContextProvider.get()
                val res = WidgetResources(context, get().getWidgetStyle(widgetData.serialId),
                    widgetData.serialId, request.sysWidgetId)
                val views = widgetData.widget.onUpdateView(res)
                AppWidgetManager.getInstance(context).updateAppWidget(request.sysWidgetId, views)
                // Set only after the views have reached the home screen.
                desktop.updateTime = SystemClock.elapsedRealtime()
            } catch (e: Exception) {
                AppLog.log(Log.ERROR, TAG, "update ${widgetData.info.name} failed: $e")
            }
        }

        /** The 30-minute check: renders again what has not been rendered for that long. */
        @JvmStatic
        fun refreshAll(center: AppWidgetCenter) {
            center.dispatchTimeline()
            center.forEachWidget(AppWidgetCenterDelayInspectAutoNotifyAllWidgetClosure(center.allMapping, center))
            // Re-posts itself, so the check repeats every 30 minutes after launchCoreService's
            // first post.
            center.handler.postDelayed(center.mDelayInspectAutoNotifyAllWidget, INSPECT_INTERVAL)
        }

        /** A preview widget left the item preview cache. */
        @JvmStatic
        fun onPreviewWidgetEvicted(clazz: Class<*>, widget: SDKWidget) {
            AppLog.log(Log.DEBUG, TAG, "release preview ${clazz.simpleName}")
            widget.onDestroy()
        }
    }

    val dataStore: WidgetDataStore by lazy(AppWidgetCenterDataStoreClosure)
    val executorService: ExecutorService by lazy(AppWidgetCenterExecutorServiceClosure)
    val itemPreviewWidgetCache: KeyedWidgetCache<Class<out SDKWidget>, SDKWidget> by lazy {
        AppWidgetCenterItemPreviewWidgetCacheClosure().also { it.setListener(UiCallbackRouter(0)) }
    }
    val previewWidgetCache: KeyedWidgetCache<String, WidgetData> by lazy(AppWidgetCenterPreviewWidgetCacheClosure)
    val mappingManager: MappingManager by lazy(AppWidgetCenterMappingManagerClosure)
    val widgetGlobalStore: WidgetGlobalStore by lazy(AppWidgetCenterWidgetGlobalStoreClosure)

    /** The widgets shown on the home screen, by serial id. */
    private val liveWidgets = ConcurrentHashMap<String, WidgetData>()
    private val styles = ConcurrentHashMap<String, WidgetStyle>()
    /**
     * Main-looper handler that carries the 30-minute check.
     */
    private val handler = Handler(Looper.getMainLooper())
    val mDelayInspectAutoNotifyAllWidget: Runnable = DispatchRunnable(14, this)
    private var coreStarted = false

    val allMapping: Map<String, List<WidgetEntity>>
        get() = dataStore.allMapping

    fun forEachWidget(block: (WidgetData) -> Unit) {
        liveWidgets.values.forEach(block)
    }

    /** Follows the screen going on and off, and starts the 30-minute check. */
    fun launchCoreService(context: Context) {
        // Only the first call registers the receiver and posts the check; later calls do nothing.
        if (coreStarted) {
            return
        }
        coreStarted = true
        val filter = IntentFilter(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        BroadcastHub.hub.register(filter, object : BroadcastHub.Call {
            override fun call(context: Context, intent: Intent) {
                // The filter holds only these two actions, so any other action counts as screen
                // off.
                if (intent.action == Intent.ACTION_SCREEN_ON) invokeScreenOn() else invokeScreenOff()
            }
        })
        handler.postDelayed(mDelayInspectAutoNotifyAllWidget, INSPECT_INTERVAL)
    }

    fun invokeScreenOn() {
        forEachWidget(AppWidgetCenterInvokeScreenOnClosure(allMapping, this))
    }

    fun invokeScreenOff() {
        forEachWidget(AppWidgetCenterInvokeScreenOffClosure)
    }

    fun notifyWidgetByType(clazz: Class<out SDKWidget>) {
        forEachWidget(AppWidgetCenterNotifyWidgetByTypeClosure(clazz, this))
    }

    fun onWidgetEvent(action: String, bundle: Bundle) {
        forEachWidget(AppWidgetCenterOnWidgetEventClosure(action, bundle))
    }

    /** Renders the widget of that serial id on every home-screen widget showing it. */
    fun notifyWidget(serialId: String) {
        val widgetData = liveWidgets[serialId] ?: return
        // Not forced, so a paused widget is skipped.
        widgetData.desktopWidgets.keys.forEach { notifyWidget(widgetData, it, false) }
    }

    fun notifyWidget(widgetData: WidgetData, sysWidgetId: Int, force: Boolean) {
        // Rendering runs on the executor, off the caller's thread.
        executorService.execute(DispatchRunnable(13, WidgetUpdateRequest(widgetData, sysWidgetId, force)))
    }

    /**
     * A home-screen widget asks for its views: the widget bound to it, or the one waiting to be pinned.
     */
    fun notifyWidget(sysWidgetId: Int) {
        var serialId = dataStore.getSerialId(sysWidgetId)
        if (serialId == null) {
            // No binding yet means this is the first update after a pin request. The pending
            // widget is taken, so it binds only one home-screen widget.
            val willCreate = widgetGlobalStore.takeWillCreateWidget()
            if (willCreate == null) {
                AppLog.log(Log.WARN, TAG, "no widget for sysWidgetId=$sysWidgetId")
                return
            }
            serialId = willCreate.serialId
            // Bound before the favorite is read, so later updates find the serial id directly.
            dataStore.bind(sysWidgetId, serialId)
            WidgetEventBus.post(WidgetEventBus.WIDGET_ADDED_LOCAL_ACTION, sysWidgetId)
        }
        // Without a saved favorite, nothing is shown.
        val favorite = dataStore.getFavorite(serialId) ?: return
        showOnDesktop(createWidget(serialId, favorite.widgetId), sysWidgetId)
    }

    /** A home-screen widget of a provider that always shows one widget class. */
    fun notifyMIUIWidget(sysWidgetId: Int, miuiWidgetId: Int) {
        var serialId = dataStore.getSerialId(sysWidgetId)
        if (serialId == null) {
            // For example, sysWidgetId 57 gives "miui_57", which is saved as a favorite of
            // miuiWidgetId and bound the first time it is seen.
            serialId = "miui_$sysWidgetId"
            dataStore.saveFavorite(serialId, miuiWidgetId, getWidgetStyle(serialId))
            dataStore.bind(sysWidgetId, serialId)
        }
        showOnDesktop(createWidget(serialId, miuiWidgetId), sysWidgetId)
    }

    private fun showOnDesktop(widgetData: WidgetData, sysWidgetId: Int) {
        liveWidgets[widgetData.serialId] = widgetData
        // Read before getOrPut adds the entry, so onAttachToDesktop runs once per home-screen
        // widget id.
        val attached = !widgetData.desktopWidgets.containsKey(sysWidgetId)
        widgetData.desktopWidgets.getOrPut(sysWidgetId) { WidgetData.DesktopWidgetInfo(sysWidgetId) }
        if (attached) {
            widgetData.widget.onAttachToDesktop(sysWidgetId)
        }
        // Forced so a paused widget still gets its first views.
        notifyWidget(widgetData, sysWidgetId, true)
    }

    /** The periodic tick: each widget on the home screen may refresh its data (SDKWidget.onTimeline). */
    fun dispatchTimeline() {
        forEachWidget { widgetData ->
            val sysWidgetId = widgetData.desktopWidgets.keys.firstOrNull() ?: return@forEachWidget
            try {
                val res = WidgetResources(AppContextProvider.get(), getWidgetStyle(widgetData.serialId),
                    widgetData.serialId, sysWidgetId)
                widgetData.widget.onTimeline(res)
            } catch (e: Exception) {
                AppLog.log(Log.ERROR, TAG, "timeline ${widgetData.info.name} failed: $e")
            }
        }
    }

    /** A home-screen widget's size changed. */
    fun onAppWidgetOptionsChanged(sysWidgetId: Int, newOptions: Bundle) {
        val serialId = dataStore.getSerialId(sysWidgetId) ?: return
        // Only a live widget hears the size change.
        val widgetData = liveWidgets[serialId] ?: return
        widgetData.widget.onAppWidgetOptionsChanged(getWidgetStyle(serialId), newOptions)
    }

    /** Home-screen widgets were removed. */
    fun onDesktopWidgetsDeleted(sysWidgetIds: IntArray) {
        for (sysWidgetId in sysWidgetIds) {
            // Ids bound to no widget are skipped.
            val serialId = dataStore.getSerialId(sysWidgetId) ?: continue
            dataStore.unbind(sysWidgetId)
            liveWidgets[serialId]?.desktopWidgets?.remove(sysWidgetId)
            WidgetEventBus.post(WidgetEventBus.WIDGET_DELETED_LOCAL_ACTION, sysWidgetId)
        }
    }

    /** A click on a view of a home-screen widget (see WidgetContext.setOnClickListener). */
    fun onClick(context: Context, intent: Intent) {
        val cyIntent = CyIntent(intent)
        cyIntent.from = "desktop"
        val favorite = dataStore.getFavorite(cyIntent.widgetSerialId) ?: return
        // The widget is made on demand, so a click works even when the widget is not live yet.
        val widgetData = createWidget(cyIntent.widgetSerialId, favorite.widgetId)
        if (intent.hasExtra(WidgetContext.EXTRA_LIST_VIEW_ID)) {
            // A row of a list (see RVListView.setListAdapter): its fill-in intent carries the row and the view.
            widgetData.widget.onItemClick(context, cyIntent, intent.getIntExtra(WidgetContext.EXTRA_LIST_VIEW_ID, 0),
                intent.getIntExtra(CyIntent.EXTRA_VIEW_ID, 0), intent.getIntExtra(WidgetContext.EXTRA_ITEM_POSITION, -1))
            return
        }
        widgetData.widget.onClick(context, cyIntent, intent.getIntExtra(CyIntent.EXTRA_VIEW_ID, 0))
    }

    /** The live widget of that serial id, made on first use; widgetId is its @WidgetConfig.widgetId. */
    fun createWidget(serialId: String, widgetId: Int): WidgetData {
        // Looked up in the live widgets first, then in the preview cache. A new widget goes into
        // the preview cache, and showOnDesktop makes it live.
        liveWidgets[serialId]?.let { return it }
        previewWidgetCache.get(serialId)?.let { return it }
        val context = AppContextProvider.get()
        val clazz = WidgetTypeEnumPlus.getWidgetClass(widgetId)
            ?: throw IllegalArgumentException("no widget of id $widgetId")
        // Every widget class needs a public (Context, String) constructor; without one, reflection
        // throws.
        val widget = clazz.getConstructor(Context::class.java, String::class.java).newInstance(context, serialId)
        val widgetData = WidgetData(serialId, widget)
        // sysWidgetId 0 marks a widget that is not on the home screen, as in getProvider.
        widget.onCreate(WidgetResources(context, getWidgetStyle(serialId), serialId, 0))
        previewWidgetCache.put(serialId, widgetData)
        return widgetData
    }

    fun getWidgetStyle(serialId: String): WidgetStyle {
        // Made once per serial id from the saved favorite's style, then kept here.
        return styles.getOrPut(serialId) { WidgetStyle(dataStore.getFavorite(serialId)?.style) }
    }

    /** The style changed: it is kept (and saved for a widget of the user's) and the widget is drawn again. */
    fun saveWidgetStyle(serialId: String, style: WidgetStyle) {
        // Kept in memory first and saved only for a widget among the favorites, so any other
        // widget's style lives only in memory.
        styles[serialId] = style
        val favorite = dataStore.getFavorite(serialId)
        if (favorite != null) {
            dataStore.saveFavorite(serialId, favorite.widgetId, style)
        }
        notifyWidget(serialId)
    }

    /** Keeps the widget among the user's widgets. */
    fun addFavorite(serialId: String, widgetId: Int) {
        dataStore.saveFavorite(serialId, widgetId, getWidgetStyle(serialId))
    }

    /** Asks the launcher to pin the widget; the provider's first update then binds it. */
    fun createWidgetToDesktop(provider: ComponentName, widgetType: Int, serialId: String,
                              style: WidgetStyle, extras: Bundle): Boolean {
        // Saved before the pin request so the provider's first update finds the favorite.
        dataStore.saveFavorite(serialId, widgetType, style)
        val bean = SDKWidgetMMKVUtils.WillCreateWidgetBean()
        bean.serialId = serialId
        bean.widgetId = widgetType
        widgetGlobalStore.setWillCreateWidget(bean)
        // requestPinAppWidget returns false when the launcher does not support pinning; the
        // favorite and the pending widget stay stored either way.
        return AppWidgetManager.getInstance(AppContextProvider.get()).requestPinAppWidget(provider, extras, null)
    }

    fun deleteFavorite(serialId: String) {
        dataStore.deleteFavorite(serialId)
        styles.remove(serialId)
        // Removed from both maps, but only one widget gets onDestroy: the live one if there is
        // one, otherwise the preview.
        val preview = previewWidgetCache.remove(serialId)
        (liveWidgets.remove(serialId) ?: preview)?.widget?.onDestroy()
    }

    /** The provider hosting a home-screen widget (null for 0, a preview in the app). */
    fun getProvider(sysWidgetId: Int): ComponentName? {
        if (sysWidgetId == 0) {
            return null
        }
        val context = AppContextProvider.get()
        val manager = AppWidgetManager.getInstance(context)
        // A bound widget's info names its provider; otherwise the known providers' id lists are
        // searched.
        manager.getAppWidgetInfo(sysWidgetId)?.let { return it.provider }
        return (AppWidgetConfig.defaultProviders + AppWidgetConfig.extraProviders)
            .map { ComponentName(context, it) }
            .firstOrNull { sysWidgetId in manager.getAppWidgetIds(it) }
    }

    fun getWidgetInfo(clazz: Class<*>): WidgetMeta {
        // A class without @WidgetConfig makes this throw.
        val config = clazz.getAnnotation(WidgetConfig::class.java)
        return WidgetMeta(config.previewWidth, config.previewHeight)
    }
}

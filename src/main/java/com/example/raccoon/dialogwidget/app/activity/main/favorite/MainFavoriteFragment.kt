/*
 * Shows the user's saved favorite widgets in a two-column grid and drives adding one of them to
 * the home screen. loadData reads every saved entity from WidgetDatabase and rebuilds
 * itemBeanList; that same list backs both FavoriteFragmentAdapter and the grid's span lookup, so
 * the two must change together. An install tap runs a chain: checkInstallShortcutPermissionNext
 * checks pin support and the manufacturer, checkVipNext applies the login and VIP gate, and
 * createWidgetToDesktop requests the pin and starts a five-second timer. The event-bus observer
 * set up in onInit shares that timer and cancels it when a widget-added event arrives. onInit must
 * run before loadData, since loadData uses the lateinit adapter.
 */
package com.example.raccoon.dialogwidget.app.activity.main.favorite

import android.app.Activity
import android.app.AppOpsManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.example.raccoon.dialogwidget.R
import com.example.raccoon.dialogwidget.app.activity.design.WidgetChooseActivity
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity
import com.example.raccoon.dialogwidget.app.activity.login.LoginActivity
import com.example.raccoon.dialogwidget.app.activity.main.IBackTop
import com.example.raccoon.dialogwidget.app.activity.main.MainActivity
import com.example.raccoon.dialogwidget.app.activity.main.favorite.FavoriteFragmentAdapter.AddMoreBean
import com.example.raccoon.dialogwidget.app.activity.main.favorite.FavoriteFragmentAdapter.ItemBean
import com.example.raccoon.dialogwidget.app.activity.main.favorite.FavoriteFragmentAdapter.WidgetViewBean
import com.example.raccoon.dialogwidget.app.config.AppWidgetConfig
import com.example.raccoon.dialogwidget.app.utils.ReportTool
import com.example.raccoon.dialogwidget.databinding.FragmentMainAddedBinding
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget2x1Provider
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x1Provider
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x4Provider
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget
import com.jalnezo.comm.widget.global.base.BaseAppActivity
import com.jalnezo.comm.widget.global.dialog.AddWgtStepCommDialog
import com.jalnezo.comm.widget.global.dialog.AddWgtStepVivoDialog
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.comm.widget.sdk.AppWidgetCenter
import com.jalnezo.comm.widget.sdk.FavoriteWidgetInfo
import com.jalnezo.comm.widget.sdk.WidgetData
import com.jalnezo.comm.widget.sdk.db.WidgetDatabase
import com.jalnezo.jni.RaccoonComm
import com.xxxlin.core.utils.ToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.concurrent.TimeUnit
import unnamed.AppContextProvider
import unnamed.AppLog
import unnamed.BaseBindingFragment
import unnamed.DeviceInfo
import unnamed.ReportApi
import unnamed.RomIntents
import unnamed.SpHolder
import unnamed.UrlOpener
import unnamed.VipIntents
import unnamed.WidgetEventBus
import unnamed.WidgetRefresher
import unnamed.WidgetStoreFragment

/**
 * Open so that onAddMoreWidget and startWidgetDesignLayout can be overridden; the bind hook in
 * onInit compares this object's runtime class name with WidgetStoreFragment's.
 */
open class MainFavoriteFragment : BaseBindingFragment<FragmentMainAddedBinding>(), IBackTop {

    companion object {
        /**
         * Request codes sent with startActivityForResult and matched in onActivityResult; each
         * must stay distinct.
         */
        private const val REQUEST_CODE_WIDGET_CHOOSE = 1
        private const val REQUEST_CODE_WIDGET_DESIGN = 2
        private const val REQUEST_CODE_SEARCH = 3
        private const val TAG = "MainFavoriteFragment"

        /**
         * Creates the fragment with an empty argument bundle.
         */
        fun newInstance() = MainFavoriteFragment().apply {
            arguments = Bundle()
        }

        /** The "cancel" button of the fragment's dialogs. */
        @JvmStatic
        fun onAlertButtonClick(dialog: CommAlertDialog, view: TextView) {
            dialog.dismiss()
        }

        /** "Go login" of the VIP widget dialog. */
        @JvmStatic
        fun onConfirmClick(fragment: MainFavoriteFragment, dialog: CommAlertDialog, view: TextView) {
            dialog.dismiss()
            // Opens the login screen from the fragment's context; no result is awaited.
            fragment.startActivity(Intent(fragment.context, LoginActivity::class.java))
        }

        /** "On trial" of the VIP widget dialog: the widget goes to the home screen all the same. */
        @JvmStatic
        fun onConfirm(fragment: MainFavoriteFragment, info: FavoriteWidgetInfo, dialog: CommAlertDialog,
                      view: TextView) {
            dialog.dismiss()
            // The cast throws ClassCastException when info is not a WidgetData, so callers must
            // pass one.
            fragment.createWidgetToDesktop(info as WidgetData)
        }

        /** The "how to add a widget by hand" link. */
        @JvmStatic
        fun handleClick(fragment: MainFavoriteFragment, view: View) {
            UrlOpener.open(fragment.context, "https://docs.widget.example/docs/guides/hand_add_widget.html", null)
        }
    }

    /**
     * Grid rows in display order: widget beans followed by a single AddMoreBean. loadData clears
     * and refills it, and getSpanSize reads it by position.
     */
    private val itemBeanList = mutableListOf<ItemBean>()
    /**
     * The pending five-second check started by createWidgetToDesktop. It is disposed when a
     * widget-added event arrives, when a new add starts, or in onDestroy.
     */
    private var addWgtCheckTimerDisposable: Disposable? = null
    private val reportTool: ReportApi = ReportTool()
    /**
     * Set in onInit; loadData and refreshByWidgetSerialId throw
     * UninitializedPropertyAccessException if they run before that.
     */
    private lateinit var mAdapter: FavoriteFragmentAdapter

    override fun onInit() {
        // Two spans per row. Widgets at most two cells wide take one span, which is half a row.
        // Wider widgets and the trailing AddMoreBean take both spans. For example, a 2x1 widget
        // returns 1 and a 4x2 widget returns 2.
        vb.widgetRecyclerView.layoutManager = GridLayoutManager(context, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Indexes itemBeanList directly, so the list must only change together with an
                    // adapter notification, or positions can fall out of range.
                    val item = itemBeanList[position]
                    return if (item is WidgetViewBean && item.widgetData.info.widthCells <= 2) 1
                    else 2
                }
            }
        }
        mAdapter =
            FavoriteFragmentAdapter((activity as BaseAppActivity<*>?)!!.uiContext,
                                    itemBeanList,
                                    { _, vh ->
                                        // The install button is hidden when the list is shown by WidgetStoreFragment
                                        val isStore = this@MainFavoriteFragment.javaClass.simpleName == WidgetStoreFragment::class.java.simpleName
                                        // The install button is visible on every bound row unless
                                        // the simple names match.
                                        vh.binding.installTv.visibility = if (isStore) View.GONE else View.VISIBLE
                                    },
                                    { widgetData ->
                                        if (widgetData.widget.isDefaultWidget()) {
                                            startSetFeature(widgetData)
                                        } else {
                                            startWidgetDesignLayout(widgetData)
                                        }
                                    },
                                    { widgetData ->
                                        showActionDialog(widgetData)
                                    },
                                    { widgetData ->
                                        checkInstallShortcutPermissionNext(widgetData)
                                    },
                                    {
                                        onAddMoreWidget()
                                    })

        vb.addWidgetLayout.setOnClickListener {
            UrlOpener.open(context, "https://docs.widget.example/docs/guides/hand_add_widget.html", null)
        }
        // Creates the shared bus lazily when none has been set, so the observe call below never
        // runs on a null instance.
        if (WidgetEventBus.getInstance() == null) {
            WidgetEventBus.setInstance(WidgetEventBus())
        }
        // Observed with this fragment as owner; null events are ignored.
        WidgetEventBus.getInstance().observe(this) { event ->
            event?.let {
                if ("WIDGET_ADDED_LOCAL_ACTION" == it.action) {
                    // A confirmed add cancels the pending failure timer, so its toast and failure
                    // report never fire.
                    addWgtCheckTimerDisposable?.dispose()
                    ToastUtils.show(R.string.installed_wgt_to_desktop)
                } else if ("WIDGET_DELETED_LOCAL_ACTION" == it.action) {
                    ToastUtils.showText(getString(R.string.desktop_remove_wgt_format,
                                                  it.widgetId))
                }
            }
        }
        // The checkbox mirrors the stored "change_tip_widget" preference, which defaults to false
        // when unset.
        vb.wgtEditModeCb.setChecked(SpHolder.getPrefs().getBoolean("change_tip_widget", false))
        vb.wgtEditModeCb.setOnCheckedChangeListener { _, isChecked ->
            SpHolder.getPrefs().putBoolean("change_tip_widget", isChecked)
            // Every widget is refreshed after the flag changes, so widgets already placed redraw
            // with the new setting.
            WidgetRefresher.refreshAll()
        }
    }

    override fun onObserve() {
        // Performs the initial load of the grid.
        loadData()
    }

    override fun onBackTop() {
        (vb.widgetRecyclerView.layoutManager as GridLayoutManager?)?.scrollToPositionWithOffset(0,
                                                                                                0)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reloads from the database each time the fragment becomes visible again, so changes made
        // while it was hidden appear.
        if (!hidden) {
            loadData()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_WIDGET_CHOOSE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val appWidgetId = data.getIntExtra("_system_widget_id", -1)
            }
        } else if (requestCode == REQUEST_CODE_WIDGET_DESIGN && resultCode == Activity.RESULT_OK) {
            // The designer returns the edited serial id under the same key that
            // startWidgetDesignLayout sent, and only that item is redrawn.
            if (null != data) {
                val serialId = data.getStringExtra("_widget_serial_id")
                refreshByWidgetSerialId(serialId)
            }
        } else if (requestCode == REQUEST_CODE_SEARCH) {
            // A search result reloads the whole list only on RESULT_OK; any other result leaves
            // the list as it is.
            if (Activity.RESULT_OK == resultCode) {
                loadData()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a pending add-check timer so it cannot show toasts or send reports after the
        // fragment is gone.
        addWgtCheckTimerDisposable?.dispose()
    }

    private fun loadData() {
        itemBeanList.clear()

        // Loads all saved entities synchronously on the calling thread, then rebuilds each
        // WidgetData from its serial id and widget id.
        val allWidget = WidgetDatabase.getInstance().dao().all
        val wideWidgetList: MutableList<WidgetData> = ArrayList<WidgetData>()
        val narrowWidgetList: MutableList<WidgetData> = ArrayList<WidgetData>()
        val appWidgetIds: IntArray = IntArray(allWidget.size)
        for (i in allWidget.indices) {
            val widgetEntity = allWidget[i];
            val widgetData = AppWidgetCenter.get().createWidget(widgetEntity.widgetSerialId,
                                                                widgetEntity.widgetId)
            // Anything more than two cells wide counts as wide, matching the span lookup that
            // gives such items a full row.
            if (widgetData.info.widthCells > 2) {
                wideWidgetList.add(widgetData)
            } else {
                narrowWidgetList.add(widgetData)
            }
            appWidgetIds[i] = widgetEntity.widgetId
        }
        // Interleaves the two lists until both are empty: each pass takes up to four narrow
        // widgets (two full rows of two), then one wide widget. With narrow N1..N5 and wide W1,
        // W2, pass one gives N1 N2 N3 N4 W1 and pass two gives N5 W2. Because W2 needs both spans,
        // N5 sits alone on its row.
        while (narrowWidgetList.isNotEmpty() || wideWidgetList.isNotEmpty()) {
            for (i in 0..3) {
                if (narrowWidgetList.isNotEmpty()) {
                    val data = narrowWidgetList.removeAt(0)
                    itemBeanList.add(WidgetViewBean(data))
                }
            }
            if (wideWidgetList.isNotEmpty()) {
                itemBeanList.add(WidgetViewBean(wideWidgetList.removeAt(0)))
            }
        }
        // Counted before AddMoreBean is appended, so the number shows widgets only; for the
        // example above it reads 7.
        vb.myWidgetCountNumTv.text = itemBeanList.size.toString()

        // Always appended last, so the add-more tile appears even with no saved widgets; it is not
        // a WidgetViewBean, so it takes a full row.
        itemBeanList.add(AddMoreBean())

        // The whole list was rebuilt, so a full data-set change is signalled rather than per-item
        // updates.
        mAdapter.notifyDataSetChanged()
        vb.widgetRecyclerView.adapter = mAdapter
    }

    private fun refreshByWidgetSerialId(widgetSerialId: String?) {
        // Null or empty ids return without touching the list.
        if (TextUtils.isEmpty(widgetSerialId)) return
        // Searches from the end and stops at the first match, so if a serial id appears more than
        // once only its last row is redrawn.
        for (i in itemBeanList.indices.reversed()) {
            val widgetDataBean = itemBeanList[i]
            if (widgetDataBean is WidgetViewBean && TextUtils.equals(widgetDataBean.widgetData.widgetSerialId,
                                                                     widgetSerialId)) {
                mAdapter.notifyItemChanged(i)
                break
            }
        }
    }

    /**
     * Switches MainActivity to tab index 1; does nothing when the host is any other activity.
     */
    open fun onAddMoreWidget() {
        (activity as? MainActivity)?.selectTab(1)
    }

    private fun createWidgetToDesktop(widgetData: WidgetData) {
        val serialId: String = widgetData.widgetSerialId
        // Looks up the style by serial id and passes it through to the pin request unchanged.
        val widgetStyle = AppWidgetCenter.get().getWidgetStyle(serialId)
        val widget = widgetData.widget
        val info = widgetData.info
        // A provider set on the widget takes precedence; otherwise one is chosen from the device
        // type and cell size.
        var clazz: Class<*>? = widget.widgetProvider
        if (clazz == null) {
            // On devices that AppWidgetConfig marks as special, the configured provider is used,
            // falling back to FrameWorkWidget when none is configured.
            if (AppWidgetConfig.isSpecialManufacturer()) {
                val ctx = AppContextProvider.get()
                clazz = AppWidgetConfig.getProvider(ctx)
                if (clazz == null) {
                    clazz = FrameWorkWidget::class.java
                }
            } else if (info.widthCells == 2 && info.heightCells == 1) {
                clazz = AppWidget2x1Provider::class.java
            } else if (info.widthCells == 4 && info.heightCells == 1) {
                clazz = AppWidget4x1Provider::class.java
            } else if (info.widthCells == 4 && info.heightCells == 2) {
                clazz = AppWidget4x2Provider::class.java
            } else if (info.widthCells == 4 && info.heightCells == 4) {
                clazz = AppWidget4x4Provider::class.java
            } else {
                clazz = FrameWorkWidget::class.java
            }
        }

        // Requests the pin through AppWidgetCenter with an empty options bundle. The result is
        // only logged; success is judged later by the widget-added event.
        val result = AppWidgetCenter.get().createWidgetToDesktop(
            ComponentName(requireContext(), clazz!!),
            info.widgetType,
            widget.widgetSerialId,
            widgetStyle,
            Bundle()
        )

        AppLog.log(Log.DEBUG, TAG, "requestPinAppWidget result $result")
        // Disposing any earlier timer first means only the latest add attempt can report failure.
        addWgtCheckTimerDisposable?.dispose()
        // If no "widget added" event arrives within 5 seconds, the one-click add is assumed to have failed
        addWgtCheckTimerDisposable = Observable.timer(5, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe {
                // Runs on the main thread after five seconds unless disposed, and reports
                // manufacturer, brand, model and SDK level joined by spaces.
                ToastUtils.show(R.string.no_can_one_click_add_wgt_tip)
                reportTool.reportAddWidgetFail(
                    "" + Build.MANUFACTURER + " " + Build.BRAND + " " + Build.MODEL + " " + Build.VERSION.SDK_INT)
            }
    }

    private fun checkInstallShortcutPermissionNext(widgetData: WidgetData) {
        // Without launcher pin support, only the manual-add steps dialog is shown and the chain
        // stops here.
        if (!AppWidgetManager.getInstance(requireContext()).isRequestPinAppWidgetSupported) {
            AddWgtStepCommDialog(requireContext()).show()
            return
        }
        val manufacturer = DeviceInfo.getManufacturer()
        // Matching uses case-sensitive substrings of DeviceInfo.getManufacturer(). The first match
        // only shows a step dialog, so the chain ends without reaching the VIP check or the pin
        // request.
        if (manufacturer.contains("vivo")) {
            AddWgtStepVivoDialog(requireContext()).show()
        } else if (manufacturer.contains("xiaomi")) {
            // The second matched manufacturer gets an app-op check through reflection before the
            // chain continues.
            AppLog.log(Log.DEBUG, "ShortcutPermissionCheck", "checkOnMIUI")
            // 0: allowed, -1: denied, 1: ask each time, 2: unknown
            var state = 2
            try {
                val appOpsManager = requireContext().getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                val packageName: String = requireContext().getApplicationContext().packageName
                val appInfo = requireContext().getApplicationInfo()
                // Looks up checkOpNoThrow(int, int, String) by reflection and calls it with a
                // fixed op number, the app's uid and its package name.
                val checkOpNoThrowMethod = Class.forName(
                    AppOpsManager::class.java.name).getDeclaredMethod("checkOpNoThrow",
                                                                      Int::class.javaPrimitiveType,
                                                                      Int::class.javaPrimitiveType,
                                                                      String::class.java)
                val result = checkOpNoThrowMethod.invoke(appOpsManager,
                                                         10017,
                                                         appInfo.uid,
                                                         packageName)
                if (null == result) {
                    AppLog.log(Log.DEBUG,
                               "ShortcutPermissionCheck",
                               "MIUI check permission checkOpNoThrowMethod(AppOpsManager) invoke result is null")
                } else {
                    val resultStr = result.toString()
                    AppLog.log(Log.DEBUG,
                               "ShortcutPermissionCheck",
                               "MIUI check permission checkOpNoThrowMethod(AppOpsManager) invoke result = $resultStr")
                    // Maps the returned mode text: "0" becomes 0, "1" becomes -1 and "5" becomes
                    // 1, while anything else keeps 2. A null result also leaves 2.
                    state = when (resultStr) {
                        "0" -> 0
                        "1" -> -1
                        "5" -> 1
                        else -> state
                    }
                }
            } catch (e: Exception) {
                // Failures are only logged; state stays 2 and the flow continues to checkVipNext.
                AppLog.log(Log.DEBUG, "ShortcutPermissionCheck", e.message)
            }
            // Only a denied state blocks; 0, 1 and 2 all go on to the VIP check. For example, a
            // result of "1" maps to -1 and shows this settings dialog instead of adding the
            // widget.
            if (-1 == state) {
                CommAlertDialog(requireContext(), false)
                    .setTitleText(R.string.cannot_be_added_to_desktop)
                    .setContentView(
                        LayoutInflater.from(context)
                            .inflate(R.layout.dialog_request_shortcut_permission,
                                     null))
                    .setFirstBtnText(R.string.cancel)
                    .setFirstBtnOnClickEvent { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setSecondlyBtnText(R.string.entry_setting)
                    .setSecondlyBtnOnClickEvent { dialog, _ ->
                        val context = requireContext()
                        // The settings button builds a manufacturer-specific permission-screen
                        // intent from RomIntents.getManufacturer(), a separate source from the
                        // check above.
                        val romManufacturer = RomIntents.getManufacturer()
                        val intent: Intent
                        if (romManufacturer.contains("huawei")) {
                            intent = Intent()
                            intent.component = ComponentName("com.huawei.systemmanager",
                                                             "com.huawei.permissionmanager.ui.MainActivity")
                        } else if (romManufacturer.contains("xiaomi")) {
                            var reader: BufferedReader? = null
                            val miuiVersion: String? = try {
                                // Reads a system property through a shell process and uses only
                                // the first output line. The reader is closed in finally, and
                                // close errors are ignored.
                                val process = Runtime.getRuntime().exec("getprop ro.miui.ui.version.name")
                                reader = BufferedReader(InputStreamReader(process.inputStream), 1024)
                                reader.readLine()
                            } catch (e: IOException) {
                                ""
                            } finally {
                                try {
                                    reader?.close()
                                } catch (e: IOException) {
                                }
                            }
                            // A null or empty version falls back to the app detail settings
                            // screen.
                            if (miuiVersion.isNullOrEmpty()) {
                                intent = RomIntents.getAppDetailSettingIntent(context)
                            } else {
                                intent = try {
                                    // The version name looks like "V<number>"
                                    val versionCode = Integer.parseInt(miuiVersion.substring(1))
                                    // Version 9 and above target an explicit component, 7 and 8
                                    // send only the action with the package extra, and lower
                                    // values use app details.
                                    if (versionCode >= 9) {
                                        Intent("miui.intent.action.APP_PERM_EDITOR").apply {
                                            component = ComponentName("com.miui.securitycenter",
                                                                      "com.miui.permcenter.permissions.PermissionsEditorActivity")
                                            putExtra("extra_pkgname", context.packageName)
                                        }
                                    } else if (versionCode >= 7) {
                                        Intent("miui.intent.action.APP_PERM_EDITOR").apply {
                                            putExtra("extra_pkgname", context.packageName)
                                        }
                                    } else {
                                        RomIntents.getAppDetailSettingIntent(context)
                                    }
                                } catch (e: NumberFormatException) {
                                    e.printStackTrace()
                                    RomIntents.getAppDetailSettingIntent(context)
                                }
                            }
                        } else if (romManufacturer.contains("oppo")) {
                            intent = Intent()
                            intent.putExtra("packageName", context.packageName)
                            intent.setClassName("com.oppo.launcher",
                                                "com.oppo.launcher.shortcut.ShortcutSettingsActivity")
                            // If no activity resolves for the first component, a second component
                            // is set without checking it; a launch failure is handled by the catch
                            // at the end.
                            if (context.packageManager.queryIntentActivities(intent,
                                                                             PackageManager.MATCH_DEFAULT_ONLY).size <= 0) {
                                intent.component = ComponentName("com.color.safecenter",
                                                                 "com.color.safecenter.permission.PermissionManagerActivity")
                            }
                        } else if (romManufacturer.contains("vivo")) {
                            intent = Intent()
                            intent.putExtra("packagename", context.packageName)
                            intent.component = ComponentName("com.vivo.permissionmanager",
                                                             "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity")
                            // Same pattern: an unresolved first component is replaced by a second
                            // one that is not checked before launch.
                            if (context.packageManager.queryIntentActivities(intent,
                                                                             PackageManager.MATCH_DEFAULT_ONLY).size <= 0) {
                                intent.component = ComponentName("com.iqoo.secure",
                                                                 "com.iqoo.secure.safeguard.SoftPermissionDetailActivity")
                            }
                        } else if (romManufacturer.contains("meizu")) {
                            intent = RomIntents.getAppDetailSettingIntent(context)
                        } else {
                            intent = RomIntents.getAppDetailSettingIntent(context)
                        }
                        // A launch failure such as ActivityNotFoundException falls back to the app
                        // detail settings screen. The dialog is dismissed once a screen has been
                        // started.
                        try {
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            context.startActivity(RomIntents.getAppDetailSettingIntent(context))
                        }
                        dialog.dismiss()
                    }.show()
            } else {
                // A state other than denied continues to the VIP gate.
                checkVipNext(widgetData)
            }
        } else {
            // Manufacturers without a specific branch skip the permission check and go straight to
            // the VIP gate.
            checkVipNext(widgetData)
        }
    }

    private fun checkVipNext(widgetData: WidgetData) {
        // Widgets marked VIP need a logged-in VIP user, but the trial button in each dialog still
        // installs the widget.
        if (needVip(widgetData)) {
            // The user is not logged in: the dialog offers login or a trial. Nothing here resumes
            // the install after login.
            if (!RaccoonComm.isLogin()) {
                CommAlertDialog(requireContext(), false)
                    .setTitleText(R.string.tips)
                    .setMessage(R.string.on_trial_widget_login_tips)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .setFirstBtnText(R.string.go_login)
                    .setFirstBtnStyle(CommAlertDialog.BtnStyle.SOLID)
                    .setSecondlyBtnStyle(CommAlertDialog.BtnStyle.TRANSPARENT)
                    .setBtnLayoutOrientation(LinearLayout.VERTICAL)
                    .setFirstBtnOnClickEvent { dialog, _ ->
                        dialog.dismiss()
                        startActivity(Intent(context, LoginActivity::class.java))
                    }
                    .setSecondlyBtnText(R.string.on_trial)
                    .setSecondlyBtnOnClickEvent { dialog, _ ->
                        dialog.dismiss()
                        createWidgetToDesktop(widgetData)
                    }.show()
                return
            } else if (!RaccoonComm.isVip()) {
                CommAlertDialog(requireContext(), false)
                    .setTitleText(R.string.tips)
                    .setMessage(R.string.on_trial_widget_vip_tips)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .setFirstBtnText(R.string.unlock_vip)
                    .setFirstBtnStyle(CommAlertDialog.BtnStyle.SOLID)
                    .setBtnLayoutOrientation(LinearLayout.VERTICAL)
                    .setFirstBtnOnClickEvent { dialog, _ ->
                        dialog.dismiss()
                        startActivity(VipIntents.newIntent(context))
                    }
                    .setSecondlyBtnText(R.string.on_trial)
                    .setSecondlyBtnStyle(CommAlertDialog.BtnStyle.TRANSPARENT)
                    .setSecondlyBtnOnClickEvent { dialog, _ ->
                        dialog.dismiss()
                        createWidgetToDesktop(widgetData)
                    }.show()
                return
            }
        }
        // Reached directly for non-VIP widgets or for VIP users.
        createWidgetToDesktop(widgetData)
    }

    private fun needVip(widgetData: WidgetData): Boolean {
        return widgetData.info.isVip
    }

    fun startSetFeature(widgetData: WidgetData?) {
        val intent = Intent(context, WidgetChooseActivity::class.java)
        // Opens the chooser for a result that onActivityResult matches by
        // REQUEST_CODE_WIDGET_CHOOSE.
        startActivityForResult(intent, REQUEST_CODE_WIDGET_CHOOSE)
    }

    private fun showActionDialog(widgetData: WidgetData) {
        // Returns without showing a dialog when the fragment is not attached to an activity.
        val activity = getActivity() ?: return
        // The first button deletes the favorite; the second only shows an unsupported toast and
        // leaves the dialog open.
        CommAlertDialog(activity, false)
            .setTitle(R.string.action)
            .setMessage(getString(R.string.how_option_wgt_format,
                                  widgetData.info.name))
            .setFirstBtnText(R.string.delete)
            .setFirstBtnStyle(CommAlertDialog.BtnStyle.DELETE)
            .setFirstBtnOnClickEvent { dialog, _ ->
                AppWidgetCenter.get().deleteFavorite(widgetData.widgetSerialId)
                // Deleting reloads the full list from the database, so the count and the grid
                // order are recomputed.
                loadData()
                dialog.dismiss()
            }
            .setSecondlyBtnText(R.string.rename)
            .setSecondlyBtnStyle(CommAlertDialog.BtnStyle.SOLID)
            .setSecondlyBtnOnClickEvent { _, _ -> ToastUtils.show(R.string.unsupport) }
            .setCanceledOnTouchOutside(true)
            .show()
    }

    open fun startWidgetDesignLayout(widgetData: WidgetData) {
        val intent = Intent(context, WidgetDesignActivity::class.java).apply {
            // Sends the serial id under "_widget_serial_id", the key onActivityResult reads back
            // to redraw that one item.
            putExtra("_widget_serial_id", widgetData.widgetSerialId)
        }
        startActivityForResult(intent, REQUEST_CODE_WIDGET_DESIGN)
    }
}

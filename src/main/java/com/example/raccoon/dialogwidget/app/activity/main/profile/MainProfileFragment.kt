/*
 * Wires the profile tab's views once, in onInit, to login, purchase, document pages, the update
 * check, sharing, backup, a refresh of all widgets, battery settings and feedback, and shows the
 * version name. refreshAccount reads the login state, the account bytes and the VIP flag from
 * RaccoonComm, plus a closed flag from MMKV, and redraws the account and VIP sections. It runs
 * from onObserve, on resume, when the fragment is shown again, after a nick change and from
 * handleProfileEvent. The version check and the backup post their toasts back through mainHandler,
 * and onDestroy disposes the checker's subscription.
 */
package com.example.raccoon.dialogwidget.app.activity.main.profile

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.example.raccoon.dialogwidget.R
import com.example.raccoon.dialogwidget.app.activity.login.LoginActivity
import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity
import com.example.raccoon.dialogwidget.app.activity.setting.AccountSettingActivity
import com.example.raccoon.dialogwidget.app.config.AppWidgetConfig
import com.example.raccoon.dialogwidget.databinding.FragmentMainProfileBinding
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.comm.widget.sdk.db.WidgetDatabase
import com.jalnezo.jni.RaccoonComm
import com.jalnezo.proto.PbData
import com.tencent.mmkv.MMKV
import com.xxxlin.core.BaseApplication
import com.xxxlin.core.utils.ToastUtils
import java.io.File
import org.json.JSONArray
import org.json.JSONObject
import unnamed.BaseBindingFragment
import unnamed.ProfileEvent
import unnamed.SaveQuestionClickListener
import unnamed.UiCallbackRouter
import unnamed.UrlOpener
import unnamed.VersionChecker

/**
 * The "My" tab: the account (log in / nick, user number), the VIP state, and the app's settings entries.
 */
class MainProfileFragment : BaseBindingFragment<FragmentMainProfileBinding>() {

    companion object {
        private const val TAG = "MainProfileFragment"
        private const val DOCS = "https://docs.widget.example/docs/"
        private const val SHARE_URL = "https://docs.widget.example/"
        private const val FEEDBACK_EMAIL = "feedback@widget.example"
        /**
         * MMKV key set when the user closes the bootLayout banner; once it is set, refreshAccount
         * keeps that banner hidden.
         */
        private const val KEY_FOREVER_BOOT_CLOSED = "profile_forever_boot_closed"

        /** The account changed: it is shown again. */
        @JvmStatic
        fun handleProfileEvent(fragment: MainProfileFragment, event: ProfileEvent) {
            fragment.refreshAccount()
        }

        /** "Done" of the nick dialog: the new nick is saved with the account. */
        @JvmStatic
        fun onConfirm(fragment: MainProfileFragment, inputDialog: CommAlertDialog, dialog: CommAlertDialog, view: TextView) {
            // The nick is read from inputDialog's text and trimmed; an empty nick gives a toast
            // and leaves the dialog open.
            val nick = inputDialog.editText.text.toString().trim()
            if (nick.isEmpty()) {
                ToastUtils.show(R.string.profile_nick_empty)
                return
            }
            // The nick is saved first, then the dialog closes and the page is redrawn from the
            // stored account.
            RaccoonComm.updateNick(nick)
            dialog.dismiss()
            fragment.refreshAccount()
        }
    }

    private val versionChecker = VersionChecker()
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onInit() {
        vb.clickLoginTv.setOnClickListener { openLogin() }
        // The head card acts only when the user is logged out; a logged-in user edits the nick
        // through the name instead.
        vb.headCardView.setOnClickListener { if (!RaccoonComm.isLogin()) openLogin() }
        vb.settingImg.setOnClickListener {
            if (RaccoonComm.isLogin()) {
                startActivity(Intent(context, AccountSettingActivity::class.java))
            } else {
                openLogin()
            }
        }
        vb.profileNameTv.setOnClickListener { showEditNick() }
        vb.profileAccountLayout.setOnClickListener { copyUserNum() }

        // One listener is shared by all five purchase entry points.
        val purchase = View.OnClickListener { startActivity(Intent(context, PurchaseActivity::class.java)) }
        vb.purchaseLayout.setOnClickListener(purchase)
        vb.memberBenefitsTv.setOnClickListener(purchase)
        vb.renewalBtn.setOnClickListener(purchase)
        vb.goToSeeSeeBtn.setOnClickListener(purchase)
        vb.foreverBootEntryTv.setOnClickListener(purchase)
        vb.readVipFeatDocLayout.setOnClickListener { UrlOpener.open(context, DOCS + "vip.html", null) }
        // Closing the banner is stored for good, and the page is redrawn at once.
        vb.foreverBootCloseImg.setOnClickListener {
            MMKV.defaultMMKV().putBoolean(KEY_FOREVER_BOOT_CLOSED, true)
            refreshAccount()
        }

        vb.aboutLayout.setOnClickListener { UrlOpener.open(context, DOCS + "about.html", null) }
        vb.faqLayout.setOnClickListener { UrlOpener.open(context, DOCS + "faq.html", null) }
        vb.updateLogLayout.setOnClickListener { UrlOpener.open(context, DOCS + "update_log.html", null) }
        vb.checkUpdateLayout.setOnClickListener { checkUpdate() }
        vb.shareAppLayout.setOnClickListener { shareApp() }
        vb.bakWidgetLayout.setOnClickListener { backupWidgets() }
        vb.forceRefreshLayout.setOnClickListener {
            AppWidgetConfig.notifyAllWidgets()
            ToastUtils.show(R.string.profile_force_refresh_done)
        }
        vb.ignoringBatteryOptimizationsLayout.setOnClickListener { openBatteryOptimizations() }
        vb.debugLogLayout.setOnClickListener { sendDebugInfo() }
        vb.feedbackEmailLayout.setOnClickListener { sendFeedbackEmail() }
        vb.feedbackQqLayout.setOnClickListener { UrlOpener.open(context, DOCS + "contact.html#qq", null) }
        vb.feedbackQqGroupLayout.setOnClickListener { UrlOpener.open(context, DOCS + "contact.html#qq_group", null) }
        vb.feedbackXhsLayout.setOnClickListener { UrlOpener.open(context, DOCS + "contact.html#xhs", null) }
        vb.wxMpLayout.setOnClickListener { UrlOpener.open(context, DOCS + "contact.html#wx_mp", null) }

        // A version name that cannot be read shows as an empty version.
        vb.versionInfoTv.text = getString(R.string.profile_version_format, versionName())
    }

    override fun onObserve() {
        refreshAccount()
    }

    override fun onResume() {
        super.onResume()
        // back from login / account settings / purchase
        if (vb != null) {
            refreshAccount()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // onHiddenChanged fires on show and hide rather than onResume, so the account is redrawn
        // each time the fragment is shown again.
        if (!hidden && vb != null) {
            refreshAccount()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the pending version check, if there is one, so its callback does not outlive
        // the fragment.
        versionChecker.disposable?.dispose()
    }

    /** Shows the account and VIP state as RaccoonComm has them now. */
    fun refreshAccount() {
        // The account block appears only when logged in; the nick falls back to a default when
        // empty, and the user number falls back to blank.
        val logged = RaccoonComm.isLogin()
        vb.noLoginLayout.visibility = if (logged) View.GONE else View.VISIBLE
        vb.loggedLayout.visibility = if (logged) View.VISIBLE else View.GONE
        if (logged) {
            val account = account()
            val nick = account?.strUserNick
            vb.profileNameTv.text = if (nick.isNullOrEmpty()) getString(R.string.profile_default_nick) else nick
            vb.profileAccountTv.text = getString(R.string.profile_user_num_format, account?.strUserNum ?: "")
        }
        val vip = RaccoonComm.isVip()
        vb.monthVipLayout.visibility = if (vip) View.VISIBLE else View.GONE
        vb.expiryTimeTv.setText(R.string.profile_vip_active)
        vb.expiryTimeTailTv.setText(R.string.profile_vip_active_tail)
        // the billing service tells whether the user is VIP, not of which kind
        vb.foreverVipLayout.visibility = View.GONE
        vb.purchaseLayout.visibility = if (vip) View.GONE else View.VISIBLE
        val bootClosed = MMKV.defaultMMKV().getBoolean(KEY_FOREVER_BOOT_CLOSED, false)
        // The banner shows only to a non-VIP user who has not closed it.
        vb.bootLayout.visibility = if (vip || bootClosed) View.GONE else View.VISIBLE
    }

    private fun account(): PbData.AccountInfo? {
        // Missing bytes and bytes that fail to parse as AccountInfo both give null, and callers
        // then fall back to defaults.
        val bytes = RaccoonComm.getAccount() ?: return null
        return runCatching { PbData.AccountInfo.parseFrom(bytes) }.getOrNull()
    }

    private fun openLogin() {
        startActivity(Intent(context, LoginActivity::class.java))
    }

    private fun showEditNick() {
        // When logged out, the tap leads to login instead of the dialog.
        if (!RaccoonComm.isLogin()) {
            openLogin()
            return
        }
        val dialog = CommAlertDialog(requireContext(), true)
        dialog.setTitle(R.string.profile_edit_nick).showEditText(true)
        // The dialog opens with the current nick, or empty text when there is no account; Done is
        // handled by SaveQuestionClickListener, which is given this fragment and the dialog.
        dialog.editText.setText(account()?.strUserNick ?: "")
        dialog.setFirstBtn(R.string.cancel, UiCallbackRouter(7))
            .setSecondlyBtn(R.string.done, SaveQuestionClickListener(1, this, dialog))
            .show()
    }

    private fun copyUserNum() {
        val num = account()?.strUserNum
        // Nothing is copied, and no toast is shown, when the account or its number is missing.
        if (num.isNullOrEmpty()) {
            return
        }
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("user_num", num))
        ToastUtils.show(R.string.profile_copied)
    }

    private fun checkUpdate() {
        ToastUtils.show(R.string.check_latest_version_ing)
        versionChecker.checkNewVersion(object : VersionChecker.VersionCheckCallback {
            override fun checkNewVersionResult(newVersion: Boolean, any: Any?) {
                // The callback may arrive off the main thread, so the toasts are posted to the
                // main looper.
                mainHandler.post {
                    ToastUtils.show(if (newVersion) R.string.profile_new_version_found else R.string.profile_latest_version)
                }
            }

            override fun checkNewVersionError(e: Throwable) {
                mainHandler.post { ToastUtils.show(R.string.profile_check_version_fail) }
            }
        })
    }

    private fun versionName(): String {
        val ctx = requireContext()
        // Any failure to read package info, or a null versionName, gives an empty string.
        return runCatching { ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName }.getOrNull() ?: ""
    }

    private fun startSafely(intent: Intent) {
        // Only ActivityNotFoundException is caught: when no app can handle the intent, a toast is
        // shown instead.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtils.show(R.string.profile_no_app)
        }
    }

    private fun shareApp() {
        val text = getString(R.string.profile_share_text_format, getString(R.string.app_name), SHARE_URL)
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        // A chooser lets the user pick the app to share with.
        startSafely(Intent.createChooser(intent, getString(R.string.profile_share_app)))
    }

    private fun sendFeedbackEmail() {
        // The address goes in the mailto uri, and the body carries debugInfo so a report includes
        // the version and device.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$FEEDBACK_EMAIL"))
            .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.profile_feedback_email_subject, getString(R.string.app_name)))
            .putExtra(Intent.EXTRA_TEXT, debugInfo())
        startSafely(intent)
    }

    private fun debugInfo(): String {
        // Four lines: the app version; the device maker, brand and model; the Android release and
        // SDK level; and the uid, or a dash when it is null.
        return "app ${versionName()}\n" +
            "device ${Build.MANUFACTURER} ${Build.BRAND} ${Build.MODEL}\n" +
            "android ${Build.VERSION.RELEASE} (sdk ${Build.VERSION.SDK_INT})\n" +
            "uid ${RaccoonComm.getUid() ?: "-"}"
    }

    private fun sendDebugInfo() {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, debugInfo())
        startSafely(Intent.createChooser(intent, getString(R.string.profile_debug_log)))
    }

    private fun openBatteryOptimizations() {
        val ctx = requireContext()
        val power = ctx.getSystemService(Context.POWER_SERVICE) as PowerManager
        // If the app is already exempt, only a toast is shown; otherwise the system's battery
        // optimization settings are opened.
        if (power.isIgnoringBatteryOptimizations(ctx.packageName)) {
            ToastUtils.show(R.string.profile_battery_already_ignored)
            return
        }
        startSafely(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
    }

    /** Writes the user's widgets (serial id, type, style) to a JSON file in the app's files. */
    private fun backupWidgets() {
        val ctx = requireContext().applicationContext
        // External app files are used when available and internal files otherwise, in a backup
        // subfolder in both cases.
        val dir = File(ctx.getExternalFilesDir(null) ?: ctx.filesDir, "backup")
        // The database and file work run through BaseApplication.execute; the result text is built
        // there and shown through mainHandler.
        BaseApplication.execute {
            val message = try {
                val widgets = WidgetDatabase.getInstance().dao().getAll()
                val array = JSONArray()
                for (widget in widgets) {
                    array.put(JSONObject()
                        .put("widgetSerialId", widget.widgetSerialId)
                        .put("widgetId", widget.widgetId)
                        .put("style", widget.style ?: "")
                        .put("createTime", widget.createTime))
                }
                dir.mkdirs()
                // Each backup gets a new file named with the current time, so earlier backups are
                // kept.
                val file = File(dir, "widgets_${System.currentTimeMillis()}.json")
                file.writeText(array.toString(2))
                ctx.getString(R.string.profile_backup_done_format, widgets.size, file.absolutePath)
            } catch (e: Exception) {
                // Any exception, whether from the database or from the write, becomes a failure
                // toast that carries its message.
                ctx.getString(R.string.profile_backup_fail) + ": " + e.message
            }
            mainHandler.post { ToastUtils.show(message) }
        }
    }
}

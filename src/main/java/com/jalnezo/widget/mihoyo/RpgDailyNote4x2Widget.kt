/*
 * Fetches a game role's daily note over the network, caches the results in the widget store and
 * draws them as a 4x2 widget. requestData writes the cached role, note, status code and message.
 * onAttachToDesktop, onTimeline, onCall and the refresh tap all route into requestData, and its
 * daily-note and role callbacks call notifyWidget after storing data so onUpdateView re-reads the
 * store. onUpdateView makes no requests: it decodes the cached JSON, picks a message panel (no
 * role, verification needed, error code, no data) or the full content, and tints everything with
 * the style's three template colors. Tapping the data areas only flips a stored flag that switches
 * times between remaining duration and predicted clock time.
 */
package com.jalnezo.widget.mihoyo

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews

import com.example.raccoon.dialogwidget.R
import com.google.gson.Gson
import com.jalnezo.comm.widget.global.app.bean.mihoyo.BaseMihoyoResp
import com.jalnezo.comm.widget.global.app.bean.mihoyo.GameRoleList
import com.jalnezo.comm.widget.global.app.bean.mihoyo.RpgDailyNote
import com.jalnezo.comm.widget.global.app.bean.mihoyo.UnreadInfoResp
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor2Feature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.mihoyo.feature.MihoyoGameRolesFeature

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import unnamed.ApiCall
import unnamed.ApiCallback
import unnamed.AppContextProvider
import unnamed.AppLog
import unnamed.AttrUtils
import unnamed.BackgroundView
import unnamed.ColorUtils
import unnamed.DesignBinding
import unnamed.LoginResult
import unnamed.MihoyoApi
import unnamed.PinyinUtils
import unnamed.RemoteViewBuilder
import unnamed.RemoteViewFactory
import unnamed.RpgDailyNoteLayout
import unnamed.RpgDividerLayout
import unnamed.RpgExpeditionItemLayout
import unnamed.RpgNoExpeditionsLayout
import unnamed.WidgetConfig
import unnamed.WidgetContext
import unnamed.WidgetResources

/**
 * Both preview and required size are 4 wide by 2 high, matching the single 4x2 layout inflated in
 * onUpdateView.
 */
@WidgetConfig(searchId=1111, widgetId=111, widgetName="崩坏：星穹铁道便笺", widgetDescription="", tags=["崩坏","星穹铁道","便笺"], previewWidth=4, previewHeight=2, needWidth=4, needHeight=2)
@DesignBinding(RpgDailyNote4x2WidgetDesign::class)
class RpgDailyNote4x2Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * 请求执行完成后更新小组件
     */
    private fun requestData(role: GameRoleList.Role?, tips: Boolean) {
        // With no role there is nothing to query, so the widget is simply redrawn from whatever is
        // already stored.
        if (role == null) {
            notifyWidget()
            return
        }
        // The requests below are enqueued back to back and each callback acts on its own result.
        // This code enforces no order between them, so the note and the role may be stored and
        // redrawn in either order.
        val service = MihoyoApi.Services.rpg
        service.unreadInfo().enqueue(
            object : ApiCallback<BaseMihoyoResp<UnreadInfoResp?>> {

                override fun onFailure(
                    call: ApiCall<BaseMihoyoResp<UnreadInfoResp?>>,
                    throwable: Throwable
                ) {
                }

                override fun onResponse(
                    call: ApiCall<BaseMihoyoResp<UnreadInfoResp?>>,
                    response: LoginResult<BaseMihoyoResp<UnreadInfoResp?>>
                ) {
                }
            })
        // Requests the daily note for the role's region and game uid. This is the call that
        // decides which panel onUpdateView shows.
        service
            .dailyNote(role.region, role.gameUid).enqueue(
                object : ApiCallback<BaseMihoyoResp<RpgDailyNote?>> {

                    override fun onFailure(
                        call: ApiCall<BaseMihoyoResp<RpgDailyNote?>>,
                        throwable: Throwable
                    ) {
                        // Network failures change nothing in the store, so the widget keeps
                        // showing the last cached note.
                        AppLog.d("request rpgNode onFailure=" + throwable.message)
                        // tips is true only for user-driven refreshes (refresh tap or onCall), so
                        // background updates fail silently.
                        if (tips) {
                            toast(throwable.message)
                        }
                    }

                    override fun onResponse(
                        call: ApiCall<BaseMihoyoResp<RpgDailyNote?>>,
                        response: LoginResult<BaseMihoyoResp<RpgDailyNote?>>
                    ) {
                        // An unsuccessful HTTP response returns before any store write or redraw,
                        // leaving the previous state in place.
                        if (!response.isSuccessful) {
                            if (tips) {
                                toast(response.message())
                            }
                            return
                        }
                        val body = response.body
                        if (body == null) {
                            return
                        }
                        // The code and message are written for every parsed body, before the
                        // retcode is examined.
                        store.putInt(
                            body.retcode,
                            STORE_RPG_ACCOUNT_STATE_CODE
                        )
                        store.putString(
                            STORE_RPG_ACCOUNT_ERROR_MESSAGE,
                            body.message
                        )
                        // Retcode 1034 means the account must be verified. onUpdateView checks the
                        // same value to show the verify panel.
                        if (body.retcode == 1034) {
                            if (tips) {
                                toast(R.string.mihoyo_need_verify_toast)
                            }
                        } else if (body.retcode == 0) {
                            // Only a zero retcode replaces the cached note. Any other code leaves
                            // the old note JSON in the store.
                            store.putLong(
                                System.currentTimeMillis(),
                                STORE_RPG_DAILY_NOTE_UPDATE_TIME
                            )
                            store.putString(
                                STORE_RPG_DAILY_NOTE,
                                Gson().toJson(body.data)
                            )
                            if (tips) {
                                toast(R.string.refresh_success)
                            }
                        } else {
                            // Unlike the other branches, this error toast is shown even when tips
                            // is false. The text is built as "(" + code + ")" + message, for
                            // example "(10001)some message", inside the request_placeholder
                            // string.
                            toast(
                                String.format(
                                    Locale.getDefault(),
                                    AppContextProvider.context()
                                        .getString(R.string.request_placeholder),
                                    "(" + body.retcode + ")" + body.message
                                )
                            )
                        }
                        // Reached for every retcode, so the widget redraws after 1034, success and
                        // other errors alike.
                        notifyWidget()
                    }
                })
        // Refreshes the role record itself (nickname, level) from the role list for the fixed game
        // key passed here.
        service
            .gameRoles("hkrpg_cn").enqueue(
                object : ApiCallback<BaseMihoyoResp<GameRoleList>> {

                    override fun onFailure(
                        call: ApiCall<BaseMihoyoResp<GameRoleList>>,
                        throwable: Throwable
                    ) {
                        if (tips) {
                            toast(throwable.message)
                        }
                    }

                    override fun onResponse(
                        call: ApiCall<BaseMihoyoResp<GameRoleList>>,
                        response: LoginResult<BaseMihoyoResp<GameRoleList>>
                    ) {
                        // A missing body or role list ends the callback without storing anything
                        // or redrawing.
                        val body = response.body ?: return
                        val roles = body.data?.list ?: return
                        // 保存与当前角色匹配的最新角色信息
                        for (item in roles) {
                            // A role matches only when both gameUid and region are equal. The
                            // first match is stored and redrawn, and if none matches nothing
                            // happens.
                            if (item.gameUid == role.gameUid && item.region == role.region) {
                                store.putString(STORE_RPG_ROLE, Gson().toJson(item))
                                notifyWidget()
                                return
                            }
                        }
                    }
                })
    }

    /**
     * Fetches once when the widget is placed, without toasts, using the role chosen in the style.
     */
    override fun onAttachToDesktop(systemWidgetId: Int) {
        super.onAttachToDesktop(systemWidgetId)
        val role = MihoyoGameRolesFeature.getRole(style)
        requestData(role, false)
    }

    /**
     * An object passed in here triggers a fetch only if it is a GameRoleList.Role. That role is
     * fetched with toasts enabled, even if it differs from the role saved in the style.
     */
    override fun onCall(obj: Any?) {
        super.onCall(obj)
        if (obj is GameRoleList.Role) {
            requestData(obj, true)
        }
    }

    /**
     * Three click targets: the whole widget launches the style's command, the refresh icon
     * refetches, and the data or expedition areas toggle the time display.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.parent_layout) {
                // An empty or missing command makes the tap do nothing.
                val cmd = CommLaunchFeature.getCmd(style)
            if (!TextUtils.isEmpty(cmd)) {
                LaunchUtils.launch(context, cmd)
            }
        } else if (viewId == R.id.refresh) {
                val role = MihoyoGameRolesFeature.getRole(style)
            requestData(role, true)
        } else if (viewId == R.id.wrap_data || viewId == R.id.wrap_expedition_info) {
            // Toggles between remaining-duration and target-clock-time display. The flag persists
            // in the store and onUpdateView reads it on the redraw that follows.
            val showTargetTime = store.getBoolean(STORE_SHOW_TARGET_TIME, false)
            store.putBoolean(STORE_SHOW_TARGET_TIME, !showTargetTime)
            notifyWidget()
        }
    }

    /**
     * Preview is a static image chosen by night mode, not a live render of the layout.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        val imageView = ImageView(AppContextProvider.context())
        imageView.setImageResource(
            if (res.isNight()) R.drawable.appwidget_mihoyo_img_preview_rpg_daily_note_night else R.drawable.appwidget_mihoyo_img_preview_rpg_daily_note
        )
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
        return imageView
    }

    /**
     * Each timeline tick starts a silent refetch before deferring to the base class.
     */
    override fun onTimeline(res: WidgetResources): Boolean {
        val role = MihoyoGameRolesFeature.getRole(style)
        requestData(role, false)
        return super.onTimeline(res)
    }

    /**
     * Builds the whole widget from stored values only. The network results arrive later through
     * requestData and a redraw.
     */
    override fun onUpdateView(res: WidgetResources): RemoteViews {
        var role: GameRoleList.Role?
        try {
            // Gson returns null for the empty default string, and malformed JSON is caught below,
            // so role ends up null either way when nothing valid is stored.
            role =
                Gson().fromJson(store.getString(STORE_RPG_ROLE, ""), GameRoleList.Role::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            role = null
        }
        if (null == role) {
            // Falls back to the role picked in the style when no fetched role record is cached
            // yet.
            role = MihoyoGameRolesFeature.getRole(res.getStyle())
        }
        var rpgDailyNote: RpgDailyNote?
        try {
            // Same decoding as the role: an empty or unparsable value yields null, which selects
            // the "empty data" panel.
            rpgDailyNote =
                Gson().fromJson(
                    store.getString(STORE_RPG_DAILY_NOTE, ""),
                    RpgDailyNote::class.java
                )
        } catch (e: Exception) {
            e.printStackTrace()
            rpgDailyNote = null
        }
        val accountStateCode = store.getLong(STORE_RPG_ACCOUNT_STATE_CODE, 0)
        val accountErrorMessage = store.getString(STORE_RPG_ACCOUNT_ERROR_MESSAGE, "")
        val showTargetTime = store.getBoolean(STORE_SHOW_TARGET_TIME, false)
        // The decorative icon color defaults to 0xFDF8F0 at full alpha. In night mode it is fixed
        // to 0x1AFFFFFF, white at alpha 0x1A.
        var templateColorZCustom =
            CommTemplateColor0Feature.colorFor(res.getStyle(), 0xFDF8F0, 0xFF)
        if (res.isNight()) {
            templateColorZCustom = 0x1AFFFFFF
        }
        var templateColor1 = CommTemplateColor1Feature.colorFor(res.getStyle(), 0x7D7144, 0xFF)
        if (res.isNight()) {
            // Night mode replaces both text colors with the resource's night color, ignoring the
            // style choices.
            templateColor1 = res.getNightColor()
        }
        var templateColor1Secondary = templateColor1
        // Derives the dimmer secondary text color by capping alpha at 0x99 while keeping RGB. For
        // example, 0xFF7D7144 becomes 0x997D7144 (-0x67000000 is 0x99000000 as a signed Int). A
        // color already at or below alpha 0x99 is used unchanged.
        if (Color.alpha(templateColor1) > 0x99) {
            templateColor1Secondary = (templateColor1 and 0xFFFFFF) or -0x67000000
        }
        var templateColor2 = CommTemplateColor2Feature.colorFor(res.getStyle(), 0x0, 0xFF)
        if (res.isNight()) {
            templateColor2 = res.getNightColor()
        }
        var templateColor2Secondary = templateColor2
        // Same alpha cap applied to the second template color, used for expedition status and
        // remaining times.
        if (Color.alpha(templateColor2) > 0x99) {
            templateColor2Secondary = (templateColor2 and 0xFFFFFF) or -0x67000000
        }
        val background = BackgroundView(res, false, true)
        // Default background color 0xEEE5D7 at full alpha, unless the style overrides it.
        background.background.setBackground(
            res,
            0xEEE5D7,
            0xFF,
            ColorUtils.DEFAULT_BACKGROUND
        )
        val layout = RpgDailyNoteLayout(WidgetContext(res, R.layout.appwidget_mihoyo_rpg_daily_note))
        // The container is cleared before adding the background so repeated redraws do not stack
        // background views.
        layout.container.removeAllViews()
        layout.container.addView(background)
        layout.topLeftIcon.setColorFilterWidthAlpha(templateColorZCustom)
        layout.topRightIcon.setColorFilterWidthAlpha(templateColorZCustom)
        layout.bottomIcon.setColorFilterWidthAlpha(templateColorZCustom)
        layout.nicknameText.setTextColor(templateColor1)
        layout.levelText.setTextColor(templateColor1Secondary)
        layout.refreshIcon.setColorFilterWidthAlpha(templateColor1Secondary)
        layout.messageText.setTextColor(templateColor2)
        layout.staminaLabel.setTextColor(templateColor1)
        layout.currentStaminaText.setTextColor(templateColor1)
        layout.staminaDivider.setTextColor(templateColor1)
        layout.maxStaminaText.setTextColor(templateColor1)
        layout.recoverLabel.setTextColor(templateColor1Secondary)
        layout.recoverTimeText.setTextColor(templateColor1Secondary)
        // Panel selection, in priority order: no role, then retcode 1034, then any other non-zero
        // retcode, then a missing note, then full content.
        if (role == null) {
            layout.loginPanel.setVisibility(View.VISIBLE)
            layout.contentPanel.setVisibility(View.GONE)
            layout.nicknameText.setText("崩坏：星穹铁道便笺")
            layout.messageText.setText("未绑定崩坏：星穹铁道角色")
            layout.recoverPanel.setVisibility(View.GONE)
        } else {
            val context = res.getContext()
            // The verify panel is driven by the stored code, not the note, so an old note is
            // hidden while verification is pending.
            if (accountStateCode == 1034L) {
                layout.loginPanel.setVisibility(View.VISIBLE)
                layout.contentPanel.setVisibility(View.GONE)
                layout.nicknameText.setText(role.nickname)
                layout.levelText.setText(context.getString(R.string.level_format, role.level))
                layout.messageText.setText(context.getString(R.string.mihoyo_need_verify_account))
                layout.recoverPanel.setVisibility(View.GONE)
                // The login panel becomes a link into the community app's webview only when that
                // app is installed. Otherwise the panel has no click action of its own.
                if (GenshinDailyNote4x2Widget.isInstallHyperion(context)) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setData(
                        Uri.parse(
                            String.format(
                                Locale.getDefault(), "mihoyobbs://webview?link=%s",
                                AttrUtils.encodeUrl(URL_MIHOYO_INDEX)
                            )
                        )
                    )
                    val intentAction = createActivityPendingIntent(res.getSystemWidgetId(), intent)
                    layout.loginPanel.setOnClickListener(intentAction)
                }
            } else if (accountStateCode != 0L) {
                layout.loginPanel.setVisibility(View.VISIBLE)
                layout.contentPanel.setVisibility(View.GONE)
                layout.nicknameText.setText(role.nickname)
                layout.levelText.setText(context.getString(R.string.level_format, role.level))
                val placeholder = StringBuilder()
                placeholder.append(accountStateCode)
                if (!TextUtils.isEmpty(accountErrorMessage)) {
                    placeholder.append(RemoteViewBuilder.concatStrings(", ", accountErrorMessage))
                }
                layout.messageText.setText(
                    context.getString(
                        R.string.request_placeholder,
                        placeholder.toString()
                    )
                )
                layout.recoverPanel.setVisibility(View.GONE)
            } else if (rpgDailyNote == null) {
                layout.loginPanel.setVisibility(View.VISIBLE)
                layout.contentPanel.setVisibility(View.GONE)
                layout.nicknameText.setText(role.nickname)
                layout.levelText.setText(context.getString(R.string.level_format, role.level))
                layout.messageText.setText(context.getString(R.string.empty_data))
                layout.recoverPanel.setVisibility(View.GONE)
            } else {
                layout.loginPanel.setVisibility(View.GONE)
                layout.contentPanel.setVisibility(View.VISIBLE)
                layout.recoverPanel.setVisibility(View.VISIBLE)
                layout.nicknameText.setText(role.nickname)
                layout.levelText.setText(context.getString(R.string.level_format, role.level))
                layout.currentStaminaText.setText(rpgDailyNote.currentStamina.toString())
                layout.maxStaminaText.setText(rpgDailyNote.maxStamina.toString())
                // Zero seconds left means stamina is full, so the "all restored" label replaces
                // any time.
                if (rpgDailyNote.staminaRecoverTime == 0) {
                    layout.recoverLabel.setText(context.getString(R.string.mihoyo_all_restored))
                    layout.recoverTimeText.setText("")
                } else {
                    try {
                        if (showTargetTime) {
                            layout.recoverLabel.setText("预计时间")
                            // Absolute mode shows the clock time when stamina will be full. For
                            // example, 3600 seconds at 22:30 gives "今天23:30".
                            layout.recoverTimeText.setText(getTargetTime(rpgDailyNote.staminaRecoverTime))
                        } else {
                            layout.recoverLabel.setText("剩余时间")
                            layout.recoverTimeText.setText(
                                AttrUtils.formatDuration(rpgDailyNote.staminaRecoverTime * 1000L)
                            )
                        }
                    } catch (e: Exception) {
                        // If formatting fails, the time is blanked while the label set just before
                        // remains.
                        e.printStackTrace()
                        layout.recoverTimeText.setText("")
                    }
                }
                layout.expeditionLabel.setTextColor(templateColor2)
                layout.expeditionCountText.setTextColor(templateColor2)
                layout.expeditionCountText.setText(
                    String.format(
                        Locale.getDefault(), "(%d/%d)",
                        rpgDailyNote.acceptedEpeditionNum, rpgDailyNote.totalExpeditionNum
                    )
                )
                // Cleared first because the list is rebuilt from scratch on every redraw.
                layout.expeditionList.removeAllViews()
                // A null or empty expedition list shows a single placeholder row instead of items.
                if (rpgDailyNote.expeditions == null || rpgDailyNote.expeditions.size == 0) {
                    val emptyRow = RpgNoExpeditionsLayout(
                        WidgetContext(
                            res,
                            R.layout.appwidget_mihoyo_rpg_daily_note_no_expeditions
                        )
                    )
                    emptyRow.emptyText.setTextColor(templateColor2)
                    layout.expeditionList.addView(emptyRow.root)
                } else {
                    for (i in 0 until rpgDailyNote.expeditions.size) {
                        val expedition = rpgDailyNote.expeditions.get(i)
                        val item = RpgExpeditionItemLayout(
                            WidgetContext(
                                res,
                                R.layout.appwidget_mihoyo_rpg_daily_note_item
                            )
                        )
                        item.nameText.setText(expedition.name)
                        item.nameText.setTextColor(templateColor2)
                        val avatars = expedition.avatars
                        // Each avatar slot is filled from the first two avatar entries. An unused
                        // slot is cleared and hidden, and any avatars beyond the second are not
                        // shown.
                        if (!avatars.isEmpty()) {
                            item.avatarOne.setImageBitmap(AttrUtils.loadBitmap(avatars[0]))
                        } else {
                            item.avatarOne.setImageBitmap(null)
                            item.avatarOne.setVisibility(View.GONE)
                        }
                        if (avatars.size > 1) {
                            item.avatarTwo.setImageBitmap(AttrUtils.loadBitmap(avatars[1]))
                        } else {
                            item.avatarTwo.setImageBitmap(null)
                            item.avatarTwo.setVisibility(View.GONE)
                        }
                        // Status strings are compared exactly. "Finished" hides the time,
                        // "Ongoing" shows remaining or target time, and any other status shows a
                        // blank status with no time.
                        if ("Finished" == expedition.status) {
                            item.statusText.setText("已完成")
                            item.statusText.setTextColor(templateColor2Secondary)
                            item.remainingText.setVisibility(View.GONE)
                        } else if ("Ongoing" == expedition.status) {
                            item.statusText.setTextColor(templateColor2Secondary)
                            if (showTargetTime) {
                                item.statusText.setText("预计")
                                // Uses the same seconds-based conversion as stamina, following the
                                // shared showTargetTime flag.
                                item.remainingText.setText(getTargetTime(expedition.remainingTime))
                            } else {
                                item.statusText.setText("剩余")
                                item.remainingText.setText(AttrUtils.formatDuration(expedition.remainingTime * 1000L))
                            }
                            item.remainingText.setTextColor(templateColor2Secondary)
                            item.remainingText.setVisibility(View.VISIBLE)
                        } else {
                            item.statusText.setText("")
                            item.remainingText.setVisibility(View.GONE)
                        }
                        layout.expeditionList.addView(item.root)
                        // Dividers go only between items, so 3 expeditions produce 3 rows and 2
                        // dividers.
                        if (i + 1 != rpgDailyNote.expeditions.size) {
                            layout.expeditionList.addView(
                                RpgDividerLayout(
                                    WidgetContext(
                                        res,
                                        R.layout.appwidget_mihoyo_rpg_daily_note_divider
                                    )
                                ).root
                            )
                        }
                    }
                }
            }
        }
        // Click binding runs after all panels are set up, for every branch, so the header, the
        // whole widget and the content panel stay clickable in each state.
        RemoteViewBuilder.bindRelativeClick(layout.headerLayout)
        RemoteViewBuilder.bindRelativeClick(layout.parentLayout)
        RemoteViewFactory.bindLinearClick(layout.contentPanel)
        return layout.root
    }

    /**
     * Converts seconds from now into a display string: "今天HH:mm" when the time falls today,
     * "明天HH:mm" when PinyinUtils.isTomorrow reports the next day, otherwise "MM-dd HH:mm". For
     * example, 7200 seconds at 23:00 lands at 01:00 and is shown with the 明天 prefix when
     * isTomorrow confirms the next day.
     */
    private fun getTargetTime(recoverTime: Int): String {
        val calendar = Calendar.getInstance()
        // Calendar.add carries over into the next hour and day, so large second counts land on the
        // correct date.
        calendar.add(Calendar.SECOND, recoverTime)
        var timeText: String
        if (DateUtils.isToday(calendar.getTimeInMillis())) {
            timeText = String.format(
                Locale.getDefault(), "今天%s",
                SimpleDateFormat("HH:mm", Locale.getDefault()).format(calendar.getTime())
            )
        } else if (PinyinUtils.isTomorrow(calendar.getTimeInMillis())) {
            timeText = String.format(
                Locale.getDefault(), "明天%s",
                SimpleDateFormat("HH:mm", Locale.getDefault()).format(calendar.getTime())
            )
        } else {
            timeText = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(calendar.getTime())
        }
        return timeText
    }

    companion object {

        /**
         * 米哈游 - 崩坏：星穹铁道 访问地址
         */
        const val URL_MIHOYO_INDEX =
            "https://webstatic.mihoyo.com/app/community-game-records/rpg/?mhy_presentation_style=fullscreen&game_id=6"

        /**
         * 存储key
         */
        private const val STORE_RPG_ROLE = "rpgRole"
        private const val STORE_RPG_DAILY_NOTE = "rpgDailyNote"
        private const val STORE_RPG_DAILY_NOTE_UPDATE_TIME = "rpgDailyNoteUpdateTime"
        /**
         * Compared in onUpdateView against 0 (normal) and 1034 (verification needed). Any other
         * value shows the error panel.
         */
        private const val STORE_RPG_ACCOUNT_STATE_CODE = "rpgAccountStateCode"
        private const val STORE_RPG_ACCOUNT_ERROR_MESSAGE = "rpgAccountErrorMessage"
        /**
         * Toggled by taps on the data or expedition areas, and defaults to false, which shows
         * remaining durations.
         */
        private const val STORE_SHOW_TARGET_TIME = "showTargetTime"
    }
}

/*
 * Robolectric tests of the role-list and daily-note requests and of RpgDailyNote4x2Widget's
 * rendering, all against a local MihoyoServer that is started fresh for each test and registered
 * in MMKV before any request. role() fetches the first bound role. requestAndRender() hands a role
 * to the widget, polls its store until both the role and an account state code are saved, then
 * renders onUpdateView and inflates the result. The tests cover the stamina and expedition
 * figures, a role parsed from a style's JSON, the verification panel when the server demands
 * verification, and the message shown when there is no role.
 */
package com.jalnezo.widget.mihoyo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.app.bean.mihoyo.BaseMihoyoResp;
import com.jalnezo.comm.widget.global.app.bean.mihoyo.GameRoleList;
import com.jalnezo.comm.widget.global.app.bean.mihoyo.RpgDailyNote;
import com.jalnezo.widget.mihoyo.feature.MihoyoGameRolesFeature;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.MihoyoServer;
import unnamed.MihoyoApi;
import unnamed.WidgetResources;
import unnamed.WidgetStyle;

/** The Star Rail daily note against the miHoYo stand-in: the role list, the note, and the 1034 panel. */
@RunWith(RobolectricTestRunner.class)
public class RpgDailyNoteTest {
    private MihoyoServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port; server.address() reads back the one it got.
        server = MihoyoServer.start(0);
        MMKV.defaultMMKV().putString(MihoyoApi.KEY_SERVER_ADDRESS, server.address());
    }

    @After
    public void tearDown() {
        // Stops the server so the next test's setUp can start its own.
        server.stop();
    }

    private GameRoleList.Role role() throws Exception {
        // A synchronous call through the Rpg service; body() is the parsed response.
        BaseMihoyoResp<GameRoleList> roles = MihoyoApi.Services.getRpg().gameRoles("hkrpg_cn").execute().body();
        // A retcode of 0 marks success; any other value fails here, before list.get(0) is reached.
        assertEquals(0, roles.retcode);
        return roles.data.list.get(0);
    }

    @Test
    public void theNoteOfTheBoundRole() throws Exception {
        GameRoleList.Role role = role();
        assertEquals("开拓者", role.nickname);
        // Region and game uid come from the role just fetched, so this request depends on the role
        // list answering first.
        BaseMihoyoResp<RpgDailyNote> note = MihoyoApi.Services.getRpg().dailyNote(role.region, role.gameUid).execute().body();
        assertEquals(0, note.retcode);
        assertEquals(120, note.data.currentStamina);
        assertEquals(240, note.data.maxStamina);
        assertEquals(4, note.data.expeditions.size());
        assertEquals("Finished", note.data.expeditions.get(0).status);
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Hands the role to the widget (as the design page does) and waits for both answers. */
    private View requestAndRender(RpgDailyNote4x2Widget widget, GameRoleList.Role role) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // call() starts the requests, and their results arrive asynchronously in the widget's
        // store.
        widget.call(role);
        // Polls at most 100 times with 50 ms sleeps, about 5 seconds, until rpgRole is set and
        // rpgAccountStateCode has left its -1 default; each pass idles the main looper so posted
        // results can run. If time runs out, the widget is rendered anyway and the assertions show
        // what is missing.
        for (int i = 0; i < 100 && (widget.getStore().getString("rpgRole", null) == null
                || widget.getStore().getInt("rpgAccountStateCode", -1) == -1); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Renders with an empty WidgetStyle and the widget's own serial id; apply inflates the
        // RemoteViews against the application with no parent.
        RemoteViews views = widget.onUpdateView(new WidgetResources(context, new WidgetStyle(), widget.getWidgetSerialId(), 0));
        return views.apply(context, null);
    }

    @Test
    public void theWidgetShowsStaminaAndExpeditions() throws Exception {
        RpgDailyNote4x2Widget widget = new RpgDailyNote4x2Widget(RuntimeEnvironment.getApplication(), "rpg-1");
        View view = requestAndRender(widget, role());
        assertEquals("120", text(view, R.id.current_stamina_tv));
        assertEquals("240", text(view, R.id.max_stamina_tv));
        // The server's four expeditions show as "(4/4)".
        assertEquals("(4/4)", text(view, R.id.expedition_count_tv));
        assertEquals(View.VISIBLE, view.findViewById(R.id.wrap_data).getVisibility());
    }

    @Test
    public void aRoleStoredInTheStyleByItsFieldNamesIsAsked() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        RpgDailyNote4x2Widget widget = new RpgDailyNote4x2Widget(context, "rpg-4");
        // The JSON keys match the Role fields, and getRole turns the stored string back into a
        // Role for call().
        WidgetStyle style = new WidgetStyle().put("{\"region\":\"prod_gf_cn\",\"gameUid\":\"100000001\","
                + "\"nickname\":\"开拓者\",\"level\":70}", MihoyoGameRolesFeature.KEY);
        widget.call(MihoyoGameRolesFeature.getRole(style));
        // Only the account state code is awaited here, because the role comes from the style
        // rather than from the role list.
        for (int i = 0; i < 100 && widget.getStore().getInt("rpgAccountStateCode", -1) == -1; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View view = widget.onUpdateView(new WidgetResources(context, style, "rpg-4", 0)).apply(context, null);
        assertEquals("120", text(view, R.id.current_stamina_tv));
    }

    @Test
    public void retcode1034ShowsTheVerifyPanel() throws Exception {
        // From here on the server demands verification, and the widget shows the message panel
        // instead of the data.
        server.setVerifyRequired(true);
        RpgDailyNote4x2Widget widget = new RpgDailyNote4x2Widget(RuntimeEnvironment.getApplication(), "rpg-2");
        View view = requestAndRender(widget, role());
        assertEquals(View.VISIBLE, view.findViewById(R.id.message_layout).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.wrap_data).getVisibility());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.mihoyo_need_verify_account),
                text(view, R.id.message_tv));
    }

    @Test
    public void withoutARoleItSaysSo() {
        Context context = RuntimeEnvironment.getApplication();
        RpgDailyNote4x2Widget widget = new RpgDailyNote4x2Widget(context, "rpg-3");
        // No role is handed over and nothing is awaited, so the first render already shows the
        // unbound-role message.
        RemoteViews views = widget.onUpdateView(new WidgetResources(context, new WidgetStyle(), "rpg-3", 0));
        assertEquals("未绑定崩坏：星穹铁道角色", text(views.apply(context, null), R.id.message_tv));
    }
}

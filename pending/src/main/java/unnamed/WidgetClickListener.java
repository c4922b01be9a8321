package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.jalnezo.comm.widget.global.activity.SortMultipleAppActivity;
import com.jalnezo.comm.widget.global.feature.CommPickMultipleAppFeature;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.widget.app.box.feature.AppBoxSortFeatureView;
import com.jalnezo.widget.app.box.feature.GridColNumFeature;
import com.jalnezo.widget.app.box.feature.GridRowNumFeature;
import com.jalnezo.widget.calendar.feature.CalendarPermissionFeature;
import com.jalnezo.widget.chat.feature.ChatPickUserFeature;
import com.jalnezo.widget.chronometer.feature.IconColorFeature;
import com.jalnezo.widget.count.tool.feature.InitValFeature;
import com.jalnezo.widget.express.activity.ExpressSortActivity;
import com.jalnezo.widget.express.feature.ExpressSortFeature;
import com.jalnezo.widget.interesting.feature.ZiTie4NumDoubleFeature;
import com.jalnezo.widget.interesting.fragment.HotWordDetailFragment;
import com.jalnezo.widget.interesting.fragment.HotWordManageFragment;
import com.jalnezo.widget.love.feature.PickUserFeature;
import com.jalnezo.widget.mihoyo.feature.MihoyoGameRolesFeature;
import com.jalnezo.widget.mihoyo.feature.MihoyoLoginFeature;
import com.jalnezo.widget.music.feature.MusicAppFeature;
import com.jalnezo.widget.music.feature.MusicPermissionFeature;
import com.jalnezo.widget.news.feature.RssSubFeature;
import com.jalnezo.widget.picture.feature.MIUINewImageFeature;
import com.jalnezo.widget.picture.feature.NewImageFeature;
import com.jalnezo.widget.pr.site.logo.feature.LeftTextContentFeature;
import com.jalnezo.widget.sentence.activity.LyricsActivity;
import com.jalnezo.widget.sentence.activity.LyricsCreateActivity;
import com.jalnezo.widget.sentence.feature.LyricsManagerFeature;
import com.jalnezo.widget.system.panel.feat.DynamicIslandEmojiFeature;
import com.jalnezo.widget.target.feature.ProgressBarColorFeature;
import com.jalnezo.widget.time.feature.TimeFormatFeature;
import com.jalnezo.widget.todo.activity.QuadrantEditActivity;
import com.jalnezo.widget.todo.activity.ToDoSortActivity;
import com.jalnezo.widget.todo.feature.QuadrantFeature;
import com.jalnezo.widget.todo.feature.TodoSortFeature;
import com.jalnezo.widget.usage.stats.feature.AppUsageStatsTextFormatFeature;

import java.util.ArrayList;
import java.util.List;

public final class WidgetClickListener implements View.OnClickListener {

    public WidgetClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public final int type;

    public final Object target;

    public void onClick(View v) {
        switch (type) {
            case 0:
                AppBoxSortFeatureView view = (AppBoxSortFeatureView) target;
                if (RaccoonComm.validVip(VipInfoProvider.getVipInfo(view.getContext()))) {
                    List<String> apps = CommPickMultipleAppFeature.getSelectedApps(view.getStyle());
                    int col = GridColNumFeature.getColNum(view.getStyle());
                    int row = GridRowNumFeature.getRowNum(view.getStyle());
                    Intent intent = new Intent(view.getContext(), SortMultipleAppActivity.class);
                    intent.putStringArrayListExtra("apps", new ArrayList<>(apps));
                    intent.putExtra("col", col);
                    intent.putExtra("row", row);
                    view.getSuperFragment()
                            .launchForResult(intent, new FeatureResultCallback(1, view));
                }
                return;
            case 1:
                CalendarPermissionFeature.onPermissionClick((CalendarPermissionFeature) target, v);
                return;
            case 2:
                ChatPickUserFeature chatPickUserFeature = (ChatPickUserFeature) target;
                DialogBuilder chatAlert = new DialogBuilder(chatPickUserFeature.getContext());
                chatAlert.setInputHandler(new ChatSearchInputHandler(chatPickUserFeature));
                chatAlert.params.mTitle = "查找好友";
                chatAlert.setPositiveButton("查找", null);
                chatAlert.setNegativeButton("取消", null);
                chatAlert.show();
                return;
            case 3:
                IconColorFeature.onIconColorClick((IconColorFeature) target, v);
                return;
            case 4:
                InitValFeature initValFeature = (InitValFeature) target;
                DialogBuilder countAlert = new DialogBuilder(initValFeature.getContext());
                countAlert.params.mTitle = "设置计数器初始值";
                countAlert.setPositiveButton("确认", null);
                countAlert.setNegativeButton("取消", null);
                countAlert.setInputHandler(new InitValInputHandler(initValFeature));
                countAlert.show();
                return;
            case 5:
                ExpressSortFeature expressSortFeature = (ExpressSortFeature) target;
                Intent intent = new Intent(expressSortFeature.getContext(), ExpressSortActivity.class);
                intent.putExtra("_system_widget_id", expressSortFeature.getSuperFragment().systemWidgetId);
                intent.putExtra("_widget_serial_id", expressSortFeature.getSuperFragment().serialId);
                expressSortFeature.getSuperFragment()
                        .launchForResult(intent, new FeatureResultCallback(2, expressSortFeature));
                return;
            case 6:
                ZiTie4NumDoubleFeature.onToggleClick((ZiTie4NumDoubleFeature) target, v);
                return;
            case 7:
                HotWordDetailFragment.onBackClick((HotWordDetailFragment) target, v);
                return;
            case 8:
                HotWordManageFragment.finishActivityOnClick((HotWordManageFragment) target, v);
                return;
            case 9:
                PickUserFeature.onPickUserClick((PickUserFeature) target, v);
                return;
            case 10:
                MihoyoGameRolesFeature.onRolesClick((MihoyoGameRolesFeature) target, v);
                return;
            case 11:
                MihoyoLoginFeature.onLoginClick((MihoyoLoginFeature) target, v);
                return;
            case 12:
                ((MusicAppFeature) target).notifyStyle("launch_app_package_name", "");
                return;
            case 13:
                ((MusicPermissionFeature) target).requestBindNotificationListenerServicePermission(new NotificationPermissionCallback());
                return;
            case 14:
                RssSubFeature.onSubscribeClick((RssSubFeature) target, v);
                return;
            case 15:
                MIUINewImageFeature.onNewImageClick((MIUINewImageFeature) target, v);
                return;
            case 16:
                NewImageFeature.onNewImageClick((NewImageFeature) target, v);
                return;
            case 17:
                LeftTextContentFeature.onContentClick((LeftTextContentFeature) target, v);
                return;
            case 18:
                LyricsActivity.onActionClick((LyricsActivity) target, v);
                return;
            case 19:
                LyricsCreateActivity.onActionClick((LyricsCreateActivity) target, v);
                return;
            case 20:
                LyricsManagerFeature lyricsManagerFeature = (LyricsManagerFeature) target;
                lyricsManagerFeature.getSuperFragment()
                        .startActivity(new Intent(lyricsManagerFeature.getContext(), LyricsActivity.class));
                return;
            case 21:
                DynamicIslandEmojiFeature.onEmojiClick((DynamicIslandEmojiFeature) target, v);
                return;
            case 22:
                ProgressBarColorFeature.onColorClick((ProgressBarColorFeature) target, v);
                return;
            case 23:
                TimeFormatFeature timeFormatFeature = (TimeFormatFeature) target;
                DialogBuilder timeAlert = new DialogBuilder(timeFormatFeature.getContext());
                timeAlert.params.mTitle = "设置显示规则";
                timeAlert.params.mMessage = "表达式：还有%d天过生日\n效  果：还有8天过生日";
                timeAlert.setInputHandler(new TimeFormatInputHandler(timeFormatFeature));
                timeAlert.setPositiveButton("确定", null);
                timeAlert.setNeutralButton("插入%d", null);
                timeAlert.setNegativeButton("重置", null);
                timeAlert.show();
                return;
            case 24:
                QuadrantEditActivity practiceActivity = (QuadrantEditActivity) target;
                int value = QuadrantEditActivity.INIT_TOKEN;
                practiceActivity.save();
                practiceActivity.finish();
                return;
            case 25:
                QuadrantFeature quadrantFeature = (QuadrantFeature) target;
                quadrantFeature.getSuperFragment()
                        .startActivity(new Intent(quadrantFeature.getContext(), QuadrantEditActivity.class)
                        .putExtra("serial_id", quadrantFeature.getSuperFragment().serialId));
                return;
            case 26:
                TodoSortFeature todoSortFeature = (TodoSortFeature) target;
                if (RaccoonComm.validVip(VipInfoProvider.getVipInfo(todoSortFeature.getContext()))) {
                    Intent intent2 = new Intent(todoSortFeature.getContext(), ToDoSortActivity.class);
                    intent2.putExtra("_system_widget_id", todoSortFeature.getSuperFragment().systemWidgetId);
                    intent2.putExtra("_widget_serial_id", todoSortFeature.getSuperFragment().serialId);
                    todoSortFeature.getSuperFragment()
                            .launchForResult(intent2, new FeatureResultCallback(8, todoSortFeature));
                }
                return;
            case 27:
                AlertDialog dialog = (AlertDialog) target;
                int token = DialogHost.INIT_TOKEN;
                dialog.dismiss();
                return;
            default:
                AppUsageStatsTextFormatFeature feature = (AppUsageStatsTextFormatFeature) target;
                DialogBuilder alert = new DialogBuilder(feature.getContext());
                alert.params.mTitle = "设置显示规则";
                alert.params.mMessage = "表达式：已使用：%s\n效  果：已使用：8分钟";
                alert.setInputHandler(new UsageFormatInputHandler(feature));
                alert.setPositiveButton("确定", null);
                alert.setNeutralButton("插入%s", null);
                alert.setNegativeButton("重置", null);
                alert.show();
        }
    }
}

package unnamed;

import android.view.View;
import android.widget.TextView;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.widget.interesting.fragment.HotWordManageFragment;
import com.jalnezo.widget.news.feature.RssSubFeature;
import com.jalnezo.widget.pr.site.logo.feature.LeftTextContentFeature;
import com.jalnezo.widget.random.feature.SetRandomNumFeature;
import com.jalnezo.widget.sentence.activity.LyricsActivity;
import com.jalnezo.widget.sentence.feature.LyricsCategoryFeature;
import com.jalnezo.widget.text.dialog.QuickEditContextFragment;
import com.jalnezo.widget.weather.activity.WeatherCityActivity;

public final class DialogClickDispatcher implements CommAlertDialog.AlertButtonListener {

  public final int type;

  public DialogClickDispatcher(int type) {
    this.type = type;
  }

  @Override
  public void onClick(CommAlertDialog dialog, View view) {
    switch (type) {
      case 0:
        HotWordManageFragment.dismissSearchDialog(dialog, (TextView) view);
        break;
      case 1:
        RssSubFeature.onDialogClick(dialog, (TextView) view);
        break;
      case 2:
        LeftTextContentFeature.onDialogClick(dialog, (TextView) view);
        break;
      case 3:
        SetRandomNumFeature.onDialogClick(dialog, (TextView) view);
        break;
      case 4:
        LyricsActivity.onEditDialogClick(dialog, (TextView) view);
        break;
      case 5:
        LyricsActivity.onDeleteDialogClick(dialog, (TextView) view);
        break;
      case 6:
        LyricsActivity.onDialogClick(dialog, (TextView) view);
        break;
      case 7:
        LyricsCategoryFeature.onDialogClick(dialog, (TextView) view);
        break;
      case 8:
        QuickEditContextFragment.onDialogClick(dialog, (TextView) view);
        break;
      default:
        WeatherCityActivity.onDialogClick(dialog, (TextView) view);
        break;
    }
  }
}

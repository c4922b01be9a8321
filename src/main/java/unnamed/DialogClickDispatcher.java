/*
 * A button listener that routes a dialog click by the type code given at construction. Only type 0
 * is handled: it passes the dialog and the clicked view, cast to TextView, to
 * HotWordManageFragment.dismissSearchDialog. Other types do nothing.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.widget.interesting.fragment.HotWordManageFragment;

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
    }
  }
}

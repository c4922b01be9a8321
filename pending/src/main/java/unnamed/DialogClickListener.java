package unnamed;

import android.view.View;
import android.widget.TextView;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.widget.time.databinding.AppwidgetTimeListActionDialogBinding;
import com.jalnezo.widget.time.fragment.TimeListEditFragment;
import com.jalnezo.widget.todo.ListTodoWidget;
import com.jalnezo.widget.todo.bean.ToDoItemBean;

import java.util.List;

public final class DialogClickListener implements CommAlertDialog.AlertButtonListener {
    public final int type;
    public final Object targetA;
    public final Object targetB;
    public final Object targetC;

    public DialogClickListener(int type, Object targetA, Object targetB, Object targetC) {
        this.type = type;
        this.targetA = targetA;
        this.targetB = targetB;
        this.targetC = targetC;
    }

    @Override
    public final void onClick(CommAlertDialog dialog, View view) {
        int index;
        switch (type) {
            case 0: {
                AppwidgetTimeListActionDialogBinding binding = (AppwidgetTimeListActionDialogBinding) targetA;
                TimeListEditFragment fragment = (TimeListEditFragment) targetB;
                List timeList = (List) targetC;
                TextView clickedView = (TextView) view;
                TimeListEditFragment.handleClick(binding, fragment, timeList, dialog, clickedView);
                break;
            }
            default: {
                TodoWidgetActivity activity = (TodoWidgetActivity) targetA;
                ToDoItemBean item = (ToDoItemBean) targetB;
                CommAlertDialog alertDialog = (CommAlertDialog) targetC;
                index = TodoWidgetActivity.modeCode;
                ListTodoWidget.TodoStoreTool.delete(activity.getWidgetStore(), item.getId());
                activity.notifyWidget();
                alertDialog.dismiss();
                break;
            }
        }
    }
}

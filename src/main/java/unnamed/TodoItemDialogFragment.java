package unnamed;

import android.os.Bundle;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.todo.db.WidgetTodoDatabase;

/**
 * Edits a to-do of a four-quadrant widget (argument {@code id}): its text and quadrant, or deletes it.
 */
public class TodoItemDialogFragment extends TodoDialogFragment {
    /**
     * This is null until onBind runs, and it stays null when no item has that id.
     */
    private TodoItem item;

    @Override
    protected void onBind(Bundle args) {
        item = WidgetTodoDatabase.getInstance().dao().findById(args.getString("id"));
        binding.dialogTitleTv.setText(R.string.todo_edit_title);
        if (item == null) {
            dismissAllowingStateLoss();
            return;
        }
        binding.contentEt.setText(item.title);
        // placeOf maps the stored quadrant to its place; a quadrant that is not in sort falls back
        // to place 0.
        radios()[placeOf(item.quadrant)].setChecked(true);
        binding.deleteTv.setVisibility(View.VISIBLE);
        binding.deleteTv.setOnClickListener(v -> {
            WidgetTodoDatabase.getInstance().dao().delete(item);
            AppWidgetCenter.get().notifyWidget(serialId);
            dismiss();
        });
    }

    @Override
    protected void onSave(String title, int type) {
        if (item == null) {
            return;
        }
        item.title = title;
        // type is already a quadrant, because the base class passes sort[checkedPlace()] rather
        // than the place.
        item.quadrant = type;
        WidgetTodoDatabase.getInstance().dao().update(item);
    }
}

package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.utils.CyIntent;
import com.jalnezo.widget.todo.QuadrantWidget;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoDialogTodoBinding;
import com.jalnezo.widget.todo.db.WidgetTodoDatabase;
import com.jalnezo.widget.todo.feature.QuadrantFeature;

/**
 * Adds a to-do to a four-quadrant widget (opened from the widget through SDKFunctionActivity; arguments: the
 * widget's serial id and, from a quadrant's header, {@code quadrant}: the place tapped, 0 right-top .. 3
 * right-bottom). The places are offered with the titles of the quadrants sitting there.
 */
public class TodoDialogFragment extends DialogFragment {
    protected AppwidgetTodoDialogTodoBinding binding;
    protected String serialId;
    /** The quadrant at each place (the style's {@code sort}). */
    protected int[] sort;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        serialId = args.getString(CyIntent.EXTRA_SERIAL_ID);
        WidgetStyle style = AppWidgetCenter.get().getWidgetStyle(serialId);
        sort = QuadrantWidget.getSortIndex(style);
        binding = AppwidgetTodoDialogTodoBinding.inflate(LayoutInflater.from(requireContext()));
        RadioButton[] buttons = radios();
        for (int place = 0; place < buttons.length; place++) {
            buttons[place].setText(QuadrantFeature.title(style, sort[place]));
            buttons[place].setTextColor(QuadrantWidget.getColor(sort[place]));
        }
        onBind(args);
        binding.saveTv.setOnClickListener(v -> {
            String title = binding.contentEt.getText().toString().trim();
            if (TextUtils.isEmpty(title)) {
                binding.contentEt.setError(getString(R.string.todo_empty_tips));
                return;
            }
            onSave(title, sort[checkedPlace()]);
            AppWidgetCenter.get().notifyWidget(serialId);
            dismiss();
        });
        return new AlertDialog.Builder(requireContext()).setView(binding.getRoot()).create();
    }

    /** Fills the dialog: a new item in the quadrant tapped (else the first place). */
    protected void onBind(Bundle args) {
        binding.dialogTitleTv.setText(R.string.todo_add_title);
        binding.deleteTv.setVisibility(View.GONE);
        int place = args.getInt("quadrant", 0);
        radios()[place >= 0 && place < 4 ? place : 0].setChecked(true);
    }

    /** Keeps the item in quadrant {@code type}. */
    protected void onSave(String title, int type) {
        WidgetTodoDatabase.getInstance().dao().insert(TodoItem.create(serialId, type, title));
    }

    protected RadioButton[] radios() {
        return new RadioButton[]{binding.quadrant0Rb, binding.quadrant1Rb, binding.quadrant2Rb, binding.quadrant3Rb};
    }

    /** The place checked, 0..3. */
    protected int checkedPlace() {
        RadioButton[] buttons = radios();
        for (int i = 0; i < buttons.length; i++) {
            if (buttons[i].isChecked()) {
                return i;
            }
        }
        return 0;
    }

    /** The place of quadrant {@code type}. */
    protected int placeOf(int type) {
        for (int i = 0; i < sort.length; i++) {
            if (sort[i] == type) {
                return i;
            }
        }
        return 0;
    }
}

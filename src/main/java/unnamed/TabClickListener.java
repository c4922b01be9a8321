package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;

/**
 * A tab of the main screen's bottom bar: {@code kind} 0 selects tab {@code index} of the MainActivity {@code target}.
 */
public final class TabClickListener implements View.OnClickListener {

    public final int index;
    public final int kind;
    public final Object target;

    public TabClickListener(int index, int kind, Object target) {
        this.index = index;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                ((MainActivity) target).selectTab(index);
                return;
            default:
                throw new IllegalStateException("unknown tab click kind " + kind);
        }
    }
}

/*
 * Builds an untitled dialog from its view binding and fills the inline picker with the fixed
 * palette. A tap reaches the inner listener, which closes the dialog and then hands the colour on.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;

import com.jalnezo.comm.widget.global.databinding.CommDialogColorPickerBinding;
import com.jalnezo.comm.widget.global.view.ColorListPickerView;

/**
 * The colour library: the Material palette (shades 300, 500, 700 of each hue) and white and black. A tap hands the
 * colour to the listener and closes the dialog.
 */
public class ColorPickerDialog extends Dialog {

    /** Hears the colour picked in the library. */
    public interface ItemListener extends ColorListPickerView.ColorPickListener {
    }

    /**
     * Every entry is a fully opaque ARGB value. White and black come first, then each hue's three
     * shades from light to dark, in the order the picker shows them.
     */
    static final int[] COLORS = {
            0xFFFFFFFF, 0xFF000000,
            0xFFE57373, 0xFFF44336, 0xFFD32F2F, 0xFFF06292, 0xFFE91E63, 0xFFC2185B,
            0xFFBA68C8, 0xFF9C27B0, 0xFF7B1FA2, 0xFF9575CD, 0xFF673AB7, 0xFF512DA8,
            0xFF7986CB, 0xFF3F51B5, 0xFF303F9F, 0xFF64B5F6, 0xFF2196F3, 0xFF1976D2,
            0xFF4FC3F7, 0xFF03A9F4, 0xFF0288D1, 0xFF4DD0E1, 0xFF00BCD4, 0xFF0097A7,
            0xFF4DB6AC, 0xFF009688, 0xFF00796B, 0xFF81C784, 0xFF4CAF50, 0xFF388E3C,
            0xFFAED581, 0xFF8BC34A, 0xFF689F38, 0xFFDCE775, 0xFFCDDC39, 0xFFAFB42B,
            0xFFFFF176, 0xFFFFEB3B, 0xFFFBC02D, 0xFFFFD54F, 0xFFFFC107, 0xFFFFA000,
            0xFFFFB74D, 0xFFFF9800, 0xFFF57C00, 0xFFFF8A65, 0xFFFF5722, 0xFFE64A19,
            0xFFA1887F, 0xFF795548, 0xFF5D4037, 0xFFE0E0E0, 0xFF9E9E9E, 0xFF616161,
            0xFF90A4AE, 0xFF607D8B, 0xFF455A64,
    };

    public ColorPickerDialog(Context context, final ItemListener listener) {
        super(context);
        // This must run before setContentView, because Android rejects window features requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        CommDialogColorPickerBinding binding = CommDialogColorPickerBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.colorPicker.setColors(COLORS);
        binding.colorPicker.setOnColorPickListener(new ColorListPickerView.ColorPickListener() {
            @Override
            public void onColorPicked(int color) {
                // The dialog is dismissed before the caller's listener sees the colour.
                dismiss();
                listener.onColorPicked(color);
            }
        });
        binding.closeTv.setOnClickListener(new ViewClickListener(10, this));
    }
}

/*
 * Ties a radio group of five paper options to the paper_bg string in the widget style.
 * onStyleChange checks the button matching the stored string, or clears the group when the string
 * is unset or unknown. The listener, attached after that first pass, maps the checked id back to a
 * string with valueOf and sends it to notifyStyle only when it is new. The strings in the switch
 * and in valueOf must stay identical for the round trip to hold.
 */
package com.jalnezo.comm.widget.global.feature;

import android.widget.RadioGroup;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeaturePaperBgBinding;

import unnamed.WidgetStyle;

/**
 * The paper the widget is drawn on, stored as String {@code paper_bg}: {@code "none"}, {@code "grid"} (squares),
 * {@code "line"} (ruled), {@code "dot"} (dotted) or {@code "paper_1"} (letter paper). Unset, the widget's own default
 * applies and no option is checked.
 */
public class CommPaperBgFeature extends AbsVBFeature<CommViewFeaturePaperBgBinding> {

    public static final String KEY = "paper_bg";

    public CommPaperBgFeature() {
    }

    @Override
    public final void onInit(WidgetStyle style) {
        vb.paperBgRg.setOnCheckedChangeListener(null);
        onStyleChange(style);
        vb.paperBgRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                String value = valueOf(checkedId);
                // valueOf yields null for an id that matches no option, such as the -1 a
                // RadioGroup reports after clearCheck, so clearing the group never writes
                // anything; checking the option already stored is skipped by the equals test.
                if (value != null && !value.equals(readPaperBg(getStyle(), null))) {
                    notifyStyle(KEY, value);
                }
            }
        });
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        // null is the default so that an unset style can be told apart from every stored option.
        String value = readPaperBg(style, null);
        if (value == null) {
            vb.paperBgRg.clearCheck();
            return;
        }
        switch (value) {
            case "none":
                vb.paperBgNoneRb.setChecked(true);
                break;
            case "grid":
                vb.paperBgGridRb.setChecked(true);
                break;
            case "line":
                vb.paperBgLineRb.setChecked(true);
                break;
            case "dot":
                vb.paperBgDotRb.setChecked(true);
                break;
            case "paper_1":
                vb.paperBgPaper1Rb.setChecked(true);
                break;
            // An unrecognised stored string such as "wood" leaves no option checked, the same as
            // an unset one.
            default:
                vb.paperBgRg.clearCheck();
                break;
        }
    }

    private String valueOf(int checkedId) {
        if (checkedId == vb.paperBgNoneRb.getId()) {
            return "none";
        } else if (checkedId == vb.paperBgGridRb.getId()) {
            return "grid";
        } else if (checkedId == vb.paperBgLineRb.getId()) {
            return "line";
        } else if (checkedId == vb.paperBgDotRb.getId()) {
            return "dot";
        } else if (checkedId == vb.paperBgPaper1Rb.getId()) {
            return "paper_1";
        }
        return null;
    }

    /** The stored paper, or {@code def}. */
    public static String readPaperBg(WidgetStyle style, String def) {
        return style.get(def, String.class, KEY);
    }

    public static String readStyle(WidgetStyle style, String def) {
        return readPaperBg(style, def);
    }

    public static String getPaperBg(WidgetStyle style, String def) {
        return readPaperBg(style, def);
    }
}

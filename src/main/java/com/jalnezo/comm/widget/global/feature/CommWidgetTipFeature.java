package com.jalnezo.comm.widget.global.feature;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureWidgetTipBinding;

import unnamed.WidgetStyle;

/** A note on the design page about the widget (plain text or simple HTML such as {@code <b>}); no setting. */
public class CommWidgetTipFeature extends AbsVBFeature<CommViewFeatureWidgetTipBinding> {

    public final String title;
    public final String text;

    public CommWidgetTipFeature(String text) {
        this(null, text);
    }

    public CommWidgetTipFeature(String title, String text) {
        this.title = title;
        this.text = text;
    }

    @Override
    public final void onInit(WidgetStyle style) {
        if (TextUtils.isEmpty(title)) {
            vb.commViewFeatureTitleTv.setVisibility(View.GONE);
        } else {
            vb.commViewFeatureTitleTv.setVisibility(View.VISIBLE);
            vb.commViewFeatureTitleTv.setText(title);
        }
        vb.commViewFeatureWidgetTipTv.setText(format(text));
    }

    /** HTML when the text has tags (its line breaks kept), else the text itself. */
    static CharSequence format(String text) {
        if (text == null || !text.contains("<")) {
            return text;
        }
        String html = text.replace("\n", "<br>");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }
}

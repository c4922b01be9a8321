package com.jalnezo.widget.clipboard;

import com.jalnezo.widget.clipboard.data.ClipboardItem;

import unnamed.ListStoreTool;

/** The clipboard list widget's store of texts (the widget itself is not in this tree). */
public final class ListClipboardWidget {

    public static final ListStoreTool<ClipboardItem, String> StoreTool =
            new ListStoreTool<>("clipboard_items", ClipboardItem.class, ClipboardItem::getId);

    private ListClipboardWidget() {
    }
}

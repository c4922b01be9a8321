/*
 * Widget size presets pairing a width w and a height h; NULL carries -1 for both as a marker for
 * no size.
 */
package com.example.raccoon.dialogwidget.app.config;

public enum SpanSize {
    D2x2(2, 2),
    D3x3(3, 3),
    D3x2(3,2),
    D4x2(4, 2),
    D6x2(6, 2),
    D6x3(6, 3),
    D6x6(6, 6),
    NULL(-1, -1),
    ;

    public int w;
    public int h;

    SpanSize(int w, int h) {
        this.w = w;
        this.h = h;
    }
}

/*
 * Turns a list of words into tappable chips and lays them out left to right, wrapping onto a new
 * line when the next chip would pass the right padding. setWords rebuilds the children, one
 * TextView per word, and keeps the words list in step with them by index. onMeasure and onLayout
 * apply the same wrap rule with the same spacing, so each chip lands on the line that was counted
 * when the height was measured. Each chip's click handler forwards its word and position to
 * whichever listeners are set at the moment of the tap.
 */
package com.example.raccoon.dialogwidget.app.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A pool of words (hot tags, search history) laid out as chips that wrap onto the next line. A tap on a
 * chip goes to the {@link ItemClickListener} and the {@link WordSelectListener}.
 */
public class WordPoolLayout extends ViewGroup {

    /** A word of the pool was picked. */
    public interface WordSelectListener {
        void onWordSelected(String keyword);
    }

    /** A chip was tapped: its word, its view, its position. */
    public interface ItemClickListener {
        void onItemClick(Object item, View view, int position);
    }

    /**
     * Holds the same strings as the child chips, index for index; only setWords changes either
     * one.
     */
    private final List<String> words = new ArrayList<>();
    /**
     * Used both as the horizontal gap between chips on a line and as the vertical gap between
     * lines; fixed at construction from the display density.
     */
    private final int spacing;
    private WordSelectListener wordSelectListener;
    private ItemClickListener itemClickListener;

    public WordPoolLayout(Context context) {
        this(context, null);
    }

    public WordPoolLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = dp(8);
    }

    public void setWordSelectListener(WordSelectListener listener) {
        wordSelectListener = listener;
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public List<String> getWords() {
        // Returns a copy, so callers can't change the pool's words without going through setWords.
        return new ArrayList<>(words);
    }

    /** Shows these words, in this order. */
    public void setWords(List<String> newWords) {
        // Clearing happens before the null check, so passing null or an empty list leaves an empty
        // pool. Duplicate words are kept, and each one gets its own chip.
        words.clear();
        removeAllViews();
        if (newWords == null) {
            return;
        }
        for (int i = 0; i < newWords.size(); i++) {
            String word = newWords.get(i);
            words.add(word);
            addView(createChip(word, i));
        }
    }

    private TextView createChip(String word, int position) {
        TextView chip = new TextView(getContext());
        chip.setText(word);
        chip.setSingleLine(true);
        chip.setGravity(Gravity.CENTER);
        chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        chip.setTextColor(0xDE000000);
        chip.setPadding(dp(12), dp(6), dp(12), dp(6));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFF0F0F0);
        background.setCornerRadius(dp(14));
        chip.setBackground(background);
        // The word and position are captured when the chip is made, and setWords rebuilds every
        // chip, so they stay correct. The listeners are read at tap time, so setting them after
        // setWords still works. The item listener is called before the word listener.
        chip.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(word, v, position);
            }
            if (wordSelectListener != null) {
                wordSelectListener.onWordSelected(word);
            }
        });
        return chip;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an UNSPECIFIED width there is no bound: maxWidth is Integer.MAX_VALUE and the
        // children are measured UNSPECIFIED too. Otherwise chips are capped AT_MOST the inner
        // width.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int childSpec = MeasureSpec.makeMeasureSpec(maxWidth == Integer.MAX_VALUE ? 0 : maxWidth,
                maxWidth == Integer.MAX_VALUE ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST);
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Height is left unspecified, so each chip takes its natural height, and the tallest
            // chip on a line sets that line's height.
            child.measure(childSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // A chip wraps only if the line already holds one, so a chip wider than maxWidth sits
            // alone on its line. Example: maxWidth 300, spacing 8, chip widths 120, 150 and 60.
            // After the first two chips the line is 120+8+150=278. For the third,
            // 278+8+60=346>300, so it starts a second line at width 60. usedWidth ends at 278.
            if (lineWidth > 0 && lineWidth + spacing + w > maxWidth) {
                height += lineHeight + spacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? spacing : 0) + w;
            lineHeight = Math.max(lineHeight, h);
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // The last line is added without trailing spacing. With no visible children the height is
        // 0, so only the padding counts.
        height += lineHeight;
        // resolveSize gives back the spec size for EXACTLY, the smaller of the two for AT_MOST,
        // and the wanted size for UNSPECIFIED.
        setMeasuredDimension(
                resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Same test as onMeasure: x already includes the spacing after the previous chip, so x
            // + w past maxRight matches lineWidth + spacing + w > maxWidth.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    private int dp(float value) {
        // Rounds to the nearest pixel; for example, dp(8) at density 2.75 gives 22.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}

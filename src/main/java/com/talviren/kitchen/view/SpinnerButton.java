/*
 * Shows the first of a list of items on the button and, when clicked, opens a SpinnerPopup through
 * the SpinnerClickListener that every constructor installs. onDraw centers the text together with
 * its right-hand drawable. Package-visible fields carry the items and context to the click
 * handler.
 */
package com.talviren.kitchen.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

import java.util.List;

/**
 * 下拉列表
 *
 */
public class SpinnerButton extends Button {

    Context context;
    ItemSelectListener listener;
    /**
     * Evaluated while the object is constructed, before any layout, so it starts at 0 until
     * setItemWidth is called.
     */
    int itemWidth = getWidth();

    List<String> items;
    boolean max = false;
    int contentHeight = 0;

    public SpinnerButton(Context context) {
        super(context);
        this.context = context;

        setOnClickListener(new SpinnerClickListener(this));
    }

    public SpinnerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        setOnClickListener(new SpinnerClickListener(this));
    }

    public SpinnerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        setOnClickListener(new SpinnerClickListener(this));
    }

    public void setOnItemSelectedListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    public void setItems(List<String> list) {
        // An empty list is ignored and any earlier items are kept; otherwise the first item
        // becomes the button text.
        if (list.size() == 0) {
            return;
        }
        this.items = list;
        String defaultValue = items.get(0);
        setText(defaultValue.toString());
    }

    public int getContentHeight() {
        return contentHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            Drawable drawableRight = drawables[2];
            if (drawableRight != null) {
                float textWidth = getPaint().measureText(getText().toString());
                int drawablePadding = getCompoundDrawablePadding();
                int drawableWidth = 0;
                drawableWidth = drawableRight.getIntrinsicWidth();
                // Centers text plus drawable: with width 200, text 60, drawable 20 and padding 10,
                // the body is 90. Right padding becomes 110 and the canvas shifts 55, so the
                // content spans 55 to 145.
                float bodyWidth = textWidth + drawableWidth + drawablePadding;
                setPadding(0, 0, (int) (getWidth() - bodyWidth), 0);
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            }
        }
        super.onDraw(canvas);
    }

    public void setContentHeight(int contentHeight) {
        this.contentHeight = contentHeight;
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public void setMax(boolean max) {
        this.max = max;
    }
}

/*
 * Draws a vertical wheel of adapter texts in onDraw. currentItem sits centred between two lines,
 * and scrollOffset shifts every row during a drag. Touch moves feed scrollBy, which steps
 * currentItem each time the offset passes half a row and clamps at both ends. A release without a
 * drag jumps to the tapped row. Changes made through setCurrentItem, including those from dragging
 * and tapping, notify the listeners in the order they were added.
 */
package com.talviren.kitchen.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.talviren.kitchen.widget.wheel.adapter.WheelArrayAdapter;

import java.util.LinkedList;
import java.util.List;

/**
 * 滚轮选择控件：竖直排列显示若干项，中间一行为当前项。上下拖动或点击上下的项改变当前项，
 * 当前项改变时通知 OnWheelChangedListener。
 */
public class WheelView extends View {

	private static final int DEFAULT_VISIBLE_ITEMS = 5;

	/**
	 * Null counts as zero items; getItemsCount guards every use.
	 */
	private WheelArrayAdapter<?> viewAdapter;
	private int currentItem = 0;
	/**
	 * Sets both the measured height and how many rows onDraw paints.
	 */
	private int visibleItems = DEFAULT_VISIBLE_ITEMS;
	private final List<OnWheelChangedListener> changingListeners = new LinkedList<OnWheelChangedListener>();

	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint linePaint = new Paint();
	/**
	 * Row height is 2.4 times the text size. Example: 16 sp at density 2 is 32 px, so a row is 76
	 * px after the int cast of 76.8.
	 */
	private final int itemHeight;

	/** 拖动中的偏移（像素），向下为正 */
	private float scrollOffset;
	private float lastY;
	/**
	 * lastY gives per-move deltas, while downY measures the total distance from touch-down against
	 * the drag threshold.
	 */
	private float downY;
	/**
	 * Set once the finger has travelled more than a quarter row. It decides whether the release
	 * counts as a tap.
	 */
	private boolean dragged;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
		textPaint.setTextSize(textSize);
		textPaint.setColor(Color.GRAY);
		textPaint.setTextAlign(Paint.Align.CENTER);
		currentPaint.setTextSize(textSize);
		currentPaint.setColor(Color.BLACK);
		currentPaint.setTextAlign(Paint.Align.CENTER);
		linePaint.setColor(Color.LTGRAY);
		linePaint.setStrokeWidth(2);
		itemHeight = (int) (textSize * 2.4f);
		setClickable(true);
	}

	public void setViewAdapter(WheelArrayAdapter<?> adapter) {
		this.viewAdapter = adapter;
		scrollOffset = 0;
		int count = getItemsCount();
		// Clamps without notifying listeners. Example: currentItem 7 with a new adapter of 5 items
		// becomes 4, and an empty adapter gives 0.
		if (currentItem >= count) {
			currentItem = Math.max(0, count - 1);
		}
		invalidate();
	}

	public WheelArrayAdapter<?> getViewAdapter() {
		return viewAdapter;
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		// The layout is requested because the measured height depends on this count.
		requestLayout();
		invalidate();
	}

	public int getVisibleItems() {
		return visibleItems;
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		if (listener != null) {
			changingListeners.add(listener);
		}
	}

	public void removeChangingListener(OnWheelChangedListener listener) {
		changingListeners.remove(listener);
	}

	protected void notifyChangingListeners(int oldValue, int newValue) {
		for (OnWheelChangedListener listener : changingListeners) {
			listener.onChanged(this, oldValue, newValue);
		}
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * 设置当前项；超出范围的值不处理，改变时通知监听
	 */
	public void setCurrentItem(int index) {
		int count = getItemsCount();
		if (count == 0 || index < 0 || index >= count) {
			return;
		}
		// Calling with the current index still clears scrollOffset and redraws, but sends no
		// notification.
		scrollOffset = 0;
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			notifyChangingListeners(old, currentItem);
		}
		invalidate();
	}

	private int getItemsCount() {
		return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// Asks for visibleItems rows of height, for example 5 × 76 = 380 px, limited by the
		// parent's spec.
		int height = resolveSize(itemHeight * visibleItems, heightMeasureSpec);
		if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
			// With no width constraint, the wheel is as wide as four rows are tall.
			width = itemHeight * 4;
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = getItemsCount();
		float centerY = getHeight() / 2f;
		float centerX = getWidth() / 2f;
		// 当前项上下的分隔线
		canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
		canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
		if (count == 0) {
			return;
		}
		// One extra row is drawn past each edge, so rows sliding in during a drag are already
		// painted. Example: 5 visible items give half 3, so rows current-3 through current+3 are
		// drawn.
		int half = visibleItems / 2 + 1;
		for (int i = currentItem - half; i <= currentItem + half; i++) {
			if (i < 0 || i >= count) {
				continue;
			}
			CharSequence text = viewAdapter.getItemText(i);
			if (text == null) {
				continue;
			}
			float y = centerY + (i - currentItem) * itemHeight + scrollOffset;
			Paint paint = i == currentItem ? currentPaint : textPaint;
			// Shifts the baseline by half of ascent plus descent, which centres the glyphs
			// vertically on the row's y.
			float baseline = y - (paint.descent() + paint.ascent()) / 2;
			canvas.drawText(text.toString(), centerX, baseline, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// With nothing to show, touches are left to other views.
		if (!isEnabled() || getItemsCount() == 0) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (getParent() != null) {
				// Keeps a scrolling parent from taking over the vertical drag.
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			lastY = event.getY();
			downY = lastY;
			dragged = false;
			return true;
		case MotionEvent.ACTION_MOVE:
			float dy = event.getY() - lastY;
			lastY = event.getY();
			if (Math.abs(event.getY() - downY) > itemHeight / 4f) {
				dragged = true;
			}
			scrollBy(dy);
			return true;
		case MotionEvent.ACTION_UP:
			if (!dragged) {
				// 点击上方或下方的项，直接选中它
				int offsetItems = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
				setCurrentItem(Math.max(0, Math.min(getItemsCount() - 1, currentItem + offsetItems)));
				performClick();
			}
			// Any leftover offset is dropped, snapping the current row back to the centre.
			scrollOffset = 0;
			invalidate();
			return true;
		case MotionEvent.ACTION_CANCEL:
			scrollOffset = 0;
			invalidate();
			return true;
		}
		// Other actions, such as extra pointers, fall through to View's handling.
		return super.onTouchEvent(event);
	}

	@Override
	public boolean performClick() {
		return super.performClick();
	}

	/**
	 * 拖动：偏移超过半项时当前项移到相邻项
	 */
	private void scrollBy(float dy) {
		scrollOffset += dy;
		int count = getItemsCount();
		// A positive offset, from a finger moving down, brings earlier items to the centre.
		// Example with 76 px rows: an offset of 50 passes 38, so it becomes -26 and currentItem
		// drops by one.
		while (scrollOffset > itemHeight / 2f && currentItem > 0) {
			scrollOffset -= itemHeight;
			setCurrentItemKeepOffset(currentItem - 1);
		}
		while (scrollOffset < -itemHeight / 2f && currentItem < count - 1) {
			scrollOffset += itemHeight;
			setCurrentItemKeepOffset(currentItem + 1);
		}
		// 到头时不再继续拉
		if (currentItem == 0 && scrollOffset > 0) {
			// At the first item the pull is limited to half a row, 38 px with 76 px rows; the last
			// item is limited the same way in the other direction.
			scrollOffset = Math.min(scrollOffset, itemHeight / 2f);
		}
		if (currentItem == count - 1 && scrollOffset < 0) {
			scrollOffset = Math.max(scrollOffset, -itemHeight / 2f);
		}
		invalidate();
	}

	private void setCurrentItemKeepOffset(int index) {
		// setCurrentItem clears scrollOffset, so it is saved and restored here. That keeps the
		// rows moving smoothly while listeners are still notified.
		float offset = scrollOffset;
		setCurrentItem(index);
		scrollOffset = offset;
	}
}

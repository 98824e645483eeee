/*
 * Draws a rounded track, a white inner layer and a knob, all in onDraw, from three rate fields.
 * nineoldandroids ObjectAnimators animate those rates through Property objects. checked holds the
 * committed state, displayChecked the state shown during a drag, and checkedOnDown the state at
 * touch-down. Every touch goes first to a GestureDetector. onTouchEvent then uses its result to
 * decide whether the touch ended as a drag to settle or as a handled release. setOn sets both
 * states together and either jumps or animates the rates, without telling the listener.
 */
package com.talviren.kitchen.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

/**
 * 仿 iOS 的开关。点击切换，或把滑块拖到左（关）/右（开）半边后松手。
 * 状态因触摸而改变时通知 CheckedChangeListener；setOn 不通知。
 * 三个比率由动画驱动：knobMoveRate 滑块位置（0 左，1 右），knobExpandRate 按下时滑块拉长，
 * innerContentRate 关闭状态的白色内层（1 显示，0 收起）。
 */
public class IosSwitchView extends View {

	/**
	 * Duration, in milliseconds, shared by all three animators.
	 */
	private static final int ANIMATION_DURATION = 300;
	private static final int ON_COLOR = Color.rgb(0x4C, 0xD8, 0x64);
	private static final int OFF_COLOR = Color.rgb(0xE3, 0xE3, 0xE3);

	boolean checked;
	/**
	 * Compared with checked when a drag settles; the listener is called only if the two differ.
	 */
	boolean checkedOnDown;
	/**
	 * Copied into checked when a drag ends, so the drop position decides the final state.
	 */
	boolean displayChecked;
	/**
	 * Half the view width, recomputed whenever the size changes.
	 */
	float centerX;

	float innerContentRate = 1;
	float knobExpandRate = 0;
	float knobMoveRate = 0;

	ObjectAnimator innerContentAnimator;
	ObjectAnimator knobExpandAnimator;
	ObjectAnimator knobMoveAnimator;

	CheckedChangeListener onCheckedChangeListener;

	private final GestureDetector gestureDetector;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();

	public IosSwitchView(Context context) {
		this(context, null);
	}

	public IosSwitchView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public IosSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		gestureDetector = new GestureDetector(context, new IosSwitchGestureListener(this));
		// With long-press off, holding a finger on the switch does not turn into a long-press
		// gesture.
		gestureDetector.setIsLongpressEnabled(false);

		// Each animator's initial range runs from the field's current value to 1. This class
		// resets the range with setFloatValues before each of its own starts.
		innerContentAnimator = ObjectAnimator.ofFloat(this,
				new InnerContentRateProperty(this, Float.class, "innerContentRate"), innerContentRate, 1);
		innerContentAnimator.setDuration(ANIMATION_DURATION);
		knobExpandAnimator = ObjectAnimator.ofFloat(this,
				new KnobExpandRateProperty(this, Float.class, "knobExpandRate"), knobExpandRate, 1);
		knobExpandAnimator.setDuration(ANIMATION_DURATION);
		knobMoveAnimator = ObjectAnimator.ofFloat(this,
				new KnobMoveRateProperty(this, Float.class, "knobMoveRate"), knobMoveRate, 1);
		knobMoveAnimator.setDuration(ANIMATION_DURATION);
	}

	public void setOnCheckedChangeListener(CheckedChangeListener listener) {
		this.onCheckedChangeListener = listener;
	}

	public boolean isOn() {
		return checked;
	}

	public void setOn(boolean on) {
		setOn(on, false);
	}

	/**
	 * 设置开关状态
	 * @param on 开或关
	 * @param animated 是否动画过渡
	 */
	public void setOn(boolean on, boolean animated) {
		checked = on;
		displayChecked = on;
		if (animated) {
			// Animations start from the current rate, so an interrupted animation continues from
			// wherever the knob is.
			knobMoveAnimator.setFloatValues(knobMoveRate, on ? 1 : 0);
			knobMoveAnimator.start();
			innerContentAnimator.setFloatValues(innerContentRate, on ? 0 : 1);
			innerContentAnimator.start();
		} else {
			// Running animators are cancelled first; otherwise their next frame would overwrite
			// the jump below.
			knobMoveAnimator.cancel();
			innerContentAnimator.cancel();
			setKnobMoveRate(on ? 1 : 0);
			setInnerContentRate(on ? 0 : 1);
		}
	}

	public float getInnerContentRate() {
		return innerContentRate;
	}

	public void setInnerContentRate(float rate) {
		innerContentRate = rate;
		// The animators call these setters on each frame, and invalidate makes every frame redraw.
		invalidate();
	}

	public float getKnobExpandRate() {
		return knobExpandRate;
	}

	public void setKnobExpandRate(float rate) {
		knobExpandRate = rate;
		invalidate();
	}

	public float getKnobMoveRate() {
		return knobMoveRate;
	}

	public void setKnobMoveRate(float rate) {
		knobMoveRate = rate;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		// The default size is 51 x 31 dp, and resolveSize still honours exact or at-most limits.
		// At density 2 that is 102 x 62 px.
		int width = resolveSize((int) (51 * density), widthMeasureSpec);
		int height = resolveSize((int) (31 * density), heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		centerX = w / 2f;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A disabled switch ignores all touches and lets them pass to other views.
		if (!isEnabled()) {
			return false;
		}
		boolean handled = gestureDetector.onTouchEvent(event);
		// ACTION_MASK strips the pointer-index bits, so multi-touch actions compare correctly.
		int action = event.getAction() & MotionEvent.ACTION_MASK;
		// A release the detector did not report as handled, or a cancel, settles the drag. The
		// knob and inner layer animate to match checked, and the knob shrinks back to its normal
		// width.
		if ((action == MotionEvent.ACTION_UP && !handled) || action == MotionEvent.ACTION_CANCEL) {
			// 拖动后松手：以松手时显示的状态为准
			checked = displayChecked;
			knobMoveAnimator.setFloatValues(knobMoveRate, checked ? 1 : 0);
			knobMoveAnimator.start();
			innerContentAnimator.setFloatValues(innerContentRate, checked ? 0 : 1);
			innerContentAnimator.start();
			knobExpandAnimator.setFloatValues(knobExpandRate, 0);
			knobExpandAnimator.start();
			if (onCheckedChangeListener != null && checked != checkedOnDown) {
				onCheckedChangeListener.onCheckedChanged(checked);
			}
			return true;
		}
		// A handled release counts as a click, so click listeners and accessibility see it.
		if (action == MotionEvent.ACTION_UP && handled) {
			performClick();
		}
		return handled || super.onTouchEvent(event);
	}

	@Override
	public boolean performClick() {
		return super.performClick();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float width = getWidth();
		float height = getHeight();
		float radius = height / 2f;

		// 外框：关时灰色，开时绿色
		paint.setStyle(Paint.Style.FILL);
		// && binds before ||, so the track is green once the knob is past halfway, or when
		// disabled and checked. Example: a knobMoveRate of 0.6 mid-animation already shows green.
		paint.setColor(knobMoveRate > 0.5f || !isEnabled() && checked ? ON_COLOR : OFF_COLOR);
		if (!isEnabled()) {
			// Later setColor calls reset the alpha, so only the track is drawn translucent; the
			// inner layer and knob stay opaque.
			paint.setAlpha(128);
		}
		rect.set(0, 0, width, height);
		canvas.drawRoundRect(rect, radius, radius, paint);

		// 白色内层，按比率缩放
		if (innerContentRate > 0) {
			// The border is 6% of the height, for example 3.72 px at a height of 62.
			float border = height * 0.06f;
			// The inner layer scales about the centre, so at 0 it has vanished and at 1 it fills
			// the track inside the border.
			float scale = innerContentRate;
			float innerW = (width - 2 * border) * scale;
			float innerH = (height - 2 * border) * scale;
			float cx = width / 2f;
			float cy = height / 2f;
			paint.setColor(Color.WHITE);
			rect.set(cx - innerW / 2f, cy - innerH / 2f, cx + innerW / 2f, cy + innerH / 2f);
			canvas.drawRoundRect(rect, innerH / 2f, innerH / 2f, paint);
		}

		// 滑块：按下时拉长，位置随 knobMoveRate 从左到右
		float border = height * 0.06f;
		float knobH = height - 2 * border;
		// A full press widens the knob by 25%. Example: a height of 62 gives knobH 54.56 and an
		// expanded width of 68.2.
		float knobW = knobH * (1 + 0.25f * knobExpandRate);
		// Example: width 102, border 3.72 and knobW 54.56 give travel 40, so at rate 1 the knob's
		// left edge sits at 43.72.
		float travel = width - 2 * border - knobW;
		float left = border + travel * knobMoveRate;
		paint.setColor(Color.WHITE);
		rect.set(left, border, left + knobW, border + knobH);
		canvas.drawRoundRect(rect, knobH / 2f, knobH / 2f, paint);
		// The same rect is stroked in light grey to outline the knob against the white inner
		// layer.
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(1);
		paint.setColor(Color.LTGRAY);
		canvas.drawRoundRect(rect, knobH / 2f, knobH / 2f, paint);
	}
}

/*
 * Turns Gallery into a looping image carousel. showImages, and its aliases setup and the long
 * start overload, stores the image sources and dot container, rebuilds the dot row and installs an
 * ImageAdapter. That adapter maps every position to position % count. showImages then jumps to a
 * middle position and starts a Timer running GalleryAutoScrollTask. The listeners installed in
 * init report that same modular index, both to the dots and to the two PositionCallbacks. Both
 * showImages and start call stop before scheduling, and onDetachedFromWindow calls it too, so at
 * most one timer of this view is scheduled at a time.
 */
package com.talviren.kitchen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;

import net.tsz.afinal.FinalBitmap;

import java.util.Timer;

/**
 * 广告/引导图轮播：网络图片（urls）或本地图片（resIds），每隔 interval 毫秒自动翻到下一张，
 * 循环播放，并在 dots 中标出当前页。点击图片时把图片序号交给 PositionCallback。
 */
public class GalleryView extends Gallery {

	/** 自动翻页：计时线程发消息，由它在主线程翻页 */
	GalleryAutoScrollHandler autoScrollHandler = new GalleryAutoScrollHandler(this);

	/**
	 * Non-null only while auto-play is scheduled. start creates it and stop cancels it and sets it
	 * back to null.
	 */
	private Timer timer;
	/**
	 * Milliseconds between pages, and also the delay before the first page turn. start schedules
	 * nothing when this is 0 or less.
	 */
	private int interval = 2000;
	/**
	 * Read in getView, so a change made after showImages affects only views bound afterwards.
	 */
	private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;

	private String[] urls;
	private int[] resIds;
	/**
	 * Number of real images: urls.length when urls is set, otherwise resIds.length, or 0 when both
	 * arrays are null.
	 */
	private int count;
	private LinearLayout dotLayout;
	private int focusedDot;
	private int normalDot;
	private PositionCallback clickCallback;
	private PositionCallback selectedCallback;
	/**
	 * Created lazily the first time urls are shown, then reused. getView touches it only on the
	 * urls branch, so it may stay null when only resIds are used.
	 */
	private FinalBitmap imageLoader;

	public GalleryView(Context context) {
		super(context);
		init();
	}

	public GalleryView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public GalleryView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		setSpacing(0);
		setUnselectedAlpha(1.0f);
		setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// The count > 0 guard avoids a modulo by zero before any images are shown.
				if (count > 0) {
					int index = position % count;
					updateDots(index);
					if (selectedCallback != null) {
						selectedCallback.onPositionSelected(index);
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (count > 0 && clickCallback != null) {
					// Clicks report the real image index, never the huge adapter position.
					clickCallback.onPositionSelected(position % count);
				}
			}
		});
	}

	public void setImageScaleType(ImageView.ScaleType scaleType) {
		this.scaleType = scaleType;
	}

	public void setScaleType(ImageView.ScaleType scaleType) {
		setImageScaleType(scaleType);
	}

	/**
	 * 显示图片并开始自动播放
	 *
	 * @param context       上下文
	 * @param urls          网络图片地址，为 null 时用 resIds
	 * @param resIds        本地图片
	 * @param interval      翻页间隔（毫秒）
	 * @param dots          页码点的容器，可为 null
	 * @param focusedDot    当前页的点
	 * @param normalDot     其它页的点
	 * @param clickCallback 点击图片的回调，可为 null
	 * @param selectedCallback 翻到某页的回调，可为 null
	 */
	public void showImages(Context context, String[] urls, int[] resIds, int interval, LinearLayout dots,
			int focusedDot, int normalDot, PositionCallback clickCallback, PositionCallback selectedCallback) {
		stop();
		this.urls = urls;
		this.resIds = resIds;
		this.interval = interval;
		this.dotLayout = dots;
		this.focusedDot = focusedDot;
		this.normalDot = normalDot;
		this.clickCallback = clickCallback;
		this.selectedCallback = selectedCallback;
		// When both arrays are given, urls wins and resIds is ignored.
		if (urls != null) {
			count = urls.length;
			if (imageLoader == null) {
				imageLoader = FinalBitmap.create(context);
			}
		} else {
			count = resIds == null ? 0 : resIds.length;
		}

		if (dotLayout != null) {
			dotLayout.removeAllViews();
			for (int i = 0; i < count; i++) {
				ImageView dot = new ImageView(context);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				lp.leftMargin = 5;
				lp.rightMargin = 5;
				dot.setLayoutParams(lp);
				// The first dot starts focused because the initial selection always lands on an
				// index-0 position: either 0 itself or the multiple of count chosen below.
				dot.setImageResource(i == 0 ? focusedDot : normalDot);
				dotLayout.addView(dot);
			}
		}

		setAdapter(new ImageAdapter(context));
		// With 0 or 1 images the adapter stays finite, no middle jump happens, and start schedules
		// no timer.
		if (count > 1) {
			// 从中间开始，左右都可以一直翻
			int middle = Integer.MAX_VALUE / 2;
			// Example with 4 images: middle is 1073741823, which leaves remainder 3 when divided
			// by 4. The selection is therefore 1073741820, whose modular index is 0.
			setSelection(middle - middle % count);
		}
		start();
	}

	public void setup(Context context, String[] urls, int[] resIds, int interval, LinearLayout dots,
			int focusedDot, int normalDot, PositionCallback clickCallback, PositionCallback selectedCallback) {
		showImages(context, urls, resIds, interval, dots, focusedDot, normalDot, clickCallback, selectedCallback);
	}

	public void start(Context context, String[] urls, int[] resIds, int interval, LinearLayout dots,
			int focusedDot, int normalDot, PositionCallback clickCallback, PositionCallback selectedCallback) {
		showImages(context, urls, resIds, interval, dots, focusedDot, normalDot, clickCallback, selectedCallback);
	}

	/**
	 * 开始自动播放（多于一张时）
	 */
	public void start() {
		stop();
		if (count > 1 && interval > 0) {
			// Timer(true) runs the task on a daemon thread. The first tick comes after one
			// interval and repeats every interval after that.
			timer = new Timer(true);
			timer.schedule(new GalleryAutoScrollTask(this), interval, interval);
		}
	}

	/**
	 * 停止自动播放
	 */
	public void stop() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		// Timer.cancel does not reach messages already queued on the handler, so the messages with
		// code 1 are removed here as well.
		autoScrollHandler.removeMessages(1);
	}

	public void startAutoPlay() {
		start();
	}

	public void stopAutoPlay() {
		stop();
	}

	/**
	 * Gallery 的滑动动画每一步都通过 post 重新排队；改为等下一帧再执行，
	 * 使每一步都随帧时间推进，而不是在同一时刻连续执行。
	 */
	@Override
	public boolean post(Runnable action) {
		postOnAnimation(action);
		return true;
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops the timer when the view leaves the window, so ticks do not continue for a detached
		// view.
		stop();
		super.onDetachedFromWindow();
	}

	private void updateDots(int index) {
		if (dotLayout == null) {
			return;
		}
		for (int i = 0; i < dotLayout.getChildCount(); i++) {
			View dot = dotLayout.getChildAt(i);
			if (dot instanceof ImageView) {
				((ImageView) dot).setImageResource(i == index ? focusedDot : normalDot);
			}
		}
	}

	/**
	 * 图片适配器：多于一张时条数为无限，第 position 条显示第 position % count 张
	 */
	private class ImageAdapter extends BaseAdapter {
		private final Context context;

		ImageAdapter(Context context) {
			this.context = context;
		}

		@Override
		public int getCount() {
			// Only called for positions below getCount, so count is non-zero wherever getItem and
			// getView run.
			return count > 1 ? Integer.MAX_VALUE : count;
		}

		@Override
		public Object getItem(int position) {
			return position % count;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView imageView;
			// A recycled ImageView keeps its layout params and only gets a new scale type and
			// image.
			if (convertView instanceof ImageView) {
				imageView = (ImageView) convertView;
			} else {
				imageView = new ImageView(context);
				imageView.setLayoutParams(new Gallery.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			}
			imageView.setScaleType(scaleType);
			int index = position % count;
			if (urls != null) {
				imageLoader.display(imageView, urls[index]);
			} else {
				imageView.setImageResource(resIds[index]);
			}
			return imageView;
		}
	}
}

/*
 * Draws the view's bitmap cropped to a centered circle, optionally surrounded by one or two ring
 * borders read from XML attributes. onDraw takes the bitmap from the drawable and works out the
 * circle radius from the view size and border settings. It draws the rings, then hands a copy of
 * the bitmap to toCircleBitmap, which crops it square, scales it to the diameter and masks it to a
 * circle. A ring colour equal to white is treated as no ring.
 */
package com.talviren.kitchen.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.talviren.kitchen.R;

public class RoundImageView extends ImageView {

    private Context context;
    private int borderWidth = 0;
    private int defaultColor = Color.WHITE;
    private int innerColor = 0;
    private int outerColor = 0;
    /**
     * Cached on the first draw that has a nonzero size and never updated afterwards.
     */
    private int viewWidth = 0;
    private int viewHeight = 0;

    public RoundImageView(Context context) {
        super(context);
        this.context = context;
    }


    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        readAttributes(attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        readAttributes(attrs);
    }
    
	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		Drawable drawable = getDrawable();

		if (drawable == null) {
			return;
		}
		if (getWidth() == 0 || getHeight() == 0) {
			return;
		}
		this.measure(0, 0);
		// Nine-patch drawables are not drawn at all; a TransitionDrawable contributes its first
		// layer's bitmap, and any other drawable must be a BitmapDrawable.
		if (drawable.getClass() == NinePatchDrawable.class) {
			return;
		}
		Bitmap b;
		if (drawable.getClass() == TransitionDrawable.class) {
			TransitionDrawable trans = ((TransitionDrawable) drawable);
			b = ((BitmapDrawable) trans.findDrawableByLayerId(trans.getId(0)))
					.getBitmap();
		} else {
			b = ((BitmapDrawable) drawable).getBitmap();
		}
		if (b == null) {
			return;
		}
        // A mutable copy is handed on because toCircleBitmap recycles the bitmap it receives,
        // which must not be the drawable's own.
        Bitmap bitmap = b.copy(Bitmap.Config.ARGB_8888, true);
        
        if (viewWidth == 0) viewWidth = getWidth();
        if (viewHeight == 0) viewHeight = getHeight();
       

        // 根据设置的边框颜色留出边框宽度并绘制边框
        int radius;
        // With a 200 by 200 view and borderWidth 4, both rings give radius 92. The outerColor ring
        // is stroked at 94, covering 92 to 96, and the innerColor ring at 98, covering 96 to 100,
        // so the innerColor ring is outermost.
        if (this.outerColor != defaultColor && innerColor != defaultColor) {
        	int size = Math.min(viewWidth, viewHeight);
        	radius = size / 2 - borderWidth * 2;
            drawBorderRing(canvas, borderWidth / 2 + radius, this.outerColor);
            drawBorderRing(canvas, borderWidth + radius + borderWidth / 2, innerColor);
        } else if (this.outerColor != defaultColor && innerColor == defaultColor) {
        	// With only one ring colour set, the same view gets radius 96 and the ring is stroked
        	// at 98, covering 96 to 100.
        	radius = Math.min(viewWidth, viewHeight) / 2 - borderWidth;
            drawBorderRing( canvas, borderWidth / 2 + radius, this.outerColor);
        } else if (this.outerColor == defaultColor && innerColor != defaultColor) {
        	radius = Math.min(viewWidth, viewHeight) / 2 - borderWidth;
            drawBorderRing( canvas, borderWidth / 2 + radius, innerColor);
        } else {
            radius = Math.min(viewWidth, viewHeight) / 2;
        }

        try {
        	
        	Bitmap tempBitMap = toCircleBitmap(bitmap, radius );

        	if (tempBitMap != null) {
        		canvas.drawBitmap(tempBitMap, viewWidth / 2 - radius, viewHeight / 2 - radius, null);
        		// The temporary circle bitmap is freed right after drawing; running out of memory
        		// skips this frame's image.
        		tempBitMap.recycle();
        		System.gc();
        	}
        } catch (OutOfMemoryError e) {
        	e.printStackTrace();
        }
	}

    private void drawBorderRing(Canvas canvas, int radius, int ringColor) {
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);
        mPaint.setDither(true);
        mPaint.setColor(ringColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth((float) borderWidth);
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, radius, mPaint);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageIiew);
        // Styleable indexes: 0 is the border width, 1 the outer colour and 2 the inner colour,
        // with white as the default for both colours.
        borderWidth = typedArray.getDimensionPixelSize(0, 0);
        innerColor = typedArray.getColor(2, defaultColor);
        outerColor = typedArray.getColor(1, defaultColor);
        typedArray.recycle();
    }
    public Bitmap toCircleBitmap(Bitmap bmp, int radius) {
        int diameter = radius * 2;
        // 先裁成正方形，再缩放到直径大小
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        Bitmap squareBitmap;
        if (height > width) {
        	// Center crop to a square: a 200 wide by 300 high bitmap keeps rows 50 to 249, and a
        	// 300 by 200 one keeps columns 50 to 249.
        	squareBitmap = Bitmap.createBitmap(bmp, 0, (height - width) / 2, width, width);
        } else if (height < width) {
        	squareBitmap = Bitmap.createBitmap(bmp,(width - height) / 2, 0, height, height);
        } else {
        	squareBitmap = bmp;
        }
        Bitmap sbmp;
        if (squareBitmap.getWidth() == diameter && squareBitmap.getHeight() == diameter) {
            sbmp = squareBitmap;
        } else {
            sbmp = Bitmap.createScaledBitmap(squareBitmap, diameter, diameter, true);
        }
        Bitmap output = Bitmap.createBitmap(sbmp.getWidth(), sbmp.getHeight()
        		, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, sbmp.getWidth(), sbmp.getHeight());
        
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        // A transparent canvas gets an opaque circle first; SRC_IN then keeps the bitmap's pixels
        // only where the circle was drawn.
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawCircle(sbmp.getWidth() / 2, sbmp.getHeight() / 2,
        		sbmp.getWidth() / 2, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(sbmp, rect, rect, paint);
        // The input and intermediate bitmaps are recycled, so callers must pass a bitmap they no
        // longer need.
        bmp.recycle(); 
        squareBitmap.recycle();
        sbmp.recycle();
        return output;
    }

}

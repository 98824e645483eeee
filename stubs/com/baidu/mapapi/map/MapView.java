// Stand-in for the Baidu map SDK's MapView: a plain view that renders its BaiduMap without map tiles.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Draws a flat background, each marker at its place around the centre (its icon drawable, or a dot for view
 * icons), and places the info window's view above its point as a child view.
 */
public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View infoView;
    private InfoWindow shownWindow;

    public MapView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Empty in this stub, while the SDK's MapView expects this call from the activity's onResume
     * to resume drawing the map.
     */
    public void onResume() {
    }

    /**
     * Also empty here, where the SDK's MapView pauses its map drawing.
     */
    public void onPause() {
    }

    /**
     * Only clears the map's overlays in this stub, while the SDK's onDestroy also frees the map
     * view itself.
     */
    public void onDestroy() {
        map.clear();
    }

    void changed() {
        invalidate();
        requestLayout();
    }

    void showInfoWindow(InfoWindow window) {
        if (infoView != null) {
            removeView(infoView);
            infoView = null;
        }
        shownWindow = window;
        if (window != null) {
            View v;
            if (window.view != null) {
                v = window.view;
            } else if (window.descriptor.view != null) {
                v = window.descriptor.view;
            } else {
                ImageView image = new ImageView(getContext());
                image.setImageResource(window.descriptor.resourceId);
                v = image;
            }
            if (v.getParent() instanceof ViewGroup) {
                ((ViewGroup) v.getParent()).removeView(v);
            }
            if (window.listener != null) {
                final InfoWindow.OnInfoWindowClickListener listener = window.listener;
                v.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View clicked) {
                        listener.onInfoWindowClick();
                    }
                });
            }
            infoView = v;
            addView(v, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        changed();
    }

    /** Screen x of a longitude: 256 px per world width at zoom 0, doubling with each level. */
    private float toX(LatLng p) {
        return (float) ((p.longitude - map.center.longitude) * scale() + getWidth() / 2.0);
    }

    private float toY(LatLng p) {
        return (float) ((map.center.latitude - p.latitude) * scale() + getHeight() / 2.0);
    }

    private double scale() {
        return 256.0 * Math.pow(2, map.zoom) / 360.0 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (infoView != null && shownWindow != null) {
            int w = infoView.getMeasuredWidth();
            int h = infoView.getMeasuredHeight();
            int x = Math.round(toX(shownWindow.position)) - w / 2;
            int y = Math.round(toY(shownWindow.position)) - h + shownWindow.yOffset;
            infoView.layout(x, y, x + w, y + h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xF2, 0xEF, 0xE9));
        List<Overlay> sorted = new ArrayList<Overlay>(map.overlays);
        Collections.sort(sorted, new Comparator<Overlay>() {
            @Override
            public int compare(Overlay a, Overlay b) {
                return a.zIndex - b.zIndex;
            }
        });
        float density = getResources().getDisplayMetrics().density;
        for (Overlay overlay : sorted) {
            if (!(overlay instanceof Marker)) {
                continue;
            }
            Marker marker = (Marker) overlay;
            float x = toX(marker.position);
            float y = toY(marker.position);
            Drawable icon = null;
            if (marker.icon.resourceId != 0) {
                try {
                    icon = getResources().getDrawable(marker.icon.resourceId);
                } catch (RuntimeException e) {
                    icon = null;
                }
            }
            if (icon != null) {
                int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : Math.round(24 * density);
                int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : Math.round(24 * density);
                icon.setBounds(Math.round(x - w / 2f), Math.round(y - h), Math.round(x + w / 2f), Math.round(y));
                icon.draw(canvas);
            } else {
                // A marker whose icon is a view, or whose resource fails to load, shows as a dot,
                // red when draggable and blue otherwise, where the SDK draws the descriptor's
                // bitmap.
                paint.setColor(marker.draggable ? Color.rgb(0xE5, 0x39, 0x35) : Color.rgb(0x1E, 0x88, 0xE5));
                canvas.drawCircle(x, y, 8 * density, paint);
            }
        }
    }
}

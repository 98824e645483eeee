// Replacement for afinal's FinalBitmap (not served by any registry): loads an image from an http URL, a "file:" URI or a
// plain file path on a background thread and shows it in the view (an ImageView's image, any other view's background).
package net.tsz.afinal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FinalBitmap {

	private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);

	private final Context context;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	private FinalBitmap(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	/**
	 * Returns a new instance on every call, unlike afinal's create, which hands back one shared
	 * instance.
	 */
	public static FinalBitmap create(Context context) {
		return new FinalBitmap(context);
	}

	public void display(View view, String uri) {
		display(view, uri, 0, 0, null, null);
	}

	public void display(View view, String uri, Bitmap loadingBitmap, Bitmap loadFailBitmap) {
		display(view, uri, 0, 0, loadingBitmap, loadFailBitmap);
	}

	public void display(final View view, final String uri, final int width, final int height,
			Bitmap loadingBitmap, final Bitmap loadFailBitmap) {
		if (view == null) {
			return;
		}
		if (loadingBitmap != null) {
			show(view, loadingBitmap);
		}
		if (uri == null || uri.length() == 0) {
			if (loadFailBitmap != null) {
				show(view, loadFailBitmap);
			}
			return;
		}
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				Bitmap bitmap = null;
				try {
					bitmap = decode(uri, width, height);
				} catch (Exception e) {
					bitmap = null;
				}
				final Bitmap result = bitmap != null ? bitmap : loadFailBitmap;
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (result != null) {
							show(view, result);
						}
					}
				});
			}
		});
	}

	/**
	 * Width and height reach this method but are never applied, so the whole image is decoded at
	 * full size and nothing is cached, unlike afinal, which scales to the requested size and keeps
	 * memory and disk caches.
	 */
	private static Bitmap decode(String uri, int width, int height) throws Exception {
		BitmapFactory.Options options = new BitmapFactory.Options();
		if (uri.startsWith("http://") || uri.startsWith("https://")) {
			InputStream in = new URL(uri).openStream();
			try {
				return BitmapFactory.decodeStream(in, null, options);
			} finally {
				in.close();
			}
		}
		String path = uri.startsWith("file://") ? uri.substring("file://".length())
				: uri.startsWith("file:") ? uri.substring("file:".length()) : uri;
		return BitmapFactory.decodeFile(path, options);
	}

	private void show(View view, Bitmap bitmap) {
		if (view instanceof ImageView) {
			((ImageView) view).setImageBitmap(bitmap);
		} else {
			view.setBackgroundDrawable(new BitmapDrawable(context.getResources(), bitmap));
		}
	}
}

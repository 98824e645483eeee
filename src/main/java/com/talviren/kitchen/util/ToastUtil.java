/*
 * Offers two toast styles. showSuccess and showError with a CharSequence or resource id inflate
 * the centred login_toast layout with an icon. showAsync and the String overload of showSuccess go
 * through a worker thread and the main-looper handler to the shared plain toast.
 */
package com.talviren.kitchen.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talviren.kitchen.R;

public class ToastUtil {
	/**
	 * Bound to the main looper so toasts posted from any thread are shown on the main thread.
	 */
	static Handler handler = new Handler(Looper.getMainLooper ());
	static Toast toast = null;
	private static Toast currentToast =null;
	static Object lock = new Object();


	public static void showSuccess(Context context,int text){
		showSuccess(context,context.getText(text));
	}

	public static void showSuccess(Context context,CharSequence text){
		showSuccess(context,text, R.drawable.ic_sure);
	}

	public static void showSuccess(Context context, CharSequence text, int icon){
		// Only one custom toast is kept; the previous one is cancelled before the new one is
		// built.
		if(currentToast != null)
			currentToast.cancel();
		currentToast = new Toast (context);
		LayoutInflater inflate = (LayoutInflater)context.getSystemService (Context.LAYOUT_INFLATER_SERVICE );
		View view = inflate.inflate (R.layout.login_toast, null);
		TextView toast_content = (TextView)view.findViewById (R.id.toast_content);
		ImageView toast_img = (ImageView)view.findViewById (R.id.toast_img);
		toast_content.setText (text);
		// An icon of 0 or less leaves the image the layout declares.
		if(icon>0){
			toast_img.setImageResource (icon);
		}
		currentToast.setGravity (Gravity.CENTER, 0, 0);
		currentToast.setDuration (Toast.LENGTH_SHORT);
		currentToast.setView (view);
		currentToast.show ();
	}
	/**
	 * Java picks this overload for a String argument, so such calls show a plain async toast, not
	 * the icon layout.
	 */
	public static void showSuccess(Context context, String text) {
		showAsync(context, text, Toast.LENGTH_SHORT);
	}

	/**
	 * 异步弹框显示
	 */
	public static void showAsync(Context context, String text, int duration) {
		new Thread(new ToastPostRunnable(text, duration, context)).start();
	}



	public static void showError(Context context,int text){
		showError(context,context.getText(text));
	}

	public static void showError(Context context,CharSequence text){
		showSuccess(context,text, R.drawable.ic_cancel);
	}

}

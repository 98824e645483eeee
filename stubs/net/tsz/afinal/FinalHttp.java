// Replacement for afinal's FinalHttp (not served by any registry): posts through the served Apache HttpClient on a
// background thread and hands the body, or the failure, to the callback on the main thread.
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FinalHttp {

	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
	private static final int TIMEOUT_MS = 10 * 1000;

	// Requests of one instance run at once on the executor: a pooled (thread-safe) connection manager, as afinal's own.
	private final org.apache.http.impl.conn.PoolingClientConnectionManager connections = new org.apache.http.impl.conn.PoolingClientConnectionManager();
	private final DefaultHttpClient httpClient = new DefaultHttpClient(connections);
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public FinalHttp() {
		connections.setDefaultMaxPerRoute(10);
		HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), TIMEOUT_MS);
		HttpConnectionParams.setSoTimeout(httpClient.getParams(), TIMEOUT_MS);
	}

	public HttpClient getHttpClient() {
		return httpClient;
	}

	public void configCookieStore(CookieStore cookieStore) {
		httpClient.setCookieStore(cookieStore);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void post(String url, AjaxParams params, AjaxCallBack<? extends Object> callBack) {
		HttpPost post = new HttpPost(url);
		if (params != null) {
			post.setEntity(params.getEntity());
		}
		send(post, (AjaxCallBack) callBack);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void post(String url, Header[] headers, HttpEntity entity, String contentType,
			AjaxCallBack<? extends Object> callBack) {
		HttpPost post = new HttpPost(url);
		if (headers != null) {
			post.setHeaders(headers);
		}
		if (contentType != null) {
			post.addHeader("Content-Type", contentType);
		}
		post.setEntity(entity);
		send(post, (AjaxCallBack) callBack);
	}

	private void send(final HttpPost post, final AjaxCallBack<Object> callBack) {
		// onStart runs on the calling thread before post returns, whereas afinal's FinalHttp
		// reports it from its background task through the main thread.
		callBack.onStart();
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				try {
					HttpResponse response = httpClient.execute(post);
					int status = response.getStatusLine().getStatusCode();
					final String body = response.getEntity() == null ? null : EntityUtils.toString(response.getEntity(), "UTF-8");
					if (status >= 300) {
						fail(callBack, new org.apache.http.client.HttpResponseException(status,
								response.getStatusLine().getReasonPhrase()), status, body);
						return;
					}
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							callBack.onSuccess(body);
						}
					});
				} catch (final Exception e) {
					fail(callBack, e, 0, e.getMessage());
				}
			}
		});
	}

	private void fail(final AjaxCallBack<Object> callBack, final Throwable t, final int errorNo, final String msg) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				callBack.onFailure(t, errorNo, msg);
			}
		});
	}
}

/*
 * Sends JSON requests on a shared background pool and hands the outcome back to the main thread.
 * The public send methods turn their arguments into an optional body and call request. request
 * sets the callback's context and delayed loading dialog, reads the saved token, then runs execute
 * on a pool thread. execute returns the body text of a 2xx reply or throws. The text is parsed as
 * a JSONObject and posted to onResponse; any exception is posted to onFailure instead.
 */
package com.selvovan.managesystem.net;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.selvovan.managesystem.dialog.LoadingDialog;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络请求基类。请求在后台线程执行，结果回到主线程交给回调。
 * 同一个实例可能同时发多个请求，每个请求的状态只放在回调和局部变量里。
 */
public class BaseNetEntity {

	/**
	 * A cached pool takes an idle thread or creates a new one, so a request does not queue behind
	 * another.
	 */
	private static final ExecutorService executor = Executors.newCachedThreadPool();

	protected Context context;

	protected AsyncHttpResponseCallback hanlder;

	public void send() {
	}

	/**
	 * 参数已在 url 里（各调用处 params 都是 null）
	 */
	public void sendGetParams(Context ctx, String loadingMsg, boolean showDialog,
			AsyncHttpResponseCallback cb, Map<String, ?> params, String url) {
		// A null body makes request send a GET, so the params map is ignored.
		request(ctx, loadingMsg, showDialog, cb, null, url);
	}

	public void sendPostJson(Context ctx, String loadingMsg, boolean showDialog,
			AsyncHttpResponseCallback cb, Object bean, String url) {
		// The bean is serialized here, on the calling thread, and the resulting body selects POST.
		request(ctx, loadingMsg, showDialog, cb, new Gson().toJson(bean), url);
	}

	/**
	 * body 为空时发 GET，否则 POST JSON
	 */
	private void request(Context ctx, String loadingMsg, boolean showDialog,
			final AsyncHttpResponseCallback cb, final String body, final String url) {
		cb.context = ctx;
		// The dialog is only set up for an Activity that is not finishing. For other contexts the
		// request runs without a dialog and leaves cb.ld and delayShowHandler untouched.
		if (showDialog && ctx instanceof Activity && !((Activity) ctx).isFinishing()) {
			final LoadingDialog ld = LoadingDialog.show(ctx);
			ld.setMessage(loadingMsg != null ? loadingMsg : "正在加载中...");
			cb.ld = ld;
			// 请求很快返回时不显示加载框
			cb.delayShowHandler = new Handler(Looper.getMainLooper()) {
				@Override
				public void handleMessage(Message msg) {
					if (msg.what == 1) {
						ld.show();
					}
				}
			};
			// Message 1 fires after 500 ms. dismissLoading in the callback removes it, so a reply
			// within 500 ms never reaches ld.show().
			cb.delayShowHandler.sendEmptyMessageDelayed(1, 500);
		}
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		// The token is read on the calling thread and captured, so the pool thread never touches
		// preferences. A missing token is sent as an empty Token header.
		final String token = PreferenceManager.getDefaultSharedPreferences(ctx).getString("token", "");
		executor.execute(new Runnable() {

			@Override
			public void run() {
				try {
					// Any failure lands in the catch below: connection errors, a non-2xx status,
					// or a body that isn't a JSON object.
					final JSONObject json = new JSONObject(execute(url, token, body));
					mainHandler.post(new Runnable() {

						@Override
						public void run() {
							cb.onResponse(json);
						}
					});
				} catch (final Exception e) {
					mainHandler.post(new Runnable() {

						@Override
						public void run() {
							cb.onFailure(e);
						}
					});
				}
			}
		});
	}

	private static String execute(String url, String token, String body) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			// Connecting waits at most 15 s and each read at most 30 s. A timeout throws an
			// IOException, which ends in onFailure.
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			conn.setRequestProperty("Token", token);
			conn.setRequestProperty("Accept", "application/json");
			// Without a body the connection keeps its default GET method.
			if (body != null) {
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
				OutputStream os = conn.getOutputStream();
				os.write(body.getBytes("UTF-8"));
				os.close();
			}
			int code = conn.getResponseCode();
			// For example, a 500 reply throws "HTTP 500" here, and its body is never read.
			if (code < 200 || code >= 300) {
				throw new IOException("HTTP " + code);
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			in.close();
			return out.toString("UTF-8");
		} finally {
			// Runs both on success and on every exception, so the connection is always released.
			conn.disconnect();
		}
	}
}

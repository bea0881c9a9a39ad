// Stand-in for afinal's FinalHttp, which is not served here; backed by Apache HttpClient 4.5.
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

@SuppressWarnings("deprecation")
public class FinalHttp {
	private final DefaultHttpClient httpClient = new DefaultHttpClient();
	private final Map<String, String> headers = new LinkedHashMap<String, String>();
	private String charset = "UTF-8";

	public void configTimeout(int timeout) {
		HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), timeout);
		HttpConnectionParams.setSoTimeout(httpClient.getParams(), timeout);
	}

	public void configRequestExecutionRetryCount(int count) {
		httpClient.setHttpRequestRetryHandler(new DefaultHttpRequestRetryHandler(count, true));
	}

	public void configCharset(String charset) {
		if (charset != null) {
			this.charset = charset;
		}
	}

	public void configCookieStore(CookieStore cookieStore) {
		httpClient.setCookieStore(cookieStore);
	}

	public void addHeader(String name, String value) {
		headers.put(name, value);
	}

	public HttpClient getHttpClient() {
		return httpClient;
	}

	public void get(final String url, final AjaxParams params, final AjaxCallBack<?> callBack) {
		send(false, url, params, callBack);
	}

	public void post(final String url, final AjaxParams params, final AjaxCallBack<?> callBack) {
		send(true, url, params, callBack);
	}

	public static String getUrlWithQueryString(String url, AjaxParams params) {
		String query = params == null ? "" : params.toString();
		if (query.isEmpty()) {
			return url;
		}
		return url + (url.contains("?") ? "&" : "?") + query;
	}

	private void send(final boolean isPost, final String url, final AjaxParams params,
			final AjaxCallBack<?> callBack) {
		final Handler main = new Handler(Looper.getMainLooper());
		if (callBack != null) {
			if (Looper.myLooper() == Looper.getMainLooper()) {
				callBack.onStart();
			} else {
				main.post(new Runnable() {
					@Override
					public void run() {
						callBack.onStart();
					}
				});
			}
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				Runnable result;
				try {
					HttpUriRequest request;
					if (isPost) {
						HttpPost post = new HttpPost(url);
						if (params != null) {
							post.setEntity(new UrlEncodedFormEntity(params.getParamsList(), charset));
						}
						request = post;
					} else {
						request = new HttpGet(getUrlWithQueryString(url, params));
					}
					for (Map.Entry<String, String> h : headers.entrySet()) {
						request.addHeader(h.getKey(), h.getValue());
					}
					HttpResponse response = httpClient.execute(request);
					final int status = response.getStatusLine().getStatusCode();
					HttpEntity entity = response.getEntity();
					final String body = entity == null ? "" : EntityUtils.toString(entity, charset);
					final String reason = response.getStatusLine().getReasonPhrase();
					result = new Runnable() {
						@Override
						public void run() {
							if (status >= 200 && status < 400) {
								deliverSuccess(callBack, body);
							} else {
								callBack.onFailure(null, status, body.isEmpty() ? reason : body);
							}
						}
					};
				} catch (final IOException | RuntimeException e) {
					result = new Runnable() {
						@Override
						public void run() {
							callBack.onFailure(e, 0, e.getMessage());
						}
					};
				}
				if (callBack != null) {
					main.post(result);
				}
			}
		}, "FinalHttp").start();
	}

	@SuppressWarnings("unchecked")
	private static <T> void deliverSuccess(AjaxCallBack<T> callBack, String body) {
		callBack.onSuccess((T) body);
	}
}

/*
 * Funnels every HTTP call into fetch, which makes a GET or a form POST and gives back the raw body
 * or null; request turns that into UTF-8 text, encode builds the form or query string, and
 * isConnected checks the network beforehand. Failures never throw out of fetch, so callers only
 * test for null.
 */
package it.garrono.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class Utils {

	/**
	 * True when the active network is connected; every loading screen asks this first.
	 */
	public static boolean isConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network this is null, which counts as not connected.
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * POSTs the params form-encoded to url. Returns the body, or null on failure or an error status.
	 */
	public static String sendPOSTRequest(String url, HashMap<String, String> params) {
		// Always a POST, since encode never returns null: empty params give an empty body; params
		// itself must not be null, as encode walks its entries.
		return request(url, encode(params));
	}

	/**
	 * key=value pairs joined by &amp;, both sides URL-encoded as UTF-8; a null value is sent empty.
	 */
	static String encode(HashMap<String, String> params) {
		StringBuilder sb = new StringBuilder();
		try {
			for (Map.Entry<String, String> e : params.entrySet()) {
				// Example: a=1 and b=x y give a=1&b=x+y, in whatever order the HashMap iterates.
				if (sb.length() > 0)
					sb.append('&');
				sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=');
				if (e.getValue() != null)
					sb.append(URLEncoder.encode(e.getValue(), "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		return sb.toString();
	}

	/**
	 * A GET when form is null, else a POST of form. Returns the body as UTF-8 text, or null when the
	 * connection fails or the status is not 2xx.
	 */
	static String request(String url, String form) {
		byte[] body = fetch(url, form);
		try {
			return body != null ? new String(body, "UTF-8") : null;
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The body of a GET (form null) or of a POST of form; null when the connection fails or the
	 * status is not 2xx.
	 */
	static byte[] fetch(String url, String form) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			// 15 s to connect and 30 s per read, so a stalled server ends as a caught timeout and
			// null rather than a hang.
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			if (form != null) {
				conn.setDoOutput(true);
				conn.setRequestMethod("POST");
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				OutputStream out = conn.getOutputStream();
				out.write(form.getBytes("UTF-8"));
				out.close();
			}
			int code = conn.getResponseCode();
			// Any status outside 200 to 299, such as 404 or 500, gives null without reading the
			// body.
			if (code < 200 || code >= 300)
				return null;
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) != -1;)
				body.write(buf, 0, n);
			in.close();
			return body.toByteArray();
		} catch (IOException e) {
			// MalformedURLException is an IOException too, so a bad address also ends here as
			// null.
			Log.e("BFC", String.valueOf(e.getMessage()));
			return null;
		} finally {
			if (conn != null)
				conn.disconnect();
		}
	}
}

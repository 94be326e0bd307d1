/*
 * Builds service addresses and GETs them through Utils.request, handing callers a string that is
 * never null.
 */
package it.garrono.utils;

import java.util.HashMap;

/**
 * Calls the club's JSON web service. The base address is the system property ws.url, read on every
 * call, with the club's own address as the default.
 */
public class WebServices {

	private static final String DEFAULT_URL = "http://www.sampleclub.example/";

	/**
	 * GETs base address + method, with params (when not null) URL-encoded into the query; method
	 * may already carry a query of its own. Returns the body; when the request fails or answers an
	 * error status, an empty answer, which DataProvider's parsers reject as unparseable.
	 */
	public static String sendGETRequest(String method, HashMap<String, String> params) {
		String url = System.getProperty("ws.url", DEFAULT_URL) + method;
		// Example: method news with params id=3 gives base + news?id=3, while method news?x=1
		// gives base + news?x=1&id=3.
		if (params != null && !params.isEmpty())
			url += (method.contains("?") ? "&" : "?") + Utils.encode(params);
		String body = Utils.request(url, null);
		// An empty string stands for every failure, so callers cannot tell a failed call from an
		// empty answer.
		return body != null ? body : "";
	}
}

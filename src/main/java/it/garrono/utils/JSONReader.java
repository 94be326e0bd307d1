/*
 * Thin pass-through: read hands the method name and parameter map unchanged to
 * WebServices.sendGETRequest.
 */
package it.garrono.utils;

import java.util.HashMap;

public class JSONReader {

	public static String read(String method, HashMap<String, String> additionalParams) {
		return WebServices.sendGETRequest(method, additionalParams);
	}
}

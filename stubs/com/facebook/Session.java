/*
 * Stand-in for the Facebook SDK's Session, which signs the user in to Facebook: a sign-in
 * service is not rebuilt here. It holds only the members that NewsActivity and NewsActivity2
 * call. No login takes place: openForPublish opens the session at once and hands it to the
 * request's callback, so the share dialog runs; there is no access token.
 */
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public class Session {

	/** Set by NewsActivity when it shares from inside a tab group; nothing here reads it. */
	public static boolean insideTabGroup;

	private static Session activeSession;

	private SessionState state = SessionState.CREATED;

	public Session(Context context) {
	}

	public static Session getActiveSession() {
		return activeSession;
	}

	public static void setActiveSession(Session session) {
		activeSession = session;
	}

	public boolean isOpened() {
		return state == SessionState.OPENED;
	}

	/** Without a sign-in there is no token. */
	public String getAccessToken() {
		return null;
	}

	public void openForPublish(OpenRequest request) {
		state = SessionState.OPENED;
		if (request.callback != null)
			request.callback.call(this, state, null);
	}

	/** No login activity is started, so no result belongs to the session. */
	public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		return false;
	}

	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	public static class OpenRequest {
		private StatusCallback callback;

		public OpenRequest(Activity activity) {
		}

		/**
		 * Keeps nothing here, unlike the SDK's OpenRequest, which keeps the permissions that its
		 * login then asks for.
		 */
		public OpenRequest setPermissions(List<String> permissions) {
			return this;
		}

		public OpenRequest setCallback(StatusCallback callback) {
			this.callback = callback;
			return this;
		}
	}
}

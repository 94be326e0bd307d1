/*
 * Replaces the SDK sandbox check with a constant false, so every intent a LocalActivityManager
 * starts takes the ordinary activity path and the null context is never used.
 */
package it.garrono.host;

import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host side: SDK 35 asks this with a null context when a LocalActivityManager starts a child; no
 * intent here is an SDK sandbox one.
 */
@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false, minSdk = 34)
public class ShadowSdkSandboxActivityAuthority {

	@Implementation
	protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
		return false;
	}
}

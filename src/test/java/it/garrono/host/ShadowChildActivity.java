/*
 * Robolectric shadow for Activity under which tab-group code sees real parent and child links, so
 * a LocalActivityManager's children behave as on a device. The ActivityGroup and TabActivity
 * shadows extend it and add nothing, so they keep this behaviour while their real code runs.
 */
package it.garrono.host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Host side: lets an activity run as a child, as on a device. getParent() answers the real parent
 * and finish() of a child hands over to parent.finishFromChild.
 */
@Implements(Activity.class)
public class ShadowChildActivity extends ShadowActivity {

	@RealObject
	private Activity realActivity;

	@Implementation
	@Override
	protected Activity getParent() {
		// @Direct calls Activity's own getParent and skips this shadow, so it answers the parent
		// set when the activity was attached, or null for a top-level one.
		return reflector(ActivityReflector.class, realActivity).getParent();
	}

	@Implementation
	@Override
	protected void finish() {
		Activity parent = getParent();
		if (parent != null)
			parent.finishFromChild(realActivity);
		else
			super.finish();
	}

	@ForType(value = Activity.class, direct = true)
	interface ActivityReflector {
		@Direct
		Activity getParent();
	}
}

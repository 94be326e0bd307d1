package it.garrono.host;

import android.app.ActivityGroup;

import org.robolectric.annotation.Implements;

/** Host side: the real ActivityGroup runs (its current activity comes from its manager). */
@Implements(ActivityGroup.class)
public class ShadowRealActivityGroup extends ShadowChildActivity {
}

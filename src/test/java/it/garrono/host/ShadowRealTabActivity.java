package it.garrono.host;

import android.app.TabActivity;

import org.robolectric.annotation.Implements;

/** Host side: the real TabActivity runs, with the TabHost of its own layout. */
@SuppressWarnings("deprecation")
@Implements(TabActivity.class)
public class ShadowRealTabActivity extends ShadowRealActivityGroup {
}

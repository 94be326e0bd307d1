package it.garrono.host;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/** Host side: the real TabHost runs, so a tab's Intent is started. */
@Implements(TabHost.class)
public class ShadowRealTabHost extends ShadowViewGroup {
}

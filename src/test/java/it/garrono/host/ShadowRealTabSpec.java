package it.garrono.host;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;

/** Host side: the real TabSpec runs. */
@Implements(TabHost.TabSpec.class)
public class ShadowRealTabSpec {
}

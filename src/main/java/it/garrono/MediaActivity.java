/*
 * Builds a two-tab screen whose tabs each run their own activity, Video then Sfondi, and closes
 * itself when imageView2 is tapped.
 */
package it.garrono;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TabHost;

/**
 * Videos and wallpapers in two tabs. Started as a child of the tab group, so its tabs' screens reach the group as
 * getParent().getParent().
 */
@SuppressWarnings("deprecation")
public class MediaActivity extends TabActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_media);
		// getTabHost finds the TabHost in the layout set just above, so setContentView must come
		// first.
		TabHost tabHost = getTabHost();
		// Added first, the Video tab is the one shown on opening; the tags only need to differ
		// between the two tabs.
		tabHost.addTab(tabHost.newTabSpec("video").setIndicator("Video").setContent(new Intent(this, VideoActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("sfondi").setIndicator("Sfondi").setContent(new Intent(this, SfondiActivity.class)));
		findViewById(R.id.imageView2).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}

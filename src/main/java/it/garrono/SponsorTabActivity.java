/*
 * Builds a two-tab screen whose tabs each run their own activity, Sponsor then Partner, and closes
 * itself when imageView2 is tapped.
 */
package it.garrono;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TabHost;

/**
 * Sponsors and partners in two tabs. Started as a child of the tab group, so its tabs' screens reach the group as
 * getParent().getParent().
 */
@SuppressWarnings("deprecation")
public class SponsorTabActivity extends TabActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sponsor_tab);
		// getTabHost finds the TabHost in the layout set just above, so setContentView must come
		// first.
		TabHost tabHost = getTabHost();
		// Sponsor, added first, is shown on opening; switching to the second tab starts
		// PartnerActivity, as AltroTest checks.
		tabHost.addTab(tabHost.newTabSpec("sponsor").setIndicator("Sponsor").setContent(new Intent(this, SponsorActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("partner").setIndicator("Partner").setContent(new Intent(this, PartnerActivity.class)));
		findViewById(R.id.imageView2).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}

/*
 * Builds a two-tab screen whose tabs each run their own activity, Risultati then Classifica, and
 * closes itself when imageView2 is tapped.
 */
package it.garrono;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TabHost;

/**
 * Serie A: results and standings in two tabs. Started as a child of the tab group, so its tabs' screens reach the group as
 * getParent().getParent().
 */
@SuppressWarnings("deprecation")
public class SerieAActivity extends TabActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_serie_a);
		// getTabHost finds the TabHost in the layout set just above, so setContentView must come
		// first.
		TabHost tabHost = getTabHost();
		// Risultati, added first, is the tab shown on opening; each tab's content intent starts a
		// separate activity inside the host.
		tabHost.addTab(tabHost.newTabSpec("risultati").setIndicator("Risultati").setContent(new Intent(this, RisultatiActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("classifica").setIndicator("Classifica").setContent(new Intent(this, ClassificaActivity.class)));
		findViewById(R.id.imageView2).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}

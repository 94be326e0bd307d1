/*
 * Roots the News tab: after the base onCreate has made the id list, NewsListActivity starts as the
 * first child, and its finish closes the group.
 */
package it.garrono;

import android.content.Intent;
import android.os.Bundle;

import it.garrono.utils.TabGroupActivity;

/**
 * The News tab: a group whose first screen is NewsListActivity.
 */
public class NewsGroup extends TabGroupActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startChildActivity("NewsListActivity", new Intent(this, NewsListActivity.class));
	}
}

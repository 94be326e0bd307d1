/*
 * Roots the Home tab: with the id list made by the base onCreate, HomeActivity starts as the first
 * child, and finishing it closes the group.
 */
package it.garrono;

import android.content.Intent;
import android.os.Bundle;

import it.garrono.utils.TabGroupActivity;

/**
 * The Home tab: a group whose first screen is HomeActivity.
 */
public class HomeGroup extends TabGroupActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startChildActivity("HomeActivity", new Intent(this, HomeActivity.class));
	}
}

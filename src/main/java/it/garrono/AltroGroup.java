/*
 * Roots the Altro tab: after the base onCreate creates the id list, AltroActivity becomes the
 * first child, and a finish from it closes the whole group.
 */
package it.garrono;

import android.content.Intent;
import android.os.Bundle;

import it.garrono.utils.TabGroupActivity;

/**
 * The Altro tab: a group whose first screen is AltroActivity.
 */
public class AltroGroup extends TabGroupActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startChildActivity("AltroActivity", new Intent(this, AltroActivity.class));
	}
}

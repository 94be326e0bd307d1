/*
 * Roots the Calendario tab: once the base onCreate has made the id list, CalendarioActivity starts
 * as the first child, whose finish closes the group.
 */
package it.garrono;

import android.content.Intent;
import android.os.Bundle;

import it.garrono.utils.TabGroupActivity;

/**
 * The Calendario tab: a group whose first screen is CalendarioActivity.
 */
public class CalendarioGroup extends TabGroupActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startChildActivity("CalendarioActivity", new Intent(this, CalendarioActivity.class));
	}
}

/*
 * Roots the Team tab: after the base onCreate has made the id list, TeamActivity starts as the
 * first child, and its finish closes the group.
 */
package it.garrono;

import android.content.Intent;
import android.os.Bundle;

import it.garrono.utils.TabGroupActivity;

/**
 * The Team tab: a group whose first screen is TeamActivity.
 */
public class TeamGroup extends TabGroupActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startChildActivity("TeamActivity", new Intent(this, TeamActivity.class));
	}
}

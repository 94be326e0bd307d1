/*
 * Turns one tab into a stack of screens: startChildActivity starts a child through the
 * LocalActivityManager, records its id and shows its window, while finishFromChild removes the top
 * id, destroys that child and restarts the one below it to show again. Back reaches the same path
 * by finishing the current child.
 */
package it.garrono.utils;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import java.util.ArrayList;

/**
 * A tab's content: shows one child activity at a time in place of the previous one, and keeps the
 * children's ids in order, so that a child's finish() or the Back key brings back the one before.
 */
public class TabGroupActivity extends ActivityGroup {

	/**
	 * Ids in start order, the last being the child on screen; it is made in onCreate, so children
	 * may only be started after super.onCreate.
	 */
	private ArrayList<String> idList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		idList = new ArrayList<String>();
	}

	/**
	 * Starts the child under id and shows its window. FLAG_ACTIVITY_CLEAR_TOP makes a child
	 * started again under the same id a new one.
	 */
	public void startChildActivity(String id, Intent intent) {
		Window window = getLocalActivityManager().startActivity(id, intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		if (window != null) {
			idList.add(id);
			setContentView(window.getDecorView());
		}
	}

	/**
	 * A finishing child is destroyed and the previous one shown again; the first child's finish
	 * closes the group.
	 */
	@Override
	public void finishFromChild(Activity child) {
		int index = idList.size() - 1;
		// Example: with ids [A, B], B is destroyed and A shown again; with [A] alone, index is 0
		// and the group itself finishes.
		if (index < 1) {
			finish();
			return;
		}
		LocalActivityManager manager = getLocalActivityManager();
		manager.destroyActivity(idList.remove(index), true);
		String lastId = idList.get(index - 1);
		Intent lastIntent = manager.getActivity(lastId).getIntent();
		setContentView(manager.startActivity(lastId, lastIntent).getDecorView());
	}

	/**
	 * Back, when it reaches the group rather than the child, leaves the current child.
	 */
	@Override
	public void onBackPressed() {
		if (idList.size() > 1)
			getCurrentActivity().finish();
		else
			super.onBackPressed();
	}
}

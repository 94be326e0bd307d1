/*
 * Runs the app's Home screen outside the test suite and prints its view tree to standard output.
 * main points start.data at stubs/data before JUnitCore runs the class, so AppTest's server serves
 * that folder. The one test waits for the Home list's five rows; then print walks every visible
 * view depth first, indenting two spaces per level.
 */
package it.garrono;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * The app's start here, under Robolectric: the club web service stand-in with stubs/data, then
 * MainActivity; once the Home tab has loaded, prints the view tree (each shown view's id and
 * text). Run by `mvn -q test-compile exec:java`; not part of the test run.
 */
public class Start extends AppTest {

	public static void main(String[] args) throws Exception {
		// Must be set before runClasses, because the class's @BeforeClass reads it when starting
		// the server.
		System.setProperty("start.data", "stubs/data");
		Result result = JUnitCore.runClasses(Start.class);
		if (!result.wasSuccessful())
			System.out.println(result.getFailures());
		// Exit status 1 on any failure lets a shell or the build tell the outcome.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void home() throws Exception {
		start();
		final HomeActivity home = (HomeActivity) screen();
		list(home, 5);
		print(main.getWindow().getDecorView(), "");
	}

	static void print(View v, String indent) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		String id = "";
		try {
			// Ids of zero or less print nothing; getResourceEntryName throws for an id that has no
			// resource name.
			id = v.getId() > 0 ? " #" + v.getResources().getResourceEntryName(v.getId()) : "";
		} catch (RuntimeException e) {
			// an id made at run time has no name
		}
		String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
		System.out.println(indent + v.getClass().getSimpleName() + id + text);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i), indent + "  ");
	}
}

/*
 * Shared base for the app's Robolectric tests. Before any test of a class runs, one local HTTP
 * server is started on the data folder, and its address goes into the ws.url and graph.url system
 * properties, which the app's requests read. Helpers then start MainActivity, switch tabs and find
 * the screen inside the current tab group. Worker-thread results reach the views only when the
 * main looper is idled, so the helpers poll with idle and short sleeps. Each test becomes a series
 * of clicks, each followed by a wait on views, toasts or started intents.
 */
package it.garrono;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import it.garrono.utils.CoverFlow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ClubServer;

/**
 * Starts the app from MainActivity against the club web service stand-in serving the tests' own
 * data (src/test/data), which also stands in for Facebook's feed, and drives it as a person would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	static HttpServer server;
	static String base;

	@BeforeClass
	public static void startServer() throws Exception {
		// Port 0 lets the system pick a free port; the start.data property, which Start sets,
		// swaps in another data folder.
		server = ClubServer.start(0, new File(System.getProperty("start.data", "src/test/data")));
		// base ends in a slash, so request names can be appended directly; tests that point ws.url
		// elsewhere set it back to this value afterwards.
		base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		System.setProperty("ws.url", base);
		System.setProperty("graph.url", base);
	}

	@AfterClass
	public static void stopServer() {
		// A delay of 0 closes the server at once, without waiting for exchanges still in progress.
		server.stop(0);
	}

	MainActivity main;

	/** Starts the app and waits for the Home tab's data. */
	MainActivity start() {
		// setup() runs create, start, resume and makes the activity visible; callers that need the
		// Home rows still wait for them with list.
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		return main;
	}

	/** The screen that the current tab's group shows. */
	Activity screen() {
		// Two levels: MainActivity's current activity is the tab's ActivityGroup, and the group's
		// own current activity is the visible screen; the cast fails if a tab holds a plain
		// activity.
		return ((ActivityGroup) main.getCurrentActivity()).getCurrentActivity();
	}

	/** Chooses tab i and answers the screen it shows. */
	Activity tab(int i) {
		main.getTabHost().setCurrentTab(i);
		idle();
		return screen();
	}

	static void idle() {
		// Runs the tasks queued on the main looper, including those posted by worker threads
		// before this call.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets the worker threads' results in until the condition holds (ten seconds at most). */
	static void waitFor(Callable<Boolean> condition) throws Exception {
		// 500 rounds of idle plus a 20 ms sleep make the ten seconds; the last call after the loop
		// turns a timeout into an assertion failure instead of a silent return.
		for (int i = 0; i < 500; i++) {
			idle();
			if (condition.call())
				return;
			Thread.sleep(20);
		}
		assertTrue("timed out", condition.call());
	}

	/** Waits for this screen's own toast. */
	static void expect(final String toast) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return toast.equals(ShadowToast.getTextOfLatestToast());
			}
		});
		// Clearing the toasts keeps the next expect from matching this same toast, which matters
		// when every screen shows the same text.
		ShadowToast.reset();
	}

	/** Waits until the list view1 of the activity has rows laid out, and answers it. */
	static ListView list(final Activity a, final int rows) throws Exception {
		final ListView lv = (ListView) a.findViewById(R.id.listView1);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// All three must hold: an adapter with exactly the expected count, and at least
				// one laid-out child, because tests read rows through getChildAt.
				return lv.getAdapter() != null && lv.getAdapter().getCount() == rows && lv.getChildCount() > 0;
			}
		});
		return lv;
	}

	/** Opens the Team tab and waits for its players. */
	CoverFlow team() throws Exception {
		final CoverFlow flow = (CoverFlow) tab(2).findViewById(R.id.coverFlow1);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return flow.getAdapter() != null && flow.getChildCount() > 0;
			}
		});
		return flow;
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		idle();
	}

	static void tap(ListView lv, int row) {
		// The row index is passed both as the child to pick and as the position; the id argument
		// is 0.
		lv.performItemClick(lv.getChildAt(row), row, 0);
		idle();
	}

	/** The intent of the last activity started with startActivity. */
	static Intent started() {
		// getNextStartedActivity also takes the intent off the queue, so successive calls answer
		// successive starts, and null when none is left.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Waits until the view shows a downloaded picture rather than the placeholder. */
	static void waitLoaded(final ImageView view) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// A drawable made from downloaded bytes has no source resource id, so any value
				// other than the placeholder's id counts as loaded.
				return shadowOf(view.getDrawable()).getCreatedFromResId() != R.drawable.placeholder;
			}
		});
	}

	static int background(View v) {
		// Answers the resource id that the background was made from, for comparison with
		// R.drawable ids.
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** The texts of the shown TextViews under v, in tree order. */
	static List<String> texts(View v) {
		List<String> out = new ArrayList<String>();
		// A view that is not visible drops its whole subtree, children included.
		if (v.getVisibility() != View.VISIBLE)
			return out;
		if (v instanceof TextView)
			out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				out.addAll(texts(((ViewGroup) v).getChildAt(i)));
		return out;
	}
}

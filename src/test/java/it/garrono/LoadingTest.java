/*
 * Walks through every screen that loads data twice, once with no active network and once with
 * ws.url pointed under a path of the server, and asserts each screen's error toast. The walk also
 * exercises each tab group's navigation, since every loading screen is reached through clicks and
 * left through its back image. A third test checks that back leaves nested tab-group children one
 * at a time before the app finishes.
 */
package it.garrono;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TabActivity;
import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Every loading screen's two failures, and the tab group's back stack. */
@SuppressWarnings("deprecation")
public class LoadingTest extends AppTest {

	/** Opens each of the fourteen loading screens, as a person would, expecting the toast on each. */
	void visitEachLoadingScreen(String toast) throws Exception {
		start();
		expect(toast);
		tab(1);
		expect(toast);
		tab(2);
		expect(toast);
		click(tab(3), R.id.imageView3);
		expect(toast);
		((TabActivity) screen()).getTabHost().setCurrentTab(1);
		idle();
		expect(toast);
		click(screen(), R.id.imageView2);
		// Back to the calendar, then on to the cup screen.
		click(screen(), R.id.imageView4);
		expect(toast);
		click(tab(4), R.id.imageView4);
		// Each of the four tiles opens a loading screen, and imageView2 returns to the tiles.
		for (int tile : new int[] { R.id.rl1, R.id.rl2, R.id.rl3, R.id.rl4 }) {
			click(screen(), tile);
			expect(toast);
			click(screen(), R.id.imageView2);
		}
		click(screen(), R.id.imageView2);
		for (int button : new int[] { R.id.imageView6, R.id.imageView5 }) {
			click(screen(), button);
			expect(toast);
			((TabActivity) screen()).getTabHost().setCurrentTab(1);
			idle();
			// Only the first button's inner tab 1 has a toast to wait for.
			if (button == R.id.imageView6)
				expect(toast);
			click(screen(), R.id.imageView2);
		}
		click(screen(), R.id.imageView7);
		expect(toast);
	}

	@Test
	public void withoutConnectionEveryScreenSaysSo() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is what the app treats as no connection.
		shadowOf(cm).setActiveNetworkInfo(null);
		visitEachLoadingScreen("Connessione non disponibile");
	}

	@Test
	public void whenTheServiceFailsEveryScreenSaysSo() throws Exception {
		System.setProperty("ws.url", base + "nothing/");
		try {
			visitEachLoadingScreen("Errore di connessione");
		} finally {
			System.setProperty("ws.url", base);
		}
	}

	@Test
	public void backLeavesChildrenInOrderThenTheApp() throws Exception {
		start();
		click(tab(4), R.id.imageView4);
		click(screen(), R.id.rl1);
		assertSame(StoriaActivity.class, screen().getClass());
		screen().onBackPressed();
		idle();
		assertSame(SocietaActivity.class, screen().getClass());
		// Back sent to the group itself also pops its child, just as the screen's back did.
		main.getCurrentActivity().onBackPressed();
		idle();
		assertSame(AltroActivity.class, screen().getClass());
		screen().onBackPressed();
		// At the group's first screen, back finishes MainActivity.
		assertTrue(main.isFinishing());
	}
}

/*
 * Drives the Altro tab's screens under Robolectric and checks their content and the way back.
 * Every test first calls start; wherever content is filled in after a screen appears, waitFor is
 * given a condition to wait on, and each screen's imageView2 is tapped to prove that finishing a
 * child restores the screen before it.
 */
package it.garrono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.webkit.WebView;

import it.garrono.utils.CoverFlow;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;

/** The Altro tab's screens, and the options menus. */
@SuppressWarnings("deprecation")
public class AltroTest extends AppTest {

	@Test
	public void altroOpensEachOfItsSixScreensAndBackReturns() throws Exception {
		start();
		// buttons and screens are parallel arrays: the button at index i must open the screen at
		// the same index.
		int[] buttons = { R.id.imageView4, R.id.imageView6, R.id.imageView5, R.id.imageView8, R.id.imageView3, R.id.imageView7 };
		Class<?>[] screens = { SocietaActivity.class, SponsorTabActivity.class, MediaActivity.class, BigliettoActivity.class, ShopActivity.class, MatchActivity.class };
		tab(4);
		for (int i = 0; i < buttons.length; i++) {
			// Each round opens one screen, checks its class, goes back and checks that
			// AltroActivity is shown again before the next button is tried.
			click(screen(), buttons[i]);
			assertSame(screens[i], screen().getClass());
			click(screen(), R.id.imageView2);
			assertSame(AltroActivity.class, screen().getClass());
		}
	}

	@Test
	public void societaOpensItsFourScreensWithTheirContent() throws Exception {
		start();
		click(tab(4), R.id.imageView4);
		// rl1 to rl4 open Società's four screens in turn, so Società must be shown again after
		// each back tap.
		click(screen(), R.id.rl1);
		final Activity storia = screen();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return text(storia, R.id.textView1).equals("Storia del club");
			}
		});
		click(storia, R.id.imageView2);

		click(screen(), R.id.rl2);
		ListView trofei = list(screen(), 1);
		assertEquals("[Coppa, 1962]", texts(trofei.getChildAt(0)).toString());
		// The trophy logo is waited for on its own, since it arrives after the row's text.
		waitLoaded((ImageView) trofei.getChildAt(0).findViewById(R.id.imageView1));
		click(screen(), R.id.imageView2);

		click(screen(), R.id.rl3);
		ListView staff = list(screen(), 3);
		assertEquals("[R0, N0]", texts(staff.getChildAt(0)).toString());
		// Staff rows alternate backgrounds: row 0 plain white, row 1 the cell_back drawable.
		assertEquals(Color.WHITE, ((ColorDrawable) staff.getChildAt(0).getBackground()).getColor());
		assertEquals(R.drawable.cell_back, background(staff.getChildAt(1)));
		click(screen(), R.id.imageView2);

		click(screen(), R.id.rl4);
		final Activity contatti = screen();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The eight Contatti fields, one per line, show the whole object reached the text
				// view.
				return text(contatti, R.id.textView1).equals("Club\nSede\nTel\nFax\nMkt\nCom\nBig\nGiov");
			}
		});
		click(contatti, R.id.imageView2);
		// Back from Contatti lands on Società, not Altro, since only the top child is removed.
		assertSame(SocietaActivity.class, screen().getClass());
		click(screen(), R.id.imageView2);
		assertSame(AltroActivity.class, screen().getClass());
	}

	/** Waits for the blocks that the tab's screen adds to its content. */
	static LinearLayout blocks(TabActivity tabs, final int count) throws Exception {
		// The content layout belongs to the tab's current activity rather than the TabActivity, so
		// it is looked up there.
		final LinearLayout content = (LinearLayout) tabs.getCurrentActivity().findViewById(R.id.content);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return content.getChildCount() == count;
			}
		});
		return content;
	}

	@Test
	public void sponsorsByCategoryThenPartners() throws Exception {
		start();
		click(tab(4), R.id.imageView6);
		TabActivity tabs = (TabActivity) screen();
		LinearLayout sponsors = blocks(tabs, 2);
		// Each block starts with its category name, followed by the names of its entries.
		assertEquals("[Main, Sp1]", texts(sponsors.getChildAt(0)).toString());
		assertEquals("[Tecnico, Sp2, Sp3]", texts(sponsors.getChildAt(1)).toString());

		tabs.getTabHost().setCurrentTab(1);
		idle();
		assertSame(PartnerActivity.class, tabs.getCurrentActivity().getClass());
		LinearLayout partners = blocks(tabs, 2);
		// the item's own name is hidden under its header
		assertEquals("[Pa2]", texts(partners.getChildAt(1)).toString());
		waitLoaded((ImageView) partners.getChildAt(1).findViewById(R.id.imageView1));
	}

	@Test
	public void mediaListsVideosThatOpenTheirFileAndWallpapers() throws Exception {
		start();
		click(tab(4), R.id.imageView5);
		TabActivity media = (TabActivity) screen();
		ListView videos = list(media.getCurrentActivity(), 1);
		assertEquals("[v1, V1]", texts(videos.getChildAt(0)).toString());
		tap(videos, 0);
		// A tap must start an external ACTION_VIEW intent on the video's address under base rather
		// than a new screen.
		Intent view = started();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(base + "v1.mp4", view.getDataString());
		media.getTabHost().setCurrentTab(1);
		idle();
		assertSame(SfondiActivity.class, media.getCurrentActivity().getClass());
	}

	@Test
	public void matchProgramsOpenTheirPdf() throws Exception {
		start();
		click(tab(4), R.id.imageView7);
		ListView lv = list(screen(), 2);
		assertEquals("M2", text(lv.getChildAt(1), R.id.textView1));
		// Backgrounds alternate the other way round from the staff list: row 0 uses cell_back, row
		// 1 is white.
		assertEquals(R.drawable.cell_back, background(lv.getChildAt(0)));
		assertEquals(Color.WHITE, ((ColorDrawable) lv.getChildAt(1).getBackground()).getColor());
		tap(lv, 1);
		assertSame(PDFActivity.class, screen().getClass());
		assertEquals(base + "m2.pdf", shadowOf((WebView) screen().findViewById(R.id.webView1)).getLastLoadedUrl());
		click(screen(), R.id.imageView2);
		assertSame(MatchActivity.class, screen().getClass());
	}

	static void assertMenu(Activity a) {
		RoboMenu menu = new RoboMenu(a);
		// onCreateOptionsMenu must return true, or the menu would not be shown.
		assertTrue(a.onCreateOptionsMenu(menu));
		assertEquals("Impostazioni", menu.findItem(R.id.action_settings).getTitle().toString());
	}

	@Test
	public void optionsMenusOfHomeSocietaSfondiAndPlayer() throws Exception {
		start();
		assertMenu(screen());
		click(tab(4), R.id.imageView4);
		assertMenu(screen());
		click(screen(), R.id.imageView2);
		click(screen(), R.id.imageView5);
		((TabActivity) screen()).getTabHost().setCurrentTab(1);
		idle();
		// The Sfondi tab's own activity, not the MediaActivity holding it, is the one whose menu
		// is checked.
		assertMenu(((TabActivity) screen()).getCurrentActivity());
		CoverFlow flow = team();
		// Clicking the first CoverFlow item opens the player screen whose menu is checked last.
		flow.performItemClick(flow.getChildAt(0), 0, 0);
		idle();
		assertMenu(screen());
	}
}

/*
 * Walks the Team and Calendario tabs against the shared data: the cover flow of players and a
 * player's detail, then the SerieA screen with its results and standings inner tabs, and the cup
 * screen. Rows are checked through texts(), which gives their visible texts in view-tree order.
 * Each back image must return to the calling screen within the same tab group.
 */
package it.garrono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.TabActivity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import it.garrono.utils.CoverFlow;

import org.junit.Test;

/** The team, a player, the calendar, league results, standings and the cup. */
@SuppressWarnings("deprecation")
public class TeamCalendarioTest extends AppTest {

	@Test
	public void teamShowsThePlayersAndOpensTheTappedOne() throws Exception {
		start();
		CoverFlow flow = team();
		// Three players in the data; the cover flow's child 0 is the first.
		assertEquals(3, flow.getAdapter().getCount());
		assertEquals("P1", text(flow.getChildAt(0), R.id.textView2));
		assertEquals("R1", text(flow.getChildAt(0), R.id.textView3));
		waitLoaded((ImageView) flow.getChildAt(0).findViewById(R.id.imageView1));
		// Tapping position 1 replaces the team screen in the tab group with the second player's
		// detail.
		flow.performItemClick(flow.getChildAt(1), 1, 1);
		idle();

		Activity player = screen();
		assertSame(PlayerActivity.class, player.getClass());
		assertEquals("2", text(player, R.id.textView1));
		assertEquals("P2", text(player, R.id.textView2));
		assertEquals("N2", text(player, R.id.textView13));
		assertEquals("A2", text(player, R.id.textView14));
		assertEquals("I2", text(player, R.id.textView15));
		assertEquals("R2", text(player, R.id.textView16));
		assertEquals("H2", text(player, R.id.textView17));
		assertEquals("W2", text(player, R.id.textView18));
		LinearLayout career = (LinearLayout) player.findViewById(R.id.ll);
		// The career block has two children, and the second one's visible texts come in this
		// order.
		assertEquals(2, career.getChildCount());
		assertEquals("[Y1, S1, 11, 1]", texts(career.getChildAt(1)).toString());
		click(player, R.id.imageView2);
		assertSame(TeamActivity.class, screen().getClass());
	}

	@Test
	public void calendarioOpensSerieAAndCoppaAndBackReturns() throws Exception {
		start();
		click(tab(3), R.id.imageView3);
		assertSame(SerieAActivity.class, screen().getClass());
		// SerieA is a TabActivity inside the tab group, with two inner tabs.
		assertEquals(2, ((TabActivity) screen()).getTabWidget().getTabCount());
		click(screen(), R.id.imageView2);
		assertSame(CalendarioActivity.class, screen().getClass());
		click(screen(), R.id.imageView4);
		assertSame(CoppaActivity.class, screen().getClass());
	}

	@Test
	public void serieAShowsResultsThenStandingsInAlternatingRows() throws Exception {
		start();
		click(tab(3), R.id.imageView3);
		TabActivity seriea = (TabActivity) screen();
		// Results is the first inner tab, with two matches.
		ListView results = list(seriea.getCurrentActivity(), 2);
		assertSame(RisultatiActivity.class, seriea.getCurrentActivity().getClass());
		assertEquals("[d1, C1, 1 - 0, F1, o1]", texts(results.getChildAt(0)).toString());
		waitLoaded((ImageView) results.getChildAt(0).findViewById(R.id.imageView3));

		seriea.getTabHost().setCurrentTab(1);
		idle();
		assertSame(ClassificaActivity.class, seriea.getCurrentActivity().getClass());
		ListView table = list(seriea.getCurrentActivity(), 4);
		// Standings rows alternate, starting at row 0: even rows white, odd rows the cell_back
		// drawable.
		assertEquals("[1, Q1, 39]", texts(table.getChildAt(0)).toString());
		assertEquals(Color.WHITE, ((ColorDrawable) table.getChildAt(0).getBackground()).getColor());
		assertEquals(R.drawable.cell_back, background(table.getChildAt(1)));
		assertEquals(Color.WHITE, ((ColorDrawable) table.getChildAt(2).getBackground()).getColor());
	}

	@Test
	public void coppaShowsTheCupResults() throws Exception {
		start();
		click(tab(3), R.id.imageView4);
		// The cup lists a single match.
		ListView lv = list(screen(), 1);
		assertEquals("[d8, C8, 8 - 0, F8, o8]", texts(lv.getChildAt(0)).toString());
		click(screen(), R.id.imageView2);
		assertSame(CalendarioActivity.class, screen().getClass());
	}
}

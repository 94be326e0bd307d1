/*
 * Tests the tab bar, the Home screen, the News list and the news detail screen, each starting the
 * app against the shared server data and reading what the views show. openNews and shareList hold
 * multi-step paths that several tests reuse. openNews opens the News tab, taps a row and builds
 * the detail activity from the intent the tap started. shareList registers three share targets,
 * taps share twice and answers the chooser dialog, because the first tap only produces a retry
 * toast.
 */
package it.garrono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import it.garrono.model.News;
import it.garrono.utils.TabGroupActivity;

import java.io.File;
import java.net.ServerSocket;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The tabs, home, news list, news detail and its sharing. */
public class HomeNewsTest extends AppTest {

	@Test
	public void opensFiveTabsEachSettingItsBackground() {
		start();
		assertEquals(5, main.getTabWidget().getTabCount());
		assertFalse(main.getTabWidget().isStripEnabled());
		Class<?>[] groups = { HomeGroup.class, NewsGroup.class, TeamGroup.class, CalendarioGroup.class, AltroGroup.class };
		Class<?>[] screens = { HomeActivity.class, NewsListActivity.class, TeamActivity.class, CalendarioActivity.class, AltroActivity.class };
		int[] backgrounds = { R.drawable.tab1, R.drawable.tab2, R.drawable.tab3, R.drawable.tab4, R.drawable.tab5 };
		// Goes from the last tab to the first, so every tab, Home included (it is already current
		// at start), is reached by a real tab change.
		for (int i = 4; i >= 0; i--) {
			Activity screen = tab(i);
			assertSame(groups[i], main.getCurrentActivity().getClass());
			assertSame(screens[i], screen.getClass());
			// The tab widget's background changes with the chosen tab, one drawable per tab.
			assertEquals(backgrounds[i], background(main.getTabWidget()));
		}
	}

	@Test
	public void homeShowsLastAndNextMatchAndFiveNews() throws Exception {
		start();
		Activity home = screen();
		ListView lv = list(home, 5);
		assertEquals("Casa", text(home, R.id.textView4));
		assertEquals("2 - 1", text(home, R.id.textView2));
		assertEquals("Fuori", text(home, R.id.textView3));
		assertEquals("Prossima", text(home, R.id.textView14));
		// The next match's date and time show on two lines: day/month, then hour.
		assertEquals("20/01\n15:00", text(home, R.id.textView12));
		assertEquals("Ospite", text(home, R.id.textView13));
		assertEquals("01/01 ore 10:00", text(lv.getChildAt(0), R.id.textView1));
		waitLoaded((ImageView) home.findViewById(R.id.imageView4));
		waitLoaded((ImageView) lv.getChildAt(0).findViewById(R.id.imageView1));

		tap(lv, 1);
		// The tap only records an intent, because Robolectric does not launch started activities,
		// so the test builds NewsActivity2 from that intent itself.
		Activity news = Robolectric.buildActivity(NewsActivity2.class, started()).setup().get();
		assertEquals("T1", text(news, R.id.textView2));
		// Opened from Home, the detail shows back_home; opened from the News tab, it shows back.
		assertEquals(R.drawable.back_home, shadowOf(((ImageView) news.findViewById(R.id.imageView1)).getDrawable()).getCreatedFromResId());
	}

	/** Opens the News tab, taps the row and starts the detail screen with the intent it sent. */
	NewsActivity2 openNews(int row) throws Exception {
		start();
		// The News tab is index 1, and its list has three rows in the data.
		ListView lv = list(tab(1), 3);
		assertEquals("T0", text(lv.getChildAt(0), R.id.textView2));
		assertEquals("01/01 ore 10:00", text(lv.getChildAt(0), R.id.textView1));
		tap(lv, row);
		Intent intent = started();
		assertEquals(NewsActivity2.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(NewsActivity2.class, intent).setup().get();
	}

	@Test
	public void newsListOpensTheTappedNews() throws Exception {
		NewsActivity2 news = openNews(2);
		assertEquals("T2", text(news, R.id.textView2));
		assertEquals(R.drawable.back, shadowOf(((ImageView) news.findViewById(R.id.imageView1)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void turningTheScreenWhileTheNewsLoadLeavesNoDialogBehind() throws Exception {
		// A bound socket that never accepts: connections wait in its backlog and requests get no
		// answer, so the loading dialog stays on screen.
		ServerSocket silent = new ServerSocket(0);
		System.setProperty("ws.url", "http://127.0.0.1:" + silent.getLocalPort() + "/");
		try {
			ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
			main = app.get();
			tab(1);
			Dialog loading = ShadowDialog.getLatestDialog();
			assertTrue(loading.isShowing());
			Configuration turned = new Configuration(main.getResources().getConfiguration());
			turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
			app.configurationChange(turned);
			// The rotation must leave the dialog shown before it dismissed.
			assertFalse(loading.isShowing());
		} finally {
			silent.close();
			// Put back in finally, so the later tests of this class reach the shared server even
			// if an assertion fails.
			System.setProperty("ws.url", base);
		}
	}

	@Test
	public void newsDetailShowsTheNewsAndSizesItsTextNotBelowFive() throws Exception {
		NewsActivity2 news = openNews(2);
		assertEquals("03/01 ore 12:00", text(news, R.id.textView1));
		assertEquals("D2", text(news, R.id.textView3));
		waitLoaded((ImageView) news.findViewById(R.id.imageView5));
		TextView desc = (TextView) news.findViewById(R.id.textView3);
		// One tap of imageView3 gives 21; twenty taps of imageView4, more than enough to pass 5,
		// leave both the description and the title at 5, so shrinking stops there.
		click(news, R.id.imageView3);
		assertEquals(21f, desc.getTextSize(), 0.01);
		for (int i = 0; i < 20; i++)
			click(news, R.id.imageView4);
		assertEquals(5f, desc.getTextSize(), 0.01);
		assertEquals(5f, ((TextView) news.findViewById(R.id.textView2)).getTextSize(), 0.01);
		// imageView1 is the back image, which finishes the detail screen.
		click(news, R.id.imageView1);
		assertTrue(news.isFinishing());
	}

	static void addShareApp(String packageName, String activity) {
		// Builds just enough ResolveInfo for the package manager to return it for an ACTION_SEND
		// intent of type image/png; name and packageName become the component that the share
		// targets.
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.name = activity;
		info.activityInfo.packageName = packageName;
		info.activityInfo.applicationInfo = new ApplicationInfo();
		info.activityInfo.applicationInfo.packageName = packageName;
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("image/png");
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(send, info);
	}

	/** Taps share until the share list shows; the first try only makes the folder. */
	static AlertDialog shareList(NewsActivity2 news) throws Exception {
		// The chooser lists the three targets in this registration order, so index 0 is the first
		// app and index 1 the Facebook one.
		addShareApp("com.google.android.gm", "com.google.android.gm.ComposeActivityGmail");
		addShareApp("com.facebook.katana", "com.facebook.katana.ShareActivity");
		addShareApp("com.twitter.android", "com.twitter.android.composer.ComposerActivity");
		// The share needs the downloaded picture, so the test waits for it first.
		waitLoaded((ImageView) news.findViewById(R.id.imageView5));
		click(news, R.id.imageView2);
		// The first tap ends in the retry toast and opens no dialog; only the second tap reaches
		// the chooser.
		expect("Impossibile condividere..Riprovare");
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		click(news, R.id.imageView2);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowAlertDialog.getLatestAlertDialog() != null;
			}
		});
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void shareSavesThePictureAndSendsItToTheChosenApp() throws Exception {
		NewsActivity2 news = openNews(0);
		AlertDialog dialog = shareList(news);
		assertEquals("Condividi con...", shadowOf(dialog).getTitle());
		ListView apps = (ListView) shadowOf(dialog).getView();
		assertEquals(3, apps.getAdapter().getCount());
		assertEquals("Gmail", apps.getAdapter().getItem(0));
		assertEquals("Twitter", apps.getAdapter().getItem(2));
		// Choosing row 0 sends to the first registered target.
		apps.performItemClick(null, 0, 0);
		Intent sent = started();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("com.google.android.gm.ComposeActivityGmail", sent.getComponent().getClassName());
		assertEquals("T0", sent.getStringExtra(Intent.EXTRA_SUBJECT));
		// The shared file is the saved picture: a non-empty .png whose path comes from the stream
		// Uri.
		File png = new File(((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		assertTrue(png.getName().endsWith(".png") && png.length() > 0);
	}

	@Test
	public void olderNewsScreenAsksToRetryItsFirstShare() throws Exception {
		NewsActivity2 detail = openNews(0);
		// Reuses the detail intent but aims it at NewsActivity, and pushes it into the current tab
		// group as a child, so it runs inside the group.
		Intent intent = new Intent(detail.getIntent()).setClass(detail, NewsActivity.class);
		((TabGroupActivity) main.getCurrentActivity()).startChildActivity("NewsActivity", intent);
		Activity news = screen();
		waitLoaded((ImageView) news.findViewById(R.id.imageView5));
		click(news, R.id.imageView2);
		expect("Impossibile condividere..Riprovare");
	}

	@Test
	public void shareOnFacebookPostsTheEditedMessage() throws Exception {
		NewsActivity2 news = openNews(0);
		ListView apps = (ListView) shadowOf(shareList(news)).getView();
		// Row 1, the Facebook target, shows an editable publish dialog instead of starting an
		// activity.
		apps.performItemClick(null, 1, 1);
		idle();
		AlertDialog publish = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Condividi...", shadowOf(publish).getTitle());
		EditText message = (EditText) shadowOf(publish).getView();
		assertEquals("D0", message.getText().toString());
		// Choosing that target has already opened the active Facebook session.
		assertTrue(com.facebook.Session.getActiveSession().isOpened());
		message.setText("Forza!");
		// The positive button publishes the edited text; the success toast follows the answer.
		publish.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		expect("Condivisione effettuata");
	}
}

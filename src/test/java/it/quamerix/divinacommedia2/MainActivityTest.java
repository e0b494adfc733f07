/*
 * Starts MainActivity from the launcher intent, which also copies the database, and checks each
 * drawer section through the real views. open taps a drawer row and idles the main looper, so the
 * fragment transaction runs before the test reads any view. text reads a TextView by id.
 * pressHomeAndSettle drives the drawer toggle through the home button and finishes the drawer's
 * slide by hand.
 */
package it.quamerix.divinacommedia2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private Application app;
	private MainActivity activity;

	@Before
	public void setUp() {
		app = TestDatabase.pointAtAppFolder();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// setup runs the activity through create, start and resume, so the database copy and
		// selectItem(0) are done before any test.
		activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
	}

	private void open(int section) {
		ListView drawer = (ListView) activity.findViewById(R.id.left_drawer);
		drawer.performItemClick(null, section, section);
		// commit only schedules the transaction; idling the looper runs it, so the new fragment's
		// views exist.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void startCopiesDatabaseFillsDrawerAndShowsStruttura() {
		// The copy lands in DB_PATH, which TestDatabase pointed at the app's database folder.
		assertTrue(new File(SQLiteAdapter.DB_PATH + "divina").exists());
		ListView drawer = (ListView) activity.findViewById(R.id.left_drawer);
		assertEquals(7, drawer.getAdapter().getCount());
		String[] labels = { "Struttura", "Inferno", "Purgatorio", "Paradiso", "Preferiti", "Biografia", "Opere" };
		for (int i = 0; i < 7; i++) {
			// SimpleAdapter items are the row maps. A HashMap's toString lists entries as
			// key=value, so each label appears as "nome=" followed by its text.
			assertTrue(drawer.getAdapter().getItem(i).toString().contains("nome=" + labels[i]));
		}
		assertEquals("Struttura", activity.getActionBar().getTitle());
		assertTrue(text(R.id.cantica).startsWith("Il poema ha tre cantiche"));
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		assertTrue(menu.findItem(R.id.action_search).getActionView() instanceof SearchView);
	}

	@Test
	public void homeButtonOpensAndClosesTheDrawer() {
		DrawerLayout drawerLayout = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
		View drawer = activity.findViewById(R.id.left_drawer);
		pressHomeAndSettle(drawerLayout);
		assertTrue(drawerLayout.isDrawerOpen(drawer));
		pressHomeAndSettle(drawerLayout);
		assertFalse(drawerLayout.isDrawerOpen(drawer));
	}

	private void pressHomeAndSettle(DrawerLayout drawerLayout) {
		assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
		// The slide runs on drawing, which Robolectric leaves out: end it as a last frame would.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// computeScroll moves the drawer to the end of its slide, and the next idle runs any work
		// that move posts.
		drawerLayout.computeScroll();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void homePageShowsItsDescription() {
		// Section 5 is Biografia, one of the sections shown by home_Fragment.
		open(5);
		assertEquals("Biografia", activity.getActionBar().getTitle());
		assertTrue(text(R.id.cantica).startsWith("Biografia: Dante Alighieri"));
	}

	@Test
	public void canticaShowsImageCantiAndSummary() {
		// Section 2 is Purgatorio, shown as a CanticaTab with its image, a list of 33 canti and a
		// summary on the third page.
		open(2);
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		assertEquals("STRUTTURA", pager.getAdapter().getPageTitle(0));
		ImageView logo = (ImageView) activity.findViewById(R.id.logo);
		assertEquals(R.drawable.purgatorio, shadowOf(logo.getDrawable()).getCreatedFromResId());
		ListView canti = (ListView) activity.findViewById(R.id.listView1);
		assertEquals(33, canti.getAdapter().getCount());
		pager.setCurrentItem(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(text(R.id.cantica).startsWith("Purgatorio: il viaggio sale"));
	}

	@Test
	public void tapOnCantoOpensItById() {
		open(3);
		ListView canti = (ListView) activity.findViewById(R.id.listView1);
		// The opened id comes from the list row, not from the id argument passed here, which is 0.
		// Paradiso starts at 68, so row 4 is id 72.
		canti.performItemClick(null, 4, 0);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(CantoTab.class.getName(), started.getComponent().getClassName());
		assertEquals(72, started.getIntExtra("Id", 0));
	}

	@Test
	public void preferitiWithNoFavouriteShowsHint() {
		// With no favourite saved, Preferiti shows the hint over an empty list.
		open(4);
		TextView hint = (TextView) activity.findViewById(R.id.nopref);
		assertEquals(View.VISIBLE, hint.getVisibility());
		assertTrue(hint.getText().toString().startsWith("Nessun canto presente!"));
		assertEquals(0, ((ListView) activity.findViewById(R.id.listView1)).getAdapter().getCount());
	}
}

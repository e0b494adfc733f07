/*
 * Drives CantoTab under Robolectric against a fresh copy of the database in the app folder. open
 * starts the activity with an "Id" extra, and menu inflates its options into a RoboMenu. icon
 * reads which drawable resource a menu item shows, and page selects a pager tab and reads its
 * text. The tests cover the title and the three pages, the previous and next arrows with their
 * limits at ids 1 and 100, and the favourite star. The star's state is checked through the
 * database and through MainActivity's Preferiti section.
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
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CantoTabTest {

	private Application app;

	@Before
	public void setUp() throws IOException {
		app = TestDatabase.pointAtAppFolder();
		// CantoTab reads the database, so it must exist first. openToWrite makes the copy, and
		// close releases it.
		new SQLiteAdapter(app).openToWrite().close();
	}

	private CantoTab open(int id) {
		Intent intent = new Intent(app, CantoTab.class).putExtra("Id", id);
		return Robolectric.buildActivity(CantoTab.class, intent).setup().get();
	}

	private RoboMenu menu(CantoTab activity) {
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		return menu;
	}

	private static int icon(MenuItem item) {
		return shadowOf(item.getIcon()).getCreatedFromResId();
	}

	/**
	 * Pager fragments are found by the tag a FragmentPagerAdapter gives its pages:
	 * "android:switcher:", then the pager id, then the position. Idling the main looper first lets
	 * the selected page be created.
	 */
	private static String page(CantoTab activity, ViewPager pager, int position) {
		pager.setCurrentItem(position);
		shadowOf(Looper.getMainLooper()).idle();
		String tag = "android:switcher:" + R.id.pager + ":" + position;
		View view = activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
		return ((TextView) view.findViewById(R.id.cantica)).getText().toString();
	}

	@Test
	public void showsTitleAndTheCantoPages() {
		CantoTab activity = open(36);
		assertEquals("Purgatorio: Canto II", activity.getActionBar().getTitle());
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		assertEquals("SCHEDA", pager.getAdapter().getPageTitle(0));
		assertEquals("VERSI", pager.getAdapter().getPageTitle(1));
		assertEquals("PROSA", pager.getAdapter().getPageTitle(2));
		assertTrue(page(activity, pager, 0).startsWith("Scheda di Purgatorio, Canto II:"));
		assertTrue(page(activity, pager, 1).startsWith("Primo verso di Purgatorio, Canto II\n"));
		assertTrue(page(activity, pager, 2).startsWith("Prosa di Purgatorio, Canto II:"));
	}

	@Test
	public void arrowsOpenTheNeighboursAndStopAtTheEnds() {
		// Id 50 lies inside the range, so both arrows are enabled. Each click starts CantoTab for
		// the neighbouring id, and the next arrow also finishes this activity.
		CantoTab activity = open(50);
		RoboMenu menu = menu(activity);
		assertTrue(menu.findItem(R.id.action_prec).isEnabled());
		assertTrue(menu.findItem(R.id.action_succ).isEnabled());
		shadowOf(activity).clickMenuItem(R.id.action_succ);
		assertEquals(51, shadowOf(activity).getNextStartedActivity().getIntExtra("Id", 0));
		assertTrue(activity.isFinishing());
		// A new activity is needed because the first one is finishing.
		activity = open(50);
		shadowOf(activity).clickMenuItem(R.id.action_prec);
		assertEquals(49, shadowOf(activity).getNextStartedActivity().getIntExtra("Id", 0));

		// At the ends the arrow is disabled and shows its other icon: id 1 has no previous canto
		// and id 100 no next one.
		MenuItem prec = menu(open(1)).findItem(R.id.action_prec);
		assertFalse(prec.isEnabled());
		assertEquals(R.drawable.ic_action_previous_item1, icon(prec));
		MenuItem succ = menu(open(100)).findItem(R.id.action_succ);
		assertFalse(succ.isEnabled());
		assertEquals(R.drawable.ic_action_next_item1, icon(succ));
	}

	@Test
	public void starAddsAndRemovesTheFavourite() {
		CantoTab activity = open(5);
		MenuItem star = menu(activity).findItem(R.id.action_preferiti);
		assertEquals(R.drawable.nopreferiti, icon(star));

		// The star toggles the favourite flag for id 5. The same menu item then changes its icon
		// and title in place.
		activity.onOptionsItemSelected(star);
		assertEquals("Il Canto è stato aggiunto ai Preferiti!", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.preferiti, icon(star));
		assertEquals(app.getString(R.string.action_nopreferiti), star.getTitle());
		SQLiteAdapter miodb = new SQLiteAdapter(app).open();
		assertEquals(1, miodb.queryCantoPreferiti1(5));
		miodb.close();

		// Preferiti lists it, and a tap there opens it.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView drawer = (ListView) main.findViewById(R.id.left_drawer);
		// Drawer position 4 is Preferiti.
		drawer.performItemClick(null, 4, 4);
		shadowOf(Looper.getMainLooper()).idle();
		ListView preferiti = (ListView) main.findViewById(R.id.listView1);
		assertEquals(1, preferiti.getAdapter().getCount());
		preferiti.performItemClick(null, 0, 0);
		assertEquals(5, shadowOf(main).getNextStartedActivity().getIntExtra("Id", 0));

		// Opened again, the canto knows it is a favourite, and the star removes it.
		activity = open(5);
		star = menu(activity).findItem(R.id.action_preferiti);
		assertEquals(R.drawable.preferiti, icon(star));
		activity.onOptionsItemSelected(star);
		assertEquals("Il Canto è stato eliminato dai Preferiti!", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.nopreferiti, icon(star));
		assertEquals(app.getString(R.string.action_preferiti), star.getTitle());
		miodb = new SQLiteAdapter(app).open();
		assertEquals(0, miodb.queryCantoPreferiti1(5));
		miodb.close();
	}
}

/*
 * Checks Cerca with ACTION_SEARCH intents built by search, shaped like those MainActivity's search
 * box sends. One test follows a single match through to CantoTab. The other hands a second query
 * to the same activity through newIntent and checks that the no-match state replaces the earlier
 * list.
 */
package it.quamerix.divinacommedia2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.SearchManager;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CercaTest {

	private Application app;

	@Before
	public void setUp() throws IOException {
		app = TestDatabase.pointAtAppFolder();
		new SQLiteAdapter(app).openToWrite().close();
	}

	private Intent search(String query) {
		return new Intent(Intent.ACTION_SEARCH).setClass(app, Cerca.class).putExtra(SearchManager.QUERY, query);
	}

	@Test
	public void listsMatchesAndOpensTheTappedOne() {
		// Paradiso Canto XXXIII is id 100, the last canto, and the result list holds only that
		// match.
		Cerca cerca = Robolectric.buildActivity(Cerca.class, search("Paradiso, Canto XXXIII")).setup().get();
		TextView trovato = (TextView) cerca.findViewById(R.id.trovato);
		assertEquals("Testo cercato: Paradiso, Canto XXXIII", trovato.getText().toString());
		assertEquals(View.GONE, cerca.findViewById(R.id.nontrovato).getVisibility());
		ListView risultati = (ListView) cerca.findViewById(R.id.listView1);
		assertEquals(1, risultati.getAdapter().getCount());
		risultati.performItemClick(null, 0, 0);
		Intent started = shadowOf(cerca).getNextStartedActivity();
		assertEquals(CantoTab.class.getName(), started.getComponent().getClassName());
		assertEquals(100, started.getIntExtra("Id", 0));
	}

	@Test
	public void aNewSearchWithNoMatchShowsNessunRisultato() {
		// Every canto's versi contain "verso", so all 100 are listed before the second search.
		ActivityController<Cerca> controller = Robolectric.buildActivity(Cerca.class, search("verso")).setup();
		Cerca cerca = controller.get();
		assertEquals(100, ((ListView) cerca.findViewById(R.id.listView1)).getAdapter().getCount());
		// newIntent gives the second query to the running Cerca, so the old list of 100 must be
		// cleared rather than a new activity being built.
		controller.newIntent(search("Beatrice"));
		TextView nonTrovato = (TextView) cerca.findViewById(R.id.nontrovato);
		assertEquals(View.VISIBLE, nonTrovato.getVisibility());
		assertEquals("Nessun risultato", nonTrovato.getText().toString());
		assertEquals(View.GONE, cerca.findViewById(R.id.trovato).getVisibility());
		assertEquals(0, ((ListView) cerca.findViewById(R.id.listView1)).getAdapter().getCount());
	}
}

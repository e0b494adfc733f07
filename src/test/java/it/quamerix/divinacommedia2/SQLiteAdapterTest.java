/*
 * Calls SQLiteAdapter's queries directly against a fresh copy of the database, opened for writing
 * before each test and closed after. The data holds 100 canti: ids 1 to 34 are Inferno, 35 to 67
 * Purgatorio and 68 to 100 Paradiso.
 */
package it.quamerix.divinacommedia2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SQLiteAdapterTest {

	private Application app;
	private SQLiteAdapter miodb;

	@Before
	public void setUp() throws IOException {
		app = TestDatabase.pointAtAppFolder();
		miodb = new SQLiteAdapter(app).openToWrite();
	}

	@After
	public void tearDown() {
		miodb.close();
	}

	@Test
	public void readsCantoTextsByIdAndTheCantiOfACantica() {
		assertEquals("Inferno", miodb.queryCanticaNome(34));
		assertEquals("Canto XXXIV", miodb.queryCantoNome(34));
		assertEquals("Scheda di Inferno, Canto XXXIV: luogo, personaggi e temi del canto.", miodb.queryCantoScheda1(34));
		assertEquals("Primo verso di Inferno, Canto XXXIV\nsecondo verso di Inferno, Canto XXXIV\n"
				+ "terzo verso di Inferno, Canto XXXIV.", miodb.queryCantoVersi1(34));
		assertTrue(miodb.queryCantoProsa1(34).startsWith("Prosa di Inferno, Canto XXXIV:"));
		// An id past 100 gives an empty string, not null.
		assertEquals("", miodb.queryCantoNome(101));

		Cursor canti = miodb.listaCanti("Paradiso");
		assertEquals(33, canti.getCount());
		// The cursor is already on its first row. Column 0 is the id, 68 for Paradiso Canto I, and
		// column 1 is the name.
		assertEquals(68, canti.getInt(0));
		assertEquals("Canto I", canti.getString(1));
	}

	@Test
	public void otherCallsFollowTheirRules() throws IOException {
		// The lookups by name end each row with a newline; those by id add none.
		assertEquals(miodb.queryCantoVersi1(35) + "\n", miodb.queryCantoVersi("Canto I", "Purgatorio"));
		assertEquals(miodb.queryCantoScheda1(35) + "\n", miodb.queryCantoScheda("Canto I", "Purgatorio"));
		assertEquals(miodb.queryCantoProsa1(35) + "\n", miodb.queryCantoProsa("Canto I", "Purgatorio"));
		assertEquals("3", miodb.queryCantoNumeroVersi(35));

		// cercaCanti looks in the versi only, cercaCanti1 in the scheda too.
		assertEquals(0, miodb.cercaCanti("personaggi").getCount());
		// Every scheda contains "personaggi", so cercaCanti1 matches all 100 canti.
		assertEquals(100, miodb.cercaCanti1("personaggi").getCount());

		// insert1 sets the flag by id; a missing id changes nothing.
		miodb.insert1(1, 35);
		miodb.insert1(1, 101);
		assertEquals(1, miodb.queryCantoPreferiti("Canto I", "Purgatorio"));
		assertEquals(0, miodb.queryCantoPreferiti("Canto I", "Inferno"));
		// Only id 35 has the flag, so the list for flag 1 has one row.
		assertEquals(1, miodb.listaCantiPreferiti(1).getCount());

		// A later copy keeps the saved favourite.
		miodb.close();
		miodb = new SQLiteAdapter(app).openToWrite();
		assertEquals(1, miodb.queryCantoPreferiti1(35));

		Cursor tutti = miodb.fetchAllCanti();
		assertEquals(100, tutti.getCount());
		assertEquals("Canto I", tutti.getString(1));
		String[] righe = miodb.queryAll().split("\n");
		assertEquals(100, righe.length);
		// queryAll gives one name per line in id order, so index 33 is id 34, Inferno Canto XXXIV.
		assertEquals("Canto XXXIV", righe[33]);

		// deleteAll empties Cantiche alone.
		assertEquals(6, miodb.deleteAll());
		assertEquals("", miodb.queryCantica("Struttura"));
		assertEquals(100, miodb.fetchAllCanti().getCount());

		// Repeated draws check that randomCanto stays within 1 to 100.
		for (int i = 0; i < 1000; i++) {
			int id = miodb.randomCanto();
			assertTrue(id >= 1 && id <= 100);
		}
	}
}

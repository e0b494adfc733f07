/*
 * Redirects SQLiteAdapter's static DB_PATH to the Robolectric application's database folder, so
 * tests copy and open the database there.
 */
package it.quamerix.divinacommedia2;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

/** Points SQLiteAdapter at the app's database folder on this machine, where a device has it. */
final class TestDatabase {

	static Application pointAtAppFolder() {
		Application app = RuntimeEnvironment.getApplication();
		SQLiteAdapter.DB_PATH = app.getDatabasePath(SQLiteAdapter.MYDATABASE_NAME).getParent() + "/";
		return app;
	}
}

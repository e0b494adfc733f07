/*
 * Builds the app's main screen. onCreate first copies the database through SQLiteAdapter, then
 * fills the navigation drawer from the parallel VOCI and ICONE arrays and ties an
 * ActionBarDrawerToggle to the action bar. selectItem is the single route to a section: it picks
 * the fragment for a drawer position, passes the section label as the "Cantica" argument, and
 * swaps the fragment into content_frame. It then updates the checked row and the title, and closes
 * the drawer. The toggle needs onPostCreate and onConfigurationChanged to keep its icon in step,
 * and onCreateOptionsMenu connects the search box.
 */
package it.quamerix.divinacommedia2;

import android.app.SearchManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.SimpleAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's start: copies the bundled database, then shows the section chosen in the navigation
 * drawer (Struttura at first) and offers the search box, whose queries go to Cerca.
 */
public class MainActivity extends FragmentActivity {

	// The drawer's sections in order. Each label is also the name that the database holds, and
	// it is handed on as the "Cantica" argument.
	private static final int[] VOCI = { R.string.ns_menu_struttura, R.string.ns_menu_inferno,
			R.string.ns_menu_purgatorio, R.string.ns_menu_paradiso, R.string.ns_menu_preferiti,
			R.string.ns_menu_biografia, R.string.ns_menu_opere };
	/**
	 * Drawer icons, matched to VOCI by index. onCreate walks ICONE with VOCI's length, so both
	 * arrays must keep the same length and order.
	 */
	private static final int[] ICONE = { R.drawable.commedia, R.drawable.infernoo,
			R.drawable.purgatorioo, R.drawable.paradisoo, R.drawable.preferiti, R.drawable.dante,
			R.drawable.opera };

	private DrawerLayout mDrawerLayout;
	private ListView mDrawerList;
	private ActionBarDrawerToggle mDrawerToggle;
	/**
	 * Used only for the copy in onCreate, and closed right after it.
	 */
	private SQLiteAdapter miodb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Copies the bundled database once, before any page opens it with open().
		miodb = new SQLiteAdapter(this);
		try {
			miodb.openToWrite();
		} catch (IOException e) {
			// A failed copy is rethrown unchecked, so the activity fails to start instead of going
			// on without the database.
			throw new RuntimeException(e);
		}
		miodb.close();

		// One map per drawer row. The keys "icona" and "nome" must match the from-array given to
		// SimpleAdapter below, which binds them to drawer_icon and drawer_itemName.
		List<Map<String, Object>> voci = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < VOCI.length; i++) {
			Map<String, Object> voce = new HashMap<String, Object>();
			voce.put("icona", ICONE[i]);
			voce.put("nome", getString(VOCI[i]));
			voci.add(voce);
		}
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(R.id.left_drawer);
		mDrawerList.setAdapter(new SimpleAdapter(this, voci, R.layout.custom_drawer_item,
				new String[] { "icona", "nome" }, new int[] { R.id.drawer_icon, R.id.drawer_itemName }));
		mDrawerList.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				selectItem(position);
			}
		});

		// The action bar's home button opens and closes the drawer.
		mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.drawable.ic_drawer,
				R.string.drawer_open, R.string.drawer_close);
		mDrawerLayout.setDrawerListener(mDrawerToggle);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setHomeButtonEnabled(true);

		// On a restore the fragment manager brings back the fragment that was shown, so only a
		// fresh start opens Struttura.
		if (savedInstanceState == null) {
			selectItem(0);
		}
	}

	/**
	 * Position is the drawer index into VOCI. For example, 2 gives the Purgatorio label and a
	 * CanticaTab, and 4 gives the favourites list. Positions 0, 5 and 6 all give a home_Fragment,
	 * told apart only by its "Cantica" argument.
	 */
	private void selectItem(int position) {
		String nome = getString(VOCI[position]);
		Fragment fragment;
		switch (position) {
		case 1:
		case 2:
		case 3:
			fragment = CanticaTab.newInstance();
			break;
		case 4:
			fragment = new ListaPreferitiFragment();
			break;
		default:
			fragment = new home_Fragment();
		}
		Bundle args = new Bundle();
		args.putString("Cantica", nome);
		fragment.setArguments(args);
		// replace drops whatever content_frame held, so only one section is shown at a time.
		getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();

		// Checking the row keeps the drawer's highlight in step with the shown section.
		mDrawerList.setItemChecked(position, true);
		getActionBar().setTitle(nome);
		mDrawerLayout.closeDrawer(mDrawerList);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Called after the restored state is applied, so the toggle's icon matches whether the
		// drawer is open.
		mDrawerToggle.syncState();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		mDrawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		// The manifest names Cerca as this activity's default searchable, so a submitted query
		// starts Cerca with ACTION_SEARCH.
		SearchManager searchManager =
				(SearchManager) getSystemService(Context.SEARCH_SERVICE);
		SearchView searchView =
				(SearchView) menu.findItem(R.id.action_search).getActionView();
		searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toggle consumes a tap on the home button and opens or closes the drawer; every other
		// item goes to the default handling.
		if (mDrawerToggle.onOptionsItemSelected(item)) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}

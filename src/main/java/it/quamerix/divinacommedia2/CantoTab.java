/*
 * Shows one canto, picked by the int "Id" extra, as three pager pages: SchedaFragment,
 * VersiFragment and ProsaFragment, each given the canto's cantica, name and Id. onCreate reads the
 * names and the favourite flag through SQLiteAdapter and titles the action bar "cantica: canto".
 * The options menu steps to the previous or next canto by starting a new CantoTab with Id ±1 and
 * finishing this one. It also toggles the favourite state, keeping pre, preferito and the star
 * icon in step.
 */
package it.quamerix.divinacommedia2;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import java.util.Locale;

public class CantoTab extends FragmentActivity {

	public final static String TAG = CantoTab.class.getSimpleName();

	int id1;
	String canto;
	String cantica;
	/**
	 * Favourite flag as returned by queryCantoPreferiti1: 1 shows the canto as a favourite, 0 as
	 * not.
	 */
	int pre;
	/**
	 * True when the star action should add the canto, false when it should remove it.
	 * onCreateOptionsMenu and each toggle set it opposite to pre.
	 */
	boolean preferito = true;
	private SQLiteAdapter miodb;

	public static CantoTab newInstance(){
		return new CantoTab();
	}

	/**
	 * The {@link android.support.v4.view.PagerAdapter} that will provide
	 * fragments for each of the sections. We use a
	 * {@link android.support.v4.app.FragmentPagerAdapter} derivative, which will
	 * keep every loaded fragment in memory. If this becomes too memory intensive, it
	 * may be best to switch to a
	 * {@link android.support.v4.app.FragmentStatePagerAdapter}.
	 */
	SectionsPagerAdapter mSectionsPagerAdapter;

	/**
	 * The {@link ViewPager} that will host the section contents.
	 */
	ViewPager mViewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cantica_tab);

		ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeButtonEnabled(true);

		// Create the adapter that will return a fragment for each of the three primary sections
		// of the activity.
		mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

		// Set up the ViewPager with the sections adapter.
		mViewPager = (ViewPager) this.findViewById(R.id.pager);

		// getItem reads id1, canto and cantica when it builds a page, so those fields must be
		// filled before the pager builds its pages.
		mViewPager.setAdapter(mSectionsPagerAdapter);

		// The starting intent must carry an "Id" int. getExtras() is null when the intent has no
		// extras, and a missing key reads as 0.
		id1 = this.getIntent().getExtras().getInt("Id");

		miodb = new SQLiteAdapter(this);
		miodb.open();

		pre = miodb.queryCantoPreferiti1(id1);

		canto = miodb.queryCantoNome(id1);
		cantica = miodb.queryCanticaNome(id1);
		miodb.close();
		actionBar.setTitle(cantica+": "+canto);



	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.canto, menu);
		// Ids 1 and 100 bound menu navigation: at Id 1 the previous action is disabled, and at Id
		// 100 the next one.
		if (id1 == 1) {
			menu.findItem(R.id.action_prec).setEnabled(false).setIcon(R.drawable.ic_action_previous_item1);
		}
		if (id1 == 100) {
			menu.findItem(R.id.action_succ).setEnabled(false).setIcon(R.drawable.ic_action_next_item1);
		}
		// A pre value other than 0 or 1 leaves the star item as inflated and preferito at its last
		// value.
		if (pre == 1){
			menu.findItem(R.id.action_preferiti).setIcon(R.drawable.preferiti).setTitle(R.string.action_nopreferiti);
			preferito = false;

		} else if (pre ==0) {
			menu.findItem(R.id.action_preferiti).setIcon(R.drawable.nopreferiti).setTitle(R.string.action_preferiti);
			preferito = true;
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			return true;
		// For Id 5 this starts CantoTab with Id 6 and finishes the current activity, so stepping
		// through cantos does not pile up activities.
		case R.id.action_succ:
			Intent nuovaPagina1 = new Intent(this, CantoTab.class);
			nuovaPagina1.putExtra("Id", id1+1);
			startActivity(nuovaPagina1);
			finish();
			break;
		case R.id.action_prec:
			Intent nuovaPagina = new Intent(this, CantoTab.class);
			nuovaPagina.putExtra("Id", id1-1);
			startActivity(nuovaPagina);
			finish();
			break;
		case R.id.action_preferiti:
			// Writes 1 with this canto's cantica and name, then re-reads pre by Id so the flag
			// follows the stored value. preferito, the icon and the title then switch to the
			// remove state.
			if (preferito){
				miodb = new SQLiteAdapter(this);
				miodb.open();
				miodb.insert(1,cantica,canto);
				pre = miodb.queryCantoPreferiti1(id1);
				miodb.close();
				preferito = false;
				Toast.makeText(getBaseContext(), "Il Canto è stato aggiunto ai Preferiti!", Toast.LENGTH_SHORT).show();
				item.setIcon(R.drawable.preferiti);
				item.setTitle(R.string.action_nopreferiti);
			}
			else {
				// Same sequence with 0, switching back to the add state.
				miodb = new SQLiteAdapter(this);
				miodb.open();
				miodb.insert(0,cantica,canto);
				pre = miodb.queryCantoPreferiti1(id1);
				miodb.close();
				preferito = true;
				Toast.makeText(getBaseContext(), "Il Canto è stato eliminato dai Preferiti!", Toast.LENGTH_SHORT).show();
				item.setIcon(R.drawable.nopreferiti);
				item.setTitle(R.string.action_preferiti);
			}
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		// After a break, the next, previous and star selections also pass the item on to the
		// superclass.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * A {@link FragmentPagerAdapter} that returns a fragment corresponding to one of the sections/tabs/pages.
	 */
	public class SectionsPagerAdapter extends FragmentPagerAdapter {

		public SectionsPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			Fragment fragment = null;
			Bundle args = new Bundle();
			switch (position) {
			case 0:
				fragment = new SchedaFragment();
				args = new Bundle();
				args.putString("Cantica", cantica);
				args.putString("Canto", canto);
				args.putInt("Id", id1);				
				fragment.setArguments(args);
				break;
			case 1:
				fragment = new VersiFragment(); 
				args = new Bundle();
				args.putString("Cantica", cantica);
				args.putString("Canto", canto);
				args.putInt("Id", id1);				
				fragment.setArguments(args);
				break;
			case 2:
				fragment = new ProsaFragment(); 
				args = new Bundle();
				args.putString("Cantica", cantica);
				args.putString("Canto", canto);
				args.putInt("Id", id1);				
				fragment.setArguments(args);
				break;
			// getCount returns 3, so the pager asks only for positions 0 to 2. This fallback
			// returns a CanticaFragment with empty arguments.
			default:
				fragment = new CanticaFragment();
				args = new Bundle();
				fragment.setArguments(args);
			}
			return fragment;
		}

		@Override
		public int getCount() {
			// Show 3 total pages.
			return 3;
		}

		@Override
		public String getPageTitle(int position) {
			// Titles are uppercased with the device's default locale, and any position past 2 gets
			// null.
			Locale l = Locale.getDefault();
			switch (position) {
			case 0:
				return getString(R.string.title_scheda).toUpperCase(l);
			case 1:
				return getString(R.string.title_versi).toUpperCase(l);
			case 2:
				return getString(R.string.title_prosa).toUpperCase(l);
			}
			return null;
		}

	}

}

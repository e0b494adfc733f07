package it.quamerix.divinacommedia2;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Locale;

/**
 * Fragment holding three pages for one cantica: its image, its list of canti, and its summary.
 * Each page gets this fragment's "Cantica" argument.
 */
public class CanticaTab extends Fragment{

	public final static String TAG = CanticaTab.class.getSimpleName();

	private String cantica;

	public static CanticaTab newInstance(){
		return new CanticaTab();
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
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.cantica_tab, container, false);

		// Uses the child fragment manager because the pages are nested inside this fragment, not
		// in the activity.
		mSectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager());

		// Must be set before the pager builds its pages, because getItem copies this field into
		// each page's arguments.
		cantica = this.getArguments().getString("Cantica");

		mViewPager = (ViewPager)v.findViewById(R.id.pager);
		mViewPager.setAdapter(mSectionsPagerAdapter);

		return v;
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
			// Page order must match getPageTitle: 0 image, 1 list of canti, 2 summary.
			switch (position) {
			case 0:
				fragment = new ImmagineFragment(); 
				args = new Bundle();
				args.putString("Cantica", cantica);
				fragment.setArguments(args);
				break;
			case 1:
				fragment = new ListaCantiFragment(); 
				args = new Bundle();
				args.putString("Cantica", cantica);
				fragment.setArguments(args);
				break;
			case 2:
				fragment = new CanticaFragment();
				args = new Bundle();
				args.putString("Cantica", cantica);
				fragment.setArguments(args);
				break;
			// Not reached while getCount returns 3. This page would have no "Cantica" argument.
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
			// Titles are upper-cased with the device's default locale.
			Locale l = Locale.getDefault();
			switch (position) {
			case 0:
				return getString(R.string.title_struttura).toUpperCase(l);
			case 1:
				return getString(R.string.title_canti).toUpperCase(l);
			case 2:
				return getString(R.string.title_riassunto).toUpperCase(l);
			}
			// Positions outside 0..2 have no title.
			return null;
		}

	}

}

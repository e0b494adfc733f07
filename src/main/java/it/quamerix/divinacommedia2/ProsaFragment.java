/*
 * Shows the prose text of one canto in the cantica_fragment layout, fetched through
 * queryCantoProsa1 by the "Id" argument. The Cantica and Canto arguments are stored too, but only
 * Id drives the query. The fragment also adds the main menu to the action bar with its search item
 * hidden.
 */
package it.quamerix.divinacommedia2;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ProsaFragment extends Fragment {

	public final static String TAG = ProsaFragment.class.getSimpleName();

	private String canto;
	private int id1;
	private String cantica;
	private SQLiteAdapter miodb;
	private String prosa;

	public ProsaFragment(){
	}
	
	@Override

	public View onCreateView(LayoutInflater inflater, ViewGroup container,

	Bundle savedInstanceState) {

	View rootView = inflater.inflate(R.layout.cantica_fragment, container, false);

	final TextView mioTextView = (TextView) rootView.findViewById(R.id.cantica);
	
	cantica = this.getArguments().getString("Cantica");
	canto = this.getArguments().getString("Canto");
	id1 = this.getArguments().getInt("Id");
	 
	miodb = new SQLiteAdapter(getActivity());
	 miodb.open();
	 prosa = miodb.queryCantoProsa1(id1);
	 miodb.close();

	 mioTextView.setText(prosa);
	 
	 // Without this call the host never calls onCreateOptionsMenu below, and this fragment's items
	 // are not added.
	 setHasOptionsMenu(true);

	 return rootView;

	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.main, menu);
		if( menu != null )
		     menu.findItem(R.id.action_search).setVisible(false);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// No item is handled here, so every selection goes on to the superclass, which returns
		// false by default.
		switch (item.getItemId()) {
		default:
			break;
		}
		
		return super.onOptionsItemSelected(item);
			}
}

/*
 * Shows one canto's verses. onCreateView reads the canto id from the fragment arguments, opens the
 * database, reads the versi text, closes the database, then puts the text into a selectable text
 * view. Because it turns on its options menu, the host calls onCreateOptionsMenu, which inflates
 * the main menu and hides its search item.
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

public class VersiFragment extends Fragment {

	public static final String TAG = VersiFragment.class.getSimpleName();
	private String cantica;
	private String canto;
	private int id1;
	private String numero;
	private String versi;
    private SQLiteAdapter miodb;
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
        
		View rootView = inflater.inflate(R.layout.cantica_fragment, container, false);

		TextView mioTextView = (TextView) rootView.findViewById(R.id.cantica);

		
			cantica = getArguments().getString("Cantica");
			canto = getArguments().getString("Canto");
			// Only Id is used for the lookup; a missing Id reads as 0, and arguments must be set
			// before the view is created.
			id1 = getArguments().getInt("Id");
			
			miodb = new SQLiteAdapter(getActivity());
			// The database is opened with open, which does not copy the asset, so the file must
			// already exist at DB_PATH.
			miodb.open();
			versi = miodb.queryCantoVersi1(id1);
			miodb.close();
 
			
			mioTextView.setText(versi);
			// Lets the user select and copy verse text.
			mioTextView.setTextIsSelectable(true);
			setHasOptionsMenu(true);
			

		return rootView;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Add items to the action bar if it is present.
		inflater.inflate(R.menu.main, menu);

		if (menu != null) {
			MenuItem item = menu.findItem(R.id.action_search);
			item.setVisible(false);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}
}

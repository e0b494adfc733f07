/*
 * Shows the description of a cantica. onCreateView takes the cantica name from the fragment
 * arguments, fetches all matching descriptions through SQLiteAdapter.queryCantica, closes the
 * database, and puts the text into a selectable text view.
 */
package it.quamerix.divinacommedia2;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Fragment composto dalle descrizioni delle cantiche
 *
 */

public class home_Fragment extends Fragment {

	public static final String TAG = home_Fragment.class.getSimpleName();
	private String cantica;
	private SQLiteAdapter miodb;
	private String testo;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_home, container, false);
		
		TextView mioTextView = (TextView) rootView.findViewById(R.id.cantica);
        mioTextView.setTextIsSelectable(true);
        
		// The name is matched as a substring of titolo in Cantiche, and the descriptions of all
		// matching rows are joined into one text.
		cantica = getArguments().getString("Cantica");
		
		miodb = new SQLiteAdapter(getActivity());
		miodb.open();
		testo = miodb.queryCantica(cantica);
		miodb.close();
		
		mioTextView.setText(testo);
		
		return rootView;
	}
}

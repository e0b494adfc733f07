/*
 * Shows the full text of one cantica in a selectable TextView. The cantica name comes from the
 * "Cantica" argument, and the text is read through SQLiteAdapter's queryCantica.
 */
package it.quamerix.divinacommedia2;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class CanticaFragment extends Fragment {

	public final static String TAG = CanticaFragment.class.getSimpleName();

	private String testo;
	private String cantica;
	private SQLiteAdapter miodb;
	public CanticaFragment(){
	}

	@Override

	public View onCreateView(LayoutInflater inflater, ViewGroup container,

			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.cantica_fragment, container, false);

		final TextView mioTextView = (TextView) rootView.findViewById(R.id.cantica);
        mioTextView.setTextIsSelectable(true);
        
        // The fragment must be created with an arguments Bundle holding "Cantica". getArguments()
        // returns null when none was set, and this call would then throw.
        cantica = this.getArguments().getString("Cantica");

    	 // The adapter is opened just for this one query and closed before the text is set on the
    	 // view.
    	 miodb = new SQLiteAdapter(getActivity());
		 miodb.open();
		 testo = miodb.queryCantica(cantica);
		 miodb.close();

		 mioTextView.setText(testo);

		 return rootView;

	}

}

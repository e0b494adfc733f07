package it.quamerix.divinacommedia2;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

/**
 * Lists the canti marked as favourites and opens the tapped one in CantoTab.
 */
public class ListaPreferitiFragment extends Fragment {

	public final static String TAG = ListaPreferitiFragment.class.getSimpleName();
	private SimpleCursorAdapter dataAdapter;
	private int id1;
	private String canto;
	private String cantica;
	private SQLiteAdapter miodb;
	public ListaPreferitiFragment(){
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Reuses the lista_canti layout, so it must contain both nopref and listView1. The rows
		// themselves use lista_preferiti.
		View rootView = inflater.inflate(R.layout.lista_canti, container, false);
		final TextView nonTrovato;
		// The hint starts hidden and is shown only when the favourites query returns no rows.
		nonTrovato = (TextView) rootView.findViewById(R.id.nopref);
		nonTrovato.setText("Nessun canto presente!\nClicca sulla stella di ciascun canto per aggiungerlo alla lista dei preferiti");
		nonTrovato.setVisibility(View.GONE);
		miodb = new SQLiteAdapter(getActivity());

		miodb.open();



		// 1 selects favourites. It matches the flag that CantoTab writes with insert(1, ...).
		Cursor cursor = miodb.listaCantiPreferiti(1);

		// The desired columns to be bound
		String[] columns = new String[] {

				"_id",
				"canti",
				"cantica"

		};


		// the XML defined views which the data will be bound to
		int[] to = new int[] { 
				R.id.id1,
				R.id.canto,
				R.id.cantica,
		};


		// create the adapter using the cursor pointing to the desired data 
		//as well as the layout information

		dataAdapter = new SimpleCursorAdapter(
				getActivity(), R.layout.lista_preferiti, 
				cursor, columns, to,
				0);


		ListView listView = (ListView) rootView.findViewById(R.id.listView1);

		// Assign adapter to ListView
		listView.setAdapter(dataAdapter);

		miodb.close();

		// An empty list leaves the hint visible in place of any rows.
		if (cursor.getCount() == 0) {
			nonTrovato.setVisibility(View.VISIBLE);
		}


		// When clicked, open the selected canto
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> listView, View view, 
					int position, long id) {
				// Get the cursor, positioned to the corresponding row in the result set
				Cursor cursor = (Cursor) listView.getItemAtPosition(position);

				// Read the selected canto from this row.
				id1 = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
				canto = cursor.getString(cursor.getColumnIndexOrThrow("canti"));
				cantica = cursor.getString(cursor.getColumnIndexOrThrow("cantica"));
				Intent nuovaPagina = new Intent(getActivity(), CantoTab.class);
				// CantoTab needs only the id; it reloads the names itself.
				nuovaPagina.putExtra("Id", id1);
				startActivity(nuovaPagina);

			}
		});

		return rootView;

	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The list's cursor is made anew with each view, so it is closed with it.
		dataAdapter.getCursor().close();
	}
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.canto, menu);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}
}

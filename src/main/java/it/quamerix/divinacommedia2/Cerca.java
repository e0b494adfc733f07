package it.quamerix.divinacommedia2;

import android.app.ActionBar;
import android.app.Activity;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

/**
 * Shows the canti matching the search text from SearchManager.QUERY. Tapping a result opens that
 * canto in CantoTab.
 */
public class Cerca extends Activity {

	private TextView txtQuery;
	private TextView nonTrovato;
	private TextView Trovato;
	private ListView listView;
	private SimpleCursorAdapter dataAdapter;
	private SQLiteAdapter miodb;
	private int id1;
	private String canto;
	private String cantica;
	int id2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cerca);

		ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeButtonEnabled(true);
		nonTrovato = (TextView) findViewById(R.id.nontrovato);
		Trovato = (TextView) findViewById(R.id.trovato);
		listView = (ListView) findViewById(R.id.listView1);

		handleIntent(getIntent());
	}  

	@Override
	protected void onNewIntent(Intent intent) {
		// setIntent keeps getIntent(), which handleIntent also reads, in step with the new search
		// when the activity is reused.
		setIntent(intent);
		handleIntent(intent);
	}  

	private void handleIntent(Intent intent) {
		// Intents with any other action leave the list and the labels as they are.
		if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
			intent.putExtra("KEY", "VALUE");
			String query = intent.getStringExtra(SearchManager.QUERY);
			id2 = this.getIntent().getExtras().getInt("Id");
			Log.v("Cerca", "dddd"+id2);

			miodb = new SQLiteAdapter(this);
			miodb.open();



			// A new search replaces the earlier results, so their cursor is closed.
			if (dataAdapter != null)
				dataAdapter.getCursor().close();

			// The cursor must supply "_id", "canti" and "cantica". SimpleCursorAdapter requires
			// "_id", and it is the canto id passed to CantoTab.
			Cursor cursor = miodb.cercaCanti1(query);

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
					this, R.layout.lista_preferiti, 
					cursor, columns, to,
					0);

			listView.setAdapter(dataAdapter);

			miodb.close();

			// With no rows, only "Nessun risultato" is shown. Otherwise only the label echoing the
			// query is shown.
			if (cursor.getCount() == 0) {
				nonTrovato.setVisibility(View.VISIBLE);
				nonTrovato.setText("Nessun risultato");
				Trovato.setVisibility(View.GONE);	
			}
			else {
				Trovato.setVisibility(View.VISIBLE);
				Trovato.setText("Testo cercato: "+query);
				nonTrovato.setVisibility(View.GONE);
			}	

			// Only the row's "_id" is sent, as "Id", to CantoTab.
			listView.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> listView, View view, 
						int position, long id) {
					// Get the cursor, positioned to the corresponding row in the result set
					Cursor cursor = (Cursor) listView.getItemAtPosition(position);

					// Read the selected canto from this row and open it.
					id1 = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
					canto = cursor.getString(cursor.getColumnIndexOrThrow("canti"));
					cantica = cursor.getString(cursor.getColumnIndexOrThrow("cantica"));
					Intent nuovaPagina = new Intent(Cerca.this, CantoTab.class);
					nuovaPagina.putExtra("Id", id1);
					startActivity(nuovaPagina);

				}
			});
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (dataAdapter != null)
			dataAdapter.getCursor().close();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// The search action is hidden on the results screen, but its SearchView is still bound to
		// this activity's searchable configuration.
		if (menu != null)
			menu.findItem(R.id.action_search).setVisible(false);
		// Retrieve the SearchView and plug it into SearchManager
		SearchManager searchManager = 
				(SearchManager) getSystemService(Context.SEARCH_SERVICE);
		SearchView searchView = 
				(SearchView) menu.findItem(R.id.action_search).getActionView();
		SearchableInfo si = 
				searchManager.getSearchableInfo(getComponentName());
		searchView.setSearchableInfo(si);


		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}

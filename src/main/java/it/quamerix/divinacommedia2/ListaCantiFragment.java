package it.quamerix.divinacommedia2;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

/**
 * Lists the canti of the cantica given in "Cantica". Tapping one opens CantoTab with that row's
 * "_id".
 */
public class ListaCantiFragment extends Fragment {

	private SimpleCursorAdapter dataAdapter;
	private SQLiteAdapter miodb;
	private int _id;
	private String canto;
	private ImageView logo;
	private String cantica;
	int pre;

	public final static String TAG = ListaCantiFragment.class.getSimpleName();

    public ListaCantiFragment() {

        }
	
    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container,

    Bundle savedInstanceState) {

	View rootView = inflater.inflate(R.layout.lista_canti, container, false);
        
        cantica = this.getArguments().getString("Cantica");
        
        miodb = new SQLiteAdapter(getActivity());

		 miodb.open();



		 // The cursor must supply "_id" and "canti". SimpleCursorAdapter requires "_id", and the
		 // click handler passes it on as the canto id.
		 Cursor cursor = miodb.listaCanti(cantica);



		 // The desired columns to be bound
		 
		 String[] columns = new String[] {
		     "_id",
		     "canti",
		 };
		 

		 // the XML defined views which the data will be bound to
		 
		 int[] to = new int[] { 
				 R.id._id,
		 		 R.id.name,
		 };
		 

		 // create the adapter using the cursor pointing to the desired data 
		 //as well as the layout information
		 
		 dataAdapter = new SimpleCursorAdapter(
		     getActivity(), R.layout.lista_canti_item, 
		     cursor, columns, to,
		     0);

		 ListView listView = (ListView) rootView.findViewById(R.id.listView1);
		 // Assign adapter to ListView
			listView.setAdapter(dataAdapter);
		 miodb.close();
		 listView.setOnItemClickListener(new OnItemClickListener() {
			   @Override
			   public void onItemClick(AdapterView<?> listView, View view, 
			     int position, long id) {
			    // Get the cursor, positioned to the corresponding row in the result set
			 Cursor cursor = (Cursor) listView.getItemAtPosition(position);
			    
			    // Read the selected canto from this row and open it.
			    canto = cursor.getString(cursor.getColumnIndexOrThrow("canti"));
			    // Only this id is sent, as "Id". CantoTab treats ids as running from 1 to 100, so
			    // "_id" must use the same numbering.
			    _id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
			    Intent nuovaPagina = new Intent(getActivity(), CantoTab.class);
				nuovaPagina.putExtra("Id", _id);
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

}

/*
 * Shows the image for one cantica, picking the drawable whose name is the lowercased "Cantica"
 * argument.
 */
package it.quamerix.divinacommedia2;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ShareActionProvider;

import java.util.Locale;

public class ImmagineFragment extends Fragment {

	ImageView logo;
	int res;
	private Context context;
	private String cantica;
	private ShareActionProvider mShareActionProvider;

	public ImmagineFragment() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_immagine, container, false);

		logo = (ImageView) rootView.findViewById(R.id.logo);
		cantica = this.getArguments().getString("Cantica");
		// The drawable is named after the cantica
		res = getResources().getIdentifier(cantica.toLowerCase(Locale.ENGLISH),"drawable", getActivity().getPackageName());
			// For a cantica "Inferno" the lookup is for drawable "inferno". Locale.ENGLISH keeps
			// the lowercasing the same on devices whose default locale maps letters differently,
			// as Turkish does with I.
			logo.setImageResource(res);

		return rootView;
	}

}

/*
 * Dialog listing the font names from the font_types string array. Tapping a name sends it to the
 * caller and closes the dialog. newInstance stores the caller, onCreateView binds the views and
 * builds the list, and FontsAdapter reports the chosen name to onItemClick. The caller must be a
 * Fragment implementing OnFontTypeDialogCallback: newInstance casts it to Fragment, and
 * onItemClick casts the target back.
 */
package com.cyletec.marcosapp.ui.fragments.dialogs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyletec.marcosapp.R;
import com.cyletec.marcosapp.ui.adapters.FontsAdapter;

public class FontTypeDialogFragment extends AppCompatDialogFragment implements
		FontsAdapter.IFontAdapterClicks {

	private static final String TAG = FontTypeDialogFragment.class.getSimpleName();

	@BindView(R.id.closeBt)
	Button closeBt;

	@BindView(R.id.recycler_view)
	RecyclerView mRecyclerView;
	private RecyclerView.Adapter mAdapter;
	private RecyclerView.LayoutManager mLayoutManager;

	public static FontTypeDialogFragment newInstance(OnFontTypeDialogCallback
															 onFontTypeDialogCallback) {
		FontTypeDialogFragment f = new FontTypeDialogFragment();
		// The callback is kept as the target fragment, which the fragment manager restores with
		// the dialog, so a choice made after a rotation reaches the new screen.
		f.setTargetFragment((Fragment) onFontTypeDialogCallback, 0);
		return f;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_font_type, container, false);
		// The dialog already exists when onCreateView runs, so its title can be set here.
		getDialog().setTitle(R.string.font_type);

		// Binding must come before closeBt and mRecyclerView are used below; until then they are
		// null.
		ButterKnife.bind(this, view);

		mRecyclerView.setHasFixedSize(true);

		mLayoutManager = new LinearLayoutManager(getActivity());
		mRecyclerView.setLayoutManager(mLayoutManager);

		String[] fontsArray = getResources().getStringArray(R.array.font_types);
		// This fragment is the adapter's click receiver, so a tapped row ends in onItemClick.
		mAdapter = new FontsAdapter(getActivity(), fontsArray, this);
		mRecyclerView.setAdapter(mAdapter);

		setListeners();
		return view;
	}

	private void setListeners() {
		// The close button dismisses without calling back, so the caller hears nothing.
		closeBt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}


	@Override
	public void onItemClick(String font) {
		((OnFontTypeDialogCallback) getTargetFragment()).onFontSelected(font);
		dismiss();
	}

	public interface OnFontTypeDialogCallback {
		void onFontSelected(String font);
	}

}

/*
 * Dialog listing the integer sizes from the text_sizes array. A tap sends the size to the caller
 * and closes the dialog. The caller is stored as target fragment in newInstance. onCreateView
 * binds the views, fills the list and wires the close button, and TextSizeAdapter reports the
 * chosen value to onItemClick. The caller must be a Fragment implementing
 * OnTextSizeDialogCallback, or one of the two casts fails.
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
import com.cyletec.marcosapp.ui.adapters.TextSizeAdapter;

public class TextSizeDialogFragment extends AppCompatDialogFragment implements
		TextSizeAdapter.ITextSizeAdapterClicks {

	private static final String TAG = TextSizeDialogFragment.class.getSimpleName();

	@BindView(R.id.closeBt)
	Button closeBt;

	@BindView(R.id.recycler_view)
	RecyclerView mRecyclerView;
	private RecyclerView.Adapter mAdapter;
	private RecyclerView.LayoutManager mLayoutManager;

	public static TextSizeDialogFragment newInstance(OnTextSizeDialogCallback
															 onTextSizeDialogCallback) {
		TextSizeDialogFragment f = new TextSizeDialogFragment();
		// The callback is kept as the target fragment, which the fragment manager restores with
		// the dialog, so a choice made after a rotation reaches the new screen.
		f.setTargetFragment((Fragment) onTextSizeDialogCallback, 0);
		return f;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		// Uses the font dialog's layout, so that layout must keep the closeBt and recycler_view
		// ids bound below.
		View view = inflater.inflate(R.layout.dialog_font_type, container, false);
		getDialog().setTitle(R.string.text_size);

		ButterKnife.bind(this, view);

		// Row changes will not alter the list's own size, so it can skip re-measuring itself.
		mRecyclerView.setHasFixedSize(true);

		mLayoutManager = new LinearLayoutManager(getActivity());
		mRecyclerView.setLayoutManager(mLayoutManager);

		// Sizes are read as plain ints from the resource and passed on unchanged.
		int[] textSizes = getResources().getIntArray(R.array.text_sizes);
		mAdapter = new TextSizeAdapter(textSizes, this);
		mRecyclerView.setAdapter(mAdapter);

		setListeners();
		return view;
	}

	private void setListeners() {
		// Closing this way sends no size to the caller.
		closeBt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}


	@Override
	public void onItemClick(int fontSize) {
		((OnTextSizeDialogCallback) getTargetFragment()).onSizeSelected(fontSize);
		dismiss();
	}

	public interface OnTextSizeDialogCallback {
		void onSizeSelected(int size);
	}

}

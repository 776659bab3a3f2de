/*
 * Binds a TextSizeDialogFragment's close button and list to the fragment's fields from an inflated
 * view, and unbind clears them again. The constructor needs the layout already inflated, and
 * unbind works only once.
 */
package com.cyletec.marcosapp.ui.fragments.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyletec.marcosapp.R;

public class TextSizeDialogFragment_ViewBinding implements Unbinder {
	private TextSizeDialogFragment target;

	@UiThread
	public TextSizeDialogFragment_ViewBinding(TextSizeDialogFragment target, View source) {
		this.target = target;

		// findRequiredViewAsType fails with an error naming the field when the id is missing or
		// has another type, so a layout mismatch shows up here rather than as a later null.
		target.closeBt = Utils.findRequiredViewAsType(source, R.id.closeBt, "field 'closeBt'", Button.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		TextSizeDialogFragment target = this.target;
		// target was cleared by the first unbind, so a second call throws instead of passing
		// unnoticed.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.closeBt = null;
		target.mRecyclerView = null;
	}
}

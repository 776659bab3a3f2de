/*
 * Shows the font-type and text-size dialogs under fixed tags, so each can be found again in the
 * FragmentManager by its tag. The callback given must be a Fragment, because both dialogs keep it
 * as their target fragment.
 */
package com.cyletec.marcosapp.ui.fragments.dialogs;

import android.content.Context;
import android.support.v4.app.FragmentManager;

public class DialogHelper {
	private static final String FRAGMENT_DIALOG_FONT_TYPE = "FRAGMENT_DIALOG_FONT_TYPE";
	private static final String FRAGMENT_DIALOG_TEXT_SIZE = "FRAGMENT_DIALOG_TEXT_SIZE";

	public static void showFontTypeDialog(Context context, FragmentManager fragmentManager,
										  FontTypeDialogFragment.OnFontTypeDialogCallback onFontTypeDialogCallback) {
		FontTypeDialogFragment
				.newInstance(onFontTypeDialogCallback)
				.show(fragmentManager, FRAGMENT_DIALOG_FONT_TYPE);
	}

	public static void showTextSizeDialog(Context context, FragmentManager fragmentManager,
										  TextSizeDialogFragment.OnTextSizeDialogCallback onTextSizeDialogCallback) {
		TextSizeDialogFragment
				.newInstance(onTextSizeDialogCallback)
				.show(fragmentManager, FRAGMENT_DIALOG_TEXT_SIZE);
	}

}

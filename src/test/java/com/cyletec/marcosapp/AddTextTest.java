/*
 * Tests the text step. open stores a green photo, starts AddTextActivity, waits for the edition
 * layout to be 240 pixels high and types "Hello" into the card text, which the caption then shows.
 * Colour, size and font are set through the colour picker and two list dialogs found by fragment
 * tag. A drag moves the caption's margins, and Next, with or without a question first, leads to
 * AddEmojisActivity with a snapshot. rotate recreates the activity to check that a dialog left
 * open still reaches the new screen's caption.
 */
package com.cyletec.marcosapp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyletec.marcosapp.stubs.Gallery;
import com.cyletec.marcosapp.ui.AddEmojisActivity;
import com.cyletec.marcosapp.ui.AddTextActivity;
import com.flask.colorpicker.ColorPickerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class AddTextTest extends HostedApp {

    /**
     * Kept so rotate can recreate the same activity from its saved state.
     */
    private ActivityController<AddTextActivity> controller;
    private AddTextActivity activity;
    private TextView caption;

    private void open() throws Exception {
        Uri uri = Gallery.store(app, solid(160, 120, Color.GREEN));
        controller = Robolectric.buildActivity(AddTextActivity.class, AddTextActivity.getCallingIntent(app, uri)).setup();
        activity = controller.get();
        // The layout is sized after setup returns, so the test waits for its final height before
        // reading views.
        waitFor(() -> activity.findViewById(R.id.editionLayout).getHeight() == 240);
        caption = activity.findViewById(R.id.customText);
        ((EditText) activity.findViewById(R.id.cardText)).setText("Hello");
    }

    /** Opens the fragment's list dialog and picks a row. */
    private TextView pickFromDialog(int button, String tag, int row) throws Exception {
        activity.findViewById(button).performClick();
        return pick(tag, row);
    }

    /** Picks a row of the list dialog that is open. */
    private TextView pick(String tag, int row) throws Exception {
        // A dialog fragment is added by a later transaction, so it is looked up by tag only after
        // it exists.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        RecyclerView rows = dialog.getDialog().findViewById(R.id.recycler_view);
        // The rows are laid out after the dialog appears; needing more than row children makes
        // getChildAt(row) non-null.
        waitFor(() -> rows.getChildCount() > row);
        // Each row is itself a TextView, so clicking it picks the entry and the same view gives
        // its label and typeface.
        TextView picked = (TextView) rows.getChildAt(row);
        picked.performClick();
        return picked;
    }

    @Test
    public void theCaptionTakesTextColourSizeFontAndDragsThenGoesOnToTheEmojis() throws Exception {
        open();
        assertEquals("Add text", activity.getTitle().toString());
        assertEquals("Hello", caption.getText().toString());

        activity.findViewById(R.id.colorBt).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The first ColorPickerView in the dialog's window; its first child is the swatch the test
        // expects to be red.
        ViewGroup swatches = (ViewGroup) find(picker.getWindow().getDecorView(), ColorPickerView.class::isInstance);
        swatches.getChildAt(0).performClick();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The chosen colour reaches the caption only after the positive button's work runs on the
        // main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.RED, caption.getCurrentTextColor());

        // Row 2 of the size list reads "24", and the caption's getTextSize, in pixels, must then
        // be 24.
        assertEquals("24", pickFromDialog(R.id.textSizeBt, "FRAGMENT_DIALOG_TEXT_SIZE", 2).getText().toString());
        assertEquals(24f, caption.getTextSize(), 0.01);

        // Kept to prove the font really changed, not just that it matches the row's typeface.
        Typeface before = caption.getTypeface();
        TextView serif = pickFromDialog(R.id.fontBt, "FRAGMENT_DIALOG_FONT_TYPE", 2);
        assertEquals("DejaVuSerif", serif.getText().toString());
        assertEquals(serif.getTypeface(), caption.getTypeface());
        assertNotEquals(before, caption.getTypeface());

        caption.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // A move of 20 right and 30 down from the touch-down; the expected margins 36 and 46 are
        // those deltas added to 16 each.
        caption.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 25, 35, 0));
        RelativeLayout.LayoutParams position = (RelativeLayout.LayoutParams) caption.getLayoutParams();
        assertEquals(36, position.leftMargin);
        assertEquals(46, position.topMargin);

        // After a drag Next asks nothing, unlike the test below, and goes straight to the emojis.
        shadowOf(activity).clickMenuItem(R.id.next_item);

        AddEmojisActivity emojis = follow(activity, AddEmojisActivity.class);
        Uri snapshot = emojis.getIntent().getParcelableExtra("arg_bitmap_uri");
        Bitmap image = MediaStore.Images.Media.getBitmap(app.getContentResolver(), snapshot);
        // The snapshot passed on has the edition layout's height, here 240.
        assertEquals(activity.findViewById(R.id.editionLayout).getHeight(), image.getHeight());
    }

    @Test
    public void nextWithoutADragAsksFirstAndNoStays() throws Exception {
        open();

        shadowOf(activity).clickMenuItem(R.id.next_item);
        // This question is the support library's AlertDialog, unlike the framework one the colour
        // picker uses.
        android.support.v7.app.AlertDialog question = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(activity).clickMenuItem(R.id.next_item);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        follow(activity, AddEmojisActivity.class);
    }

    /** The device rotates: the screen is made anew from its saved state. */
    private void rotate() {
        // Runs pending work, such as showing the dialog, so it is part of the state saved on
        // recreate.
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys the activity and builds a new one from saved state, restoring the open
        // dialog fragment with it.
        activity = controller.recreate().get();
        // The old caption belongs to the destroyed activity, so it is found again on the new one.
        caption = activity.findViewById(R.id.customText);
    }

    @Test
    public void aDialogLeftOpenAcrossARotationSetsTheNewScreensCaption() throws Exception {
        open();

        activity.findViewById(R.id.textSizeBt).performClick();
        rotate();
        // The restored dialog is found by its tag, and picking in it must change the new screen's
        // caption.
        assertEquals("24", pick("FRAGMENT_DIALOG_TEXT_SIZE", 2).getText().toString());
        assertEquals(24f, caption.getTextSize(), 0.01);

        activity.findViewById(R.id.fontBt).performClick();
        rotate();
        assertEquals(pick("FRAGMENT_DIALOG_FONT_TYPE", 2).getTypeface(), caption.getTypeface());
    }
}

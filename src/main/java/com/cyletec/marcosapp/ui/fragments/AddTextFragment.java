/*
 * Lets the user write a caption over a picture, style it and drag it into place, then hands a
 * snapshot on to the emoji step. The picture comes in as a Uri argument and is decoded in
 * onCreate. Typing in cardText is mirrored into the customText overlay, whose colour comes from a
 * colour picker and whose font and size arrive back through the two dialog callbacks. Dragging the
 * overlay sets textMoved, which the next menu item checks before capturing editionLayout and
 * opening AddEmojisActivity.
 */
package com.cyletec.marcosapp.ui.fragments;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.cyletec.marcosapp.R;
import com.cyletec.marcosapp.ui.AddEmojisActivity;
import com.cyletec.marcosapp.ui.customviews.ScalingImageView;
import com.cyletec.marcosapp.ui.fragments.dialogs.DialogHelper;
import com.cyletec.marcosapp.ui.fragments.dialogs.FontTypeDialogFragment;
import com.cyletec.marcosapp.ui.fragments.dialogs.TextSizeDialogFragment;

import java.io.IOException;

public class AddTextFragment extends BaseFragment implements FontTypeDialogFragment.OnFontTypeDialogCallback, TextSizeDialogFragment.OnTextSizeDialogCallback {
    private static final String TAG = AddTextFragment.class.getSimpleName();

    @BindView(R.id.cardText)
    EditText cardText;

    @BindView(R.id.backgroundImage)
    ScalingImageView backgroundImage;

    @BindView(R.id.textSizeBt)
    ImageButton textSizeBt;

    @BindView(R.id.colorBt)
    ImageButton colorBt;

    @BindView(R.id.fontBt)
    ImageButton fontBt;

    @BindView(R.id.customText)
    TextView customText;

    @BindView(R.id.editionLayout)
    RelativeLayout editionLayout;

    /**
     * Current text colour, used as the picker's starting colour; reset to white each time
     * initLayout runs.
     */
    private int selectedColor;

    private static final String ARG_BITMAP = "arg_bitmap";

    private Uri bitmapUri;

    private Bitmap bitmap;

    /**
     * Set false in onCreate and true on the first drag of the caption, after which it stays true;
     * it only decides whether next asks the user first.
     */
    private boolean textMoved;

    public static AddTextFragment newInstance(Uri bitmap) {
        AddTextFragment fragment = new AddTextFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_BITMAP, bitmap);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            bitmapUri = getArguments().getParcelable(ARG_BITMAP);
        }
        try {
            // Decoding runs on the calling thread; on IOException the error is logged and bitmap
            // stays null.
            bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), bitmapUri);
        } catch (IOException e) {
            Log.e(TAG, "Could not load bitmap", e);
        }
        setHasOptionsMenu(true);
        textMoved = false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initLayout() {
        setFragmentTitle();
        selectedColor = Color.WHITE;
        backgroundImage.setImageBitmap(bitmap);
        cardText.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) { }
            @Override public void afterTextChanged(Editable editable) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Copies the whole current text on every change rather than the changed range, so
                // the overlay always matches the edit box.
                customText.setText(cardText.getText().toString());
            }
        });

        // Setting a listener makes the background clickable, so taps on it are consumed; the
        // handler does nothing.
        backgroundImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        setListeners();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_add_text;
    }

    @Override
    public void setFragmentTitle() {
        getActivity().setTitle(R.string.add_text);
    }

    @Override
    protected String getScreenName() {
        return "AddText";
    }

    private void setListeners() {

        colorBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts from the last chosen colour; only OK changes the overlay and the stored
                // colour, while cancel keeps the old one.
                ColorPickerDialogBuilder
                        .with(getActivity())
                        .setTitle(getString(R.string.text_color))
                        .initialColor(selectedColor)
                        .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                        .density(12)
                        .showLightnessSlider(false)
                        .showAlphaSlider(false)
                        .setPositiveButton(getString(R.string.ok), new ColorPickerClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                // Qualified with AddTextFragment.this because the callback
                                // parameter has the same name as the field.
                                AddTextFragment.this.selectedColor = selectedColor;
                                customText.setTextColor(selectedColor);
                            }
                        })
                        .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        })
                        .build()
                        .show();

            }
        });

        textSizeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen size comes back through onSizeSelected, since this fragment is passed
                // as the callback.
                DialogHelper.showTextSizeDialog(getActivity(), getFragmentManager(), AddTextFragment.this);
            }
        });

        fontBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen font name comes back through onFontSelected.
                DialogHelper.showFontTypeDialog(getActivity(), getFragmentManager(), AddTextFragment.this);
            }
        });

        customText.setOnTouchListener(new View.OnTouchListener() {
            int initialX = 0;
            int initialY = 0;
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch(motionEvent.getActionMasked()){
                    case MotionEvent.ACTION_DOWN:
                        // getX and getY are relative to the caption view itself, so this records
                        // where inside the text the finger landed.
                        initialX = (int) motionEvent.getX();
                        initialY = (int) motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // A single move event is enough to mark the caption as placed.
                        textMoved = true;
                        int newX = (int) motionEvent.getX();
                        int newY = (int) motionEvent.getY();
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)customText.getLayoutParams();
                        // The finger's travel since the down event moves the left and top margins
                        // forward and the right and bottom margins back by the same amount; since
                        // the view moves by exactly that delta, the grab point comes back under
                        // the finger. For example, topMargin 40, down at y 10 and a move to y 22
                        // gives topMargin 52.
                        int left = layoutParams.leftMargin + (newX - initialX);
                        int top = layoutParams.topMargin + (newY - initialY);
                        int right = layoutParams.rightMargin - (newX - initialX);
                        int bottom = layoutParams.bottomMargin - (newY - initialY);
                        layoutParams.rightMargin = right;
                        layoutParams.leftMargin = left;
                        layoutParams.bottomMargin = bottom;
                        layoutParams.topMargin = top;
                        customText.setLayoutParams(layoutParams);
                        break;
                }
                // Consuming the down event is what lets this listener receive the later move
                // events.
                return true;
            }
        });

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_add_text_fragment, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;

        if(item.getItemId() == R.id.next_item){
            // A caption that was never dragged brings up a reminder instead; its yes button
            // proceeds just like textFinished, and the other button keeps editing.
            if(textMoved) {
                textFinished();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(R.string.move_text);
                builder.setMessage(R.string.you_can_move_text);
                builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Captures editionLayout as a bitmap, turns it into a Uri through
                        // inherited helpers and opens the emoji step with it.
                        startActivity(AddEmojisActivity.getCallingIntent(getActivity(), getBitmapUri(loadBitmapFromView(editionLayout))));
                    }
                });

                builder.setNegativeButton(R.string.no_continue_editing, null);

                builder.show();
            }
            // Next is reported as handled whichever branch ran.
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    private void textFinished(){
        startActivity(AddEmojisActivity.getCallingIntent(getActivity(), getBitmapUri(loadBitmapFromView(editionLayout))));
    }

    @Override
    public void onFontSelected(String font) {
        // Fonts load from the assets folder by name, so a name such as X opens fonts/X.ttf, and
        // the name must match a file there.
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/" + font + ".ttf");
        customText.setTypeface(tf);
    }

    @Override
    public void onSizeSelected(int size) {
        // TextView.setTextSize(float) reads the value as scaled pixels, so 20 means 20sp.
        customText.setTextSize(size);
    }
}

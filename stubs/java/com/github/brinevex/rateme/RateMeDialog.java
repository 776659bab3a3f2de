// Stand-in for the rating library's dialog (not served here): a header with the app's name and
// icon, a short request, a button that opens the store page for the package, and, when asked for,
// a share button; the builder's colours are applied.
package com.github.brinevex.rateme;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RateMeDialog extends DialogFragment {

    private static final String ARG_PACKAGE_NAME = "package_name";
    private static final String ARG_APP_NAME = "app_name";
    private static final String ARG_HEADER_BACKGROUND = "header_background";
    private static final String ARG_BODY_BACKGROUND = "body_background";
    private static final String ARG_BODY_TEXT = "body_text";
    private static final String ARG_APP_ICON = "app_icon";
    private static final String ARG_SHOW_SHARE = "show_share";
    private static final String ARG_RATE_BACKGROUND = "rate_background";
    private static final String ARG_RATE_PRESSED_BACKGROUND = "rate_pressed_background";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        Context context = getActivity();
        final String storeLink = "https://play.google.com/store/apps/details?id=" + args.getString(ARG_PACKAGE_NAME);
        String appName = args.getString(ARG_APP_NAME);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(args.getInt(ARG_BODY_BACKGROUND));

        TextView header = new TextView(context);
        header.setText("Rate " + appName);
        header.setTextSize(20);
        header.setTextColor(Color.WHITE);
        header.setBackgroundColor(args.getInt(ARG_HEADER_BACKGROUND));
        header.setCompoundDrawablesWithIntrinsicBounds(args.getInt(ARG_APP_ICON), 0, 0, 0);
        header.setCompoundDrawablePadding(padding);
        header.setPadding(padding, padding, padding, padding);
        layout.addView(header);

        TextView message = new TextView(context);
        message.setText("If you enjoy " + appName + ", please take a moment to rate it. Thanks for your support!");
        message.setTextColor(args.getInt(ARG_BODY_TEXT));
        message.setPadding(padding, padding, padding, padding);
        layout.addView(message);

        Button rate = new Button(context);
        rate.setText("Rate it now");
        rate.setTextColor(Color.WHITE);
        StateListDrawable rateBackground = new StateListDrawable();
        rateBackground.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(args.getInt(ARG_RATE_PRESSED_BACKGROUND)));
        rateBackground.addState(new int[0], new ColorDrawable(args.getInt(ARG_RATE_BACKGROUND)));
        rate.setBackground(rateBackground);
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink)));
                dismiss();
            }
        });
        layout.addView(rate);

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(layout)
                .setNegativeButton("No, thanks", null);
        if (args.getBoolean(ARG_SHOW_SHARE)) {
            builder.setNeutralButton("Share", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_TEXT, storeLink);
                    startActivity(Intent.createChooser(share, "Share"));
                }
            });
        }
        return builder.create();
    }

    public static class Builder {

        private final Bundle args = new Bundle();

        public Builder(String packageName, String appName) {
            args.putString(ARG_PACKAGE_NAME, packageName);
            args.putString(ARG_APP_NAME, appName);
        }

        public Builder setHeaderBackgroundColor(int color) {
            args.putInt(ARG_HEADER_BACKGROUND, color);
            return this;
        }

        public Builder setBodyBackgroundColor(int color) {
            args.putInt(ARG_BODY_BACKGROUND, color);
            return this;
        }

        public Builder setBodyTextColor(int color) {
            args.putInt(ARG_BODY_TEXT, color);
            return this;
        }

        public Builder showAppIcon(int icon) {
            args.putInt(ARG_APP_ICON, icon);
            return this;
        }

        public Builder setShowShareButton(boolean show) {
            args.putBoolean(ARG_SHOW_SHARE, show);
            return this;
        }

        public Builder setRateButtonBackgroundColor(int color) {
            args.putInt(ARG_RATE_BACKGROUND, color);
            return this;
        }

        public Builder setRateButtonPressedBackgroundColor(int color) {
            args.putInt(ARG_RATE_PRESSED_BACKGROUND, color);
            return this;
        }

        public RateMeDialog build() {
            RateMeDialog dialog = new RateMeDialog();
            dialog.setArguments(args);
            return dialog;
        }
    }
}

// The app's start (README.md): starts the API stand-in, points the app at it through the "api.url"
// setting, launches the manifest's launcher activity under Robolectric (the host here), follows
// each activity that the app starts and prints what each screen shows.
package com.cyletec.marcosapp.stubs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ApiServer server = new ApiServer();
        System.setProperty("api.url", server.getUrl());
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            while (intent != null) {
                Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
                ShadowActivity shadow = shadowOf(activity);
                Host.runUntil(() -> shadow.peekNextStartedActivity() != null, 8);
                System.out.println("== " + screen.getSimpleName() + ", titled \"" + activity.getTitle() + "\"");
                describe(activity.findViewById(android.R.id.content), "  ");
                for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("InterstitialAd"))
                    System.out.println("  (interstitial ad stand-in: " + item.msg + ")");
                ShadowLog.clear();
                intent = shadow.getNextStartedActivity();
            }
        } finally {
            server.stop();
            System.clearProperty("api.url");
        }
    }

    private static void describe(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null
                && ((ImageView) view).getDrawable().getIntrinsicWidth() > 0)
            System.out.println(indent + "image " + ((ImageView) view).getDrawable().getIntrinsicWidth()
                    + "x" + ((ImageView) view).getDrawable().getIntrinsicHeight());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                describe(((ViewGroup) view).getChildAt(i), indent);
    }
}

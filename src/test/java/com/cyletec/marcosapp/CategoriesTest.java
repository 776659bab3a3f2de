/*
 * Tests the main screen's category list against the server: two categories with thumbnails, a tap
 * opening FrameSelectionActivity with that category's frames, titles in the default locale's
 * language, and refresh building a new adapter or, when the server fails, showing the error and
 * stopping the spinner.
 */
package com.cyletec.marcosapp;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyletec.marcosapp.model.CyletecImage;
import com.cyletec.marcosapp.ui.FrameSelectionActivity;
import com.cyletec.marcosapp.ui.MainActivity;
import com.cyletec.marcosapp.ui.fragments.CategoriesListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

public class CategoriesTest extends HostedApp {

    private RecyclerView list;

    private MainActivity openMainScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = main.findViewById(R.id.categories_rv);
        // Rows appear before their images load, so the wait also needs the second row's thumbnail
        // to be set.
        waitFor(() -> list.getChildCount() == 2 && thumbnail(1).getDrawable() != null);
        return main;
    }

    private String title(int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.categoryNameTextView)).getText().toString();
    }

    private ImageView thumbnail(int row) {
        return list.getChildAt(row).findViewById(R.id.categoryImageView);
    }

    @Test
    public void listsTheCategoriesAndATapOpensThatCategorysFrames() throws Exception {
        MainActivity main = openMainScreen();

        assertEquals("Frame categories", main.getTitle().toString());
        assertEquals("Love", title(0));
        assertEquals("Nature", title(1));
        // The first thumbnail's drawable is 96 pixels wide.
        assertEquals(96, thumbnail(0).getDrawable().getIntrinsicWidth());

        // The click is bound to the row_category view, not to the list child, so that view is
        // tapped.
        list.getChildAt(1).findViewById(R.id.row_category).performClick();

        FrameSelectionActivity frames = follow(main, FrameSelectionActivity.class);
        // The tapped Nature category passes three frames, the first with the path
        // frame_nature_1.png.
        ArrayList<CyletecImage> images = frames.getIntent().getParcelableArrayListExtra("arg_frames");
        assertEquals(3, images.size());
        assertTrue(images.get(0).getUrl().endsWith("/images/frame_nature_1.png"));
    }

    @Test
    public void titlesComeInTheDeviceLanguage() throws Exception {
        // The locale is set before the screen loads so the titles come in Spanish. finally
        // restores it, so a failing load cannot leave Spanish for later tests.
        Locale.setDefault(new Locale("es", "ES"));
        try {
            openMainScreen();
        } finally {
            Locale.setDefault(Locale.US);
        }

        // The titles were read while the locale was Spanish, so they stay Spanish after the reset.
        assertEquals("Amor", title(0));
        assertEquals("Naturaleza", title(1));
    }

    @Test
    public void refreshLoadsAgainAndAFailedLoadShowsTheError() throws Exception {
        MainActivity main = openMainScreen();
        CategoriesListFragment fragment = (CategoriesListFragment) main.getSupportFragmentManager().getFragments().get(0);
        // Kept to compare by identity: a successful refresh puts in a new adapter rather than
        // updating this one.
        RecyclerView.Adapter<?> first = list.getAdapter();

        fragment.onRefresh();
        waitFor(() -> list.getAdapter() != first);

        assertNotSame(first, list.getAdapter());
        // From here every request fails with 500, so the second refresh must show the error.
        server.failWith(500);
        fragment.onRefresh();
        waitFor(() -> shows(main, R.string.error));
        // After the failure the pull-to-refresh spinner is stopped.
        assertFalse(((SwipeRefreshLayout) main.findViewById(R.id.swipe_refresh_layout)).isRefreshing());
    }
}

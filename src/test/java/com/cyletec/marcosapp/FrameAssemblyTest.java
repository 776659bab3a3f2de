/*
 * Tests the path from choosing a frame to the final screen. openFrameSelection starts
 * FrameSelectionActivity with three frame URLs on the server, and openAssembly then picks a solid
 * photo through Gallery and follows to PhotoFrameAssemblyActivity. The tests check the frame's
 * shape and the photo under it, and the snapshot each step passes on through "arg_bitmap_uri".
 * They also check that every step's controls fit on screen, that a cancelled pick stays put, and
 * that the photo follows hand-built drag and pinch events.
 */
package com.cyletec.marcosapp;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.cyletec.marcosapp.model.CyletecImage;
import com.cyletec.marcosapp.stubs.Gallery;
import com.cyletec.marcosapp.ui.AddEmojisActivity;
import com.cyletec.marcosapp.ui.AddTextActivity;
import com.cyletec.marcosapp.ui.FrameSelectionActivity;
import com.cyletec.marcosapp.ui.PhotoFrameAssemblyActivity;
import com.cyletec.marcosapp.ui.PhotoFrameResultActivity;
import com.cyletec.marcosapp.ui.customviews.CustomImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FrameAssemblyTest extends HostedApp {

    /**
     * The colour expected at the frame's left edge of the assembled snapshot, compared with near.
     */
    private static final int FRAME_RED = 0xFFD32F2F;

    private FrameSelectionActivity openFrameSelection() throws Exception {
        ArrayList<CyletecImage> frames = new ArrayList<>();
        for (String name : new String[]{"frame_love_1", "frame_love_2", "frame_love_3"})
            frames.add(new CyletecImage(server.getUrl() + "/images/" + name + ".png"));
        FrameSelectionActivity selection = Robolectric.buildActivity(FrameSelectionActivity.class,
                FrameSelectionActivity.getCallingIntent(app, frames)).setup().get();
        ViewPager pager = selection.findViewById(R.id.framesViewPager);
        // Waits for the first page to exist and its image to be set, since the pager builds pages
        // later.
        waitFor(() -> pager.getChildCount() > 0
                && ((ImageView) pager.getChildAt(0).findViewById(R.id.imageViewTour)).getDrawable() != null);
        assertEquals(3, pager.getAdapter().getCount());
        return selection;
    }

    private PhotoFrameAssemblyActivity openAssembly(int photoColor) throws Exception {
        FrameSelectionActivity selection = openFrameSelection();
        selection.findViewById(R.id.choosePhotoBt).performClick();
        // The picked photo is a 400 by 400 bitmap of one colour, so any pixel of it has that
        // colour.
        Gallery.pick(selection, solid(400, 400, photoColor));
        PhotoFrameAssemblyActivity assembly = follow(selection, PhotoFrameAssemblyActivity.class);
        ImageView frame = assembly.findViewById(R.id.frameImageView);
        ImageView photo = assembly.findViewById(R.id.userPhotoImageView);
        // A height above zero means the frame has been laid out, which the size checks need.
        waitFor(() -> frame.getDrawable() != null && photo.getDrawable() != null && frame.getHeight() > 0);
        return assembly;
    }

    @Test
    public void thePickedPhotoGoesUnderTheFrameOnScreenAndOnToTheTextStep() throws Exception {
        PhotoFrameAssemblyActivity assembly = openAssembly(Color.BLUE);
        ImageView frame = assembly.findViewById(R.id.frameImageView);
        // The frame keeps a 240:320 width to height ratio within one pixel, for example width 480
        // for height 640.
        assertEquals(frame.getHeight() * 240 / 320f, frame.getWidth(), 1);

        ImageView photo = assembly.findViewById(R.id.userPhotoImageView);
        assertEquals(Color.BLUE, ((BitmapDrawable) photo.getDrawable()).getBitmap().getPixel(10, 10));
        shadowOf(assembly).clickMenuItem(R.id.next_item);

        AddTextActivity text = follow(assembly, AddTextActivity.class);
        Uri uri = text.getIntent().getParcelableExtra("arg_bitmap_uri");
        Bitmap image = MediaStore.Images.Media.getBitmap(app.getContentResolver(), uri);
        // The snapshot passed on is as tall as the assembly layout.
        assertEquals(assembly.findViewById(R.id.assemblyLayout).getHeight(), image.getHeight());
        // Five pixels in from the left, half way down, the snapshot shows the frame's colour over
        // the blue photo.
        assertTrue(near(image.getPixel(5, image.getHeight() / 2), FRAME_RED));
    }

    @Test
    public void aTallFrameShrinksSoThatEachStepsControlsStayOnScreen() throws Exception {
        PhotoFrameAssemblyActivity assembly = openAssembly(Color.BLUE);
        // The frame alone must fit, before any later step shrinks or moves it.
        onScreen(assembly, R.id.frameImageView);
        shadowOf(assembly).clickMenuItem(R.id.next_item);

        AddTextActivity text = follow(assembly, AddTextActivity.class);
        assertSnapshotIsTheImageOf(assembly.findViewById(R.id.frameImageView), text);
        View textImage = text.findViewById(R.id.backgroundImage);
        waitFor(() -> textImage.getHeight() > 0);
        onScreen(text, R.id.backgroundImage, R.id.cardText, R.id.textSizeBt, R.id.colorBt, R.id.fontBt);
        shadowOf(text).clickMenuItem(R.id.next_item);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        AddEmojisActivity emojis = follow(text, AddEmojisActivity.class);
        assertSnapshotIsTheImageOf(textImage, emojis);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        onScreen(emojis, R.id.backgroundImage, R.id.imagesViewPager);
        shadowOf(emojis).clickMenuItem(R.id.emojis_next_item);
        // Next on the emoji step may wait for an ad before starting the result.
        waitFor(() -> shadowOf(emojis).peekNextStartedActivity() != null);

        PhotoFrameResultActivity result = follow(emojis, PhotoFrameResultActivity.class);
        assertSnapshotIsTheImageOf(emojis.findViewById(R.id.backgroundImage), result);
        waitFor(() -> result.findViewById(R.id.frameImageView).getHeight() > 0);
        onScreen(result, R.id.frameImageView, R.id.downloadBt, R.id.shareBt);
    }

    /** Each view lies within the content area with the whole height that it asks for. */
    private static void onScreen(Activity activity, int... ids) {
        View content = activity.findViewById(android.R.id.content);
        int[] area = new int[2];
        content.getLocationInWindow(area);
        for (int id : ids) {
            View view = activity.findViewById(id);
            int[] at = new int[2];
            view.getLocationInWindow(at);
            // Read before measure, since measure sets the measured height but leaves the laid-out
            // height alone.
            int height = view.getHeight();
            view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            assertTrue(activity.getResources().getResourceEntryName(id), height > 0 && height >= view.getMeasuredHeight()
                    && at[1] >= area[1] && at[1] + height <= area[1] + content.getHeight());
        }
    }

    /** The snapshot handed on to `next` is the size of the image shown, with no blank strip beside it. */
    private void assertSnapshotIsTheImageOf(View image, Activity next) throws Exception {
        Uri uri = next.getIntent().getParcelableExtra("arg_bitmap_uri");
        Bitmap snapshot = MediaStore.Images.Media.getBitmap(app.getContentResolver(), uri);
        // Width and height each within one pixel of the shown view, so no blank strip was added.
        assertEquals(image.getWidth(), snapshot.getWidth(), 1);
        assertEquals(image.getHeight(), snapshot.getHeight(), 1);
    }

    @Test
    public void aCancelledPickStaysOnFrameSelection() throws Exception {
        FrameSelectionActivity selection = openFrameSelection();
        selection.findViewById(R.id.choosePhotoBt).performClick();

        // Cancelling the pick must start no activity from frame selection.
        Gallery.cancel(selection);

        assertNull(shadowOf(selection).getNextStartedActivity());
    }

    @Test
    public void thePhotoDragsAndPinches() throws Exception {
        CustomImageView photo = openAssembly(Color.GREEN).findViewById(R.id.userPhotoImageView);
        // The matrix after the photo is fitted, the base for the drag deltas.
        float[] fitted = values(photo.getImageMatrix());

        // A drag from (100, 100) to (130, 90) must move the translation by +30 in x and -10 in y.
        photo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 130, 90, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 130, 90, 0));
        float[] dragged = values(photo.getImageMatrix());
        assertEquals(fitted[Matrix.MTRANS_X] + 30, dragged[Matrix.MTRANS_X], 0.01);
        assertEquals(fitted[Matrix.MTRANS_Y] - 10, dragged[Matrix.MTRANS_Y], 0.01);

        // Fingers start 180 pixels apart and end 300 apart, a ratio of about 1.67.
        pinch(photo, 180, 300);
        // The threshold of 1.2 leaves room below the 1.67 finger ratio while still requiring a
        // clear zoom.
        assertTrue(values(photo.getImageMatrix())[Matrix.MSCALE_X] > dragged[Matrix.MSCALE_X] * 1.2);
        // The pinch must also shift the translation, not only the scale.
        assertNotEquals(dragged[Matrix.MTRANS_X], values(photo.getImageMatrix())[Matrix.MTRANS_X]);
    }

    private static float[] values(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values;
    }

    /** Two fingers on a horizontal line through the view's middle, moving from `from` to `to` apart. */
    private static void pinch(CustomImageView view, int from, int to) {
        // Both fingers share the vertical middle and sit symmetrically about the horizontal
        // middle.
        int y = view.getHeight() / 2;
        int x = view.getWidth() / 2;
        long time = 100;
        view.dispatchTouchEvent(event(time, MotionEvent.ACTION_DOWN, y, x - from / 2));
        // The second finger goes down as pointer index 1, set by shifting the index into the
        // action bits.
        view.dispatchTouchEvent(event(time += 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), y, x - from / 2, x + from / 2));
        // The gap grows by 10 per move, so 180 to 300 gives 13 move events.
        for (int gap = from; gap <= to; gap += 10)
            view.dispatchTouchEvent(event(time += 10, MotionEvent.ACTION_MOVE, y, x - gap / 2, x + gap / 2));
        // The second finger lifts first, again as index 1, then the last finger ends the gesture.
        view.dispatchTouchEvent(event(time += 10, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), y, x - to / 2, x + to / 2));
        view.dispatchTouchEvent(event(time + 10, MotionEvent.ACTION_UP, y, x - to / 2));
    }

    /**
     * Builds an event with one pointer per x, all at the same y, with pointer ids equal to their
     * indices.
     */
    private static MotionEvent event(long time, int action, int y, int... xs) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = y;
        }
        // Down time is fixed at 100 for the whole gesture, and the x and y precision are both 1.
        return MotionEvent.obtain(100, time, action, xs.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}

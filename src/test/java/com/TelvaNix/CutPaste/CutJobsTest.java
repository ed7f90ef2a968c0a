/*
 * Drives the cut flow through the UI in Robolectric. A test picks a photo, draws a closed path on
 * the CutView and answers the dialog. The checks then cover the CutFrag shown, the PNG written to
 * the Cut folder, the cut-out list, sharing, pasting, deleting and the storage permission path.
 * They read state the app leaves behind: CutView's static points and size, the files in the Cut
 * folder, the fragments on screen and the intents the activity started.
 */
package com.TelvaNix.CutPaste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.TelvaNix.CutPaste.ui.CropFrag;
import com.TelvaNix.CutPaste.ui.CutFrag;
import com.TelvaNix.CutPaste.ui.CutPhotosListFrag;
import com.TelvaNix.CutPaste.ui.MainActivity;
import com.TelvaNix.CutPaste.ui.PasteFrag;
import com.TelvaNix.CutPaste.util.ImageFileManager;
import com.TelvaNix.CutPaste.views.CutView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CutJobsTest extends JobHelper {

    /**
     * getDir creates the folder if it is missing; only its filtered listFiles is sorted, so the
     * unfiltered listings here are used only for counts or for a single file.
     */
    private File cutDir() {
        return ImageFileManager.getInstance().getDir(main, "Cut");
    }

    /** Home > Cut with the photo picked: the CutView CropFrag lays over it. */
    private CutView cutPickedPhoto() throws Exception {
        startMain();
        tap(R.id.ivCut);
        pick(main, photo("pic.png", 400, 300));
        // CropFrag's root should hold the CutView alone, sized to the photo's 4:3 shape within 1
        // px; a root 300 high must be 400 wide.
        ViewGroup root = fragment(main, CropFrag.class).getView().findViewById(R.id.root);
        assertEquals(1, root.getChildCount());
        assertEquals(400 * root.getHeight() / 300, root.getWidth(), 1);
        CutView cutView = (CutView) root.getChildAt(0);
        assertTrue(cutView.isShown());
        return cutView;
    }

    /** A closed path drawn with the finger; returns the dialog it asks. */
    private static AlertDialog draw(CutView cutView) {
        long t = SystemClock.uptimeMillis();
        // The last point repeats the one before because it only carries ACTION_UP, which CutView
        // does not record; the down and three moves give the four points checked below.
        float[][] xy = {{10, 10}, {100, 10}, {100, 100}, {10, 100}, {10, 100}};
        for (int i = 0; i < xy.length; i++) {
            // The first event is the down, the last is the up and the rest are moves, with event
            // times one millisecond apart.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            cutView.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, xy[i][0], xy[i][1], 0));
        }
        idle();
        assertEquals(4, CutView.points.size());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Home > Cut, a path drawn and the inside kept: CutFrag on the new cut-out. */
    private CutFrag cutOut() throws Exception {
        // The positive button is keep inside, which should lead to CutFrag on the new cut-out.
        draw(cutPickedPhoto()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return fragment(main, CutFrag.class);
    }

    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void cutKeepsTheInsideAndSavesTheCutOut() throws Exception {
        CutFrag cut = cutOut();
        assertTrue(cut.isVisible());
        // Keeping the inside is expected to pass crop true; the keep-outside test expects false.
        assertTrue(cut.getArguments().getBoolean("crop"));
        File[] saved = cutDir().listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));
        Bitmap file = BitmapFactory.decodeFile(saved[0].getPath());
        // The saved cut-out is expected at the CutView's size, not the photo's 400x300, because
        // the points were taken in view coordinates.
        assertEquals(CutView.viewWidth, file.getWidth());
        assertEquals(CutView.viewHeight, file.getHeight());
        assertEquals(CutView.viewWidth, shown(cut.getView().findViewById(R.id.ivMain)).getWidth());
    }

    @Test
    public void drawAgainClearsThePathAndKeepOutsideCutsTheRest() throws Exception {
        CutView cutView = cutPickedPhoto();
        draw(cutView).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        // Draw again should empty the static points and leave CropFrag up without opening CutFrag.
        assertTrue(CutView.points.isEmpty());
        assertNull(fragment(main, CutFrag.class));
        // The same CutView is reused; its next ACTION_DOWN clears the old path before the new one
        // is drawn.
        draw(cutView).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(fragment(main, CutFrag.class).getArguments().getBoolean("crop"));
        // Only the keep-outside cut is saved; answering draw again wrote nothing.
        assertEquals(1, cutDir().listFiles().length);
    }

    @Test
    public void cutListShowsTheCutOutsNewestFirstAndOpensOne() throws Exception {
        startMain();
        File older = photo("older.png", 40, 30), newer = photo("newer.png", 50, 30);
        assertTrue(older.renameTo(ImageFileManager.getInstance().createFile(".png", main, "Cut")));
        // The pause puts the two creation times in different milliseconds, so the names differ by
        // time stamp and the newer name sorts after the older one.
        Thread.sleep(5);
        File newest = ImageFileManager.getInstance().createFile(".png", main, "Cut");
        assertTrue(newer.renameTo(newest));
        tap(R.id.ivCutList);
        CutPhotosListFrag list = fragment(main, CutPhotosListFrag.class);
        // The list fills asynchronously, so waitFor polls until the first cell exists.
        waitFor(() -> list.getView().findViewById(R.id.cont) != null);
        List<View> cells = all(list.getView(), R.id.cont);
        assertEquals(2, cells.size());
        // Each cell is tagged with its File, and the list puts the newest first.
        assertEquals(newest, cells.get(0).getTag());
        tap(cells.get(0));
        CutFrag cut = fragment(main, CutFrag.class);
        assertTrue(cut.isVisible());
        // The opened cell is the newer, 50-px-wide image, which shows the tap opened the first
        // cell.
        assertEquals(50, shown(cut.getView().findViewById(R.id.ivMain)).getWidth());
        assertEquals(2, cutDir().listFiles().length);
    }

    @Test
    public void cutOutIsSharedAndPastedOnAPhoto() throws Exception {
        CutFrag cut = cutOut();
        File saved = cutDir().listFiles()[0];
        menu(main, R.id.actionShare);
        // Sharing with no target app is expected to open a chooser, which wraps the real
        // ACTION_SEND intent in EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Paste picks a background photo; the pasted image should be the cut-out, at the CutView's
        // width.
        tap(cut.getView().findViewById(R.id.ivPaste));
        pick(main, photo("bg.png", 120, 80));
        PasteFrag paste = fragment(main, PasteFrag.class);
        assertTrue(paste.isVisible());
        assertEquals(120, shown(paste.getView().findViewById(R.id.ivBg)).getWidth());
        assertEquals(CutView.viewWidth, shown(paste.getView().findViewById(R.id.ivMain)).getWidth());

        // Back should leave the paste screen for the same CutFrag, and pasting should add no file
        // to Cut.
        main.onBackPressed();
        idle();
        assertTrue(cut.isVisible());
        assertEquals(1, cutDir().listFiles().length);
    }

    @Test
    public void cutListWithTheCutFolderBlockedEndsLoadingWithNoCutOuts() throws Exception {
        startMain();
        File folder = cutDir();
        // Replacing the folder with a plain file of the same name makes its listing fail; the list
        // must still hide its progress bar and show no cells.
        assertTrue(folder.delete() && folder.createNewFile());
        tap(R.id.ivCutList);
        View root = fragment(main, CutPhotosListFrag.class).getView();
        waitFor(() -> root.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertTrue(all(root, R.id.cont).isEmpty());
    }

    @Test
    public void deleteRemovesTheCutOutAndItsMediaEntryAndGoesBack() throws Exception {
        startMain();
        // The file should land in the Cut folder, as the next check asserts, and the delete below
        // expects its media entry to be gone too.
        File saved = mediaPhoto("/Cut", "cut.png");
        assertEquals(cutDir(), saved.getParentFile());
        tap(R.id.ivCutList);
        CutPhotosListFrag list = fragment(main, CutPhotosListFrag.class);
        waitFor(() -> list.getView().findViewById(R.id.cont) != null);
        tap(list.getView().findViewById(R.id.cont));
        assertTrue(fragment(main, CutFrag.class).isVisible());
        menu(main, R.id.actionDelete);
        assertFalse(saved.exists());
        // Delete must remove both the file and its media store row, leaving no image rows at all.
        assertTrue(mediaPaths(MediaStore.Images.Media.EXTERNAL_CONTENT_URI).isEmpty());
        assertNull(fragment(main, CutFrag.class));
        assertTrue(list.isVisible());
        // After going back, the list is expected to refresh until the deleted cell is gone.
        waitFor(() -> list.getView().findViewById(R.id.cont) == null);
    }

    @Test
    public void homeTapAsksForStorageAndTheGrantRunsIt() {
        // The activity is built without startMain, so storage is not yet granted and the tap
        // should only trigger a permission request.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        tap(R.id.ivCutList);
        // No list opens before the grant, and the request carries code 101.
        assertNull(fragment(main, CutPhotosListFrag.class));
        assertEquals(101, shadowOf(main).getLastRequestedPermission().requestCode);
        // The grant is recorded first so the check passes again, then the result callback is
        // called by hand to let the held-back tap go on.
        grantStorage();
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        int[] granted = new int[asked.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        main.onRequestPermissionsResult(101, asked, granted);
        idle();
        assertTrue(fragment(main, CutPhotosListFrag.class).isVisible());
    }
}

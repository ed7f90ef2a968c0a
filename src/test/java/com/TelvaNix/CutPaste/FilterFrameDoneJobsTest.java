/*
 * Robolectric tests that drive the filter and frame tools opened from More tools, then the
 * DoneFrag screen that a save leads to. Each editor test starts MainActivity through JobHelper and
 * taps the tool. It answers the picker with a generated 400×300 PNG, taps list items and saves
 * through the menu. saveToDone then follows the started intent to SubActivity and decodes the file
 * it names. The DoneFrag tests build SubActivity directly with DoneFrag's arguments and check its
 * share, home and back buttons, and that a tap made while another is pending is dropped.
 */
package com.TelvaNix.CutPaste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.TelvaNix.CutPaste.filter.FilterPresets;
import com.TelvaNix.CutPaste.ui.BorderFrag;
import com.TelvaNix.CutPaste.ui.DoneFrag;
import com.TelvaNix.CutPaste.ui.FilterFrag;
import com.TelvaNix.CutPaste.ui.MainActivity;
import com.TelvaNix.CutPaste.ui.SubActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.wysaid.view.ImageGLSurfaceView;

import java.io.File;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FilterFrameDoneJobsTest extends JobHelper {

    /**
     * Reads the resource id Robolectric recorded when the drawable was created from a resource. A
     * null drawable gives 0, so an empty overlay can be asserted as 0.
     */
    private static int resId(Drawable drawable) {
        return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
    }

    /** Saves with the menu, checks it starts DoneFrag on SubActivity and returns the image DoneFrag is given. */
    private Bitmap saveToDone() throws InterruptedException {
        // The save ends off the main thread, so the intent check polls with waitFor instead of
        // reading the started list at once.
        menu(main, R.id.actionSave);
        // The picker's intent is on the started list too: wait for the newest to be DoneFrag's.
        waitFor(() -> DoneFrag.class.getName().equals(shadowOf(main).peekNextStartedActivity().getAction()));
        // Pops the newest started intent, the one peekNextStartedActivity has just matched.
        Intent done = shadowOf(main).getNextStartedActivity();
        assertEquals(SubActivity.class.getName(), done.getComponent().getClassName());
        assertEquals(DoneFrag.class.getName(), done.getAction());
        // The written file's path travels in the "frameLayout" extra. A non-null decode proves a
        // readable image was saved.
        Bitmap saved = BitmapFactory.decodeFile(done.getStringExtra("frameLayout"));
        assertNotNull(saved);
        return saved;
    }

    /**
     * Builds SubActivity the way a save starts it: the action is DoneFrag's class name and the
     * extras come from DoneFrag.createArgs. setup runs the lifecycle up to resume, and idle lets
     * the fragment and posted work settle.
     */
    private static SubActivity done(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubActivity.class)
                .setAction(DoneFrag.class.getName()).putExtras(DoneFrag.createArgs(path, R.string.saved));
        SubActivity sub = Robolectric.buildActivity(SubActivity.class, intent).setup().get();
        idle();
        return sub;
    }

    /**
     * The order matters: the tool tap opens the picker, and pick answers the next intent started
     * for a result, so pick must come after that tap.
     */
    private void openTool(int tool) throws Exception {
        startMain();
        tap(R.id.ivMoreTools);
        tap(tool);
        pick(main, photo("p.png", 400, 300));
    }

    @Test
    public void filterPresetGoesToTheViewAndSaveOpensDone() throws Exception {
        openTool(R.id.tvFilter);
        assertNotNull(fragment(main, FilterFrag.class));
        ImageGLSurfaceView view = main.findViewById(R.id.ivMain);
        assertEquals(400, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
        // Collects each list item's filter_root view in layout order. The count matches
        // presetFilters only if every item is laid out.
        List<View> presets = all(main.findViewById(R.id.rvOverlay), R.id.filter_root);
        assertEquals(FilterPresets.presetFilters.length, presets.size());
        // Tapping the fourth item must put the fourth preset's config on the GL view.
        tap(presets.get(3));
        assertEquals(FilterPresets.presetFilters[3].getConfig(), view.getFilterConfig());
        Bitmap saved = saveToDone();
        // The filter save keeps the picked photo's own 400×300 size.
        assertEquals(400, saved.getWidth());
        assertEquals(300, saved.getHeight());
    }

    @Test
    public void frameTapChangesOverlayAndSaveOpensDone() throws Exception {
        openTool(R.id.tvFrames);
        assertNotNull(fragment(main, BorderFrag.class));
        ImageView photo = main.findViewById(R.id.ivMain);
        ImageView overlay = main.findViewById(R.id.ivOverlay);
        assertNotNull(photo.getDrawable());
        // Before any tap, the overlay holds no frame resource.
        assertEquals(0, resId(overlay.getDrawable()));
        View list = main.findViewById(R.id.rvOverlay);
        // The third item, index 2, sets frame_2. Its selector mark gets the plain stroke, while
        // the other marks, checked at index 0, keep the light stroke.
        tap(all(list, R.id.cont).get(2));
        assertEquals(R.drawable.frame_2, resId(overlay.getDrawable()));
        List<View> marks = all(list, R.id.viewColorSelector);
        assertEquals(R.drawable.color_rect_stroke, resId(marks.get(2).getBackground()));
        assertEquals(R.drawable.color_rect_stroke_light, resId(marks.get(0).getBackground()));
        Bitmap saved = saveToDone();
        View frame = main.findViewById(R.id.flMain);
        assertEquals(frame.getWidth() * 3, frame.getHeight() * 4); // sized to the 4:3 photo
        // The frame save takes flMain's laid-out size, not the photo's.
        assertEquals(frame.getWidth(), saved.getWidth());
        assertEquals(frame.getHeight(), saved.getHeight());
    }

    @Test
    public void doneShowsTheImageAndSharesGoesHomeAndBack() throws Exception {
        // A generated 200×100 PNG is the image DoneFrag shows; its path must appear in tvPath.
        String path = photo("saved.png", 200, 100).getPath();
        SubActivity sub = done(path);
        assertNotNull(((ImageView) sub.findViewById(R.id.imageView)).getDrawable());
        assertEquals(path, ((TextView) sub.findViewById(R.id.tvPath)).getText().toString());

        // Share wraps an ACTION_SEND in a chooser, whose stream Uri points back at the same file
        // path.
        tap(sub.findViewById(R.id.share));
        Intent chooser = shadowOf(sub).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(path, ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());

        // No app is installed yet, so this button starts nothing and only toasts appNotInstalled.
        tap(sub.findViewById(R.id.shareTwitter));
        assertNull(shadowOf(sub).getNextStartedActivity());
        assertEquals(sub.getString(R.string.appNotInstalled), ShadowToast.getTextOfLatestToast());

        // The two arrays pair by index, so each button is tapped right after its package is
        // installed. The intent must then target that package.
        int[] buttons = {R.id.shareFacebook, R.id.shareTwitter, R.id.sharewhatsapp, R.id.shareInsta};
        String[] apps = {"com.facebook.katana", "com.twitter.android", "com.whatsapp", "com.instagram.android"};
        for (int i = 0; i < buttons.length; i++) {
            PackageInfo app = new PackageInfo();
            app.packageName = apps[i];
            shadowOf(sub.getPackageManager()).installPackage(app);
            tap(sub.findViewById(buttons[i]));
            Intent sent = shadowOf(sub).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals(apps[i], sent.getPackage());
            assertEquals(path, ((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        }

        // Home returns to MainActivity with CLEAR_TOP set.
        tap(sub.findViewById(R.id.fabHome));
        Intent home = shadowOf(sub).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        tap(sub.findViewById(R.id.fabBack));
        assertTrue(sub.isFinishing());
    }

    @Test
    public void failedSavesStayOnTheEditor() throws Exception {
        // A plain file where the save folder goes: no image can be written.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                RuntimeEnvironment.getApplication().getString(R.string.app_name));
        // Only the parent is created, so createNewFile makes a plain file at the folder's path.
        // The assert fails if anything already sits there.
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile());

        openTool(R.id.tvFilter);
        menu(main, R.id.actionSave);
        View progress = main.findViewById(R.id.progressBar);
        // The filter save has ended once the progress bar is gone.
        waitFor(() -> progress.getVisibility() == View.GONE);
        // The newest started intent is still the picker's, so the failed save added no DoneFrag
        // start.
        assertEquals(Intent.ACTION_PICK, shadowOf(main).peekNextStartedActivity().getAction());

        // openTool calls startMain again, so the frame save runs on a new MainActivity.
        openTool(R.id.tvFrames);
        menu(main, R.id.actionSave);
        assertEquals(Intent.ACTION_PICK, shadowOf(main).peekNextStartedActivity().getAction());
        // Neither failed save shows a toast.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void doneDropsTapsWhileTheLastOneIsPending() throws Exception {
        SubActivity sub = done(photo("saved.png", 200, 100).getPath());
        // Only 100 ms of main-looper time pass between the two taps. The back tap lands while the
        // share is pending and is dropped: after idling, the chooser is the only start and the
        // activity is not finishing.
        sub.findViewById(R.id.share).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        sub.findViewById(R.id.fabBack).performClick();
        idle();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(sub).getNextStartedActivity().getAction());
        assertFalse(sub.isFinishing());
    }
}

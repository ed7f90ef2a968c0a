/*
 * Robolectric tests of My creations, the help video, the privacy policy page and the rating
 * prompt. creation stores PNGs in the save folder with media store entries and set modification
 * times. openCreations waits for the progress bar to hide before the grid cells are read; each
 * cell's tag is its MediaItem. Selection is checked through each cell's view_alpha overlay and the
 * delete item on the toolbar. The help and privacy tests take the intent MainActivity started and
 * build SubActivity from it. The rating test launches MainActivity four times in one test and
 * counts the dialogs each launch adds.
 */
package com.TelvaNix.CutPaste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toolbar;
import android.widget.VideoView;

import com.TelvaNix.CutPaste.model.MediaItem;
import com.TelvaNix.CutPaste.ui.DoneFrag;
import com.TelvaNix.CutPaste.ui.GalleryFrag;
import com.TelvaNix.CutPaste.ui.HelpFrag;
import com.TelvaNix.CutPaste.ui.HomeFrag;
import com.TelvaNix.CutPaste.ui.MainActivity;
import com.TelvaNix.CutPaste.ui.SubActivity;
import com.TelvaNix.CutPaste.ui.WebviewFrag;
import com.TelvaNix.CutPaste.util.StoragePaths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileWriter;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GalleryHelpWebRateJobsTest extends JobHelper {

    /** A PNG saved in the creations folder and entered in the media store, modified at the given time. */
    private static File creation(String name, long time) throws Exception {
        // Folder "" puts the file straight in Pictures/app_name, which the next line checks is the
        // save directory.
        File file = mediaPhoto("", name);
        assertEquals(StoragePaths.getInstance().getSaveDirectory(RuntimeEnvironment.getApplication()), file.getParent());
        // Modification times set the grid's order. setLastModified returns false on failure, hence
        // the assert.
        assertTrue(file.setLastModified(time));
        return file;
    }

    /** Opens My creations from home and waits for the list to load. */
    private void openCreations() throws InterruptedException {
        startMain();
        tap(R.id.ivCreations);
        final View progress = main.findViewById(R.id.progressBar);
        // The list loads asynchronously; the hidden progress bar marks that it is done.
        waitFor(() -> progress.getVisibility() == View.GONE);
    }

    /** The grid's cells in order. */
    private List<View> cells() {
        return all(main.findViewById(R.id.recycler_view), R.id.cont);
    }

    private static String path(View cell) {
        return ((MediaItem) cell.getTag()).getPath();
    }

    /** Whether the toolbar (the activity's action bar) shows the menu item. */
    private boolean shown(int item) {
        // The toolbar is the action bar, so menu visibility is read from its Menu.
        return ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(item).isVisible();
    }

    @Test
    public void myCreationsListsNewestFirstDeletesTheSelectedAndOpensOne() throws Exception {
        // Times of 1,000,000, 2,000,000 and 3,000,000 ms put the cells newest first: new, mid,
        // old.
        File old = creation("old.png", 1_000_000L);
        File mid = creation("mid.png", 2_000_000L);
        File last = creation("new.png", 3_000_000L);
        openCreations();
        List<View> cells = cells();
        assertEquals(3, cells.size());
        assertEquals(last.getPath(), path(cells.get(0)));
        assertEquals(mid.getPath(), path(cells.get(1)));
        assertEquals(old.getPath(), path(cells.get(2)));

        // The long click starts selection with cell 0. Cell 1 is tapped twice, selecting and then
        // deselecting it, and cell 2 is added. That leaves cells 0 and 2 selected.
        assertTrue(cells.get(0).performLongClick());
        tap(cells.get(1));
        tap(cells.get(1));
        tap(cells.get(2));
        assertTrue(cells.get(0).findViewById(R.id.view_alpha).isShown());
        assertTrue(shown(R.id.actionDelete));
        menu(main, R.id.actionDelete);
        // Deletion waits for the confirm dialog's positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        assertFalse(last.exists());
        assertFalse(old.exists());
        assertTrue(mid.exists());
        // The media store rows go along with the files, leaving only mid's entry.
        assertEquals(Collections.singletonList(mid.getPath()), mediaPaths(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        assertFalse(shown(R.id.actionDelete));
        cells = cells();
        assertEquals(1, cells.size());

        // Tapping outside selection opens DoneFrag inside MainActivity itself, not in SubActivity
        // as a save does.
        tap(cells.get(0));
        DoneFrag done = fragment(main, DoneFrag.class);
        assertNotNull(done);
        assertEquals(mid.getPath(), ((TextView) done.getView().findViewById(R.id.tvPath)).getText().toString());
    }

    @Test
    public void creationsWithNoImageShowTheEmptyText() throws Exception {
        // With invalid data refused, the text file fails to decode, so a folder holding only it
        // counts as empty.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        Context app = RuntimeEnvironment.getApplication();
        try (FileWriter notAnImage = new FileWriter(new File(StoragePaths.getInstance().getSaveDirectory(app), "x.png"))) {
            notAnImage.write("not an image");
        }
        openCreations();
        assertTrue(main.findViewById(R.id.txtEmpty).isShown());
        assertFalse(main.findViewById(R.id.recycler_view).isShown());
    }

    @Test
    public void creationsWithTheSaveFolderBlockedShowTheEmptyText() throws Exception {
        File folder = new File(StoragePaths.getInstance().getSaveDirectory(RuntimeEnvironment.getApplication()));
        // The real folder is deleted and a plain file takes its path. && stops if the delete
        // fails.
        assertTrue(folder.delete() && folder.createNewFile());
        openCreations();
        assertTrue(main.findViewById(R.id.txtEmpty).isShown());
    }

    @Test
    public void backClearsTheSelectionBeforeLeavingCreations() throws Exception {
        creation("one.png", 1_000_000L);
        openCreations();
        View cell = cells().get(0);
        cell.performLongClick();
        // The first back only clears the selection and stays in GalleryFrag; the second leaves to
        // HomeFrag.
        main.onBackPressed();
        idle();
        assertNotNull(fragment(main, GalleryFrag.class));
        assertFalse(cell.findViewById(R.id.view_alpha).isShown());
        assertFalse(shown(R.id.actionDelete));
        main.onBackPressed();
        idle();
        assertNull(fragment(main, GalleryFrag.class));
        assertNotNull(fragment(main, HomeFrag.class));
    }

    @Test
    public void helpFromTheCutScreenPlaysTheVideoAndClosesWhenItEnds() throws Exception {
        startMain();
        tap(R.id.ivCut);
        pick(main, photo("photo.png", 80, 60));
        // The help item shows only once the cut screen holds a picked photo.
        assertTrue(shown(R.id.actionHelp));
        menu(main, R.id.actionHelp);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(HelpFrag.class.getName(), intent.getAction());

        SubActivity sub = Robolectric.buildActivity(SubActivity.class, intent).setup().get();
        idle();
        VideoView video = sub.findViewById(R.id.videoView);
        assertTrue(video.isShown());
        // The URI ends in a raw resource id. The next two lines tie that id to the help_video
        // entry and check it opens.
        assertTrue(shadowOf(video).getVideoURIString().endsWith("/2131689472"));
        assertEquals("help_video", sub.getResources().getResourceEntryName(2131689472));
        sub.getResources().openRawResource(2131689472).close();
        // Help runs with the window in fullscreen.
        assertTrue((sub.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());

        // Firing the completion listener as the end of playback must finish the activity.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertTrue(sub.isFinishing());
    }

    @Test
    public void privacyPolicyLoadsItsPageOnlineAndTellsWhenOffline() {
        startMain();
        tap(R.id.tvPrivacyPolicy);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WebviewFrag.class.getName(), intent.getAction());

        SubActivity online = Robolectric.buildActivity(SubActivity.class, intent).setup().get();
        idle();
        WebView web = online.findViewById(R.id.webView);
        // With Robolectric's default network, the page URL loads and the offline text stays
        // hidden.
        assertEquals(main.getString(R.string.privacyPolicyUrl), shadowOf(web).getLastLoadedUrl());
        assertFalse(online.findViewById(R.id.tvNoInternet).isShown());

        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, a second SubActivity built from the same intent shows
        // tvNoInternet and loads no URL.
        shadowOf(cm).setActiveNetworkInfo(null);
        SubActivity offline = Robolectric.buildActivity(SubActivity.class, intent).setup().get();
        idle();
        assertTrue(offline.findViewById(R.id.tvNoInternet).isShown());
        assertNull(shadowOf((WebView) offline.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void ratingPromptShowsOnceOnTheThirdLaunch() {
        // The shown-dialog list grows across launches, so each launch is judged by the count it
        // adds. Only launch 3 may add one.
        for (int launch = 1; launch <= 4; launch++) {
            int before = ShadowDialog.getShownDialogs().size();
            Robolectric.buildActivity(MainActivity.class).setup();
            idle();
            int shown = ShadowDialog.getShownDialogs().size() - before;
            assertEquals("launch " + launch, launch == 3 ? 1 : 0, shown);
        }
        // The third launch's prompt is still showing after the fourth, and its neutral button
        // reads emailSupport.
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.emailSupport), prompt.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
    }
}

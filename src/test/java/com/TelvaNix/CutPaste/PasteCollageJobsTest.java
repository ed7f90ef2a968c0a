/*
 * Robolectric tests of the paste editor, the collage screen and the sticker and meme modes from
 * More tools. sheet returns the latest shown dialog, inSheet taps the n-th list item inside it,
 * and boom opens the boom menu and taps an entry found by content description. cutOut copies an
 * 80×80 PNG into the "Cut" folder so the paste list gets one item. addStickerAndText is shared
 * through Runnables that open each tool. saveOpensDone checks the JPEG a save writes and returns
 * its aspect. Images added to the canvas are counted through flMain's child count.
 */
package com.TelvaNix.CutPaste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.TelvaNix.CutPaste.helper.ResourceRegistry;
import com.TelvaNix.CutPaste.ui.CollageFrag;
import com.TelvaNix.CutPaste.ui.DoneFrag;
import com.TelvaNix.CutPaste.ui.HomeFrag;
import com.TelvaNix.CutPaste.ui.MoreFrag;
import com.TelvaNix.CutPaste.ui.PasteFrag;
import com.TelvaNix.CutPaste.util.ImageFileManager;
import com.TelvaNix.CutPaste.util.StoragePaths;
import com.xiaopo.flying.sticker.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class PasteCollageJobsTest extends JobHelper {

    private static View item(View root, int listId, int itemId, int index) {
        return all(root.findViewById(listId), itemId).get(index);
    }

    private static Dialog sheet() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Every sheet helper fails at once if the latest dialog is not showing.
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void inSheet(int listId, int itemId, int index) {
        tap(item(sheet().getWindow().getDecorView(), listId, itemId, index));
    }

    /** Opens the boom menu and taps the entry with this label. */
    private void boom(View root, int label) {
        tap(root.findViewById(R.id.bmb));
        ArrayList<View> found = new ArrayList<>();
        sheet().getWindow().getDecorView().findViewsWithText(found, main.getString(label),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // The first view whose content description matches the label is the boom entry.
        tap(found.get(0));
    }

    private static void cutOut() throws Exception {
        File dir = ImageFileManager.getInstance().getDir(RuntimeEnvironment.getApplication(), "Cut");
        // Files.copy throws if cut.png already exists in the folder.
        Files.copy(photo("cut.png", 80, 80).toPath(), new File(dir, "cut.png").toPath());
    }

    /** Sticker sheet: category, sticker. Text sheet: blank adds none; text, font, colour, shadow adds one. */
    private static void addStickerAndText(Runnable stickerTool, Runnable textTool, StickerView stickers) {
        stickerTool.run();
        // The first tap, at index 1, chooses a category; the second, at index 0, adds one sticker.
        inSheet(R.id.rvSticker, R.id.frame, 1);
        inSheet(R.id.rvSticker, R.id.frame, 0);
        assertEquals(1, stickers.getStickerCount());
        textTool.run();
        ((EditText) sheet().findViewById(R.id.textSelected)).setText("  ");
        tap(sheet().findViewById(R.id.doneText));
        assertEquals(1, stickers.getStickerCount());
        textTool.run();
        EditText preview = sheet().findViewById(R.id.textSelected);
        preview.setText("Hello");
        // Font 1, colour 2 and shadow 3 are tapped. The text colour and shadow colour must then
        // equal the rainbow entries at the same indexes.
        inSheet(R.id.rvFonts, R.id.cont, 1);
        inSheet(R.id.rvColor, R.id.cont, 2);
        inSheet(R.id.rvShadow, R.id.cont, 3);
        int[] rainbow = preview.getResources().getIntArray(R.array.rainbow);
        assertEquals(rainbow[2], preview.getCurrentTextColor());
        assertEquals(rainbow[3], preview.getShadowColor());
        tap(sheet().findViewById(R.id.doneText));
        assertEquals(2, stickers.getStickerCount());
    }

    /** Menu Save: a JPEG in the save folder, DoneFrag opened in SubActivity on it. Gives its aspect. */
    private float saveOpensDone() throws Exception {
        // This save is checked right after the menu tap, with no waitFor.
        menu(main, R.id.actionSave);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DoneFrag.class.getName(), next.getAction());
        File saved = new File(next.getStringExtra("frameLayout"));
        assertEquals(StoragePaths.getInstance().getSaveDirectory(main), saved.getParent());
        assertTrue(saved.getName().endsWith(".jpg"));
        java.awt.image.BufferedImage image = ImageIO.read(saved);
        // For example, a 300×200 image gives 1.5.
        return image.getWidth() / (float) image.getHeight();
    }

    @Test
    public void pasteEditorAddsCutOutsPhotosStickersTextAndSaves() throws Exception {
        cutOut();
        startMain();
        tap(R.id.ivPaste);
        pick(main, photo("bg.png", 300, 200));
        View root = fragment(main, PasteFrag.class).getView();
        assertEquals(300, ((BitmapDrawable) ((ImageView) root.findViewById(R.id.ivBg)).getDrawable()).getBitmap().getWidth());
        ViewGroup canvas = root.findViewById(R.id.flMain);
        View list = root.findViewById(R.id.rvPaste);
        // The cut-out list fills asynchronously; it is ready once its one item from cutOut shows.
        waitFor(() -> all(list, R.id.cont).size() == 1);

        int images = canvas.getChildCount();
        tap(root.findViewById(R.id.ivPaste));
        tap(item(root, R.id.rvPaste, R.id.cont, 0));
        // Tapping the cut-out adds one view. The new image sits at images - 1, just under the last
        // existing child.
        assertEquals(images + 1, canvas.getChildCount());
        assertNotNull(((ImageView) canvas.getChildAt(images - 1)).getDrawable());
        tap(root.findViewById(R.id.ivAddPhoto));
        pick(main, photo("more.png", 60, 60));
        // A picked photo also adds one canvas child.
        assertEquals(images + 2, canvas.getChildCount());
        addStickerAndText(() -> tap(root.findViewById(R.id.ivSticker)), () -> tap(root.findViewById(R.id.ivText)),
                root.findViewById(R.id.stickerView));

        main.onBackPressed();
        idle();
        // The first back closes the paste list without leaving the editor.
        assertEquals(View.GONE, list.getVisibility());
        // The save keeps the background photo's 300/200 aspect.
        assertEquals(300 / 200f, saveOpensDone(), 0.02f);
        main.onBackPressed();
        idle();
        assertNull(fragment(main, PasteFrag.class));
        // The second back leaves the editor for home.
        assertNotNull(fragment(main, HomeFrag.class));
    }

    @Test
    public void doubleTapRemovesAPastedImageAndASlowOneDoesNot() throws Exception {
        startMain();
        tap(R.id.ivPaste);
        pick(main, photo("bg.png", 300, 200));
        View root = fragment(main, PasteFrag.class).getView();
        ViewGroup canvas = root.findViewById(R.id.flMain);
        tap(root.findViewById(R.id.ivAddPhoto));
        pick(main, photo("more.png", 60, 60));
        // The newest pasted photo is the second-to-last child, just under the top view.
        View pasted = canvas.getChildAt(canvas.getChildCount() - 2);
        int images = canvas.getChildCount();
        // Downs at 0 and 1000 ms are too far apart to remove anything. A third down at 1100 ms,
        // 100 ms after the second, counts as a double tap and removes the view.
        pasted.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        pasted.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(images, canvas.getChildCount());
        pasted.dispatchTouchEvent(MotionEvent.obtain(0, 1100, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(images - 1, canvas.getChildCount());
        assertEquals(-1, canvas.indexOfChild(pasted));
    }

    @Test
    public void collageChangesBackgroundRunsTheBoomMenuAndSaves() throws Exception {
        cutOut();
        startMain();
        tap(R.id.ivCollage);
        View root = fragment(main, CollageFrag.class).getView();
        ImageView bg = root.findViewById(R.id.ivBg);
        // The collage starts on the first texture with the texture panel hidden.
        assertEquals(ResourceRegistry.textures[0].resId, shadowOf(bg.getDrawable()).getCreatedFromResId());
        View textures = root.findViewById(R.id.contTexture);
        assertEquals(View.GONE, textures.getVisibility());

        boom(root, R.string.texture);
        // Choosing colour 2 clears the texture drawable and paints the background rainbow[2].
        // Texture 1 then sets a drawable again.
        tap(item(root, R.id.rvColor, R.id.cont, 2));
        assertNull(bg.getDrawable());
        assertEquals(main.getResources().getIntArray(R.array.rainbow)[2], ((ColorDrawable) bg.getBackground()).getColor());
        tap(item(root, R.id.rvTexture, R.id.cont, 1));
        assertEquals(ResourceRegistry.textures[1].resId, shadowOf(bg.getDrawable()).getCreatedFromResId());

        ViewGroup canvas = root.findViewById(R.id.flMain);
        int images = canvas.getChildCount();
        boom(root, R.string.addPhoto);
        pick(main, photo("more.png", 60, 60));
        // Add photo adds one canvas child.
        assertEquals(images + 1, canvas.getChildCount());
        View list = root.findViewById(R.id.rvPaste);
        waitFor(() -> all(list, R.id.cont).size() == 1);
        boom(root, R.string.paste);
        tap(item(root, R.id.rvPaste, R.id.cont, 0));
        assertEquals(images + 2, canvas.getChildCount());
        addStickerAndText(() -> boom(root, R.string.sticker), () -> boom(root, R.string.text),
                root.findViewById(R.id.stickerView));

        // The first back hides the paste list while the texture panel stays open; the second back
        // hides the panel.
        main.onBackPressed();
        idle();
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, textures.getVisibility());
        main.onBackPressed();
        idle();
        assertEquals(View.GONE, textures.getVisibility());
        // The collage saves at 540/800 whatever photos were added.
        assertEquals(540 / 800f, saveOpensDone(), 0.02f);
    }

    /** More > tool, then the picker: PasteFrag under the title, showing only the given tool. */
    private View openMoreTool(int tool, int title, int shown) throws Exception {
        // The tool opens the picker, and the 200×300 photo becomes the background.
        tap(main.findViewById(tool));
        pick(main, photo("bg.png", 200, 300));
        View root = fragment(main, PasteFrag.class).getView();
        assertEquals(main.getString(title), main.getActionBar().getTitle());
        for (int id : new int[]{R.id.ivPaste, R.id.ivAddPhoto, R.id.ivSticker, R.id.ivText}) {
            // Only the given tool button is shown; the other three are not.
            assertEquals(id == shown, root.findViewById(id).isShown());
        }
        return root;
    }

    @Test
    public void stickerAndMemeModesKeepOneToolAndSave() throws Exception {
        startMain();
        tap(R.id.ivMoreTools);
        View root = openMoreTool(R.id.tvStickers, R.string.sticker, R.id.ivSticker);
        tap(root.findViewById(R.id.ivSticker));
        // Index 0 twice: first the category, then its first sticker.
        inSheet(R.id.rvSticker, R.id.frame, 0);
        inSheet(R.id.rvSticker, R.id.frame, 0);
        assertEquals(1, ((StickerView) root.findViewById(R.id.stickerView)).getStickerCount());
        assertEquals(200 / 300f, saveOpensDone(), 0.02f);

        main.onBackPressed();
        idle();
        // Back from this mode returns to MoreFrag, not home.
        assertNotNull(fragment(main, MoreFrag.class));
        View meme = openMoreTool(R.id.tvMemes, R.string.memeCreator, R.id.ivText);
        tap(meme.findViewById(R.id.ivText));
        ((EditText) sheet().findViewById(R.id.textSelected)).setText("Meme");
        tap(sheet().findViewById(R.id.doneText));
        assertEquals(1, ((StickerView) meme.findViewById(R.id.stickerView)).getStickerCount());
        assertEquals(200 / 300f, saveOpensDone(), 0.02f);
    }

    @Test
    public void pasteWithTheSaveFolderBlockedListsNoCutOutsAndSaveGoesNowhere() throws Exception {
        File folder = new File(StoragePaths.getInstance().getSaveDirectory(RuntimeEnvironment.getApplication()));
        // A plain file replaces the save folder, so neither the cut-out list nor the save can use
        // it.
        assertTrue(folder.delete() && folder.createNewFile());
        startMain();
        tap(R.id.ivPaste);
        pick(main, photo("bg.png", 300, 200));
        View root = fragment(main, PasteFrag.class).getView();
        waitFor(() -> root.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        // No cont item appears anywhere in the editor.
        assertTrue(all(root, R.id.cont).isEmpty());
        // Clearing the picker's intents means a null next start proves the save started nothing.
        shadowOf(main).clearNextStartedActivities();
        menu(main, R.id.actionSave);
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}

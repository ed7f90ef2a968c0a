/*
 * Base activity for the app's screens. It keeps the options menu items, lets fragments show or
 * hide them, swaps fragments into content_main, and starts SubActivity with a fragment class name
 * as the intent action. Menu actions are routed by looking up fragments by their class-name tag
 * and calling the one that is visible. Interstitial ads are optional, because showInterstitial
 * does nothing until initAds has run.
 */
package com.TelvaNix.CutPaste.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.TelvaNix.CutPaste.R;
import com.TelvaNix.CutPaste.util.InterstitialAds;
import com.TelvaNix.CutPaste.ui.BorderFrag;
import com.TelvaNix.CutPaste.ui.CollageFrag;
import com.TelvaNix.CutPaste.ui.CutFrag;
import com.TelvaNix.CutPaste.ui.DoneFrag;
import com.TelvaNix.CutPaste.ui.FilterFrag;
import com.TelvaNix.CutPaste.ui.GalleryFrag;
import com.TelvaNix.CutPaste.ui.HelpFrag;
import com.TelvaNix.CutPaste.ui.PasteFrag;
import com.TelvaNix.CutPaste.ui.SubActivity;

public class BaseActivity extends AppCompatActivity {


    /**
     * These are null until onCreateOptionsMenu runs, which is why each setter checks for null and
     * then does nothing.
     */
    protected MenuItem itemSave, itemHome, itemShare, itemDelete, itemHelp;

    private InterstitialAds interstitialAds;

    public void initAds(){
        // Must run before showInterstitial can show anything. Calling it again replaces the
        // earlier instance.
        interstitialAds = InterstitialAds.create(  this );
    }

    /**
     * Returns false without showing anything when initAds has not run. Otherwise it calls show and
     * returns true, whatever show does.
     */
    public boolean showInterstitial(){
        if( interstitialAds == null )
            return false;
        interstitialAds.show();
        return  true;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }



    public void onAdDismissed() {
        //no code need
    }

    /**
     * tag must be a Fragment class name, because it is used both to instantiate the fragment and
     * as its transaction tag. Any fragment already under that tag is removed in its own commit
     * first. With a non-null parent, the replace is added to the back stack under that name; with
     * null, it is not added to the back stack.
     */
    public void replaceFragment(String tag, String parent, Bundle  args){
        Fragment  oldFragment = getSupportFragmentManager().findFragmentByTag(tag);
        if(oldFragment != null){
            getSupportFragmentManager().beginTransaction().remove(oldFragment).commit();
        }

        // Creates the class named by tag and attaches args. A tag that is not a Fragment class
        // name fails at this point.
        Fragment   fragment = Fragment.instantiate(this, tag, args);

        if(parent != null){
            // The enter animation slides in from the right and the pop-exit animation slides out
            // to the right. The exit and pop-enter animations are 0, which means none.
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right)
                    .replace(R.id.content_main, fragment, tag)
                    .addToBackStack(parent)
                    .commit();
        }else {
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right)
                    .replace(R.id.content_main, fragment, tag)
                    .commit();
        }

    }

    /**
     * The action carries the fragment class name for SubActivity. args, when given, become the
     * intent's extras.
     */
    public void startSubActivity(String tag, Bundle args){
        Intent intent = new Intent(this, SubActivity.class);
        intent.setAction(tag);
        if( args != null ) { intent.putExtras(args); }
        startActivity(intent);
    }

    /**
     * Starts SubActivity the same way as startSubActivity, then asks for an interstitial. If
     * initAds never ran, this is a plain start.
     */
    public void startSubActivityWithAd(String tag, Bundle args){
        Intent intent = new Intent(this, SubActivity.class);
        intent.setAction(tag);
        if( args != null ) { intent.putExtras(args); }
        startActivity(intent);
        showInterstitial();
    }

    /**
     * Like the other set*Visible methods, a call made before the menu exists is dropped, not
     * remembered for later.
     */
    public void setHelpVisible(boolean f){
        if( itemHelp == null )
            return;
        itemHelp.setVisible(f);
    }

    public void setSaveVisible(boolean f){
        if( itemSave == null )
            return;
        itemSave.setVisible(f);
    }

    public void setHomeVisible(boolean f){
        if( itemHome == null )
            return;
        itemHome.setVisible(f);
    }

    public void setShareVisible(boolean f){
        if( itemShare == null )
            return;
        itemShare.setVisible(f);
    }

    public void setDeleteVisible(boolean f){
        if( itemDelete == null )
            return;
        itemDelete.setVisible(f);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Stores the items so the setters can reach them. findItem returns null for an id that
        // menu_main lacks, and the setters then skip that item.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        itemSave    = menu.findItem(R.id.actionSave);
        itemHome    = menu.findItem(R.id.actionHome);
        itemShare   = menu.findItem(R.id.actionShare);
        itemDelete  = menu.findItem(R.id.actionDelete);
        itemHelp    = menu.findItem(R.id.actionHelp);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id){
            // The up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.actionDelete:
                // Fragments are looked up by class name. The gallery screen is checked before the
                // cut screen, and only the first non-null one that is visible acts.
                CutFrag cutFrag= (CutFrag) getSupportFragmentManager().findFragmentByTag(CutFrag.class.getName());
                GalleryFrag galleryFrag= (GalleryFrag) getSupportFragmentManager().findFragmentByTag(GalleryFrag.class.getName());
                if(galleryFrag != null && galleryFrag.isVisible()){
                    galleryFrag.confirmDelete();
                }else if( cutFrag!= null && cutFrag.isVisible()){
                    cutFrag.saveAndExit();
                }

                return true;
            case R.id.actionHome:
                // Home acts only when DoneFrag is visible.
                DoneFrag doneFrag = (DoneFrag) getSupportFragmentManager().findFragmentByTag(DoneFrag.class.getName());
                if(doneFrag != null && doneFrag.isVisible()){
                    doneFrag.goHome();
                }
                return true;
            case R.id.actionHelp:
                // Help always opens in SubActivity, whatever screen is shown.
                startSubActivity(HelpFrag.class.getName(), null);
                return true;
            case R.id.actionShare:
                // Share acts only on a visible CutFrag.
                CutFrag cutFrag1= (CutFrag) getSupportFragmentManager().findFragmentByTag(CutFrag.class.getName());
                if(cutFrag1 != null && cutFrag1.isVisible()){
                    cutFrag1.share();
                }
                return true;
            case R.id.actionSave:
                // Checked in the order paste, collage, border, filter. Only the first non-null one
                // that is visible gets its save call.
                PasteFrag pasteFrag = (PasteFrag) getSupportFragmentManager().findFragmentByTag(PasteFrag.class.getName());
                CollageFrag collageFrag = (CollageFrag) getSupportFragmentManager().findFragmentByTag(CollageFrag.class.getName());
                BorderFrag borderFrag = (BorderFrag) getSupportFragmentManager().findFragmentByTag(BorderFrag.class.getName());
                FilterFrag filterFrag = (FilterFrag) getSupportFragmentManager().findFragmentByTag(FilterFrag.class.getName());
                if(pasteFrag != null && pasteFrag.isVisible()){
                    pasteFrag.saveImage();
                }else if( collageFrag!= null && collageFrag.isVisible()){
                    collageFrag.saveImage();
                }else if( borderFrag!= null && borderFrag.isVisible()){
                    borderFrag.saveImage();
                }else if( filterFrag!= null && filterFrag.isVisible()){
                    filterFrag.requestSave();
                }

                // Each handled case returns true even when no fragment matched, so the menu item
                // is consumed either way.
                return true;

        }


        // Ids not handled above go to the superclass.
        return super.onOptionsItemSelected(item);
    }
}

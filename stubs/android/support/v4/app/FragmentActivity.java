// Stand-in for the support library's FragmentActivity: the framework Activity and its fragment manager.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {

    public FragmentManager getSupportFragmentManager() { return new FragmentManager(getFragmentManager()); }

    /** As the support library's: back pops the fragment back stack first, and leaves only when it is empty. */
    @Override public void onBackPressed() {
        if (getFragmentManager().isStateSaved() || !getFragmentManager().popBackStackImmediate()) super.onBackPressed();
    }
}

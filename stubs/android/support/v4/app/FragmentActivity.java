// Stand-in for the support library's FragmentActivity: the framework Activity and its fragment manager.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {

    /** the fragment manager */
    public FragmentManager g() { return new FragmentManager(getFragmentManager()); }

    /** finish */
    public void c() { finish(); }
}

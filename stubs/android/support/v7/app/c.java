// Stand-in for the support library's AppCompatActivity: the framework's own action bar, set from a Toolbar.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

public class c extends FragmentActivity {

    /** setSupportActionBar */
    public void a(Toolbar toolbar) { setActionBar(toolbar); }

    /** getSupportActionBar */
    public ActionBar h() { return new ActionBar(getActionBar()); }
}

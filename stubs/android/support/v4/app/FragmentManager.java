// Stand-in for the support library's FragmentManager: hands each call to the framework's manager.
package android.support.v4.app;

public class FragmentManager {

    public final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) { this.manager = manager; }

    /** findFragmentByTag */
    public Fragment a(String tag) { return (Fragment) manager.findFragmentByTag(tag); }

    /** beginTransaction */
    public FragmentTransaction a() { return new FragmentTransaction(manager.beginTransaction()); }

    /** popBackStack */
    public void b() { manager.popBackStack(); }
}

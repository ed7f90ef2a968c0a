// Stand-in for the support library's FragmentManager: hands each call to the framework's manager.
package android.support.v4.app;

public class FragmentManager {

    public final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) { this.manager = manager; }

    public Fragment findFragmentByTag(String tag) { return (Fragment) manager.findFragmentByTag(tag); }

    public FragmentTransaction beginTransaction() { return new FragmentTransaction(manager.beginTransaction()); }

    public void popBackStack() { manager.popBackStack(); }
}

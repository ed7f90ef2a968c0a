// Stand-in for the support library's ActionBar: hands each call to the framework's ActionBar.
package android.support.v7.app;

public class ActionBar {

    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) { this.bar = bar; }

    /** setDisplayHomeAsUpEnabled */
    public void a(boolean homeAsUp) { bar.setDisplayHomeAsUpEnabled(homeAsUp); }

    /** setTitle */
    public void a(int titleRes) { bar.setTitle(titleRes); }

    /** show */
    public void b() { bar.show(); }

    /** hide */
    public void c() { bar.hide(); }
}

// Stand-in for the support library's ActionBar: hands each call to the framework's ActionBar.
package android.support.v7.app;

public class ActionBar {

    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) { this.bar = bar; }

    public void setDisplayHomeAsUpEnabled(boolean homeAsUp) { bar.setDisplayHomeAsUpEnabled(homeAsUp); }

    public void setTitle(int titleRes) { bar.setTitle(titleRes); }

    public void show() { bar.show(); }

    public void hide() { bar.hide(); }
}

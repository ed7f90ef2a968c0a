// Stand-in for the support library's FragmentTransaction: hands each call to the framework's transaction.
package android.support.v4.app;

public class FragmentTransaction {

    private final android.app.FragmentTransaction transaction;

    FragmentTransaction(android.app.FragmentTransaction transaction) { this.transaction = transaction; }

    /** remove */
    public FragmentTransaction a(Fragment fragment) {
        transaction.remove(fragment);
        return this;
    }

    /** setCustomAnimations */
    public FragmentTransaction a(int enter, int exit, int popEnter, int popExit) {
        transaction.setCustomAnimations(enter, exit, popEnter, popExit);
        return this;
    }

    /** replace */
    public FragmentTransaction a(int containerId, Fragment fragment, String tag) {
        transaction.replace(containerId, fragment, tag);
        return this;
    }

    /** addToBackStack */
    public FragmentTransaction a(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    /** commit */
    public int b() { return transaction.commit(); }

    /** commit */
    public int c() { return transaction.commit(); }
}

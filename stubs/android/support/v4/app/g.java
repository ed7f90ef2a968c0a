// Stand-in for the support library's Fragment under its other short name.
package android.support.v4.app;

public class g extends Fragment {
}

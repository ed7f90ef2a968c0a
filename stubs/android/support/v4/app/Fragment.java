// Stand-in for the support library's Fragment, under the short names the app calls; the work is done by
// the framework's android.app.Fragment.
package android.support.v4.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {

    /** instantiate */
    public static Fragment a(Context context, String name, Bundle args) {
        return (Fragment) android.app.Fragment.instantiate(context, name, args);
    }

    @Override public void onCreate(Bundle savedInstanceState) { b(savedInstanceState); }

    /** onCreate */
    public void b(Bundle savedInstanceState) { super.onCreate(savedInstanceState); }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    /** onCreateView */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) { a(view, savedInstanceState); }

    /** onViewCreated */
    public void a(View view, Bundle savedInstanceState) { super.onViewCreated(view, savedInstanceState); }

    @Override public void onDestroyView() { h(); }

    /** onDestroyView */
    public void h() { super.onDestroyView(); }

    @Override public void onResume() { A(); }

    /** onResume */
    public void A() { super.onResume(); }

    /** the activity */
    public FragmentActivity o() { return (FragmentActivity) getActivity(); }

    /** the arguments */
    public Bundle k() { return getArguments(); }

    /** the tag */
    public String j() { return getTag(); }

    /** the manager this fragment is in */
    public FragmentManager q() { return new FragmentManager(getFragmentManager()); }

    /** the manager of this fragment's children */
    public FragmentManager r() { return new FragmentManager(getChildFragmentManager()); }

    /** the parent fragment */
    public Fragment t() { return (Fragment) getParentFragment(); }

    /** the context */
    public Context m() { return getContext(); }

    /** isVisible */
    public boolean v() { return isVisible(); }

    /** getString */
    public String a(int resId) { return getString(resId); }
}

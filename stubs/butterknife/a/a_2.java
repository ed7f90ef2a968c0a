// Stand-in for ButterKnife's DebouncingOnClickListener under its short name butterknife.a.a_2.
package butterknife.a;

import butterknife.internal.DebouncingOnClickListener;

public abstract class a_2 extends DebouncingOnClickListener {
}

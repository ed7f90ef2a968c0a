// Stand-in for ButterKnife's Utils under its short name butterknife.a.b (callers write b.a(...), b.b(...)).
package butterknife.a;

import butterknife.internal.Utils;

public class b extends Utils {
}

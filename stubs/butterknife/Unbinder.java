// Stand-in for ButterKnife's Unbinder: what a binding hands back. Bindings override unbind() or a(), or neither.
package butterknife;

public interface Unbinder {

    default void unbind() {
    }

    default void a() {
        unbind();
    }
}

// Stand-in for ButterKnife's Unbinder: what a binding hands back. Bindings override unbind(), or leave it empty.
package butterknife;

public interface Unbinder {

    default void unbind() {
    }
}

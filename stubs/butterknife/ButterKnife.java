// Stand-in for ButterKnife: finds the target's generated <class name>_ViewBinding by reflection and runs it.
package butterknife;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.InvocationTargetException;

public class ButterKnife {

    private ButterKnife() {
    }

    /** Binds an activity against its decor view. */
    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    /** Calls the (target, View) constructor of the binding of the target's class. */
    public static Unbinder bind(Object target, View source) {
        Class<?> cls = target.getClass();
        try {
            return (Unbinder) Class.forName(cls.getName() + "_ViewBinding", true, cls.getClassLoader())
                    .getConstructor(cls, View.class).newInstance(target, source);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException("Unable to create binding instance.", cause);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to bind " + cls.getName(), e);
        }
    }
}

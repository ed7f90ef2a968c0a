// Stand-in for ButterKnife: finds the target's generated <class name>_ViewBinding by reflection and runs it.
package butterknife;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class ButterKnife {

    private ButterKnife() {
    }

    /** Binds an activity against its decor view. */
    public static Unbinder a(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    public static Unbinder a(Object target, View source) {
        return bind(target, source);
    }

    /**
     * Calls the (target, View) constructor of the binding of the target's class, or of its nearest
     * superclass that has one. Without any binding nothing is bound.
     */
    public static Unbinder bind(Object target, View source) {
        Constructor<?> constructor = findBinding(target.getClass());
        if (constructor == null) {
            return new Unbinder() {
            };
        }
        try {
            return (Unbinder) constructor.newInstance(target, source);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException("Unable to create binding instance.", cause);
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("Unable to invoke " + constructor, e);
        }
    }

    private static Constructor<?> findBinding(Class<?> targetClass) {
        ClassLoader loader = targetClass.getClassLoader();
        for (Class<?> cls = targetClass; cls != null; cls = cls.getSuperclass()) {
            Class<?> binding;
            try {
                binding = Class.forName(cls.getName() + "_ViewBinding", true, loader);
            } catch (ClassNotFoundException e) {
                continue;
            }
            for (Constructor<?> constructor : binding.getConstructors()) {
                Class<?>[] types = constructor.getParameterTypes();
                if (types.length == 2 && types[0].isAssignableFrom(cls) && types[1] == View.class) {
                    return constructor;
                }
            }
        }
        return null;
    }
}

// Stand-in for the virtual-app engine's reflection helpers (a host program that can't be had): only
// the members this app calls. A mirror class declares static fields of the types in this package,
// named like the members of the target class; load() binds each one it can find (others stay null).
package reflection;

import com.ag.reflect.AGMethodParams;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class ClassLoaderHelper {
    private ClassLoaderHelper() {
    }

    /** The target class, or null when this platform has no class of that name. */
    public static Class<?> load(Class<?> mirror, String className) {
        try {
            return load(mirror, Class.forName(className));
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static Class<?> load(Class<?> mirror, Class<?> target) {
        for (Field field : mirror.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())
                    || field.getType().getPackage() != ClassLoaderHelper.class.getPackage()) {
                continue;
            }
            try {
                field.set(null, field.getType().getConstructor(Class.class, Field.class).newInstance(target, field));
            } catch (ReflectiveOperationException e) {
                // the target has no such member on this platform
            }
        }
        return target;
    }

    static Method findMethod(Class<?> target, Field field) throws NoSuchMethodException {
        AGMethodParams params = field.getAnnotation(AGMethodParams.class);
        Method found = null;
        if (params != null) {
            found = target.getDeclaredMethod(field.getName(), params.value());
        } else {
            for (Method m : target.getDeclaredMethods()) {
                if (m.getName().equals(field.getName())) {
                    found = m;
                    break;
                }
            }
        }
        if (found == null) throw new NoSuchMethodException(field.getName());
        found.setAccessible(true);
        return found;
    }

    static Constructor<?> findConstructor(Class<?> target, Field field) throws NoSuchMethodException {
        AGMethodParams params = field.getAnnotation(AGMethodParams.class);
        Constructor<?> found = params != null
                ? target.getDeclaredConstructor(params.value()) : target.getDeclaredConstructors()[0];
        found.setAccessible(true);
        return found;
    }
}

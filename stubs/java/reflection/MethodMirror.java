// Stand-in for the virtual-app engine's reflection helpers (a host program that can't be had): only
// the members this app calls.
package reflection;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MethodMirror<T> {
    final Method method;

    public MethodMirror(Class<?> target, Field mirrorField) throws NoSuchMethodException {
        method = ClassLoaderHelper.findMethod(target, mirrorField);
    }
}

// Stand-in for the virtual-app engine's reflection helpers (a host program that can't be had): only
// the members this app calls.
package reflection;

import java.lang.reflect.Field;

public class StaticMethodMirror<T> extends MethodMirror<T> {
    public StaticMethodMirror(Class<?> target, Field mirrorField) throws NoSuchMethodException {
        super(target, mirrorField);
    }
}

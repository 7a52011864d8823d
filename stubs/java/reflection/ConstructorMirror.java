// Stand-in for the virtual-app engine's reflection helpers (a host program that can't be had): only
// the members this app calls.
package reflection;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public class ConstructorMirror<T> {
    final Constructor<?> constructor;

    public ConstructorMirror(Class<?> target, Field mirrorField) throws NoSuchMethodException {
        constructor = ClassLoaderHelper.findConstructor(target, mirrorField);
    }
}

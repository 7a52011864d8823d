// Stand-in for the virtual-app engine's reflection helpers (a host program that can't be had): only
// the members this app calls.
package reflection;

import java.lang.reflect.Field;

public class StaticObjectMirror<T> extends FieldMirror<T> {
    public StaticObjectMirror(Class<?> target, Field mirrorField) throws NoSuchFieldException {
        super(target, mirrorField);
    }
}

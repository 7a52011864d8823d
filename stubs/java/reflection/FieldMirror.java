// Stand-in for the virtual-app engine's reflection helpers (a host program that can't be had): only
// the members this app calls.
package reflection;

import java.lang.reflect.Field;

public class FieldMirror<T> {
    private final Field field;

    public FieldMirror(Class<?> target, Field mirrorField) throws NoSuchFieldException {
        field = target.getDeclaredField(mirrorField.getName());
        field.setAccessible(true);
    }

    @SuppressWarnings("unchecked")
    public T get(Object object) {
        try {
            return (T) field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public void set(Object object, T value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}

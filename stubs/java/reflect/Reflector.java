// Stand-in for the virtual-app engine's reflection helpers (a host program that can't be had): only
// the members this app calls.
package reflect;

import java.lang.reflect.Field;

public class Reflector {
    private final Object target;

    public Reflector(Object target) {
        this.target = target;
    }

    /** Sets a field declared by the target's class or one of its superclasses. */
    public void setField(String name, Object value) throws ReflectiveOperationException {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                field.set(target, value);
                return;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}

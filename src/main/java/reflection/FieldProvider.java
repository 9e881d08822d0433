package reflection;

import java.lang.reflect.Field;

import scala.Option;
import scala.reflect.Manifest;

/**
 * Reflective access to the private fields of one target object. newField names a field declared on
 * the target's class or one of its superclasses; a field that does not exist yields nothing and
 * binds nothing.
 */
public class FieldProvider {
    private final Object target;

    public FieldProvider(Object target) {
        this.target = target;
    }

    public <T> FieldProvider.Field<T> newField(String name, Manifest<?> manifest) {
        return new FieldProvider.Field<T>(target, name, manifest.runtimeClass());
    }

    /** One named field of the target, typed T. */
    public static final class Field<T> {
        private final Object target;
        private final java.lang.reflect.Field field;
        private final Class<?> type;

        Field(Object target, String name, Class<?> type) {
            this.target = target;
            this.type = type;
            this.field = find(target == null ? null : target.getClass(), name);
        }

        private static java.lang.reflect.Field find(Class<?> cls, String name) {
            for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
                try {
                    java.lang.reflect.Field f = c.getDeclaredField(name);
                    f.setAccessible(true);
                    return f;
                } catch (NoSuchFieldException | RuntimeException e) {
                    // look in the superclass
                }
            }
            return null;
        }

        /** The field's value when it exists, is set and has the manifest's type. */
        @SuppressWarnings("unchecked")
        public <U> Option<U> elements() {
            if (field == null) {
                return Option.empty();
            }
            try {
                Object value = field.get(target);
                Class<?> boxed = java.lang.invoke.MethodType.methodType(type).wrap().returnType();
                return boxed.isInstance(value) ? Option.apply((U) value) : Option.<U>empty();
            } catch (IllegalAccessException e) {
                return Option.empty();
            }
        }

        /** Writes value into the field; does nothing when the field does not exist. */
        public void bind(T value) {
            if (field == null) {
                return;
            }
            try {
                field.set(target, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}

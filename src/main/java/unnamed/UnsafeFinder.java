/*
 * Finds the sun.misc.Unsafe instance by reading each declared field of Unsafe with a null receiver
 * and returning the first value that is an Unsafe. As a PrivilegedExceptionAction it can be passed
 * to AccessController.doPrivileged. caseId only decides what happens when no such field exists: 0
 * throws, and any other value returns null.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeFinder implements PrivilegedExceptionAction {

    public final int caseId;

    public UnsafeFinder(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object run() throws IllegalAccessException {
        Unsafe unsafe = null;
        switch (caseId){
            case 0: {
                // Scans Unsafe's static fields for its singleton; fails if none is found
                Field[] declaredFields = Unsafe.class.getDeclaredFields();
                int length = declaredFields.length;
                for (int i = 0; i < length; i++) {
                    Field field = declaredFields[i];
                    // setAccessible is needed because the field may be private; a refusal there
                    // raises an unchecked exception rather than the declared
                    // IllegalAccessException.
                    field.setAccessible(true);
                    Object value = field.get(null);
                    if (Unsafe.class.isInstance(value)) {
                        return (Unsafe) Unsafe.class.cast(value);
                    }
                }
                throw new NoSuchFieldError("the Unsafe");
            }
            case 1: {
                // Same scan as case 0, but when no instance is found it returns null instead of
                // throwing NoSuchFieldError; the default branch behaves the same way.
                Field[] declaredFields = Unsafe.class.getDeclaredFields();
                int length = declaredFields.length;
                for (int i = 0; i < length; i++) {
                    Field field = declaredFields[i];
                    field.setAccessible(true);
                    Object value = field.get(null);
                    if (Unsafe.class.isInstance(value)) {
                        unsafe = (Unsafe) Unsafe.class.cast(value);
                        break;
                    }
                }
                return unsafe;
            }
            default: {
                Field[] declaredFields = Unsafe.class.getDeclaredFields();
                int length = declaredFields.length;
                for (int i = 0; i < length; i++) {
                    Field field = declaredFields[i];
                    field.setAccessible(true);
                    Object value = field.get(null);
                    if (Unsafe.class.isInstance(value)) {
                        unsafe = (Unsafe) Unsafe.class.cast(value);
                        break;
                    }
                }
                return unsafe;
            }
        }
    }
}

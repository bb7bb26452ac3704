/*
 * Looks up Base64.decode(String, int) once, at class initialization. If the lookup fails, the
 * class fails to initialize and the JVM rejects later uses of it with NoClassDefFoundError.
 */
package unnamed;

import android.util.Base64;

import java.lang.reflect.Method;

public final class ReflectedMethods {
    /** Base64.decode(String, int). */
    public static final Method decodeMethod;

    static {
        try {
            decodeMethod = Base64.class.getMethod("decode", String.class, int.class);
        } catch (NoSuchMethodException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}

/*
 * Loads a class by name through the given loader and runs its static initializers, since
 * initialize is true.
 */
package unnamed;

public final class ClassLoading {
    public static Class load(ClassLoader loader, String name) throws ClassNotFoundException {
        return Class.forName(name, true, loader);
    }
}

/*
 * Stand-in for the native VCL library: a listener made by one of the *ListenerNative.create calls.
 * It keeps the target and its method names; firing calls the named method by reflection, as the
 * native library calls back into Java.
 */
package vclstub;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

final class Listener {
    final Object target;
    final String[] names;

    private Listener(Object target, String[] names) {
        this.target = target;
        this.names = names;
    }

    static int create(Object target, String... names) {
        return Model.add(new Listener(target, names));
    }

    static void free(int handle) {
        Model.remove(handle);
    }

    /**
     * Calls the index-th named method of the listener behind handle with args.
     */
    static void fire(int handle, int index, Object... args) {
        Listener l = Model.get(handle);
        if (l == null) {
            return;
        }
        for (Class<?> c = l.target.getClass(); c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(l.names[index]) && m.getParameterCount() == args.length) {
                    try {
                        m.setAccessible(true);
                        m.invoke(l.target, args);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    } catch (InvocationTargetException e) {
                        Throwable t = e.getCause();
                        throw (t instanceof RuntimeException) ? (RuntimeException) t : new IllegalStateException(t);
                    }
                    return;
                }
            }
        }
        throw new IllegalStateException("no method " + l.names[index] + " on " + l.target);
    }
}

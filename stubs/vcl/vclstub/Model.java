/*
 * Stand-in for the native VCL library: the one table of handles that every stand-in shares.
 * Handles are new non-zero ints; 0 always means failure.
 */
package vclstub;

import java.util.HashMap;
import java.util.Map;

public final class Model {
    private static int next = 1;
    private static final Map<Integer, Object> handles = new HashMap<>();

    private Model() {
    }

    static synchronized int add(Object o) {
        handles.put(next, o);
        return next++;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T get(int handle) {
        return (T) handles.get(handle);
    }

    static synchronized Object remove(int handle) {
        return handles.remove(handle);
    }
}

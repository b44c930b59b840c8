/*
 * Stand-in for the native VCL library: valnotia.awt.vcl.VCLToolkitNative.
 */
package vclstub;

import java.awt.Rectangle;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

public final class VCLToolkitNative {
    /**
     * The native window classes the stand-in knows; any other name fails with 0.
     */
    static final List<String> CLASSES = Arrays.asList("window", "framewindow", "modaldialog",
        "FileDialog_open", "FileDialog_save", "pushButton", "checkbox", "radiobutton", "combobox",
        "listbox", "fixedtext", "edit", "multilineedit", "scrollbar");

    public static int beeps;

    private VCLToolkitNative() {
    }

    public static int create() {
        return Model.add(new Object());
    }

    public static void free(int id) {
        Model.remove(id);
    }

    public static int createComponent(int id, int classId, String name, int style, int parentId) {
        Win parent = (parentId != 0) ? Win.of(parentId) : null;
        if (!CLASSES.contains(name) || (classId != 0 && parent == null)) {
            return 0;
        }
        Win w = new Win(classId == 0, name, style, parent);
        w.id = Model.add(w);
        w.toolkit = id;
        if (w.top) {
            Win.tops.add(w);
        } else {
            parent.children.add(w);
        }
        return w.id;
    }

    public static int createScreenCompatibleDevice(int id) {
        Rectangle r = Screen.workArea();
        return Model.add(new Device(null, r.width, r.height));
    }

    public static void beep(int id) {
        beeps++;
    }

    public static Rectangle getWorkArea(int id) {
        return Screen.workArea();
    }

    /**
     * The project passes the field name and its type signature.
     */
    public static Object getObjectField(Object t, String name, String signature) {
        for (Class<?> c = t.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(t);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }
}

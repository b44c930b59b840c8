/*
 * Stand-in for the native VCL library: valnotia.awt.vcl.VCLFontNative.
 */
package vclstub;

import java.awt.Font;

public final class VCLFontNative {
    private VCLFontNative() {
    }

    public static int create(String name, boolean bold, boolean italic) {
        return Model.add(new FontRec(new Font(name, (bold ? Font.BOLD : 0) | (italic ? Font.ITALIC : 0), 12)));
    }

    public static void free(int ref) {
        Model.remove(ref);
    }

    public static void setSize(int ref, int size) {
        ((FontRec) Model.get(ref)).size = size;
    }

    public static int getSize(int ref) {
        return ((FontRec) Model.get(ref)).size;
    }

    public static int getStyle(int ref) {
        return ((FontRec) Model.get(ref)).style;
    }

    public static String getName(int ref) {
        return ((FontRec) Model.get(ref)).name;
    }
}

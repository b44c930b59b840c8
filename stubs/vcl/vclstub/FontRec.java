/*
 * Stand-in for the native VCL library: a native font, its name, style and size.
 */
package vclstub;

import java.awt.Font;

final class FontRec {
    String name;
    int style;
    int size = 12;

    FontRec(Font f) {
        name = f.getName();
        style = f.getStyle();
        size = f.getSize();
    }

    Font font() {
        return new Font(name, style, size);
    }

    static Font of(int handle) {
        return ((FontRec) Model.get(handle)).font();
    }
}

/*
 * Stand-in for the native VCL library: a graphics is Java2D state on one device.
 */
package vclstub;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;

final class Gfx {
    static final int COL_TRANS = 0xFF000000;

    final Device device;
    Rectangle clip;
    int rop;
    Font font = new Font(Font.DIALOG, Font.PLAIN, 12);

    Gfx(Device device) {
        this.device = device;
    }

    /**
     * Java2D in this state drawing in color as the natives get it (argb ^ COL_TRANS), or null for
     * COL_TRANS, which means none.
     */
    Graphics2D pen(int color) {
        if (color == COL_TRANS) {
            return null;
        }
        Graphics2D g = device.graphics(clip, rop);
        g.setColor(new Color(color ^ COL_TRANS, true));
        g.setFont(font);
        return g;
    }
}

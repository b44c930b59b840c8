/*
 * Stand-in for the native VCL library: a graphics is Java2D state on one device.
 */
package vclstub;

import java.awt.Font;
import java.awt.Rectangle;

final class Gfx {
    final Device device;
    Rectangle clip;
    int rop;
    Font font = new Font(Font.DIALOG, Font.PLAIN, 12);

    Gfx(Device device) {
        this.device = device;
    }
}

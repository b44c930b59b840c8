/*
 * Stand-in for the native VCL library: the stand-in screen. Its work area and resolution are
 * settings (system properties vclstub.screen.width, .height and .dpi) with plain defaults.
 */
package vclstub;

import java.awt.Rectangle;

final class Screen {
    private Screen() {
    }

    static Rectangle workArea() {
        return new Rectangle(0, 0, Integer.getInteger("vclstub.screen.width", 1024),
                             Integer.getInteger("vclstub.screen.height", 768));
    }

    static int dpi() {
        return Integer.getInteger("vclstub.screen.dpi", 96);
    }
}

package valnotia.awt.vcl;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.image.BufferedImage;

import vclstub.Vcl;

/**
 * Shows controls in a frame with native peers, and measures a font as the native side does.
 */
final class Controls {
    private Controls() {
    }

    /**
     * Peers are attached before bounds and visibility are set, and the flush lets the native side
     * catch up before the frame is returned.
     */
    static Frame show(VCLToolkit tk, Component... cs) {
        Frame f = new Frame();
        f.setLayout(new FlowLayout());
        for (Component c : cs) {
            f.add(c);
        }
        Vcl.attach(tk, f);
        f.setBounds(0, 0, 400, 300);
        f.setVisible(true);
        Vcl.flush(tk);
        return f;
    }

    static FontMetrics metrics(Font font) {
        return new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).getGraphics().getFontMetrics(font);
    }
}

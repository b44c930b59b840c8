package valnotia.awt.vcl;

import java.awt.Frame;

/**
 * Frame shown inside a native window of the host, named by its handle; 0 means there is none and
 * the frame becomes a normal top-level frame.
 */
public class VCLEmbeddedFrame extends Frame {
    int parentHandle;

    /**
     * The constructor only stores the handle and makes nothing native.
     */
    public VCLEmbeddedFrame(int parentHandle) {
        this.parentHandle = parentHandle;
    }
}

package valnotia.awt.vcl;

import java.awt.Dimension;

/**
 * Native printer devices; a device handle is drawn on like any other device. 0 means failure.
 */
class VCLPrinterDeviceNative {
    /**
     * Returns 0 when no printer can be had for the job.
     */
    static native int       create(int toolkitId, String jobTitle);
    /**
     * Each handle from create is freed once. VCLPrintJob ends any open page before freeing.
     */
    static native void      free(int device);
    /**
     * startPage and endPage come in pairs, and drawing lands on the page between them.
     */
    static native void      startPage(int device);
    static native void      endPage(int device);
    static native Dimension getPageSize(int device);
    static native int       getResolution(int device);
    /**
     * Prints the native component at x, y of the device's current page.
     */
    static native void      printVCLComponent(int device, int component, int x, int y);
}

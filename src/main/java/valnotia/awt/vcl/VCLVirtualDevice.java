/*
 * Native off-screen device calls keyed by integer handles. createDevice builds a device from a
 * reference device handle.
 */
package valnotia.awt.vcl;

import java.awt.Dimension;

class VCLVirtualDevice {
    native static void      free(int devId);
    native static void      setSize(int devId, int w, int h);
    native static Dimension getSize(int devId);
    native static void      clear(int devId);

    native static int       createDevice(int refdevId);
}

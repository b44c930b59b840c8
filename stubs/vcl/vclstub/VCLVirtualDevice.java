/*
 * Stand-in for the native VCL library: valnotia.awt.vcl.VCLVirtualDevice. A virtual device and the
 * drawing device made from it are one device under two handles.
 */
package vclstub;

public final class VCLVirtualDevice {
    private VCLVirtualDevice() {
    }

    public static void free(int devId) {
        Model.remove(devId);
    }

    public static void setSize(int devId, int w, int h) {
        ((Device) Model.get(devId)).setSize(w, h);
    }

    public static int createDevice(int refdevId) {
        return VCLDevice.dup(refdevId);
    }
}

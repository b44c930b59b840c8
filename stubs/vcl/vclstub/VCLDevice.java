/*
 * Stand-in for the native VCL library: valnotia.awt.vcl.VCLDevice. A duplicated handle names the
 * same device.
 */
package vclstub;

public final class VCLDevice {
    private VCLDevice() {
    }

    public static int dup(int no) {
        Object d = Model.get(no);
        return (d instanceof Device) ? Model.add(d) : 0;
    }

    public static void free(int no) {
        Model.remove(no);
    }

    public static int getGraphics(int no) {
        Object d = Model.get(no);
        return (d instanceof Device) ? Model.add(new Gfx((Device) d)) : 0;
    }
}

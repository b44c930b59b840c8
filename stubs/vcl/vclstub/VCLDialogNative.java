/*
 * Stand-in for the native VCL library: valnotia.awt.vcl.VCLDialogNative. execute shows the dialog
 * and blocks until endExecute or a user call ends it, which hides it, then returns the result.
 */
package vclstub;

public final class VCLDialogNative {
    private VCLDialogNative() {
    }

    public static void setTitle(int windowRef, String s) {
        Win.of(windowRef).title = s;
    }

    public static void setResizable(int windowRef, boolean b) {
        Win.of(windowRef).resizable = b;
    }

    public static short execute(int ref) {
        Win w = Win.of(ref);
        synchronized (w) {
            w.executing = true;
            w.notifyAll();
        }
        VCLComponentNative.setVisible(ref, true);
        synchronized (w) {
            while (w.executing) {
                try {
                    w.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        VCLComponentNative.setVisible(ref, false);
        return w.result;
    }

    public static void endExecute(int ref) {
        end(Win.of(ref), (short) 0);
    }

    static void end(Win w, short result) {
        VCLComponentNative.setVisible(w.id, false);
        synchronized (w) {
            w.result = result;
            w.executing = false;
            w.notifyAll();
        }
    }
}

/*
 * Creates and frees native window listeners that call back the peer methods named by the strings
 * passed in.
 */
package valnotia.awt.vcl;

class VCLWindowListenerNative {
    native static int  create(Object peer, String windowOpened, 
			      String windowClosed, String windowActivated, 
			      String windowDeactivated);
    native static void free(int wid);
}

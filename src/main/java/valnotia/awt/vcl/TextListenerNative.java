/*
 * Creates and frees native text listener proxies that call a named method on target.
 */
package valnotia.awt.vcl;

class TextListenerNative {

    static native int create (Object target, String proxyName);

    static native void free (int listenerId);

}

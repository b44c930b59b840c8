/*
 * Declares native calls to get, free and set the echo character of a text field handle.
 */
package valnotia.awt.vcl;

class TextFieldNative {

    static native int getInterface (int windowId);

    static native void free (int interfaceId);

    static native void setEchoChar (int interfaceId, char c);

}

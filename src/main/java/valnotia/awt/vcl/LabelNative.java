/*
 * Native calls on a label, using the int handle from getInterface, to set its text and alignment.
 */
package valnotia.awt.vcl;

class LabelNative {

    static native int getInterface    ( int nativeLabel );
    static native void free           ( int labelInterface);
    static native void setAlignment   ( int interfaceLabel, int alignment);
    static native void setText        ( int interfaceLabel, String text);
}

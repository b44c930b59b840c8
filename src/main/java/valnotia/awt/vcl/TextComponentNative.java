/*
 * Declares native calls on a text component's interface handle, which getInterface obtains from a
 * window id and free releases. Between those two calls, callers read and set the text, caret and
 * selection, switch editing on or off, and attach or detach text listener proxies by their ids.
 */
package valnotia.awt.vcl;

class TextComponentNative {

    static native int getInterface (int windowId);

    static native void free (int interfaceId);

    static native int getCaretPosition (int interfaceId);

    static native int getSelectionEnd (int interfaceId);

    static native int getSelectionStart (int interfaceId);

    static native String getText (int interfaceId);

    static native void select (int interfaceId, int selectionStart, int selectionEnd);

    static native void setCaretPosition (int interfaceId, int position);

    static native void setEditable (int interfaceId, boolean editable);

    static native void setText (int interfaceId, String txt);

    static native void addTextListener (int interfaceId, int listenerId);

    static native void removeTextListener (int interfaceId, int listenerId);

}

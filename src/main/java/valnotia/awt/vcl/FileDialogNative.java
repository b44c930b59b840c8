/*
 * Native calls on a file dialog, addressed by the int handle from getInterface, for its path and
 * file name filter.
 */
package valnotia.awt.vcl;

import java.io.FilenameFilter;

class FileDialogNative {

    static native int getInterface    ( int nativeFileDialog );
    static native void free           ( int fileDialogInterface);
    static native void setPath        ( int fileDialogInterface, String aPath);
    static native String getPath      ( int fileDialogInterface);
    static native void setFilenameFilter( int fileDialogInterface, FilenameFilter filter);
}

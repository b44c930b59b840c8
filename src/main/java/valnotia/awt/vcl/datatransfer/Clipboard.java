package valnotia.awt.vcl.datatransfer;

import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;

/**
 * The system clipboard, backed by the native clipboard.
 * String selections placed on it are passed to the native side,
 * and its contents are read back from the native clipboard text.
 */
public class Clipboard extends java.awt.datatransfer.Clipboard {

    /**
     * Registered with the native clipboard in the constructor, before the supported formats are
     * fetched.
     */
    private static String FORMAT_JAVA_BLOB = "FORMAT_JAVA_BLOB";

    private native int registerFormatName( String formatName );
    private native String[] getSupportedFormats();
    private native void setContent( int nContent );
    private native int getContent();
    private native void setClipboardText( StringSelection rData );
    private native String getClipboardText();

    private static String[] formatList;

    public Clipboard() {
	super("System");

	registerFormatName( FORMAT_JAVA_BLOB );
	// formatList is static, so each new Clipboard replaces the list for all instances.
	formatList = getSupportedFormats();
    }

    /**
     * Sets the clipboard object.  A previous, different owner is
     * notified that it lost ownership. String selections are also
     * passed to the native clipboard.
     * @param contents The transferable object containing the data
     * to place on the clipboard.
     * @param owner The owner of the transferable object.
     * @see Transferable
     * @see ClipboardOwner
     */
    public synchronized void setContents(
	Transferable contents,
	ClipboardOwner owner) {

	// The old owner is told only when the owner changes; setting contents again with the same
	// owner sends no notice.
	if (this.owner != null && this.owner != owner) {
	    this.owner.lostOwnership(this, this.contents);
	}
	this.owner = owner;
	this.contents = contents;

	// Only string selections reach the native clipboard; other transferables are kept in this
	// object alone.
	if (contents instanceof StringSelection) {
	    setClipboardText( (StringSelection)contents );
	}
    }

    /**
     * Retrieves the text of the native clipboard.
     * @param requestor Not used.
     * @return A StringSelection with the clipboard text, or null
     * if there is none.
     * @see Transferable
     */
    synchronized public Transferable getContents(Object requestor) {
	// Reads the native text each time rather than the stored contents, so a non-string
	// transferable set here is not returned.
	String rClipboardData =  getClipboardText();
	return rClipboardData != null ? new StringSelection( rClipboardData ) : null;
    }

    /**
     * Notifies the current owner that it lost the clipboard
     * contents and clears owner and contents.
     */
    synchronized public void lostSelectionOwnership() {
	if (owner != null) {
	    owner.lostOwnership(this, contents);
	    owner = null;
	    contents = null;
	}
    }
}

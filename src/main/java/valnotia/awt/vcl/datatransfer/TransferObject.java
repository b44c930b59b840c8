package valnotia.awt.vcl.datatransfer;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.Vector;

/**
 * This class wraps transferable objects from the VCL.
 */
public class TransferObject implements Transferable {

    /**
     * Native type names looked up in supportedNativeTypes.
     */
    static String STRING_TYPE       = "STRING";
    static String JAVABLOB_TYPE     = "JAVABLOB";

    /**
     * stringFlavor's MIME type, compared in isDataFlavorSupported after the plain text and string
     * flavors are ruled out.
     */
    static String SERIAL_MIME = DataFlavor.stringFlavor.getMimeType();
    static String TEXT_MIME = DataFlavor.plainTextFlavor.getMimeType();

    /**
     * The SOT transferObject
     */
    private int nSotDataObject;
    /**
     * Handle returned by init and released in finalize.
     */
    private int nId;

    /**
     * A vector containing all the supported types in string representation
     */
    private Vector supportedNativeTypes = new Vector();

    private native int init();

    private native void dispose( int nId );

    /**
     * Gets the string data from the native object.
     */
    private native String getStringData( int nWhat );

    private native byte[] getSerializedData( int nWhat );

    /**
     * Tests natively if the given format type is supported.
     */
    private native boolean isFormatSupported( int nType );


    public TransferObject() {
	// The native object is allocated here and lives until finalize disposes it.
	nId = init();
	// The native format types are numbered in the order of these names.
	String[] types = { STRING_TYPE, JAVABLOB_TYPE };
	for (int i = 0; i < types.length; i++) {
	    if (isFormatSupported(i)) {
		supportedNativeTypes.addElement(types[i]);
	    }
	}
    }

    public void finalize() {
	dispose( nId );
    }

    /**
     * Returns an array of supported data formats, but isn't working at the
     * moment. For the moment, one has to determine whether a special
     * data flavor is supported calling isDataFlavorSupported().
     * @return Will return null at the moment.
     * @see DataFlavor
     */
    public DataFlavor[] getTransferDataFlavors() {
	return null;
    }

    /**
     * Tests if the requested data flavor is supported by this
     * transfer object.
     * @param dataFlavor The requested data flavor.
     * @return Returns true if this is a supported flavor.
     * @see DataFlavor
     */
    public boolean isDataFlavorSupported(DataFlavor dataFlavor) {
	if( dataFlavor == null ) {
	    return false;
	} else if ( dataFlavor.equals( DataFlavor.plainTextFlavor )
		    || dataFlavor.equals( DataFlavor.stringFlavor ) ) {
	    // Plain text and string flavors both map to the one native string type.
	    return supportedNativeTypes.contains( STRING_TYPE );
	} else if ( dataFlavor.getMimeType().equals( SERIAL_MIME ) ) {
	    return supportedNativeTypes.contains( JAVABLOB_TYPE );
	} else {
	    return false;
	}
    }

    /**
     * Gets the transferable object in a specific data flavor.
     * For the plain text and string flavors a string is returned,
     * for the serialized mime type the serialized bytes.
     * @param flavor
     * @return The data as an Object.
     * @exception UnsupportedFlavorException Thrown if this
     * flavor is not supported.
     */
    public Object getTransferData(DataFlavor flavor)
	throws UnsupportedFlavorException, IOException {

	Object rData;
	// Unsupported flavors throw before any native data is fetched.
	if (!isDataFlavorSupported(flavor)) {
	    throw new UnsupportedFlavorException(flavor);
	}
	else if ( flavor.equals( DataFlavor.plainTextFlavor )
		  || flavor.equals( DataFlavor.stringFlavor ) ) {
	    // Both text flavors return a String, so a plainTextFlavor caller gets a String and not a
	    // Reader.
	    rData = getStringData( 0 );
	} else if ( flavor.getMimeType().equals( SERIAL_MIME )) {
	    // The serialized flavor returns the raw byte array, not a deserialized object.
	    rData =  getSerializedData( 0 );
	} else {
	    rData = null;
	}
	return rData;
    }
}

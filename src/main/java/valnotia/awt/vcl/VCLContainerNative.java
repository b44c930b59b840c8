/*
 * Native calls on a container handle created from a component id. The handle is passed to every
 * call and must be released with free; the calls cover insets, validation bracketing, attaching
 * container listeners, the dialog-control flag and reading children by position.
 */
package valnotia.awt.vcl;

import java.awt.Insets;

class VCLContainerNative {
	static native int    createByComponent( int id );
  static native void 	free( int containerId );
  static native Insets	getInsets( int containerId );
  static native void 	setInsets( int containerId, int top, int left, int bottom, int right );
  static native void 	beginValidate( int containerId );
  static native void 	endValidate( int containerId );
  static native void 	addContainerListener( int containerId, int containerListenerId );
  static native void 	removeContainerListener( int containerId, int containerListenerId );
  static native int   	getComponent( int containerId );
  static native void 	enableDialogControl( int containerId, boolean b );
  /**
   * Children are read by position; getChild returns an int handle for the child at that position.
   */
  static native int		countChildren( int containerId );        	
  static native int		getChild( int containerId, int pos );        		
}

/*
 * Connects an AWT Label to a native label interface obtained from the component's native id, and
 * pushes the label's alignment and text to it.
 */
package valnotia.awt.vcl;

import java.awt.Dimension;
import java.awt.Label;
import java.awt.peer.LabelPeer;

public class VCLLabelPeer extends VCLComponentPeer implements LabelPeer {
	int labelId;

    public VCLLabelPeer(int id, Label target, VCLToolkit vcltoolkit) {
        super(id, target, vcltoolkit);
    }

	/**
	 * Frees the label interface before the component's own and zeroes the id, so repeat calls do
	 * nothing.
	 */
	protected void freeInterface() {
		if( labelId != 0 ) {
			LabelNative.free( labelId );
			labelId = 0;
		}
		super.freeInterface();
	}

	public void setAlignment( int alignment ) {
		// only the known Label alignments are passed on
		if( alignment == Label.RIGHT || alignment == Label.LEFT || alignment == Label.CENTER ) {
			LabelNative.setAlignment( labelId, alignment );
		}
	}

	public void setText( String text ) {
		// A null text is sent as an empty string.
		if( text == null )
			LabelNative.setText( labelId, "" );
		else
			LabelNative.setText( labelId, text );
	}

	protected void createInterface() {
		super.createInterface();

		// Needs super.createInterface to have run so getID is valid; zero means failure.
		labelId = LabelNative.getInterface( this.getID() );

		if( labelId == 0 )
			throw new NullPointerException( "VCLLabelPeer.createInterface()" );
	}

	protected void setProperties() {
		Label l = (Label) super.target;

		setAlignment( l.getAlignment() );
		setText( l.getText() );
		super.setProperties();
	}

	public Dimension getMinimumSize() {
		Dimension min = super.getMinimumSize();
		// Adds fixed padding, e.g. a 40 by 12 base gives 54 by 20.
		return new Dimension( min.width + 14, min.height + 8 );
	}
}

/*
 * Backs an AWT Canvas with a plain component peer whose reported sizes follow the canvas's own
 * current size.
 */
package valnotia.awt.vcl;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.peer.CanvasPeer;

public class VCLCanvasPeer extends VCLComponentPeer
    implements CanvasPeer {
    public VCLCanvasPeer (int id, Canvas target, VCLToolkit toolkit)
	{
	super (id, target, toolkit);
	}

    public Dimension getMinimumSize ()
    	{
	// Minimum and preferred sizes both equal the target's present size, so a layout keeps the
	// canvas as it is.
	return target.getSize();
	}

    public Dimension getPreferredSize ()
	{
	return getMinimumSize();
	}

    public GraphicsConfiguration getAppropriateGraphicsConfiguration (GraphicsConfiguration gc)
	{
	return null;
	}
    }

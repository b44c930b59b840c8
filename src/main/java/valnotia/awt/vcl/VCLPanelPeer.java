/*
 * Panel peer that only hands its window id, panel and toolkit to the container peer.
 */
package valnotia.awt.vcl;

import java.awt.Panel;
import java.awt.peer.PanelPeer;

public class VCLPanelPeer extends VCLContainerPeer implements PanelPeer {
  public VCLPanelPeer( int id, Panel target, VCLToolkit toolkit ) {
    super( id, target, toolkit );
  }
}

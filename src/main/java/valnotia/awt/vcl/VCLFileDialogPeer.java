/*
 * Connects an AWT FileDialog to a native file dialog interface obtained for this window.
 * createInterface acquires it after the base interface, and freeInterface releases it before the
 * base one. When the inherited modal run starts, directory and file are joined into one native
 * path. When the run stops, the chosen path is split back into directory and file, or both are
 * cleared on cancel. AWT setter calls are ignored, so the values are only read at start.
 */
package valnotia.awt.vcl;

import java.awt.Color;
import java.awt.FileDialog;
import java.awt.peer.FileDialogPeer;
import java.io.File;
import java.io.FilenameFilter;

public class VCLFileDialogPeer extends VCLDialogPeer implements FileDialogPeer {

  /**
   * Zero means no native interface is held.
   */
  int fileDialogId;  // referenced VCL native interface pointer

  public
  VCLFileDialogPeer( int windowRef, FileDialog dialog, VCLToolkit kit)
  {
    super( windowRef, dialog, kit);
  }

  protected void
  createInterface()
  {
    super.createInterface();
    fileDialogId = FileDialogNative.getInterface( getID());
    if( fileDialogId == 0)
      throw new NullPointerException( "VCLFileDialogPeer.createInterface()");
  }

  protected void
  freeInterface()
  {
    // Resetting to zero makes a repeated free call a no-op.
    if( fileDialogId != 0)
    {
      FileDialogNative.free( fileDialogId);
      fileDialogId = 0;
    }
    super.freeInterface();
  }


  protected void
  modalDialogStarted()
  {
    FileDialog fdialog = (FileDialog) target;

    // prepare VCL native path
    String file = (fdialog.getFile() == null) ? "" : fdialog.getFile();
    String dir = (fdialog.getDirectory() == null) ? "" : fdialog.getDirectory();
    // Example with separator '/': dir "/tmp" and file "a.txt" give "/tmp/a.txt", while an empty
    // dir gets no separator, so the path is just "a.txt".
    if( !dir.endsWith( File.separator) && dir.length() != 0)
      dir += File.separator;

    FileDialogNative.setPath( fileDialogId, dir + file);
  }

  protected void
  modalDialogStopped( int retVal)
  {
    FileDialog fileDialog = (FileDialog) target;

    if( retVal != RET_CANCEL)
    {
      // split VCL native path
      String path = FileDialogNative.getPath( fileDialogId);
      // Example: "/tmp/a.txt" gives pos 4, file "a.txt" and directory "/tmp/". With no separator,
      // pos is -1, so the whole path becomes the file and the directory is empty.
      int pos = path.lastIndexOf( File.separatorChar);
      fileDialog.setFile( path.substring( pos + 1));
      fileDialog.setDirectory( path.substring( 0, pos + 1));
    } else {
      // user selected "Cancel"
      fileDialog.setFile( null);
      fileDialog.setDirectory( null);
    }
  }

  public void setDirectory(String dir) {}

  public void setFile(String file) {}

  public void setFilenameFilter(FilenameFilter filter) {}

  /**
   * Because super is not called, the base class minimum-size clamp never runs for file dialogs.
   */
  public void setBounds(int x, int y, int width, int height) {}

  public void setBackground( Color c) {}

  protected void setProperties() {
    super.setProperties();
  }
}

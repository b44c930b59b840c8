/*
 * Static native calls that free, draw, zoom and attach graphics by int reference.
 */
package valnotia.awt.vcl;

public class XViewNative {
  static native void free(int ref);

  static native void draw(int ref, int x, int y);
  static native void setZoom(int ref, float zoomX, float zoomY);
  static native boolean setGraphics(int ref, int gref);
}

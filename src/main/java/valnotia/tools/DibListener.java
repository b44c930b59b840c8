/*
 * Receives the dimensions and completion status that a consuming Dib forwards.
 */
package valnotia.tools;

public interface DibListener {
  void imageEvent(int status,Dib dib);
  void setDimensions(int w,int h);
}

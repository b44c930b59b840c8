package valnotia.awt.vcl;

import java.awt.Frame;
import java.awt.List;
import java.io.IOException;
import java.io.OutputStream;

/**
 * OutputStream that appends written text as rows of a List shown in its own frame.
 */
public class VCLConsole extends OutputStream
{
   Frame  frame;
   public VCLConsole()
   {
      list.setBounds( 0, 0, 300, 300 );
      frame = new Frame( "Console" );
      frame.setSize( 300, 300 );
      frame.add( list );
   }

   /**
    * Instance initializers run before the constructor body, so list already exists when the
    * constructor uses it.
    */
   List list = new List( 50 );

  public void close() throws IOException
  {
  }

  public void flush() throws IOException
  {
  }

  public void print( String s )
  {
     // A line end that ends the text is dropped, then strings of two characters or fewer, e.g. a
     // bare "\r\n".
     if( s.endsWith( System.lineSeparator()))
        s = s.substring( 0, s.length() - System.lineSeparator().length());
     if( s.length() > 2 )
        list.add( s );
  }

  public void write( byte[] array )
  {
     // Bytes are decoded with the platform default charset.
     print( new String( array ));
  }


  public void write( byte[] array, int off, int len )
  {
     print( new String( array, off, len ));
  }

  /**
   * Single bytes are discarded.
   */
  public void write( int i )
  {
  }

  public void show()
  {
     frame.show();
  }
}

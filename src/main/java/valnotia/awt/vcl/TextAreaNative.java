/*
 * Declares native size queries for a text area, sized from line and character counts.
 */
package valnotia.awt.vcl;

import java.awt.Dimension;

class TextAreaNative {

    static native Dimension getPreferredSize (int id, int numLines, int numChars);

    static native Dimension getMinimumSize (int id, int numLines, int numChars);

}

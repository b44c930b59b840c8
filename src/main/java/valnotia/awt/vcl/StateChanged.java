/*
 * Callback through which a control reports a new checked state and an index.
 */
package valnotia.awt.vcl;

interface StateChanged {

    void itemStateChanged (boolean b, int i);

}

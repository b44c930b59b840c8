/*
 * Declares one native call mapping an int reference to another.
 */
package valnotia.awt.vcl;

class XInterfaceRef {
    static native int queryXVclComponentRef(int ref);
}

/*
 * Three int codes: top window 0, container 1, simple 2.
 */
package valnotia.awt.vcl;

public interface ComponentType
{
    public static final int TOPWINDOW = 0;
    public static final int CONTAINER = 1;
    public static final int SIMPLE    = 2;
}

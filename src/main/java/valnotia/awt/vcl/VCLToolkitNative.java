/*
 * Native entry points for the toolkit that work on integer handles. Most calls take the toolkit
 * handle first, and VCLToolkit treats a zero result from create, createComponent's callers or
 * createScreenCompatibleDevice as failure.
 */
package valnotia.awt.vcl;

import java.awt.Rectangle;

class VCLToolkitNative {
    native static int  create();
    native static void free(int id);

    native static int createComponent(int id, int classId, String classname,
				      int style, int parentId);
    native static int createScreenCompatibleDevice(int id);

    native static void beep(int id);

    native static int getDesktop(int id);

    native static Rectangle getWorkArea(int id);

    native static Object getObjectField(Object obj, String name, String signature);
}

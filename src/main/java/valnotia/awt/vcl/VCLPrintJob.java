package valnotia.awt.vcl;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.PrintJob;

/**
 * Print job over a native printer device. Each getGraphics starts a new page, ending the one
 * before; end finishes the last page and releases the device.
 */
class VCLPrintJob extends PrintJob {
    private VCLToolkit toolkit;
    private int deviceId;
    private boolean pageOpen;

    /**
     * Returns null when no native printer can be had, as Toolkit.getPrintJob does for a cancelled
     * job.
     */
    static PrintJob getPrintJob(VCLToolkit toolkit, String title) {
	int id = VCLPrinterDeviceNative.create(toolkit.getId(), title);
	return ((id != 0) ? new VCLPrintJob(toolkit, id) : null);
    }

    private VCLPrintJob(VCLToolkit toolkit, int deviceId) {
	this.toolkit = toolkit;
	this.deviceId = deviceId;
    }

    /**
     * deviceId 0 means end has already run, so any later page request returns null.
     */
    public Graphics getGraphics() {
	if (deviceId == 0) {
	    return (null);
	}
	// The open page is ended first, so at most one page is open on the device at a time.
	endPage();
	VCLPrinterDeviceNative.startPage(deviceId);
	pageOpen = true;
	return (new VCLGraphics(deviceId, toolkit));
    }

    private void endPage() {
	if (pageOpen) {
	    VCLPrinterDeviceNative.endPage(deviceId);
	    pageOpen = false;
	}
    }

    public Dimension getPageDimension() {
	return (VCLPrinterDeviceNative.getPageSize(deviceId));
    }

    public int getPageResolution() {
	return (VCLPrinterDeviceNative.getResolution(deviceId));
    }

    /**
     * Pages go to the device in the order they are drawn.
     */
    public boolean lastPageFirst() {
	return (false);
    }

    /**
     * Resetting deviceId makes a repeated end do nothing. This covers finalize running after an
     * explicit end.
     */
    public void end() {
	if (deviceId != 0) {
	    endPage();
	    VCLPrinterDeviceNative.free(deviceId);
	    deviceId = 0;
	}
    }

    public void finalize() {
	end();
    }
}

package valnotia.awt.vcl;

import java.awt.Checkbox;

/**
 * Radio button peer. The native radio button takes the same checkbox interface, so only the
 * native class it is created with differs from VCLCheckbox.
 */
class VCLRadioButton extends VCLCheckbox
    {

    /**
     * stateListener is passed through unchanged, and VCLCheckbox does all the work.
     */
    public VCLRadioButton (int handle, Checkbox checkbox, VCLToolkit toolkit,
			   StateChanged stateListener) {
	super (handle, checkbox, toolkit, stateListener);
	}

    }

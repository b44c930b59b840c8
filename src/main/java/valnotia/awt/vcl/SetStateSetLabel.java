package valnotia.awt.vcl;

/**
 * Lets a checkbox-like peer update its state and label.
 */
interface SetStateSetLabel {

    /**
     *
     * Sets this checkbox to the specified boolean state.  Note that this
     * state is not mutually exclusive within its group.
     *
     * @see java.awt.CheckboxGroup#setSelectedCheckbox
     * @see java.awt.CheckboxGroup#getSelectedCheckbox
     *
     * @param state the boolean to which the state of this checkbox should be set.
     */
    void setState(boolean state);

    /**
     * Sets the string label for this Checkbox to the given String
     * <p>
     * This method changes the label to the new String which it is passed in the parameter
     * @see java.awt.Checkbox#getLabel
     *
     * @param string set the label string to be this value
     */
    void setLabel(String string);
}

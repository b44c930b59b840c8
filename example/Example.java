/*
 * Builds an AWT frame holding a label, text field, button, checkbox, choice and list, and gives
 * four of them listeners that print what arrives. It attaches the frame to the VCL toolkit, shows
 * it and drives the controls through the Vcl helpers. A flush of the toolkit delivers the queued
 * AWT events to the listeners. Last, it prints the frame's native title and the field's native
 * text.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.List;
import java.awt.TextField;
import java.awt.event.ItemEvent;

import valnotia.awt.vcl.VCLToolkit;
import vclstub.Vcl;

/**
 * A frame of VCL controls, shown through the toolkit; the stand-in plays the user and the AWT
 * listeners print what arrived.
 */
public class Example {
    public static void main(String[] args) {
        VCLToolkit tk = Vcl.toolkit();
        Frame frame = new Frame("Example");
        frame.setLayout(new FlowLayout());
        Label label = new Label("Name:");
        TextField field = new TextField(12);
        Button button = new Button("Greet");
        Checkbox box = new Checkbox("Polite");
        Choice choice = new Choice();
        choice.add("Morning");
        choice.add("Evening");
        List list = new List(3);
        list.add("Ada");
        list.add("Grace");
        frame.add(label);
        frame.add(field);
        frame.add(button);
        frame.add(box);
        frame.add(choice);
        frame.add(list);

        // The listener reads the field when the event is handled, so it prints the text at that
        // moment rather than text carried by the event.
        field.addTextListener(e -> System.out.println("field holds \"" + field.getText() + "\""));
        button.addActionListener(e -> System.out.println("button pressed, field holds \"" + field.getText() + "\""));
        box.addItemListener(e -> System.out.println("box " + (e.getStateChange() == ItemEvent.SELECTED ? "ticked" : "cleared")));
        choice.addItemListener(e -> System.out.println("choice picked \"" + choice.getSelectedItem() + "\""));

        Vcl.attach(tk, frame);
        frame.setBounds(0, 0, 400, 200);
        frame.setVisible(true);

        Vcl.type(field, "Ada");
        // This flush dispatches the events queued by the typing before the button, box and choice
        // are driven.
        Vcl.flush(tk);
        Vcl.press(button);
        Vcl.toggle(box);
        // Index 1 is "Evening", the second item added.
        Vcl.pick(choice, 1);
        Vcl.flush(tk);
        // Both values are read from the native windows, not from the AWT components.
        System.out.println("native title \"" + Vcl.win(frame).title + "\", field \"" + Vcl.win(field).text + "\"");
        // System.exit ends the program even though AWT threads are still running.
        System.exit(0);
    }
}

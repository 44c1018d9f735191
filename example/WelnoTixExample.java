/*
 * Opens a window holding one WelnoTix bar and five buttons that add or remove an element on either
 * of its two sides, or clear both. A listener prints each count change to standard output. Up to
 * two command-line numbers give starting counts for bar 1 and bar 2.
 */
package welnotix;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class WelnoTixExample {

    public static void main(String[] args) {
        // Swing components are built and shown on the event dispatch thread, not the main thread.
        SwingUtilities.invokeLater(() -> open(args));
    }

    private static void open(String[] args) {
        WelnoTix bar = new WelnoTix();
        JFrame frame = new JFrame("WelnoTix");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setLayout(new FlowLayout());
        frame.add(bar);
        frame.add(button("Bar 1 +", bar::addElementBar1));
        frame.add(button("Bar 1 -", bar::removeElementBar1));
        frame.add(button("Bar 2 +", bar::addElementBar2));
        frame.add(button("Bar 2 -", bar::removeElementBar2));
        frame.add(button("Clear", bar::clear));
        frame.pack();
        frame.setVisible(true);

        // The listener is registered before the optional starting counts are applied, so those
        // changes are printed too.
        bar.addChangeWelnoTixListener(new ChangeWelnoTixListener() {
            @Override
            public void changeBiProgress1(int nb) {
                System.out.println("bar 1: " + nb);
            }

            @Override
            public void changeBiProgress2(int nb) {
                System.out.println("bar 2: " + nb);
            }
        });
        // A first argument that is not an integer makes parseInt throw NumberFormatException, and
        // no starting counts are applied.
        if (args.length > 0) {
            bar.addXElementBar1(Integer.parseInt(args[0]));
        }
        if (args.length > 1) {
            bar.addXElementBar2(Integer.parseInt(args[1]));
        }
    }

    /**
     * Wraps a Runnable as the button's action and ignores the ActionEvent itself.
     */
    private static JButton button(String text, Runnable action) {
        JButton button = new JButton(text);
        button.addActionListener(e -> action.run());
        return button;
    }
}

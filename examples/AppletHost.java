/*
 * Does what a browser page did for Simulation.Applet, and no more: puts the applet in a frame, calls
 * init() and start(), and calls destroy() when the frame closes. Run it after `mvn -B package` with
 *   java -cp target/classes examples/AppletHost.java
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import telviLix.Simulation;

public class AppletHost {

	public static void main(String[] args) {
		// Swing wants its components built and changed on the event thread, so the frame and the
		// applet are made and started there.
		SwingUtilities.invokeLater(() -> {
			Simulation.Applet applet = new Simulation.Applet();
			JFrame page = new JFrame("telviLix applet");
			page.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			// JFrame runs its window listeners before EXIT_ON_CLOSE ends the JVM, so destroy()
			// still runs.
			page.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent closing) {
					applet.destroy();
				}
			});
			page.add(applet);
			// The applet is in the frame before init() and start(). pack() comes after them, so
			// the frame takes the size of what init() put in.
			applet.init();
			applet.start();
			page.pack();
			page.setVisible(true);
		});
	}
}

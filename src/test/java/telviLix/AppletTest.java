/*
 * Hosts Simulation.Applet in a frame the way a page did and calls init(). It then waits until the
 * Run button of the start screen appears in the experiment's panel and checks that this panel sits
 * inside the applet. Building and tear-down run on the Swing thread through Screen.onSwing.
 */
package telviLix;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/* The applet a browser page loaded shows the start screen inside itself. */
class AppletTest {

	@Test
	void initPutsTheStartScreenIntoTheApplet() {
		Simulation.Applet applet = Screen.onSwing(() -> {
			Simulation.Applet hosted = new Simulation.Applet();
			JFrame page = new JFrame("page");
			page.add(hosted);
			hosted.init();
			page.pack();
			page.setVisible(true);
			return hosted;
		});
		// Screen.await polls for up to a minute, so the check passes once the button has been laid
		// out.
		Screen.await(() -> {
			Component run = Screen.at(applet.ex.getPresentation().getPanel(), Screen.RUN_X, Screen.RUN_Y);
			return run instanceof JButton button && "Run the animation".equals(button.getText());
		}, "start screen inside the applet");
		assertTrue(SwingUtilities.isDescendingFrom(applet.ex.getPresentation().getPanel(), applet));
		Screen.onSwing(() -> {
			applet.destroy();
			SwingUtilities.getWindowAncestor(applet).dispose();
			return null;
		});
	}
}

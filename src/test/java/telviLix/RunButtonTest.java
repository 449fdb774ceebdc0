/*
 * The Run button leaves the experiment IDLE with no engine while all four amounts are 0. With an
 * amount of 1 it starts a RUNNING experiment whose Main view shows a Statistics button. The tool
 * bar's Start screen button brings the start screen back, and the button at the Run place there
 * now reads Switch to Main view and leads back to the Main view.
 */
package telviLix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractButton;
import javax.swing.JButton;

import org.junit.jupiter.api.Test;

import com.xj.anylogic.engine.ExperimentSimulation;

/* "Run the animation" starts the model and shows its view, unless every amount is 0. */
class RunButtonTest {

	/**
	 * Checks both type and exact text, so await can poll until the view at that place has
	 * switched.
	 */
	private static boolean showsButton(Simulation simulation, int x, int y, String text) {
		Component shown = Screen.at(simulation, x, y);
		return shown instanceof JButton button && text.equals(button.getText());
	}

	/**
	 * Searches two levels, the tool bar's sections and then each section's children, and takes
	 * every child of a section as a button.
	 */
	private static AbstractButton toolBarButton(Container bar, String text) {
		for (Component section : bar.getComponents())
			for (Component button : ((Container) section).getComponents())
				if (text.equals(((AbstractButton) button).getText()))
					return (AbstractButton) button;
		throw new AssertionError("no tool bar button " + text);
	}

	@Test
	void runStartsOnlyWithSomethingToProduceAndSwitchesViews() {
		Simulation simulation = Screen.open();
		// enter also clicks Run, so this checks that a click with nothing to produce creates no
		// engine.
		Screen.enter(simulation, 0, 0, 0, 0, 5);
		assertEquals(ExperimentSimulation.IDLE, simulation.getState());
		assertNull(simulation.getEngine());

		Screen.type(simulation, Screen.AMOUNT_1_X, Screen.AMOUNT_1_Y, "1");
		Screen.click(simulation, Screen.RUN_X, Screen.RUN_Y);
		assertEquals(ExperimentSimulation.RUNNING, simulation.getState());
		Screen.await(() -> showsButton(simulation, Screen.STATISTICS_X, Screen.STATISTICS_Y, "Statistics"), "Main view shown");

		AbstractButton startScreen = toolBarButton(simulation.getPresentation().getToolBar(), "Start screen");
		// doClick runs on the Swing thread through onSwing, like every other change to the
		// controls.
		Screen.onSwing(() -> {
			startScreen.doClick();
			return null;
		});
		Screen.await(() -> showsButton(simulation, Screen.RUN_X, Screen.RUN_Y, "Switch to Main view"), "start screen shown again");
		Screen.click(simulation, Screen.RUN_X, Screen.RUN_Y);
		Screen.await(() -> showsButton(simulation, Screen.STATISTICS_X, Screen.STATISTICS_Y, "Statistics"), "Main view shown again");
		simulation.close();
	}
}

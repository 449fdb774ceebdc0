package telviLix;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import com.xj.anylogic.engine.ExperimentSimulation;

/* Drives the program's window as a user would: typing into its edit boxes and clicking at places of it. */
final class Screen {

	/**
	 * Pixel places on the start screen. Part 2 is at (AMOUNT_1_X, AMOUNT_2_Y), part 3 at
	 * (AMOUNT_3_X, AMOUNT_1_Y) and part 4 at (AMOUNT_3_X, AMOUNT_2_Y). STATISTICS is on the Main
	 * view.
	 */
	static final int AMOUNT_1_X = 117, AMOUNT_1_Y = 505, AMOUNT_3_X = 167, AMOUNT_2_Y = 531;
	static final int COMMON_X = 290, COMMON_Y = 474, CAPACITY_X = 290, CAPACITY_Y = 300;
	static final int CHECKBOX_X = 40, CHECKBOX_Y = 475, RUN_X = 50, RUN_Y = 655, STATISTICS_X = 420, STATISTICS_Y = 300;

	private Screen() {
	}

	/* Opens the start screen, as the program's start does, and waits until its controls are laid out. */
	static Simulation open() {
		Simulation simulation = new Simulation();
		simulation.setup(null);
		// The capacity box being in place is taken as the sign that the layout is done.
		await(() -> at(simulation.getPresentation().getPanel(), CAPACITY_X, CAPACITY_Y) instanceof JTextField, "start screen shown");
		return simulation;
	}

	/**
	 * Runs the task on the event thread and waits for its result. On that thread it runs directly,
	 * because waiting there for an invokeLater task would never end. A failure becomes an
	 * AssertionError carrying the cause.
	 */
	static <T> T onSwing(Callable<T> task) {
		FutureTask<T> future = new FutureTask<>(task);
		if (SwingUtilities.isEventDispatchThread())
			future.run();
		else
			SwingUtilities.invokeLater(future);
		try {
			return future.get();
		} catch (Exception failed) {
			throw new AssertionError(failed);
		}
	}

	static Component at(Container window, int x, int y) {
		// Probes 5 px right of and below (x, y). The component tree is read on the event thread.
		return onSwing(() -> SwingUtilities.getDeepestComponentAt(window, x + 5, y + 5));
	}

	static Component at(Simulation simulation, int x, int y) {
		return at(simulation.getPresentation().getPanel(), x, y);
	}

	/* Types the text into the edit box at (x, y) and presses Enter. */
	static void type(Simulation simulation, int x, int y, String text) {
		// Views switch later than the click that asks for them, so this waits for the box to
		// appear.
		await(() -> at(simulation, x, y) instanceof JTextField, "edit box shown");
		JTextField box = (JTextField) at(simulation, x, y);
		onSwing(() -> {
			box.setText(text);
			// setText alone fires no action, while postActionEvent notifies the listeners as Enter
			// would.
			box.postActionEvent();
			return null;
		});
	}

	static String shown(Simulation simulation, int x, int y) {
		return onSwing(() -> ((JTextField) at(simulation, x, y)).getText());
	}

	static void click(Container window, int x, int y) {
		await(() -> at(window, x, y) instanceof AbstractButton, "button shown");
		AbstractButton button = (AbstractButton) at(window, x, y);
		onSwing(() -> {
			button.doClick();
			return null;
		});
	}

	static void click(Simulation simulation, int x, int y) {
		click(simulation.getPresentation().getPanel(), x, y);
	}

	/* Types the amounts of the four parts and the capacity, then clicks "Run the animation". */
	static void enter(Simulation simulation, int part1, int part2, int part3, int part4, int capacity) {
		type(simulation, AMOUNT_1_X, AMOUNT_1_Y, String.valueOf(part1));
		type(simulation, AMOUNT_1_X, AMOUNT_2_Y, String.valueOf(part2));
		type(simulation, AMOUNT_3_X, AMOUNT_1_Y, String.valueOf(part3));
		type(simulation, AMOUNT_3_X, AMOUNT_2_Y, String.valueOf(part4));
		// Capacity is typed last, after the four amounts, and then the run is clicked.
		type(simulation, CAPACITY_X, CAPACITY_Y, String.valueOf(capacity));
		click(simulation, RUN_X, RUN_Y);
	}

	/* Starts a run of the given amounts and capacity in virtual time; answers its model. */
	static Main run(Simulation simulation, int part1, int part2, int part3, int part4, int capacity) {
		enter(simulation, part1, part2, part3, part4, capacity);
		// The run starts in real time, and this switches it to virtual time right after.
		simulation.getEngine().setRealTimeMode(false);
		return (Main) simulation.getEngine().getRoot();
	}

	static void awaitEnd(Simulation simulation) {
		await(() -> simulation.getState() == ExperimentSimulation.FINISHED, "run finished");
	}

	static void await(BooleanSupplier condition, String what) {
		// Polls every 20 ms for up to 60 s. A timeout fails with the awaited thing named.
		long end = System.currentTimeMillis() + 60_000;
		while (!condition.getAsBoolean()) {
			assertTrue(System.currentTimeMillis() < end, "timed out waiting: " + what);
			try {
				Thread.sleep(20);
			} catch (InterruptedException interrupted) {
				throw new AssertionError(interrupted);
			}
		}
	}
}

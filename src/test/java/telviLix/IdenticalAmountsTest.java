/*
 * Ticking the identical-amounts checkbox overwrites a part amount of 7 that was just typed with
 * 50. It disables the per-part boxes and enables the common box. A common amount of 2 then ends a
 * virtual-time run with exactly two finished parts in each of the four series.
 */
package telviLix;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

/* The checkbox gives every part the common amount. */
class IdenticalAmountsTest {

	@Test
	void checkboxCopiesTheCommonAmountToEveryPart() {
		Simulation simulation = Screen.open();
		Screen.type(simulation, Screen.AMOUNT_1_X, Screen.AMOUNT_1_Y, "7");
		Screen.click(simulation, Screen.CHECKBOX_X, Screen.CHECKBOX_Y);

		// The typed 7 is gone, and part 2 shows 50 too, so the checkbox sets every part box rather
		// than keeping the typed value.
		assertEquals("50", Screen.shown(simulation, Screen.AMOUNT_1_X, Screen.AMOUNT_1_Y));
		assertEquals("50", simulation.editboxAmmountOfProduction2.getText());
		Screen.await(() -> !Screen.at(simulation, Screen.AMOUNT_1_X, Screen.AMOUNT_1_Y).isEnabled()
				&& Screen.at(simulation, Screen.COMMON_X, Screen.COMMON_Y).isEnabled(), "part boxes disabled, common box enabled");

		Screen.type(simulation, Screen.COMMON_X, Screen.COMMON_Y, "2");
		assertEquals("2", ((JTextField) Screen.at(simulation, Screen.COMMON_X, Screen.COMMON_Y)).getText());
		Screen.click(simulation, Screen.RUN_X, Screen.RUN_Y);
		// Real-time mode is switched off after the click, so events run with no wait and the run
		// can end within await's minute.
		simulation.getEngine().setRealTimeMode(false);
		Screen.awaitEnd(simulation);
		assertArrayEquals(new int[] { 2, 2, 2, 2 }, Main.numFinishedParts);
		simulation.close();
	}
}

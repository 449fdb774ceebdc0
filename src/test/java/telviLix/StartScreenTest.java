/*
 * The start screen shows 50 per part and an AGV capacity of 5. A capacity of 0 or the non-numeric
 * amount many leaves both the box and the static fields Simulation.capacityOfAGV and
 * ammountOfProduction3 at their old values. A valid capacity of 7 is stored in the static field at
 * once.
 */
package telviLix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/* The start screen shows its defaults and refuses what its edit boxes do not take. */
class StartScreenTest {

	@Test
	void editBoxesShowDefaultsAndRefuseBadValues() {
		Simulation simulation = Screen.open();
		assertEquals("50", Screen.shown(simulation, Screen.AMOUNT_1_X, Screen.AMOUNT_1_Y));
		assertEquals("50", simulation.editboxAmmountOfProduction4.getText());
		assertEquals("5", Screen.shown(simulation, Screen.CAPACITY_X, Screen.CAPACITY_Y));

		Screen.type(simulation, Screen.CAPACITY_X, Screen.CAPACITY_Y, "0");
		assertEquals("5", Screen.shown(simulation, Screen.CAPACITY_X, Screen.CAPACITY_Y));
		Screen.type(simulation, Screen.AMOUNT_3_X, Screen.AMOUNT_1_Y, "many");
		assertEquals("50", Screen.shown(simulation, Screen.AMOUNT_3_X, Screen.AMOUNT_1_Y));
		assertEquals(5, Simulation.capacityOfAGV);
		assertEquals(50, Simulation.ammountOfProduction3);

		Screen.type(simulation, Screen.CAPACITY_X, Screen.CAPACITY_Y, "7");
		assertEquals(7, Simulation.capacityOfAGV);
		simulation.close();
	}
}

/*
 * Runs amounts of two, zero, three and one parts of the four series with AGV capacity 2 in virtual
 * time. It checks the finished counts and that every machine and the AGV's movement statechart
 * reached finalState. It also checks that the AGV ends at position 8 and that the experiment is
 * FINISHED.
 */
package telviLix;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.xj.anylogic.engine.ExperimentSimulation;

/* A run carries every part through its machines to the exit magazine and ends. */
class SimulationTest {

	@Test
	void runProducesTheAmountsAndEnds() {
		Simulation simulation = Screen.open();
		Main model = Screen.run(simulation, 2, 0, 3, 1, 2);
		Screen.awaitEnd(simulation);

		assertArrayEquals(new int[] { 2, 0, 3, 1 }, Main.numFinishedParts);
		for (StatusIndication machine : model.statusIndication)
			assertEquals(StatusIndication.finalState, machine.statechart.getActiveSimpleState());
		assertEquals(AGV.finalState, model.AGV.movementControlAGV.getActiveSimpleState());
		assertEquals(8, model.AGV.currentPosition);
		assertEquals(ExperimentSimulation.FINISHED, simulation.getState());
		simulation.close();
	}
}

/*
 * Tests single rules of the model's agents: each test pushes an agent straight into a statechart
 * state with enterState and reads the fields that state's entry leaves behind, instead of letting
 * a run drive it. The model is built once by a run of one part of series 1 with AGV capacity 1,
 * and the experiment is closed before any test touches the agents. The part helper gives each new
 * Part its own PartGroup and series index.
 */
package telviLix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.xj.anylogic.engine.Engine;

/* The rules a run rests on, through the model's agents in a model that the program built and then stopped. */
class ModelRulesTest {

	private static Main model;
	private static Engine engine;

	@BeforeAll
	static void buildModel() {
		Simulation simulation = Screen.open();
		model = Screen.run(simulation, 1, 0, 0, 0, 1);
		// Closing under Engine's lock keeps it from running in the middle of an event or settle
		// step on the engine thread.
		Engine.underLock(simulation::close);
		engine = model.getEngine();
	}

	private static Part part(int series) {
		Part part = new Part(engine, model, null);
		PartGroup group = new PartGroup();
		group.addPart(part);
		// The group holds the part and the part points back at it, because tests below go through
		// part.partGroup.
		part.partGroup = group;
		part.partSeries = series;
		return part;
	}

	private static String agvPath(AGV agv, int from, int to) {
		agv.currentPosition = from;
		agv.command = Msgs.MOVE_TO + to;
		agv.enterState(AGV.calculatePath, true);
		return agv.path;
	}

	@Test
	void pathsRunAlongTheLaneTheShortWay() {
		AGV agv = new AGV(engine, model, null);
		// Each position is one character: digits for 1 to 9, and letters from a for 10, as 17
		// ending in h and 20 starting with k show; l (21) sits next to 1. So 1 to 17 takes the
		// five steps back through l instead of sixteen steps forward.
		assertEquals("12345", agvPath(agv, 1, 5));
		assertEquals("5432", agvPath(agv, 5, 2));
		assertEquals("1lkjih", agvPath(agv, 1, 17));
		assertEquals("kl123", agvPath(agv, 20, 3));
		assertEquals(3, agv.finalPosition);

		Part part = part(0);
		part.currentPosition = 20;
		part.command = Msgs.MOVE_TO + 3;
		part.enterState(Part.calculatePath, true);
		// A part gets the same route as the AGV, in pathMessage.
		assertEquals("kl123", part.pathMessage);
	}

	@Test
	void partFollowsItsSeriesRouteDigitByDigit() {
		Part part = part(0);
		// Series 0's route starts at machine 1 and then gives 3, then 2, and -1 once no machine is
		// left.
		part.machineOrder = Main.machineOrder[0];
		part.enterState(Part.checkMachineInitial, true);
		assertEquals(1, part.currentMachine);
		List<Integer> next = new ArrayList<>();
		for (int step = 0; step < 3; step++) {
			part.enterState(Part.checkNextMachine, true);
			next.add(part.nextMachine);
		}
		assertEquals(List.of(3, 2, -1), next);
	}

	/**
	 * currentMachine is zero-based, as statusIndication.get(4) is machine five: 6 is machine
	 * seven, 4 is machine five, and the part's landing machine is read back from currentMachine.
	 */
	private static int machineTakenBySeriesTwoAfterMachineSeven() {
		Part part = part(1);
		part.currentMachine = 6;
		part.nextMachine = 4;
		part.enterState(Part.moveToNextMachine, true);
		return part.currentMachine;
	}

	@Test
	void seriesTwoTakesMachineSixWhenMachineFiveIsBusy() {
		StatusIndication machineFive = model.statusIndication.get(4);
		// With machine five's entry full, the part goes to index 5, machine six; with entry and
		// exit both empty, it takes index 4.
		machineFive.entryControl.setActiveState(StatusIndication.entryFull);
		assertEquals(5, machineTakenBySeriesTwoAfterMachineSeven());
		machineFive.entryControl.setActiveState(StatusIndication.entryEmpty);
		machineFive.exitControl.setActiveState(StatusIndication.exitEmpty);
		assertEquals(4, machineTakenBySeriesTwoAfterMachineSeven());
	}

	@Test
	void machineCountsFinishedPartsAndEndsAtItsProductionSize() {
		StatusIndication machine = new StatusIndication(engine, model, null);
		machine.productionSize = 2;
		// Each entry into partWaitingOnExit counts one finished part, and transition11 tests true
		// only once the count reaches productionSize, here at the second entry.
		machine.enterState(StatusIndication.partWaitingOnExit, true);
		assertFalse(machine.testConditionOf(machine.transition11));
		machine.enterState(StatusIndication.partWaitingOnExit, true);
		assertTrue(machine.testConditionOf(machine.transition11));
		machine.executeActionOf(machine.transition11);
		// After its action the machine is in finalState, where transition12 accepts NO_WORK.
		assertEquals(StatusIndication.finalState, machine.statechart.getActiveSimpleState());
		assertTrue(machine.testMessageOf(machine.transition12, Msgs.NO_WORK));

		StatusIndication machineFive = model.statusIndication.get(4), machineSix = model.statusIndication.get(5);
		int sixBefore = machineSix.finishedPartsCounter;
		machineFive.enterState(StatusIndication.partWaitingOnExit, true);
		// A finish counted on machine five also raises machine six's counter by one.
		assertEquals(sixBefore + 1, machineSix.finishedPartsCounter);
	}

	@Test
	void freedMachineServesTheWaitingGroupAndLetsItRegisterAgain() {
		StatusIndication machine = new StatusIndication(engine, model, null);
		Part waiting = part(0);
		waiting.partGroup.setAddedToCaller(true);
		machine.callerFromOtherMachine = new ArrayList<>(List.of(waiting));
		// Entering entryEmpty serves the waiting part: the caller list is emptied and the group's
		// flag is cleared, so the group can register again.
		machine.enterState(StatusIndication.entryEmpty, true);
		assertTrue(machine.callerFromOtherMachine.isEmpty());
		assertFalse(waiting.partGroup.isAddedToCaller());
	}
}

/*
 * Runs the model to its end with AGV capacity 3, clicks Statistics and reads the table of the
 * window in model.tabela. One run, of series one and four only, checks nine rows numbered 1 to 9
 * with utilization from 0 to 100, zero idle time on five machines, a positive idle time on the
 * last row, an AGV label ending in a percent sign and the simulation time label. A second run, of
 * series three only, checks that machines two and three count idle time.
 */
package telviLix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;

/* After a run, the Main view's "Statistics" button shows the figures of every machine and the AGV. */
class StatisticsTest {

	private static double number(JTable table, int row, int column) throws ParseException {
		// Cells hold text in the default locale's number format, so they are parsed with a
		// NumberFormat of the same locale.
		return NumberFormat.getInstance().parse((String) table.getValueAt(row, column)).doubleValue();
	}

	private static JTable statisticsAfterRun(Simulation simulation, int part1, int part2, int part3, int part4) {
		Main model = Screen.run(simulation, part1, part2, part3, part4, 3);
		Screen.awaitEnd(simulation);
		Screen.click(simulation, Screen.STATISTICS_X, Screen.STATISTICS_Y);
		// The click on Statistics must have made the window visible before its table is read.
		assertTrue(model.tabela.isVisible());
		return model.tabela.getTabela();
	}

	@Test
	void statisticsShowEveryMachineAndTheAgv() throws ParseException {
		Simulation simulation = Screen.open();
		JTable table = statisticsAfterRun(simulation, 2, 0, 0, 1);
		Main model = (Main) simulation.getEngine().getRoot();
		for (int row = 0; row < 9; row++) {
			assertEquals(String.valueOf(row + 1), table.getValueAt(row, 0));
			double utilization = number(table, row, 1);
			assertTrue(utilization >= 0 && utilization <= 100, "utilization of machine " + (row + 1));
		}
		// Rows 0, 4, 5, 6 and 7 are machines 1, 5, 6, 7 and 8, each expected to show 0.00 after
		// this run.
		for (int idle : new int[] { 0, 4, 5, 6, 7 })
			assertEquals("0.00", table.getValueAt(idle, 2), "idle time of machine " + (idle + 1));
		assertTrue(number(table, 8, 2) > 0);
		assertTrue(model.tabela.getSiKolica().getText().endsWith("%"));
		// Builds the expected text: two decimals, no grouping, default locale, then " s"; a time
		// of 1234.5 reads 1234.50 s in an English locale.
		NumberFormat format = NumberFormat.getInstance();
		format.setMinimumFractionDigits(2);
		format.setMaximumFractionDigits(2);
		format.setGroupingUsed(false);
		assertEquals(format.format(model.time()) + " s", model.tabela.getSimSat().getText());
		simulation.close();
	}

	@Test
	void machinesTwoAndThreeCountTheirIdleTimeOverSeriesOneAndThree() throws ParseException {
		Simulation simulation = Screen.open();
		JTable table = statisticsAfterRun(simulation, 0, 0, 3, 0);
		assertTrue(number(table, 1, 2) > 0);
		assertTrue(number(table, 2, 2) > 0);
		simulation.close();
	}
}

/*
 * Sets up a statistics window: a nine-row table whose columns are machine, utilization percentage
 * and idle time per part, with two caption and value label pairs below it for AGV utilization and
 * simulation time. The constructor builds only empty cells and labels. The getters give out the
 * table, scroll pane and labels so that another class can fill them.
 */
package telviLix;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/* Statistics window: filled and shown by Main.showStatistics(). */
public class PrikazPodataka extends JFrame {

	private JTable tabela;
	private JScrollPane scrollPane;
	private JLabel siKolica;
	private JLabel simSat;

	public PrikazPodataka() {
		super("Statistics");
		// Nine empty rows, which StatisticsTest reads as machines 1 to 9 in column 0.
		tabela = new JTable(new DefaultTableModel(new Object[] {"Machine", "Level of utilization [%]", "Idle time per part [s]"}, 9));
		scrollPane = new JScrollPane(tabela);
		siKolica = new JLabel();
		simSat = new JLabel();

		// Two rows of two cells, each a caption followed by the label that gets filled later.
		JPanel podaci = new JPanel(new GridLayout(2, 2));
		podaci.add(new JLabel("AGV level of utilization:"));
		podaci.add(siKolica);
		podaci.add(new JLabel("Simulation time:"));
		podaci.add(simSat);

		getContentPane().add(scrollPane, BorderLayout.CENTER);
		getContentPane().add(podaci, BorderLayout.SOUTH);
		setSize(480, 260);
	}

	public JTable getTabela() {
		return tabela;
	}

	public JScrollPane getScrollPane() {
		return scrollPane;
	}

	public JLabel getSiKolica() {
		return siKolica;
	}

	public JLabel getSimSat() {
		return simSat;
	}

	private static final long serialVersionUID = 1L;
}

/*
 * Stand-in for the AnyLogic runtime: the status bar. Section 0 is the state of the run, 1 the model
 * time, 4 the number of events run, 8 the speed and 9 the memory in use; the other sections are empty.
 */
package com.xj.anylogic.engine.presentation;

import com.xj.anylogic.engine.Engine;
import com.xj.anylogic.engine.ExperimentSimulation;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class StatusBar extends JPanel {

	private static final String[] STATES = { "Idle", "Running", "Paused", "Finished" };

	private final JLabel[] sections = new JLabel[10];

	StatusBar() {
		super(new FlowLayout(FlowLayout.LEFT, 12, 2));
		for (int i = 0; i < sections.length; i++)
			add(sections[i] = new JLabel());
	}

	public void setSectionVisible(int section, boolean visible) {
		sections[section].setVisible(visible);
	}

	void refresh(ExperimentSimulation<?> experiment) {
		sections[0].setText(STATES[experiment.getState()]);
		Engine engine = experiment.getEngine();
		if (engine == null)
			return;
		Runtime memory = Runtime.getRuntime();
		sections[1].setText(String.format("Time: %.1f", engine.time()));
		sections[4].setText("Events: " + engine.getEventCount());
		sections[8].setText(engine.isRealTimeMode() ? "Scale: " + engine.getRealTimeScale() : "Virtual time");
		sections[9].setText("Memory: " + (memory.totalMemory() - memory.freeMemory()) / (1 << 20) + " MB");
	}
}

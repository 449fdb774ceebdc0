/*
 * Stand-in for the AnyLogic runtime: the tool bar. Section 2 pauses and resumes the run; section 3
 * halves or doubles the real-time scale and switches to virtual time; section 6 shows the start screen
 * or, once the model runs, the root's view. AnyLogic's other sections are not rebuilt.
 */
package com.xj.anylogic.engine.presentation;

import com.xj.anylogic.engine.Engine;
import com.xj.anylogic.engine.ExperimentSimulation;

import java.awt.FlowLayout;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

public class ToolBar extends JToolBar {

	private final ExperimentSimulation<?> experiment;
	private final Map<Integer, JPanel> sections = new HashMap<>();
	private final JButton runControl = new JButton("Pause");
	private final JButton slower = new JButton("Slower");
	private final JButton faster = new JButton("Faster");
	private final JToggleButton virtualTime = new JToggleButton("Virtual time");
	private final JButton startScreen = new JButton("Start screen");
	private final JButton mainView = new JButton("Main view");

	ToolBar(Presentation presentation, ExperimentSimulation<?> experiment) {
		this.experiment = experiment;
		setFloatable(false);
		section(2, runControl);
		section(3, slower, faster, virtualTime);
		section(6, startScreen, mainView);
		runControl.addActionListener(click -> {
			if (experiment.getState() == ExperimentSimulation.PAUSED)
				experiment.resume();
			else
				experiment.pause();
		});
		slower.addActionListener(click -> speed(0.5));
		faster.addActionListener(click -> speed(2));
		virtualTime.addActionListener(click -> experiment.getEngine().setRealTimeMode(!virtualTime.isSelected()));
		startScreen.addActionListener(click -> presentation.setPresentable(experiment));
		mainView.addActionListener(click -> presentation.setPresentable(experiment.getEngine().getRoot()));
		refresh();
	}

	private void section(int index, AbstractButton... buttons) {
		JPanel section = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 0));
		for (AbstractButton button : buttons) {
			button.setFocusable(false);
			section.add(button);
		}
		sections.put(index, section);
		add(section);
	}

	private void speed(double factor) {
		Engine engine = experiment.getEngine();
		engine.setRealTimeScale(engine.getRealTimeScale() * factor);
	}

	public void setSectionVisible(int section, boolean visible) {
		if (sections.containsKey(section))
			sections.get(section).setVisible(visible);
	}

	void refresh() {
		Engine engine = experiment.getEngine();
		int state = experiment.getState();
		runControl.setEnabled(state == ExperimentSimulation.RUNNING || state == ExperimentSimulation.PAUSED);
		runControl.setText(state == ExperimentSimulation.PAUSED ? "Run" : "Pause");
		for (AbstractButton button : new AbstractButton[] { slower, faster, virtualTime, mainView })
			button.setEnabled(engine != null);
		virtualTime.setSelected(engine != null && !engine.isRealTimeMode());
	}
}

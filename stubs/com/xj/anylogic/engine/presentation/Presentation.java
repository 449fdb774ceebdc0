/*
 * Stand-in for the AnyLogic runtime: the window of an experiment. Mode 0 is a frame titled with the
 * experiment's name (closing it ends the program); mode 1 puts the same content into the applet.
 * The tool bar is on top, the panel in the middle and the status bar below; they are refreshed
 * several times a second.
 */
package com.xj.anylogic.engine.presentation;

import com.xj.anylogic.engine.Engine;
import com.xj.anylogic.engine.ExperimentSimulation;
import com.xj.anylogic.engine.Presentable;

import java.awt.BorderLayout;
import java.awt.Container;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

public class Presentation {

	private static final int APPLET = 1;
	private static final int REFRESH_MILLIS = 100;

	private final ExperimentSimulation<?> experiment;
	private final int mode;
	private final JApplet applet;
	private final Panel panel;
	private final ToolBar toolBar;
	private final StatusBar statusBar;
	private JFrame frame;
	private Timer timer;

	public Presentation(Presentable experiment, int mode, JApplet applet) {
		this.experiment = (ExperimentSimulation<?>) experiment;
		this.mode = mode;
		this.applet = applet;
		panel = new Panel(this.experiment.getWindowWidth(), this.experiment.getWindowHeight());
		toolBar = new ToolBar(this, this.experiment);
		statusBar = new StatusBar();
		this.experiment.setPresentation(this);
	}

	/* Shows the window with the experiment's presentation. */
	public void start() {
		Runnable open = () -> {
			Container content;
			if (mode == APPLET) {
				content = applet.getContentPane();
			} else {
				frame = new JFrame(experiment.getName());
				frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				content = frame.getContentPane();
			}
			content.add(toolBar, BorderLayout.NORTH);
			content.add(new JScrollPane(panel), BorderLayout.CENTER);
			content.add(statusBar, BorderLayout.SOUTH);
			statusBar.refresh(experiment);
			if (frame != null) {
				frame.pack();
				frame.setVisible(true);
			} else {
				applet.validate();
			}
			timer = new Timer(REFRESH_MILLIS, tick -> refresh());
			timer.start();
		};
		try {
			if (SwingUtilities.isEventDispatchThread())
				open.run();
			else
				SwingUtilities.invokeAndWait(open);
		} catch (InterruptedException | InvocationTargetException failed) {
			throw new IllegalStateException(failed);
		}
		setPresentable(experiment);
	}

	public Panel getPanel() {
		return panel;
	}

	public ToolBar getToolBar() {
		return toolBar;
	}

	public StatusBar getStatusBar() {
		return statusBar;
	}

	/* Shows the given object's presentation instead. */
	public void setPresentable(Presentable presentable) {
		panel.show(presentable);
	}

	private void refresh() {
		Engine.underLock(() -> {
			toolBar.refresh();
			statusBar.refresh(experiment);
		});
		panel.repaint();
	}

	public void close() {
		SwingUtilities.invokeLater(() -> {
			if (timer != null)
				timer.stop();
			if (frame != null)
				frame.dispose();
		});
	}
}

/*
 * Stand-in for the AnyLogic runtime: the drawing area. It draws the shown object's presentation group
 * (getPersistentShape(0)) under the model's lock, and lays the controls drawn there over it; the
 * controls of objects not shown are hidden. AnyLogic's developer view (inspect windows, browsing
 * embedded objects, frame management) is not rebuilt: those calls do nothing.
 */
package com.xj.anylogic.engine.presentation;

import com.xj.anylogic.engine.ActiveObject;
import com.xj.anylogic.engine.Engine;
import com.xj.anylogic.engine.Presentable;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class Panel extends JPanel {

	private volatile Presentable shown;
	private final Set<Component> placed = new HashSet<>();

	Panel(int width, int height) {
		super(null);
		setPreferredSize(new Dimension(width, height));
		setBackground(UtilitiesColor.white);
	}

	void show(Presentable presentable) {
		shown = presentable;
		repaint();
	}

	protected void paintComponent(Graphics graphics) {
		super.paintComponent(graphics);
		Graphics2D g = (Graphics2D) graphics.create();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		Engine.underLock(() -> {
			placed.clear();
			if (shown != null)
				((Shape) shown.getPersistentShape(0)).draw(this, g, new AffineTransform(), true);
			for (Component control : getComponents())
				if (!placed.contains(control) && control.isVisible())
					control.setVisible(false);
		});
		g.dispose();
	}

	/* Lays a control over the panel at the given bounds for as long as it is drawn. */
	void place(JComponent control, Rectangle bounds) {
		placed.add(control);
		if (control.getParent() != this)
			add(control);
		if (!control.getBounds().equals(bounds))
			control.setBounds(bounds);
		if (!control.isVisible())
			control.setVisible(true);
	}

	public void addInspect(double x, double y, Presentable object, String name) {
	}

	public void browseEmbeddedObject(double x, double y, ActiveObject object, String name) {
	}

	public void setFrameManagementBalance(double balance) {
	}
}

/*
 * Stand-in for the AnyLogic runtime: a control, a Swing component laid over the panel where its shape is
 * drawn, and shown only while its object is shown. Its actions run under the model's lock. A colour of
 * UtilitiesColor.controlDefault leaves Swing's own; transparent leaves the background unpainted.
 */
package com.xj.anylogic.engine.presentation;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

import javax.swing.JComponent;

abstract class ShapeControl<C extends JComponent> extends Shape {

	private final double x, y, width, height;
	private final Color background, foreground;
	private final Font font;
	C component;

	ShapeControl(double x, double y, double width, double height, Color background, Color foreground, Font font) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.background = background;
		this.foreground = foreground;
		this.font = font;
	}

	abstract C build();

	public void draw(Panel panel, Graphics2D graphics, AffineTransform xform, boolean publicOnly) {
		if (component == null) {
			component = build();
			component.setFont(font);
			if (background.getAlpha() == 0)
				component.setOpaque(false);
			else if (background != UtilitiesColor.controlDefault)
				component.setBackground(background);
			if (foreground != UtilitiesColor.controlDefault)
				component.setForeground(foreground);
		}
		Point2D at = xform.transform(new Point2D.Double(x, y), null);
		panel.place(component, new Rectangle((int) Math.round(at.getX()), (int) Math.round(at.getY()), (int) width, (int) height));
	}
}

/*
 * Stand-in for the AnyLogic runtime: a shape of a presentation, drawn relative to its group.
 */
package com.xj.anylogic.engine.presentation;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

public abstract class Shape {

	/* Draws the shape; graphics and xform are those of its group. */
	public abstract void draw(Panel panel, Graphics2D graphics, AffineTransform xform, boolean publicOnly);

	/* Fills and outlines the outline; a null or transparent colour draws nothing. */
	protected static void paint(Graphics2D g, java.awt.Shape outline, Color fill, Color line, double lineWidth) {
		if (fill != null && fill.getAlpha() > 0) {
			g.setColor(fill);
			g.fill(outline);
		}
		if (line != null && line.getAlpha() > 0) {
			g.setColor(line);
			g.setStroke(new BasicStroke((float) lineWidth));
			g.draw(outline);
		}
	}

	/* The graphics of a shape at (x, y) turned by rotation, inside the given graphics. */
	static Graphics2D placed(Graphics2D graphics, double x, double y, double rotation) {
		Graphics2D g = (Graphics2D) graphics.create();
		g.translate(x, y);
		g.rotate(rotation);
		return g;
	}
}

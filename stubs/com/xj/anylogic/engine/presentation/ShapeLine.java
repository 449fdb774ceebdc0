/*
 * Stand-in for the AnyLogic runtime: a straight line from (x, y) to (x + dx, y + dy).
 */
package com.xj.anylogic.engine.presentation;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;

public class ShapeLine extends Shape {

	private final double x, y, dx, dy, lineWidth;
	private final Color color;

	public ShapeLine(boolean ispublic, double x, double y, Color color, double dx, double dy, double lineWidth, int lineStyle) {
		this.x = x;
		this.y = y;
		this.color = color;
		this.dx = dx;
		this.dy = dy;
		this.lineWidth = lineWidth;
	}

	public void draw(Panel panel, Graphics2D graphics, AffineTransform xform, boolean publicOnly) {
		Graphics2D g = placed(graphics, 0, 0, 0);
		// Always solid: lineStyle is ignored, unlike in AnyLogic.
		paint(g, new Line2D.Double(x, y, x + dx, y + dy), null, color, lineWidth);
		g.dispose();
	}
}

/*
 * Stand-in for the AnyLogic runtime: a rectangle.
 */
package com.xj.anylogic.engine.presentation;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

public class ShapeRectangle extends Shape {

	private final double x, y, rotation, width, height, lineWidth;
	private final Color lineColor;
	private Color fillColor;

	/**
	 * lineStyle is taken and ignored, so every outline is drawn solid, unlike AnyLogic, which also
	 * draws dotted and dashed lines.
	 */
	public ShapeRectangle(boolean ispublic, double x, double y, double rotation, Color lineColor, Color fillColor,
			double width, double height, double lineWidth, int lineStyle) {
		this.x = x;
		this.y = y;
		this.rotation = rotation;
		this.lineColor = lineColor;
		this.fillColor = fillColor;
		this.width = width;
		this.height = height;
		this.lineWidth = lineWidth;
	}

	public void setFillColor(Color fillColor) {
		this.fillColor = fillColor;
	}

	java.awt.Shape outline(double width, double height) {
		return new Rectangle2D.Double(0, 0, width, height);
	}

	public void draw(Panel panel, Graphics2D graphics, AffineTransform xform, boolean publicOnly) {
		Graphics2D g = placed(graphics, x, y, rotation);
		paint(g, outline(width, height), fillColor, lineColor, lineWidth);
		g.dispose();
	}
}

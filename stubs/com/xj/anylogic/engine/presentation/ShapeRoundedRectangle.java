/*
 * Stand-in for the AnyLogic runtime: a rectangle with rounded corners.
 */
package com.xj.anylogic.engine.presentation;

import java.awt.Color;
import java.awt.geom.RoundRectangle2D;

public class ShapeRoundedRectangle extends ShapeRectangle {

	private final double radius;

	public ShapeRoundedRectangle(boolean ispublic, double x, double y, double rotation, Color lineColor, Color fillColor,
			double width, double height, double radius, double lineWidth, int lineStyle) {
		super(ispublic, x, y, rotation, lineColor, fillColor, width, height, lineWidth, lineStyle);
		this.radius = radius;
	}

	java.awt.Shape outline(double width, double height) {
		return new RoundRectangle2D.Double(0, 0, width, height, 2 * radius, 2 * radius);
	}
}

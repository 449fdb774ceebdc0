/*
 * Stand-in for the AnyLogic runtime: text whose top left corner is at (x, y); \r\n breaks the lines.
 */
package com.xj.anylogic.engine.presentation;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

public class ShapeText extends Shape {

	private final double x, y, rotation;
	private final Color color;
	private final Font font;
	private String text;

	/**
	 * The alignment argument is ignored, so every line starts at x, unlike AnyLogic, which aligns
	 * text by it.
	 */
	public ShapeText(boolean ispublic, double x, double y, double rotation, Color color, String text, Font font, int alignment) {
		this.x = x;
		this.y = y;
		this.rotation = rotation;
		this.color = color;
		this.text = text;
		this.font = font;
	}

	public void setText(Object value) {
		text = String.valueOf(value);
	}

	public void draw(Panel panel, Graphics2D graphics, AffineTransform xform, boolean publicOnly) {
		Graphics2D g = placed(graphics, x, y, rotation);
		g.setColor(color);
		g.setFont(font);
		FontMetrics metrics = g.getFontMetrics();
		String[] lines = text.split("\r?\n");
		for (int i = 0; i < lines.length; i++)
			g.drawString(lines[i], 0, metrics.getAscent() + i * metrics.getHeight());
		g.dispose();
	}
}

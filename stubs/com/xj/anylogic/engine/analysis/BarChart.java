/*
 * Stand-in for the AnyLogic runtime: a bar chart. Inside its box, one bar per data item in the item's
 * colour, scaled between the given minimum and maximum, upwards (direction 1) or to the right (2), with
 * the titles as a legend at the right. The other style arguments of AnyLogic's chart are taken and not
 * drawn here.
 */
package com.xj.anylogic.engine.analysis;

import com.xj.anylogic.engine.Presentable;
import com.xj.anylogic.engine.presentation.Panel;
import com.xj.anylogic.engine.presentation.Shape;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.util.List;

public class BarChart extends Shape {

	private static final int RIGHT = 2;
	private static final int LEGEND_ROW = 16;

	private final double x, y, width, height, chartX, chartY, chartWidth, chartHeight;
	private final Color background, border, chartBackground, chartBorder, textColor;
	private final double minimum, maximum, barWidth;
	private final int direction;
	private final List<DataItem> items;
	private final List<String> titles;
	private final List<Color> colors;

	public BarChart(Presentable owner, boolean ispublic, double x, double y, double width, double height,
			Color background, Color border, double chartX, double chartY, double chartWidth, double chartHeight,
			Color chartBackground, Color chartBorder, Color gridColor, double legendSize, int legendPosition,
			int labelStyle, int scaleStyle, double minimum, double maximum, double barWidth, int direction,
			Color valueColor, Color textColor, List<DataItem> items, List<String> titles, List<Color> colors) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.background = background;
		this.border = border;
		this.chartX = chartX;
		this.chartY = chartY;
		this.chartWidth = chartWidth;
		this.chartHeight = chartHeight;
		this.chartBackground = chartBackground;
		this.chartBorder = chartBorder;
		this.minimum = minimum;
		this.maximum = maximum;
		this.barWidth = barWidth;
		this.direction = direction;
		this.textColor = textColor;
		this.items = items;
		this.titles = titles;
		this.colors = colors;
	}

	public void updateData() {
		for (DataItem item : items)
			item.update();
	}

	public void draw(Panel panel, Graphics2D graphics, AffineTransform xform, boolean publicOnly) {
		Graphics2D g = (Graphics2D) graphics.create();
		g.translate(x, y);
		paint(g, new Rectangle2D.Double(0, 0, width, height), background, border, 1);
		g.translate(chartX, chartY);
		paint(g, new Rectangle2D.Double(0, 0, chartWidth, chartHeight), chartBackground, chartBorder, 1);
		int n = items.size();
		double slot = (direction == RIGHT ? chartHeight : chartWidth) / n;
		for (int i = 0; i < n; i++) {
			double share = Math.max(0, Math.min(1, (items.get(i).value() - minimum) / (maximum - minimum)));
			double across = slot * i + slot * (1 - barWidth) / 2;
			Rectangle2D bar = direction == RIGHT
					? new Rectangle2D.Double(0, across, chartWidth * share, slot * barWidth)
					: new Rectangle2D.Double(across, chartHeight * (1 - share), slot * barWidth, chartHeight * share);
			paint(g, bar, colors.get(i), null, 1);
		}
		g.setFont(g.getFont().deriveFont(11f));
		for (int i = 0; i < n && i < titles.size(); i++) {
			double top = i * LEGEND_ROW;
			paint(g, new Rectangle2D.Double(chartWidth + 10, top, 10, 10), colors.get(i), null, 1);
			g.setColor(textColor);
			g.drawString(titles.get(i), (float) (chartWidth + 25), (float) top + 10);
		}
		g.dispose();
	}
}

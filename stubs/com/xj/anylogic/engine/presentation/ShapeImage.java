/*
 * Stand-in for the AnyLogic runtime: a picture read from the owner's class path (folder + first file
 * name), scaled to width x height.
 */
package com.xj.anylogic.engine.presentation;

import com.xj.anylogic.engine.Presentable;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.AffineTransform;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

public class ShapeImage extends Shape {

	private final double x, y, rotation, width, height;
	private Image image;

	public ShapeImage(Presentable owner, boolean ispublic, double x, double y, double rotation, double width, double height,
			String folder, String[] files) {
		this.x = x;
		this.y = y;
		this.rotation = rotation;
		this.width = width;
		this.height = height;
		// Only the first of the given files is ever loaded, unlike AnyLogic's image shape, which
		// can switch between all of its images by index.
		URL file = owner.getClass().getResource(folder + files[0]);
		try {
			image = file == null ? null : ImageIO.read(file);
		} catch (IOException unreadable) {
			image = null;
		}
	}

	public void draw(Panel panel, Graphics2D graphics, AffineTransform xform, boolean publicOnly) {
		if (image == null)
			return;
		Graphics2D g = placed(graphics, x, y, rotation);
		g.drawImage(image, 0, 0, (int) width, (int) height, null);
		g.dispose();
	}
}

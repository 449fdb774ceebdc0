/*
 * Stand-in for the AnyLogic runtime: a group of shapes, moved by (x, y) and turned by its rotation.
 * A member that is an Integer names an embedded object's presentation (shape type 18): the group
 * draws the presentation of that object, or of each element of that collection, at the owner's
 * getShapeX/getShapeY for it.
 */
package com.xj.anylogic.engine.presentation;

import com.xj.anylogic.engine.ActiveObjectCollection;
import com.xj.anylogic.engine.Presentable;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

public class ShapeGroup extends Shape {

	private static final int EMBEDDED_OBJECT_PRESENTATION = 18;

	private final Presentable owner;
	private final Object[] members;
	private double x, y, rotation;
	private boolean visible = true;

	public ShapeGroup(Presentable owner, boolean ispublic, double x, double y, double rotation, Object[] members) {
		this.owner = owner;
		this.x = x;
		this.y = y;
		this.rotation = rotation;
		this.members = members;
	}

	public void setX(double x) {
		this.x = x;
	}

	public void setY(double y) {
		this.y = y;
	}

	public void setRotation(double rotation) {
		this.rotation = rotation;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void draw(Panel panel, Graphics2D graphics, AffineTransform xform, boolean publicOnly) {
		if (!visible)
			return;
		Graphics2D g = placed(graphics, x, y, rotation);
		AffineTransform inside = new AffineTransform(xform);
		inside.translate(x, y);
		inside.rotate(rotation);
		for (Object member : members) {
			if (member instanceof Shape shape)
				shape.draw(panel, g, inside, publicOnly);
			else if (member instanceof Integer id && owner.getShapeType(id) == EMBEDDED_OBJECT_PRESENTATION)
				drawEmbedded(id, panel, g, inside, publicOnly);
		}
		g.dispose();
	}

	private void drawEmbedded(int id, Panel panel, Graphics2D graphics, AffineTransform xform, boolean publicOnly) {
		Object embedded = owner.getShapeEmbeddedObject(id);
		for (int i = 0; i < owner.getShapeReplication(id); i++) {
			Object object = embedded instanceof ActiveObjectCollection<?> list ? list.get(i) : embedded;
			double dx = owner.getShapeX(id, i), dy = owner.getShapeY(id, i);
			Graphics2D g = placed(graphics, dx, dy, 0);
			AffineTransform at = new AffineTransform(xform);
			at.translate(dx, dy);
			((Shape) ((Presentable) object).getPersistentShape(0)).draw(panel, g, at, publicOnly);
			g.dispose();
		}
	}
}

/*
 * Stand-in for the AnyLogic runtime: a check box, unticked at first; a click sets value and runs action().
 */
package com.xj.anylogic.engine.presentation;

import com.xj.anylogic.engine.Engine;
import com.xj.anylogic.engine.Presentable;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JCheckBox;

public class ShapeCheckBox extends ShapeControl<JCheckBox> {

	private final String label;
	protected boolean value;

	public ShapeCheckBox(Presentable owner, boolean ispublic, double x, double y, double width, double height,
			Color background, Color foreground, Font font, String label) {
		super(x, y, width, height, background, foreground, font);
		this.label = label;
	}

	public boolean isSelected() {
		return value;
	}

	public void action() {
	}

	JCheckBox build() {
		JCheckBox box = new JCheckBox(label);
		box.addActionListener(click -> Engine.underLock(() -> {
			value = box.isSelected();
			action();
		}));
		return box;
	}
}

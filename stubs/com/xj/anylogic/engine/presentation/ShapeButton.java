/*
 * Stand-in for the AnyLogic runtime: a button; a click runs action().
 */
package com.xj.anylogic.engine.presentation;

import com.xj.anylogic.engine.Engine;
import com.xj.anylogic.engine.Presentable;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JButton;

public class ShapeButton extends ShapeControl<JButton> {

	private String text;

	public ShapeButton(Presentable owner, boolean ispublic, double x, double y, double width, double height,
			Color background, Color foreground, Font font, String text) {
		super(x, y, width, height, background, foreground, font);
		this.text = text;
	}

	public void setText(String text) {
		this.text = text;
		if (component != null && !text.equals(component.getText()))
			component.setText(text);
	}

	public void action() {
	}

	JButton build() {
		JButton button = new JButton(text);
		button.addActionListener(click -> Engine.underLock(this::action));
		return button;
	}
}

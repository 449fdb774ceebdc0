/*
 * Stand-in for the AnyLogic runtime: an edit box. Type 1 takes whole numbers: on Enter or when the box
 * loses focus, a whole number within the range is kept, value is set to it and action() runs; anything
 * else is replaced by the last kept text.
 */
package com.xj.anylogic.engine.presentation;

import com.xj.anylogic.engine.Engine;
import com.xj.anylogic.engine.Presentable;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

public class ShapeTextField extends ShapeControl<JTextField> {

	private static final int WHOLE_NUMBERS = 1;

	private final int type;
	private double minimum, maximum;
	private boolean enabled = true;
	private String text = "";
	protected String value;

	public ShapeTextField(Presentable owner, boolean ispublic, double x, double y, double width, double height,
			Color background, Color foreground, Font font, int type, double minimum, double maximum) {
		super(x, y, width, height, background, foreground, font);
		this.type = type;
		setRange(minimum, maximum);
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
		if (component != null)
			component.setText(text);
	}

	public void setRange(double minimum, double maximum) {
		this.minimum = minimum;
		this.maximum = maximum;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		if (component != null && component.isEnabled() != enabled)
			component.setEnabled(enabled);
	}

	/**
	 * Empty in this stub; AnyLogic resets the field to its default value.
	 */
	public void setValueToDefault() {
	}

	public void action() {
	}

	private boolean accepts(String typed) {
		if (type != WHOLE_NUMBERS)
			return true;
		try {
			int number = Integer.parseInt(typed);
			return number >= minimum && number <= maximum;
		} catch (NumberFormatException notWhole) {
			return false;
		}
	}

	private void commit() {
		Engine.underLock(() -> {
			String typed = component.getText().trim();
			if (accepts(typed)) {
				text = typed;
				value = typed;
				action();
			}
			component.setText(text);
		});
	}

	JTextField build() {
		JTextField field = new JTextField(text);
		field.setEnabled(enabled);
		field.addActionListener(enter -> commit());
		field.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent lost) {
				commit();
			}
		});
		return field;
	}
}

/*
 * Stand-in for the AnyLogic runtime: one value shown by a chart; the model overrides update().
 */
package com.xj.anylogic.engine.analysis;

public class DataItem {

	private double value;

	public void setValue(double value) {
		this.value = value;
	}

	public void update() {
	}

	double value() {
		return value;
	}
}

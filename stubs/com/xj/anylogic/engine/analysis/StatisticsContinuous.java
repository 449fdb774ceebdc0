/*
 * Stand-in for the AnyLogic runtime: statistics of a value that holds over time. mean() is the
 * time-weighted mean from the first add to the latest add or update (0 over no span).
 */
package com.xj.anylogic.engine.analysis;

import com.xj.anylogic.engine.Engine;

public class StatisticsContinuous {

	private double first = Double.NaN, last, value, integral;

	/* The value holds from the given time on. */
	public void add(double value, double time) {
		if (Double.isNaN(first))
			first = time;
		else
			integral += this.value * (time - last);
		last = time;
		this.value = value;
	}

	/* Carries the last value to the current time of the run that is going. */
	public void update() {
		Engine engine = Engine.running();
		if (engine != null && !Double.isNaN(first))
			add(value, engine.time());
	}

	public double mean() {
		return last > first ? integral / (last - first) : 0;
	}
}

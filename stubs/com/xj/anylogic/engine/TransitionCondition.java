/*
 * Stand-in for the AnyLogic runtime: a transition that fires, as a zero-time step, when its condition
 * is found true after an event or step.
 */
package com.xj.anylogic.engine;

public class TransitionCondition extends Transition {

	public TransitionCondition(ActiveObject owner) {
		super(owner);
	}

	Statechart statechart() {
		return owner.getStatechartOf(this);
	}

	public void start() {
		if (activate())
			owner.getEngine().conditions.add(this);
	}

	public void cancel() {
		if (deactivate())
			owner.getEngine().conditions.remove(this);
	}

	boolean test() {
		return owner.testConditionOf(this);
	}

	void fire() {
		cancel();
		owner.executeActionOf(this);
	}
}

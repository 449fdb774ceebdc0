/*
 * Stand-in for the AnyLogic runtime: a transition that fires on a message its statechart receives.
 */
package com.xj.anylogic.engine;

public class TransitionMessage extends Transition {

	public TransitionMessage(ActiveObject owner) {
		super(owner);
	}

	Statechart statechart() {
		return owner.getStatechartOf(this);
	}

	public void start() {
		activate();
	}

	public void cancel() {
		deactivate();
	}

	void fire(Object message) {
		cancel();
		owner.executeActionOf(this, message);
	}
}

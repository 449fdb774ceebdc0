/*
 * Stand-in for the AnyLogic runtime: a transition of a statechart. A transition is made inactive just
 * before its action runs, so the generated exitState leaves it alone and a self-loop starts it again.
 */
package com.xj.anylogic.engine;

public abstract class Transition {

	final ActiveObject owner;
	private boolean active;

	Transition(ActiveObject owner) {
		this.owner = owner;
	}

	abstract Statechart statechart();

	public abstract void start();

	public abstract void cancel();

	boolean activate() {
		if (active)
			return false;
		active = true;
		statechart().active.add(this);
		return true;
	}

	boolean deactivate() {
		if (!active)
			return false;
		active = false;
		statechart().active.remove(this);
		return true;
	}
}

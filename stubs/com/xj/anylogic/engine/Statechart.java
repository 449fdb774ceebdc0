/*
 * Stand-in for the AnyLogic runtime: a statechart. fireEvent only queues the message; the engine hands
 * it to the first active message transition that takes it, or drops it. After onDestroy the statechart
 * takes no more messages, but keeps its last state.
 */
package com.xj.anylogic.engine;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class Statechart {

	private final ActiveObject owner;
	final LinkedHashSet<Transition> active = new LinkedHashSet<>();
	private short state = -1;
	private boolean destroyed;

	public Statechart(ActiveObject owner, short maxActiveTransitions) {
		this.owner = owner;
	}

	/* Enters the initial state at once. */
	public void start() {
		owner.executeActionOf(this);
	}

	public void setActiveState(short state) {
		this.state = state;
	}

	public short getActiveSimpleState() {
		return state;
	}

	public void fireEvent(Object message) {
		if (!destroyed)
			owner.getEngine().send(this, message);
	}

	/* Conditions are tested after every event and step anyway, so a change needs nothing more. */
	public void onChange() {
	}

	public void onDestroy() {
		destroyed = true;
		for (Transition transition : new ArrayList<>(active))
			transition.cancel();
	}

	void receive(Object message) {
		if (destroyed)
			return;
		for (Transition transition : active) {
			if (transition instanceof TransitionMessage taker && owner.testMessageOf(taker, message)) {
				taker.fire(message);
				return;
			}
		}
	}
}

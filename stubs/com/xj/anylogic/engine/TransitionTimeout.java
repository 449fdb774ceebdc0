/*
 * Stand-in for the AnyLogic runtime: a transition that fires as an event after its timeout (also when
 * that is 0). Starting it while active starts it over.
 */
package com.xj.anylogic.engine;

public class TransitionTimeout extends Transition {

	private Engine.Event event;

	public TransitionTimeout(ActiveObject owner) {
		super(owner);
	}

	Statechart statechart() {
		return owner.getStatechartOf(this);
	}

	public void start() {
		cancel();
		activate();
		Engine engine = owner.getEngine();
		event = engine.schedule(engine.time() + owner.evaluateTimeoutOf(this), this::fire);
	}

	public void cancel() {
		if (deactivate())
			event.cancel();
	}

	private void fire() {
		cancel();
		owner.executeActionOf(this);
	}
}

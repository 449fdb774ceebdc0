/*
 * Stand-in for the AnyLogic runtime: an event of an active object. Its first occurrence is an event at
 * getFirstOccurrenceTime(); in the cyclic mode (1) it recurs every evaluateTimeoutOf() after that.
 */
package com.xj.anylogic.engine;

public class EventTimeout {

	private static final int CYCLIC = 1;

	private final ActiveObject owner;
	private Engine.Event event;

	public EventTimeout(ActiveObject owner) {
		this.owner = owner;
	}

	public void start() {
		onDestroy();
		schedule(owner.getFirstOccurrenceTime(this));
	}

	private void schedule(double at) {
		event = owner.getEngine().schedule(at, this::occur);
	}

	private void occur() {
		if (owner.getModeOf(this) == CYCLIC)
			schedule(owner.time() + owner.evaluateTimeoutOf(this));
		owner.executeActionOf(this);
	}

	public void onDestroy() {
		if (event != null)
			event.cancel();
	}
}

/*
 * Stand-in for the AnyLogic runtime: a small discrete-event engine. One event list ordered by time
 * (first in, first out among equal times). After every event and every zero-time step, the messages
 * fired to statecharts are handed out in the order they were sent, then the active condition
 * transitions of the whole model are tested. In real-time mode model time t is reached
 * t x timeUnit / scale ms after the start; otherwise events run as fast as they can.
 */
package com.xj.anylogic.engine;

import com.xj.anylogic.engine.presentation.Presentation;

import java.util.ArrayDeque;
import java.util.LinkedHashSet;
import java.util.PriorityQueue;
import java.util.Random;
import java.util.concurrent.locks.ReentrantLock;

public class Engine {

	/* Events, control actions and painting run under this one lock. */
	private static final ReentrantLock LOCK = new ReentrantLock(true);

	/* Runs the action under the one lock. */
	public static void underLock(Runnable action) {
		LOCK.lock();
		try {
			action.run();
		} finally {
			LOCK.unlock();
		}
	}

	private static volatile Engine running;

	private final ExperimentSimulation<?> experiment;
	private final PriorityQueue<Event> events = new PriorityQueue<>();
	private final ArrayDeque<Message> messages = new ArrayDeque<>();
	final LinkedHashSet<TransitionCondition> conditions = new LinkedHashSet<>();
	private long sequence, eventCount;
	private volatile double time;
	private double startTime, timeUnit = 1000, scale = 1;
	private boolean realTime;
	private long wallAnchor;
	private double modelAnchor;
	ActiveObject root;

	Engine(ExperimentSimulation<?> experiment) {
		this.experiment = experiment;
		running = this;
	}

	/* The engine of the run that is going. */
	public static Engine running() {
		return running;
	}

	/* The ODE/NAE/DAE solver settings: the model has no equations, so they are taken and not used. */
	public void setATOL(double value) {
	}

	public void setRTOL(double value) {
	}

	public void setTTOL(double value) {
	}

	public void setHTOL(double value) {
	}

	public void setSolverODE(int solver) {
	}

	public void setSolverNAE(int solver) {
	}

	public void setSolverDAE(int solver) {
	}

	public void setVMethods(int methods) {
	}

	public void setStartTime(double startTime) {
		this.startTime = startTime;
		time = startTime;
	}

	public double getStartTime() {
		return startTime;
	}

	/* How many milliseconds one unit of model time takes in real-time mode at scale 1. */
	public void setTimeUnit(double milliseconds) {
		timeUnit = milliseconds;
	}

	public void setRealTimeMode(boolean realTime) {
		underLock(() -> {
			this.realTime = realTime;
			anchor();
		});
	}

	public boolean isRealTimeMode() {
		return realTime;
	}

	public void setRealTimeScale(double scale) {
		underLock(() -> {
			this.scale = scale;
			anchor();
		});
	}

	public double getRealTimeScale() {
		return scale;
	}

	/* The model draws with Math.random(), so the generator is taken and not used. */
	public void setDefaultRandomGenerator(Random random) {
	}

	public double time() {
		return time;
	}

	public long getEventCount() {
		return eventCount;
	}

	public void finish() {
		experiment.setState(ExperimentSimulation.FINISHED);
	}

	public ActiveObject getRoot() {
		return root;
	}

	public Presentation getPresentation() {
		return experiment.getPresentation();
	}

	Event schedule(double at, Runnable action) {
		Event event = new Event(at, sequence++, action);
		events.add(event);
		return event;
	}

	void send(Statechart statechart, Object message) {
		messages.add(new Message(statechart, message));
	}

	/* Real time restarts counting from the current model time (after a change of speed or a pause). */
	void anchor() {
		wallAnchor = System.nanoTime();
		modelAnchor = time;
	}

	private double wallMillis() {
		return (System.nanoTime() - wallAnchor) / 1e6;
	}

	/* Hands out the queued messages, then fires true conditions, until neither is left. */
	private void settle() {
		while (experiment.getState() != ExperimentSimulation.FINISHED) {
			Message message = messages.poll();
			if (message != null) {
				message.statechart.receive(message.content);
				continue;
			}
			TransitionCondition fired = null;
			for (TransitionCondition condition : conditions) {
				if (condition.test()) {
					fired = condition;
					break;
				}
			}
			if (fired == null)
				return;
			fired.fire();
		}
	}

	void begin() {
		Thread thread = new Thread(this::loop, "AnyLogic stand-in engine");
		thread.setDaemon(true);
		thread.start();
	}

	private void loop() {
		try {
			underLock(() -> {
				anchor();
				settle();
			});
			while (true) {
				long wait;
				LOCK.lock();
				try {
					int state = experiment.getState();
					if (state == ExperimentSimulation.FINISHED)
						return;
					while (!events.isEmpty() && events.peek().cancelled)
						events.poll();
					Event next = events.peek();
					if (next == null || state == ExperimentSimulation.PAUSED)
						wait = 20;
					else if (!realTime)
						wait = 0;
					else {
						double due = (next.time - modelAnchor) * timeUnit / scale;
						wait = (long) Math.ceil(due - wallMillis());
						if (wait > 0)
							time = Math.max(time, Math.min(next.time, modelAnchor + wallMillis() * scale / timeUnit));
					}
					if (wait <= 0) {
						events.poll();
						time = next.time;
						eventCount++;
						next.action.run();
						settle();
					}
				} finally {
					LOCK.unlock();
				}
				if (wait > 0)
					Thread.sleep(Math.min(wait, 20));
			}
		} catch (Throwable error) {
			error.printStackTrace();
			finish();
		}
	}

	private record Message(Statechart statechart, Object content) {
	}

	static final class Event implements Comparable<Event> {
		final double time;
		final long sequence;
		final Runnable action;
		boolean cancelled;

		Event(double time, long sequence, Runnable action) {
			this.time = time;
			this.sequence = sequence;
			this.action = action;
		}

		void cancel() {
			cancelled = true;
		}

		public int compareTo(Event other) {
			int byTime = Double.compare(time, other.time);
			return byTime != 0 ? byTime : Long.compare(sequence, other.sequence);
		}
	}
}

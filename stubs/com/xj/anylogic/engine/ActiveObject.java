/*
 * Stand-in for the AnyLogic runtime: an active object of the model. The generated subclasses override
 * these hooks; the engine calls them (statecharts, transitions, events). The defaults do nothing.
 */
package com.xj.anylogic.engine;

import java.util.ArrayList;
import java.util.List;

public abstract class ActiveObject extends Presentable {

	private final Engine engine;
	private final ActiveObject owner;

	public ActiveObject(Engine engine, ActiveObject owner, ActiveObjectCollection<?> collection) {
		this.engine = engine;
		this.owner = owner;
	}

	public Engine getEngine() {
		return engine;
	}

	public ActiveObject getOwner() {
		return owner;
	}

	/* The model time in seconds. */
	public double time() {
		return engine.time();
	}

	public void create() {
	}

	public void start() {
	}

	public void onStartup() {
	}

	public void onCreate() {
	}

	public void assignInitialConditions() {
	}

	public void onChange() {
	}

	public void onDestroy() {
	}

	/* Nothing is kept for a destroyed object here. */
	public void setDestroyed() {
	}

	public List<Object> getEmbeddedObjects() {
		return new ArrayList<>();
	}

	public String getNameOf(ActiveObject object) {
		return null;
	}

	public String getNameOf(ActiveObjectCollection<?> collection) {
		return null;
	}

	public String getNameOf(Statechart statechart) {
		return null;
	}

	public String getNameOf(TransitionTimeout transition) {
		return null;
	}

	public String getNameOf(TransitionCondition transition) {
		return null;
	}

	public String getNameOf(TransitionMessage transition) {
		return null;
	}

	public String getNameOf(EventTimeout event) {
		return null;
	}

	public String getNameOfState(short state) {
		return null;
	}

	public void executeActionOf(Statechart statechart) {
	}

	public void enterState(short state, boolean destination) {
	}

	public void exitState(short state, Transition transition, boolean source, Statechart statechart) {
	}

	public Statechart getStatechartOf(TransitionTimeout transition) {
		return null;
	}

	public Statechart getStatechartOf(TransitionCondition transition) {
		return null;
	}

	public Statechart getStatechartOf(TransitionMessage transition) {
		return null;
	}

	public double evaluateTimeoutOf(TransitionTimeout transition) {
		return 0;
	}

	public boolean testConditionOf(TransitionCondition transition) {
		return false;
	}

	public boolean testMessageOf(TransitionMessage transition, Object message) {
		return false;
	}

	public void executeActionOf(TransitionTimeout transition) {
	}

	public void executeActionOf(TransitionCondition transition) {
	}

	public void executeActionOf(TransitionMessage transition, Object message) {
	}

	public int getModeOf(EventTimeout event) {
		return 0;
	}

	public double getFirstOccurrenceTime(EventTimeout event) {
		return time() + evaluateTimeoutOf(event);
	}

	public double evaluateTimeoutOf(EventTimeout event) {
		return 0;
	}

	public void executeActionOf(EventTimeout event) {
	}
}

/*
 * Stand-in for the AnyLogic runtime: an active object with a place in a plain 2D space. jumpTo places
 * it at once; moveTo takes it along a straight line at its velocity and arrives by an event, after which
 * getX()/getY() equal the target exactly. In between they are interpolated, for drawing.
 */
package com.xj.anylogic.engine;

public abstract class Agent extends ActiveObject {

	private double x, y, rotation, velocity = 1;
	private double fromX, fromY, departure, arrival;
	private Engine.Event arrivalEvent;

	public Agent(Engine engine, ActiveObject owner, ActiveObjectCollection<?> collection) {
		super(engine, owner, collection);
	}

	public void jumpTo(double x, double y) {
		stop();
		this.x = x;
		this.y = y;
	}

	public void moveTo(double x, double y) {
		fromX = getX();
		fromY = getY();
		stop();
		this.x = x;
		this.y = y;
		departure = time();
		arrival = departure + Math.hypot(x - fromX, y - fromY) / velocity;
		arrivalEvent = getEngine().schedule(arrival, () -> arrivalEvent = null);
	}

	private void stop() {
		if (arrivalEvent != null)
			arrivalEvent.cancel();
		arrivalEvent = null;
	}

	public void setVelocity(double velocity) {
		this.velocity = velocity;
	}

	public void setRotation(double rotation) {
		this.rotation = rotation;
	}

	public double getX() {
		return arrivalEvent == null ? x : fromX + (x - fromX) * travelled();
	}

	public double getY() {
		return arrivalEvent == null ? y : fromY + (y - fromY) * travelled();
	}

	private double travelled() {
		return arrival > departure ? Math.min(1, (time() - departure) / (arrival - departure)) : 1;
	}

	public Environment getEnvironment() {
		return null;
	}

	public double getShapeX(int shape, int index) {
		return getX();
	}

	public double getShapeY(int shape, int index) {
		return getY();
	}

	public double getShapeRotation(int shape, int index) {
		return rotation;
	}
}

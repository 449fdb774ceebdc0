/*
 * Stand-in for the AnyLogic runtime: what the experiment and the active objects have in common, the
 * owner of shapes and controls. AnyLogic's developer view (states, parameters, inspect windows) is not
 * rebuilt: its draw calls do nothing here; the public presentation is drawn by the window.
 */
package com.xj.anylogic.engine;

import com.xj.anylogic.engine.presentation.Panel;

import java.awt.Color;
import java.awt.Graphics2D;

public abstract class Presentable {

	public abstract Object getPersistentShape(int shape);

	public void drawModelElements(Panel panel, Graphics2D g, boolean publicOnly) {
	}

	public boolean onClickModelAt(Panel panel, double x, double y, int clickCount, boolean publicOnly) {
		return false;
	}

	/* Whether (x, y) hits the developer-view element drawn at (elementX, elementY). */
	public boolean modelElementContains(double x, double y, double elementX, double elementY) {
		return Math.abs(x - elementX) <= 10 && Math.abs(y - elementY) <= 10;
	}

	public void drawPlainVariable(Panel panel, Graphics2D g, double x, double y, double dx, double dy, String name, Object value, boolean constant) {
	}

	public void drawParameter(Panel panel, Graphics2D g, double x, double y, double dx, double dy, String name, Object value, boolean dynamic, boolean array) {
	}

	public void drawFunction(Panel panel, Graphics2D g, double x, double y, double dx, double dy, String name) {
	}

	public void drawEmbeddedObjectModelDefault(Panel panel, Graphics2D g, double x, double y, double dx, double dy, String name, Object object) {
	}

	public void drawDataset(Panel panel, Graphics2D g, double x, double y, double dx, double dy, String name, Object dataset) {
	}

	public void drawState(Panel panel, Graphics2D g, double x, double y, double width, double height, double dx, double dy, String name, Color color, short state, Statechart statechart) {
	}

	public void drawFinalState(Panel panel, Graphics2D g, double x, double y, double dx, double dy, String name, short state, Statechart statechart) {
	}

	public void drawStatechartEntryPoint(Panel panel, Graphics2D g, double x1, double y1, double x2, double y2, double textX, double textY, String name, Statechart statechart) {
	}

	public void drawTransition(Panel panel, Graphics2D g, int[] pointsX, int[] pointsY, double textX, double textY, String name, Transition transition) {
	}

	public void executeShapeControlAction(int shape, int index) {
	}

	public void executeShapeControlAction(int shape, int index, boolean value) {
	}

	public void executeShapeControlAction(int shape, int index, String value) {
	}

	public double getShapeControlMinimum(int shape) {
		return getShapeControlMinimum(shape, 0);
	}

	public double getShapeControlMinimum(int shape, int index) {
		return Double.NEGATIVE_INFINITY;
	}

	public double getShapeControlMaximum(int shape) {
		return getShapeControlMaximum(shape, 0);
	}

	public double getShapeControlMaximum(int shape, int index) {
		return Double.POSITIVE_INFINITY;
	}

	public String getShapeControlDefaultValueString(int shape, int index) {
		return "";
	}

	public String getNameOfShape(int shape) {
		return null;
	}

	public int getShapeType(int shape) {
		return 0;
	}

	public int getShapeReplication(int shape) {
		return 1;
	}

	public double getShapeX(int shape, int index) {
		return 0;
	}

	public double getShapeY(int shape, int index) {
		return 0;
	}

	public double getShapeRotation(int shape, int index) {
		return 0;
	}

	public Object getShapeEmbeddedObject(int shape) {
		return null;
	}

	public boolean isShapeVisible(int shape) {
		return true;
	}
}

/*
 * Stand-in for the AnyLogic runtime: the simulation experiment. run() builds the model at once and then
 * lets the engine run its events on a thread of its own. States: idle 0, running 1, paused 2, finished 3.
 */
package com.xj.anylogic.engine;

import com.xj.anylogic.engine.presentation.Presentation;

public abstract class ExperimentSimulation<ROOT extends ActiveObject> extends Presentable {

	public static final int IDLE = 0, RUNNING = 1, PAUSED = 2, FINISHED = 3;

	private volatile int state = IDLE;
	private String name = "";
	private Engine engine;
	private Presentation presentation;

	public abstract ROOT createRoot(Engine engine);

	public void setupEngine(Engine engine) {
	}

	public void initDefaultRandomNumberGenerator(Engine engine) {
	}

	public void setupRootParameters(ROOT root, boolean callOnChangeActions) {
	}

	public void onBeforeSimulationRun(ROOT root) {
	}

	public int getWindowWidth() {
		return 800;
	}

	public int getWindowHeight() {
		return 600;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public int getState() {
		return state;
	}

	void setState(int state) {
		this.state = state;
	}

	public Engine getEngine() {
		return engine;
	}

	public Presentation getPresentation() {
		return presentation;
	}

	/* The window that shows this experiment registers itself here. */
	public void setPresentation(Presentation presentation) {
		this.presentation = presentation;
	}

	public void run() {
		Engine.underLock(() -> {
			if (state != IDLE)
				return;
			engine = new Engine(this);
			setupEngine(engine);
			initDefaultRandomNumberGenerator(engine);
			ROOT root = createRoot(engine);
			engine.root = root;
			setupRootParameters(root, false);
			root.create();
			onBeforeSimulationRun(root);
			state = RUNNING;
			root.start();
			engine.begin();
		});
	}

	public void pause() {
		if (state == RUNNING)
			state = PAUSED;
	}

	public void resume() {
		Engine.underLock(() -> {
			if (state == PAUSED) {
				engine.anchor();
				state = RUNNING;
			}
		});
	}

	/* Ends the run, if any, and closes the window. */
	public void close() {
		if (engine != null)
			engine.finish();
		if (presentation != null)
			presentation.close();
	}
}

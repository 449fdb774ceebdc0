/*
 * Stand-in for the AnyLogic runtime: the space an agent lives in. The model's agents have none here
 * (Agent.getEnvironment() answers null), so nothing implements it.
 */
package com.xj.anylogic.engine;

public interface Environment {

	int getSpaceType();

	Object getGISMap();
}

/*
 * Carries a sender agent, a command string and a wait flag between agents, as one serializable
 * value.
 */
package telviLix;

import com.xj.anylogic.engine.Agent;

import java.io.Serializable;

public class PathMsg implements Serializable {
	public Agent sender;
	public String command;
	public boolean wait;

	public PathMsg() {
	}

	/**
	 * The wait flag defaults to false.
	 */
	public PathMsg(Agent sender, String command) {
		this.sender = sender;
		this.command = command;
		this.wait = false;
	}

	public PathMsg(Agent sender, String command, boolean wait) {
		this.sender = sender;
		this.command = command;
		this.wait = wait;
	}

	@Override
	public String toString() {
		return super.toString();
	}

	private static final long serialVersionUID = 1L;
}

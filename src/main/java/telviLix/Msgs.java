/*
 * Defines the fixed message strings as shared constants, so that senders and receivers compare
 * identical texts. The class has no state or methods of its own.
 */
package telviLix;

import java.io.Serializable;

public class Msgs implements Serializable {
	/**
	 * Unlike the other constants, this one ends with a '#' separator.
	 */
	public static final String MOVE_TO = "kretanje#";
	public static final String NEXT_MACHINE_OK = "next machine ok";
	public static final String PART_START_MOVING = "part start moving";
	public static final String AGV_PRESENT = "agv stigao";
	public static final String PART_CREATION_DONE = "part creation done";
	public static final String PART_CTRL_CALL_AGV = "part call agv";
	public static final String PART_FINISHED_MOVEMENT_CYCLE = "zavrsen ciklus kretanja";
	public static final String ENTRY_FULL = "entry full";
	public static final String ENTRY_EMPTY = "entry empty";
	public static final String EXIT_FULL = "exit full";
	public static final String EXIT_EMPTY = "exit empty";
	public static final String NO_WORK = "not working";
	public static final String MACHINE_FREE = "masina slobodna";
	public static final String PART_ENTERING = "ulazi deo";
	public static final String PART_START_PROCESSING = "dosao deo";
	public static final String PART_REACHED_EXIT = "dosao do izlaza";
	public static final String PART_EXITING = "otisao deo";
	
	/**
	 * Its version differs from the value 1 used by the other serializable classes.
	 */
	private static final long serialVersionUID = 2L;
}

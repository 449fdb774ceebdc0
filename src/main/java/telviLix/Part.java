/*
 * Models one part agent that moves around a ring of 21 positions, visits a sequence of machines
 * and finally leaves at an exit point, all driven by the movementControlPart statechart. Parts
 * travel in a PartGroup and coordinate by firing String events at one another. The first part of a
 * group mostly talks to the AGV or a machine, each part hands the next one its turn, and the last
 * part starts the AGV's next leg. Shared state lives in the owner Main (per-machine
 * statusIndication, the AGV, production counts and the part collection), which parts read and
 * write through getOwner(). Each leg runs calculatePath, then alternates movement and moveFromXToY
 * until pathMessage is one character long. Statechart naming, transition tests and cancellation,
 * diagram drawing and click inspection complete the class.
 */
package telviLix;

import com.xj.anylogic.engine.ActiveObject;
import com.xj.anylogic.engine.ActiveObjectCollection;
import com.xj.anylogic.engine.Agent;
import com.xj.anylogic.engine.Engine;
import com.xj.anylogic.engine.Statechart;
import com.xj.anylogic.engine.Transition;
import com.xj.anylogic.engine.TransitionCondition;
import com.xj.anylogic.engine.TransitionMessage;
import com.xj.anylogic.engine.TransitionTimeout;
import com.xj.anylogic.engine.presentation.Panel;
import com.xj.anylogic.engine.presentation.ShapeGroup;
import com.xj.anylogic.engine.presentation.ShapeRectangle;
import com.xj.anylogic.engine.presentation.UtilitiesColor;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.util.Iterator;

/**
 * Nearly every method casts getOwner() to Main without a check, so a part must be owned by a Main
 * instance; any other owner throws ClassCastException at the first entry action that touches it.
 */
public class Part extends Agent {
	/**
	 * x and y are parameter values only; the movement logic reads the agent's live position
	 * through getX() and getY(), never these fields.
	 */
	public double x;
	public double y;
	/**
	 * machineOrder lists machines as decimal digits read from the lowest digit up, each digit a
	 * 1-based machine number and 0 marking the end. For 312, checkMachineInitial takes 2 (index 1)
	 * and leaves 31; checkNextMachine then takes 1 (index 0), then 3 (index 2), then finds 0 and
	 * reports no next machine.
	 */
	public int machineOrder;
	/**
	 * command carries a movement order of the form 'kretanje#N'; calculatePath reads N after the
	 * '#' as the destination ring position and then clears command to an empty string. Within this
	 * class it is otherwise only cleared, so the value must come from outside before calculatePath
	 * runs.
	 */
	public String command;
	/**
	 * partSeries indexes Main.productionSize and Main.numFinishedParts and selects the processing
	 * speeds in startProcessing, so it must be a valid index of both arrays; startProcessing
	 * creates series 0 to 3.
	 */
	public int partSeries;
	/**
	 * partGroup is the group this part travels with; its first, last and next queries decide which
	 * part talks to the AGV or a machine and which part is signalled next.
	 */
	public PartGroup partGroup;
	/**
	 * currentMachine is the 0-based index into the owner's statusIndication list of the machine
	 * being worked with, or -1 when no machine remains; it is a machineOrder digit minus one.
	 */
	public int currentMachine;
	/**
	 * processingDone becomes true once moveToNextMachine finds no further machine; it switches
	 * reachedDest from the machine entry to the exit point at (845, 325).
	 */
	public boolean processingDone;
	/**
	 * processingDoneFinal is set when a finished part heads for the exit; finalState requires it
	 * on every part in the owner's collection before sending the AGV its closing command.
	 */
	public boolean processingDoneFinal;
	/**
	 * machineCounter counts machines already left and is incremented in checkNextMachine;
	 * startProcessing compares it with 0, 1 and 2 to pick the per-machine speed and spawns a new
	 * group only when it is 0.
	 */
	public double machineCounter;
	/**
	 * finalPosition is the ring position of the current leg's destination, parsed from command;
	 * transition37 copies it into currentPosition on arrival and resets it to -1.
	 */
	public int finalPosition;
	/**
	 * pathMessage is the remaining route as one character per ring position, starting with the
	 * position the part stands on; moveFromXToY reads it two characters at a time and removes one
	 * per step.
	 */
	public String pathMessage;
	/**
	 * endCoordX and endCoordY hold the target of the latest moveTo; the arrival conditions of the
	 * condition transitions compare the agent's position against them with exact equality.
	 */
	public int endCoordX;
	public int endCoordY;
	/**
	 * nextMachine is the 0-based index of the machine after currentMachine, decoded in
	 * checkNextMachine, or -1 when machineOrder has no digits left; moveToNextMachine copies it
	 * into currentMachine.
	 */
	public int nextMachine;
		
	/**
	 * Default-value methods report each parameter's initial value: 0 for the numbers, null for
	 * command and partGroup.
	 */
	public double _x_DefaultValue_xjal() { return 0.0; }

	/**
	 * Each setter returns early when the value is unchanged; otherwise it stores the value, calls
	 * the per-field hook and then onChange, which passes the change on to the statechart.
	 */
	public void set_x(double x) {
		if(x == this.x) return;
		this.x = x;
		onChange_x();
		onChange();
	}

	void onChange_x() {
	}
	
	public double _y_DefaultValue_xjal() { return 0.0; }

	public void set_y(double y) {
		if(y == this.y) return;
		this.y = y;
		onChange_y();
		onChange();
	}

	void onChange_y() {
	}
	
	public int _machineOrder_DefaultValue_xjal() { return 0; }

	public void set_machineOrder(int machineOrder) {
		if(machineOrder == this.machineOrder) return;
		this.machineOrder = machineOrder;
		onChange_machineOrder();
		onChange();
	}

	void onChange_machineOrder() {
	}
	
	public String _command_DefaultValue_xjal() { return null; }

	/**
	 * The equality test compares String references, so setting an equal but distinct String object
	 * still counts as a change and triggers onChange.
	 */
	public void set_command(String command) {
		if(command == this.command) return;
		this.command = command;
		onChange_command();
		onChange();
	}

	void onChange_command() {
	}
	
	public int _partSeries_DefaultValue_xjal() { return 0; }

	public void set_partSeries(int partSeries) {
		if(partSeries == this.partSeries) return;
		this.partSeries = partSeries;
		onChange_partSeries();
		onChange();
	}

	void onChange_partSeries() {
	}
	
	public PartGroup _partGroup_DefaultValue_xjal() { return null; }

	/**
	 * partGroup is compared by reference too: any different PartGroup instance counts as a change.
	 */
	public void set_partGroup(PartGroup partGroup) {
		if(partGroup == this.partGroup) return;
		this.partGroup = partGroup;
		onChange_partGroup();
		onChange();
	}

	void onChange_partGroup() {
	}
	
	/**
	 * globalId is shared by all Part instances; onStartup hands its current value to id and
	 * increments it, so ids follow start order, and nothing in this class resets it.
	 */
	static public int globalId = 0;
	/**
	 * currentPosition is the ring position the part stands at, starting at 1 in create();
	 * transition37 updates it at the end of each leg and checkMachine advances it by one.
	 */
	public int currentPosition;
	/**
	 * id stays 0 until onStartup assigns it from globalId.
	 */
	public int id;
	
	//<STATECHART>
	public Statechart movementControlPart = new Statechart(this, (short) 2);
	/**
	 * State ids are the values stored as the statechart's active state; enterState, exitState and
	 * getNameOfState all switch on them, so each id must stay unique.
	 */
	public static final short waitForCreation = 0;
	public static final short checkMachineInitial = 1;
	public static final short waitForAGVInitial = 2;
	public static final short moveToAGV = 3;
	public static final short reachedAGV = 4;
	public static final short calculatePath = 5;
	public static final short movement = 6;
	public static final short moveFromXToY = 7;
	public static final short waitForMsg = 8;
	public static final short reachedDest = 9;
	public static final short checkMachine = 10;
	public static final short moveToMachine = 11;
	public static final short startProcessing = 12;
	public static final short checkExit = 13;
	public static final short moveFromMachine = 14;
	public static final short checkNextMachine = 15;
	public static final short waitForRest = 16;
	public static final short waitForAGV = 17;
	public static final short moveToAGVExit = 18;
	public static final short moveToNextMachine = 19;
	public static final short finalState = 20;

	@Override
	public String getNameOf(Statechart _s) {
		if( _s == movementControlPart )
			return "movementControlPart";
		return super.getNameOf(_s);
	}
	
	@Override
	public void executeActionOf(Statechart _s) {
		if( _s == movementControlPart ) {
			//<ENTRY ACTION OF INITIAL pseudostate movementControlPart>
			jumpTo(((Main) getOwner()).entryMagazineCoordX, ((Main) getOwner()).entryMagazineCoordY);				
			//</ENTRY ACTION>
			enterState(waitForCreation, true);
			return;
		}
		super.executeActionOf(_s);
	}

	@Override
	public String getNameOfState(short s) {
		switch (s) {
			case 	waitForCreation: 
				return "waitForCreation";
			case 	checkMachineInitial: 
				return "checkMachineInitial";
			case 	waitForAGVInitial: 
				return "waitForAGVInitial";
			case 	moveToAGV: 
				return "moveToAGV";
			case 	reachedAGV: 
				return "reachedAGV";
			case 	calculatePath: 
				return "calculatePath";
			case 	movement: 
				return "movement";
			case 	moveFromXToY: 
				return "moveFromXToY";
			case 	waitForMsg: 
				return "waitForMsg";
			case 	reachedDest: 
				return "reachedDest";
			case 	checkMachine: 
				return "checkMachine";
			case 	moveToMachine: 
				return "moveToMachine";
			case 	startProcessing: 
				return "startProcessing";
			case 	checkExit: 
				return "checkExit";
			case 	moveFromMachine: 
				return "moveFromMachine";
			case 	checkNextMachine: 
				return "checkNextMachine";
			case 	waitForRest: 
				return "waitForRest";
			case 	waitForAGV: 
				return "waitForAGV";
			case 	moveToAGVExit: 
				return "moveToAGVExit";
			case 	moveToNextMachine: 
				return "moveToNextMachine";
			case 	finalState: 
				return "finalState";
			default:
				return super.getNameOfState(s);
		}
	}
	
	@Override
	public void enterState(short s, boolean parentCollectionChanged) {
		// Each case records the state as active, runs the state's entry action and starts the
		// transitions that leave it; exitState cancels those same transitions, so the two switches
		// must stay in step.
		switch (s) {
			case 	waitForCreation: 
				movementControlPart.setActiveState(waitForCreation);
				// The part waits here for 'part creation done', which startProcessing passes to
				// notifyParts for each group it creates.
				transition1.start();
				break;
			case 	checkMachineInitial: 
				movementControlPart.setActiveState(checkMachineInitial);
				//<ENTRY ACTION OF STATE checkMachineInitial>
				currentMachine = machineOrder % 10;
				// The lowest digit minus one becomes currentMachine and the digit is removed. If
				// that machine's entry is not full the part signals itself; if it is full, only
				// the group's first part registers in the machine's callerFromOtherMachine list,
				// and the group waits for 'next machine ok' to arrive from elsewhere.
				currentMachine--;
				machineOrder = machineOrder / 10;
				//</ENTRY ACTION>
				if (currentMachine != -1) {
					// state 9 of the entry control means the machine entry is occupied
					if (((Main) getOwner()).statusIndication.get(currentMachine).entryControl.getActiveSimpleState() != StatusIndication.entryFull){movementControlPart.fireEvent("next machine ok");}
					else if (partGroup.isFirst(this)){
						((Main) getOwner()).statusIndication.get(currentMachine).callerFromOtherMachine.add(this);
					}
				}
				else {
					// A zero digit gives currentMachine -1, so there is no machine to check and
					// the part proceeds at once.
					movementControlPart.fireEvent("next machine ok");
				}
				// transition12 is started only after the self-addressed event above has been
				// fired, so this order relies on the statechart processing fired events after the
				// entry action returns.
				transition12.start();
				break;
			case 	waitForAGVInitial: 
				// Only the group's first part queues the 'kretanje#1' request on the AGV's
				// commandQueue; every part then waits for 'agv stigao' through transition17.
				movementControlPart.setActiveState(waitForAGVInitial);
				//<ENTRY ACTION OF STATE waitForAGVInitial>
				if (partGroup.isFirst(this)){
					((Main) getOwner()).AGV.commandQueue.fireEvent(new PathMsg(this, "kretanje#1", true));
				}
				//</ENTRY ACTION>
				transition17.start();
				break;
			case 	moveToAGV: 
				movementControlPart.setActiveState(moveToAGV);
				//<ENTRY ACTION OF STATE moveToAGV>
				Main.productionSize[partSeries]--;
				endCoordX = ((Main) getOwner()).AGVulazX;
				endCoordY = ((Main) getOwner()).AGVY;
				// The arrival condition on transition compares the position against these
				// coordinates.
				moveTo(endCoordX, endCoordY);
				//</ENTRY ACTION>
				transition.start();
				break;
			case 	reachedAGV: 
				movementControlPart.setActiveState(reachedAGV);
				//<ENTRY ACTION OF STATE reachedAGV>
				if (partGroup.isLast(this)){
					if (currentMachine == 0){
						// The second argument is a 'kretanje#N' string of the form calculatePath
						// parses from command.
						partGroup.notifyParts("part start moving", "kretanje#2");
						((Main) getOwner()).AGV.movementControlAGV.fireEvent(new PathMsg(this, "kretanje#2", true));
						}
					else if (currentMachine == 1){
						partGroup.notifyParts("part start moving", "kretanje#17");
						((Main) getOwner()).AGV.movementControlAGV.fireEvent(new PathMsg(this, "kretanje#17", true));
						}
					else if (currentMachine == 2){
						partGroup.notifyParts("part start moving", "kretanje#15");
						((Main) getOwner()).AGV.movementControlAGV.fireEvent(new PathMsg(this, "kretanje#15", true));
						}
					else if (currentMachine == 3){
						partGroup.notifyParts("part start moving", "kretanje#19");
						((Main) getOwner()).AGV.movementControlAGV.fireEvent(new PathMsg(this, "kretanje#19", true));
						}
					else if (currentMachine == 4){
						partGroup.notifyParts("part start moving", "kretanje#9");
						((Main) getOwner()).AGV.movementControlAGV.fireEvent(new PathMsg(this, "kretanje#9", true));
						}
					else if (currentMachine == 5){
						partGroup.notifyParts("part start moving", "kretanje#11");
						((Main) getOwner()).AGV.movementControlAGV.fireEvent(new PathMsg(this, "kretanje#11", true));
						}
					else if (currentMachine == 6){
						partGroup.notifyParts("part start moving", "kretanje#13");
						((Main) getOwner()).AGV.movementControlAGV.fireEvent(new PathMsg(this, "kretanje#13", true));
						}
					else if (currentMachine == 7){
						partGroup.notifyParts("part start moving", "kretanje#4");
						((Main) getOwner()).AGV.movementControlAGV.fireEvent(new PathMsg(this, "kretanje#4", true));
						}
					else if (currentMachine == 8){
						partGroup.notifyParts("part start moving", "kretanje#6");
						((Main) getOwner()).AGV.movementControlAGV.fireEvent(new PathMsg(this, "kretanje#6", true));
						}
					}
				//</ENTRY ACTION>
				transition19.start();
				break;
			case 	calculatePath: 
				movementControlPart.setActiveState(calculatePath);
				//<ENTRY ACTION OF STATE calculatePath>
				finalPosition = Integer.parseInt(command.split("#")[1]);
				command = "";
				pathMessage = "";
				// positions 1..21 on the ring, encoded as '1'..'9' and 'a'..'l'
				if (currentPosition > finalPosition) {
					if (currentPosition - finalPosition <= 11) {
						// Direct walk downward with both ends included: from 7 to 4 this gives
						// '7654'.
						for (int i = currentPosition ; i >= finalPosition ; i--) {
							// Letters keep every position to a single character, which lets
							// moveFromXToY read one step as exactly two characters.
							if (i < 10)
								pathMessage += i;
							else
								pathMessage += (char)('a' + i -  10);
						}
					}
					else {
						// Wrap upward: walk from currentPosition up to 21, then continue from 1 up
						// to finalPosition.
						for (int i = currentPosition ; i <= 21 ; i++) {
							if (i < 10)
								pathMessage += i;
							else
								pathMessage += (char)('a' + i -  10);
						}
						for (int i = 1 ; i <= finalPosition ; i++) {
							if (i < 10)
								pathMessage += i;
							else
								pathMessage += (char)('a' + i -  10);
						}
					}
				}
				else {
					// Equal positions land here with difference 0 and give a single character such
					// as '5'; movement then sees length 1 and ends the leg without moving.
					if (finalPosition - currentPosition <= 11) {
						for (int i = currentPosition ; i <= finalPosition ; i++) {
							if (i < 10)
								pathMessage += i;
							else
								pathMessage += (char)('a' + i -  10);
						}
					}
					else {
						// Wrap downward past 1: from 3 to 17 the difference is 14, so the route is
						// 3, 2, 1, then 21 down to 17, written '321lkjih'.
						for (int i = currentPosition ; i >= 1 ; i--) {
							if (i < 10)
								pathMessage += i;
							else
								pathMessage += (char)('a' + i -  10);
						}
						for (int i = 21 ; i >= finalPosition ; i--) {
							if (i < 10)
								pathMessage += i;
							else
								pathMessage += (char)('a' + i -  10);
						}
					}
				}
				//</ENTRY ACTION>
				transition20.start();
				break;
			case 	movement: 
				// Movement runs at speed 20. Exactly one of transition21 (more than one character
				// left, take the next step) and transition37 (one character left, leg finished)
				// can hold, and with positions in 1 to 21 calculatePath never leaves pathMessage
				// empty.
				movementControlPart.setActiveState(movement);
				//<ENTRY ACTION OF STATE movement>
				setVelocity(20.0);
				//</ENTRY ACTION>
				transition21.start();
				transition37.start();
				break;
			case 	moveFromXToY: 
				movementControlPart.setActiveState(moveFromXToY);
				//<ENTRY ACTION OF STATE moveFromXToY>
				if (pathMessage.startsWith("12")) {
					moveTo(730, 450);
					setRotation(Math.PI);
					endCoordX = 730;
					endCoordY = 450;
				}
				else if (pathMessage.startsWith("21")) {
					moveTo(790, 450);
					setRotation(Math.PI);
					endCoordX = 790;
					endCoordY = 450;
				}
				else if (pathMessage.startsWith("23")) {
					moveTo(670, 450);
					setRotation(Math.PI);
					endCoordX = 670;
					endCoordY = 450;
				}
				else if (pathMessage.startsWith("32")) {
					moveTo(730, 450);
					setRotation(Math.PI);
					endCoordX = 730;
					endCoordY = 450;
				}
				else if (pathMessage.startsWith("34")) {
					moveTo(540, 450);
					setRotation(Math.PI);
					endCoordX = 540;
					endCoordY = 450;
				}
				else if (pathMessage.startsWith("43")) {
					moveTo(670, 450);
					setRotation(Math.PI);
					endCoordX = 670;
					endCoordY = 450;
				}
				else if (pathMessage.startsWith("45")) {
					moveTo(480, 450);
					setRotation(Math.PI);
					endCoordX = 480;
					endCoordY = 450;
				}
				else if (pathMessage.startsWith("54")) {
					moveTo(540, 450);
					setRotation(Math.PI);
					endCoordX = 540;
					endCoordY = 450;
				}
				else if (pathMessage.startsWith("56")) {
					moveTo(275, 450);
					setRotation(Math.PI);
					endCoordX = 275;
					endCoordY = 450;
				}
				else if (pathMessage.startsWith("65")) {
					moveTo(480, 450);
					setRotation(Math.PI);
					endCoordX = 480;
					endCoordY = 450;
				}
				else if (pathMessage.startsWith("67")) {
					moveTo(215, 450);
					setRotation(Math.PI);
					endCoordX = 215;
					endCoordY = 450;
				}
				else if (pathMessage.startsWith("76")) {
					moveTo(275, 450);
					setRotation(Math.PI);
					endCoordX = 275;
					endCoordY = 450;
				}
				else if (pathMessage.startsWith("78")) {
					moveTo(135, 450);
					setRotation(Math.PI);
					endCoordX = 135;
					endCoordY = 450;
				}
				else if (pathMessage.startsWith("87")) {
					moveTo(215, 450);
					setRotation(Math.PI);
					endCoordX = 215;
					endCoordY = 450;
				}
				else if (pathMessage.startsWith("89")) {
					moveTo(135, 380);
					setRotation(-Math.PI/2);
					endCoordX = 135;
					endCoordY = 380;
				}
				else if (pathMessage.startsWith("98")) {
					moveTo(135, 450);
					setRotation(-Math.PI/2);
					endCoordX = 135;
					endCoordY = 450;
				}
				else if (pathMessage.startsWith("9a")) {
					moveTo(135, 320);
					setRotation(-Math.PI/2);
					endCoordX = 135;
					endCoordY = 320;
				}
				else if (pathMessage.startsWith("a9")) {
					moveTo(135, 380);
					setRotation(-Math.PI/2);
					endCoordX = 135;
					endCoordY = 380;
				}
				else if (pathMessage.startsWith("ab")) {
					moveTo(135, 230);
					setRotation(-Math.PI/2);
					endCoordX = 135;
					endCoordY = 230;
				}
				else if (pathMessage.startsWith("ba")) {
					moveTo(135, 320);
					setRotation(-Math.PI/2);
					endCoordX = 135;
					endCoordY = 320;
				}
				else if (pathMessage.startsWith("bc")) {
					moveTo(135, 170);
					setRotation(-Math.PI/2);
					endCoordX = 135;
					endCoordY = 170;
				}
				else if (pathMessage.startsWith("cb")) {
					moveTo(135, 230);
					setRotation(-Math.PI/2);
					endCoordX = 135;
					endCoordY = 230;
				}
				else if (pathMessage.startsWith("cd")) {
					moveTo(215, 170);
					setRotation(0);
					endCoordX = 215;
					endCoordY = 170;
				}
				else if (pathMessage.startsWith("dc")) {
					moveTo(135, 170);
					setRotation(0);
					endCoordX = 135;
					endCoordY = 170;
				}
				else if (pathMessage.startsWith("de")) {
					moveTo(275, 170);
					setRotation(0);
					endCoordX = 275;
					endCoordY = 170;
				}
				else if (pathMessage.startsWith("ed")) {
					moveTo(215, 170);
					setRotation(0);
					endCoordX = 215;
					endCoordY = 170;
				}
				else if (pathMessage.startsWith("ef")) {
					moveTo(420, 170);
					setRotation(0);
					endCoordX = 420;
					endCoordY = 170;
				}
				else if (pathMessage.startsWith("fe")) {
					moveTo(275, 170);
					setRotation(0);
					endCoordX = 275;
					endCoordY = 170;
				}
				else if (pathMessage.startsWith("fg")) {
					moveTo(480, 170);
					setRotation(0);
					endCoordX = 480;
					endCoordY = 170;
				}
				else if (pathMessage.startsWith("gf")) {
					moveTo(420, 170);
					setRotation(0);
					endCoordX = 420;
					endCoordY = 170;
				}
				else if (pathMessage.startsWith("gh")) {
					moveTo(670, 170);
					setRotation(0);
					endCoordX = 670;
					endCoordY = 170;
				}
				else if (pathMessage.startsWith("hg")) {
					moveTo(480, 170);
					setRotation(0);
					endCoordX = 480;
					endCoordY = 170;
				}
				else if (pathMessage.startsWith("hi")) {
					moveTo(730, 170);
					setRotation(0);
					endCoordX = 730;
					endCoordY = 170;
				}
				else if (pathMessage.startsWith("ih")) {
					moveTo(670, 170);
					setRotation(0);
					endCoordX = 670;
					endCoordY = 170;
				}
				else if (pathMessage.startsWith("ij")) {
					moveTo(790, 170);
					setRotation(0);
					endCoordX = 790;
					endCoordY = 170;
				}
				else if (pathMessage.startsWith("ji")) {
					moveTo(730, 170);
					setRotation(0);
					endCoordX = 730;
					endCoordY = 170;
				}
				else if (pathMessage.startsWith("jk")) {
					moveTo(790, 230);
					setRotation(Math.PI/2);
					endCoordX = 790;
					endCoordY = 230;
				}
				else if (pathMessage.startsWith("kj")) {
					moveTo(790, 170);
					setRotation(Math.PI/2);
					endCoordX = 790;
					endCoordY = 170;
				}
				else if (pathMessage.startsWith("kl")) {
					moveTo(790, 325);
					setRotation(Math.PI/2);
					endCoordX = 790;
					endCoordY = 325;
				}
				else if (pathMessage.startsWith("lk")) {
					moveTo(790, 230);
					setRotation(Math.PI/2);
					endCoordX = 790;
					endCoordY = 230;
				}
				else if (pathMessage.startsWith("l1")) {
					moveTo(790, 450);
					setRotation(Math.PI/2);
					endCoordX = 790;
					endCoordY = 450;
				}
				else if (pathMessage.startsWith("1l")) {
					moveTo(790, 325);
					setRotation(Math.PI/2);
					endCoordX = 790;
					endCoordY = 325;
				}
				// Dropping the first character makes the position just targeted the head of the
				// route: '321lkjih' becomes '21lkjih'. transition22 waits for arrival before
				// movement reads the rest. A pair matching no case issues no move and leaves
				// endCoordX and endCoordY as they were.
				pathMessage = pathMessage.substring(1);
				//</ENTRY ACTION>
				transition22.start();
				break;
			case 	waitForMsg: 
				movementControlPart.setActiveState(waitForMsg);
				//<ENTRY ACTION OF STATE waitForMsg>
				if (partGroup.isFirst(this)){
					movementControlPart.fireEvent("part start moving");
					}
				//</ENTRY ACTION>
				transition8.start();
				break;
			case 	reachedDest: 
				movementControlPart.setActiveState(reachedDest);
				//<ENTRY ACTION OF STATE reachedDest>
				if (processingDone) {
					moveTo(845, 325);
					processingDoneFinal = true;
				}
				else {
					endCoordX = ((Main) getOwner()).statusIndication.get(currentMachine).uKx;
					endCoordY = ((Main) getOwner()).statusIndication.get(currentMachine).uKy;
					moveTo(endCoordX, endCoordY);
				}
				//</ENTRY ACTION>
				transition7.start();
				transition16.start();
				break;
			case 	checkMachine: 
				movementControlPart.setActiveState(checkMachine);
				//<ENTRY ACTION OF STATE checkMachine>
				currentPosition++;
				// The last part to arrive tells the AGV's movementControlAGV that the movement
				// cycle is complete.
				if (partGroup.isLast(this)){
					((Main) getOwner()).AGV.movementControlAGV.fireEvent("zavrsen ciklus kretanja");
					}
				// If the machine's statechart is in notWorking, the part signals itself to proceed
				// and tells the machine a part is entering. Otherwise the group's first part
				// registers as the machine's callerOnEnter; later parts wait for 'masina slobodna'
				// from the part ahead, which it sends in moveFromMachine.
				if (((Main) getOwner()).statusIndication.get(currentMachine).statechart.getActiveSimpleState() == StatusIndication.notWorking){
					movementControlPart.fireEvent("masina slobodna");
					((Main) getOwner()).statusIndication.get(currentMachine).statechart.fireEvent("ulazi deo");
					}
				else if (partGroup.isFirst(this)){
					((Main) getOwner()).statusIndication.get(currentMachine).callerOnEnter = this;
					}
				// The first part marks the machine's entry full for the whole group; the last part
				// reports it empty again in startProcessing.
				if (partGroup.isFirst(this)){
					((Main) getOwner()).statusIndication.get(currentMachine).entryControl.fireEvent("entry full");
					}
				//</ENTRY ACTION>
				transition6.start();
				break;
			case 	moveToMachine: 
				movementControlPart.setActiveState(moveToMachine);
				//<ENTRY ACTION OF STATE moveToMachine>
				endCoordX = ((Main) getOwner()).statusIndication.get(currentMachine).POx;
				endCoordY = ((Main) getOwner()).statusIndication.get(currentMachine).POy;
				moveTo(endCoordX, endCoordY);
				//</ENTRY ACTION>
				transition4.start();
				break;
			case 	startProcessing: 
				movementControlPart.setActiveState(startProcessing);
				//<ENTRY ACTION OF STATE startProcessing>
				if (partSeries == 0) {
					if (machineCounter == 0)
						setVelocity(7.5);
					else if (machineCounter == 1)
						setVelocity(24);
					else if (machineCounter == 2)
						setVelocity(15);
				}
				else if (partSeries == 1) {
					if (machineCounter == 0)
						setVelocity(5);
					else if (machineCounter == 1)
						setVelocity(3.75);
				}
				else if (partSeries == 2) {
					if (machineCounter == 0)
						setVelocity(0.621761658);
					else if (machineCounter == 1)
						setVelocity(3.75);
				}
				else if (partSeries == 3) {
					if (machineCounter == 0)
						setVelocity(1.224489796);
				}
				else {
					setVelocity(10);
				}
				// The part moves to the machine's KOx/KOy point, where transition3 ends processing
				// and sends the machine 'dosao do izlaza'.
				endCoordX = ((Main) getOwner()).statusIndication.get(currentMachine).KOx;
				endCoordY = ((Main) getOwner()).statusIndication.get(currentMachine).KOy;
				moveTo(endCoordX, endCoordY);
				// Once the last part has started processing, the machine's entry is reported empty
				// again.
				if (partGroup.isLast(this)){
					((Main) getOwner()).statusIndication.get(currentMachine).entryControl.fireEvent("entry empty");
					}
				// Spawning happens only for the first part at its first machine and only while
				// some series still has unproduced parts; that guard also lets the random retry
				// loop end, because at least one index has a positive count.
				if (machineCounter == 0 && partGroup.isFirst(this) && (Main.productionSize[0] > 0 || Main.productionSize[1] > 0 || Main.productionSize[2] > 0 || Main.productionSize[3] > 0)){
					// (int)(Math.random()*4) gives 0 to 3 with equal chance; series with no
					// remaining count are drawn again.
					int serija = (int)(Math.random()*4);
					while (Main.productionSize[serija] <= 0) {
						serija = (int)(Math.random()*4);
					}
					PartGroup pg = new PartGroup();
					// The new group holds the smaller of the remaining count and the AGV capacity:
					// with 5 left and capacity 3 it gets 3 parts. productionSize is lowered only
					// later, in moveToAGV, so this count still includes the new group's parts.
					int limit = Main.productionSize[serija] < Main.capacityOfAGV ? Main.productionSize[serija] : Main.capacityOfAGV;
					// Each series gets its own colour and its own machineOrder from Main, and
					// every new part is created at (845, 450).
					if (serija == 0) {
						for (int i = 0; i < limit; i++) {
							((Main) getOwner()).createPart(845, 450, serija, Main.machineOrder[serija], pg, Color.red);
						}
					}
					else if (serija == 1) {
						for (int i = 0; i < limit; i++) {
							((Main) getOwner()).createPart(845, 450, serija, Main.machineOrder[serija], pg, Color.blue);
						}
					}
					else if (serija == 2) {
						for (int i = 0; i < limit; i++) {
							((Main) getOwner()).createPart(845, 450, serija, Main.machineOrder[serija], pg, Color.yellow);
						}
					}
					else if (serija == 3) {
						for (int i = 0; i < limit; i++) {
							((Main) getOwner()).createPart(845, 450, serija, Main.machineOrder[serija], pg, Color.gray);
						}
					}
					// The group is added to Main.partGroups before 'part creation done' releases
					// its parts from waitForCreation.
					Main.partGroups.add(pg);
					pg.notifyParts("part creation done", null);
				}
				//</ENTRY ACTION>
				transition3.start();
				break;
			case 	checkExit: 
				movementControlPart.setActiveState(checkExit);
				//<ENTRY ACTION OF STATE checkExit>
				if (((Main) getOwner()).statusIndication.get(currentMachine).exitControl.getActiveSimpleState() == StatusIndication.exitEmpty || ((Main) getOwner()).statusIndication.get(currentMachine).partGroupOnExit == partGroup) {
					movementControlPart.fireEvent("exit empty");
				}
				//</ENTRY ACTION>
				setVelocity(15);
				transition40.start();
				break;
			case 	moveFromMachine: 
				movementControlPart.setActiveState(moveFromMachine);
				//<ENTRY ACTION OF STATE moveFromMachine>
				((Main) getOwner()).statusIndication.get(currentMachine).exitControl.fireEvent("exit full");
				endCoordX = ((Main) getOwner()).statusIndication.get(currentMachine).iKx;
				endCoordY = ((Main) getOwner()).statusIndication.get(currentMachine).iKy;
				moveTo(endCoordX, endCoordY);
				if (partGroup.isFirst(this)) {
					((Main) getOwner()).statusIndication.get(currentMachine).partGroupOnExit = partGroup;
					}
				if (!partGroup.isLast(this)) {
					partGroup.getNext(this).movementControlPart.fireEvent("masina slobodna");
					}
				//</ENTRY ACTION>
				transition5.start();
				break;
			case 	checkNextMachine: 
				movementControlPart.setActiveState(checkNextMachine);
				//<ENTRY ACTION OF STATE checkNextMachine>
				machineCounter++;
				nextMachine = machineOrder % 10;
				if (nextMachine == 0)
					nextMachine = -1;
				else {
					nextMachine--;
					machineOrder = machineOrder / 10;
				}
				//</ENTRY ACTION>
				if (nextMachine != -1) {
					// A part proceeds by itself only when the next machine's entry is not full and
					// its group has not registered there yet. Otherwise the first part to find it
					// full registers in callerFromOtherMachine and sets the group flag, so one
					// registration stands for the whole group; later parts wait for 'next machine
					// ok' from the part ahead in waitForRest.
					if (((Main) getOwner()).statusIndication.get(nextMachine).entryControl.getActiveSimpleState() != StatusIndication.entryFull && !partGroup.isAddedToCaller()){movementControlPart.fireEvent("next machine ok");}
					else if (partGroup.isAddedToCaller() == false){
						((Main) getOwner()).statusIndication.get(nextMachine).callerFromOtherMachine.add(this);
						partGroup.setAddedToCaller(true); 
					}
				}
				else{
					// With no next machine there is nothing to wait for.
					movementControlPart.fireEvent("next machine ok");
				}
				transition2.start();
				break;
			case 	waitForRest: 
				movementControlPart.setActiveState(waitForRest);
				//<ENTRY ACTION OF STATE waitForRest>
				if (!partGroup.isLast(this)) {
					partGroup.getNext(this).movementControlPart.fireEvent("next machine ok");
					}
				if (partGroup.isLast(this)) {
					partGroup.getFirst().movementControlPart.fireEvent("part call agv");
					}
				//</ENTRY ACTION>
				transition10.start();
				transition11.start();
				break;
			case 	waitForAGV: 
				// Parts reach this state on 'part call agv', which waitForRest sends to the
				// group's first part. It queues the command for the current machine on the AGV's
				// commandQueue, for example index 0 sends 'kretanje#3'; an index outside 0 to 8
				// queues nothing. transition18 then waits for 'agv stigao'.
				movementControlPart.setActiveState(waitForAGV);
				//<ENTRY ACTION OF STATE waitForAGV>
				if (currentMachine == 0){
					((Main) getOwner()).AGV.commandQueue.fireEvent(new PathMsg(this, "kretanje#3", true));
					}
				else if (currentMachine == 1) {
					((Main) getOwner()).AGV.commandQueue.fireEvent(new PathMsg(this, "kretanje#18", true));
					}
				else if (currentMachine == 2) {
					((Main) getOwner()).AGV.commandQueue.fireEvent(new PathMsg(this, "kretanje#16", true));
					}
				else if (currentMachine == 3) {
					((Main) getOwner()).AGV.commandQueue.fireEvent(new PathMsg(this, "kretanje#20", true));
					}
				else if (currentMachine == 4) {
					((Main) getOwner()).AGV.commandQueue.fireEvent(new PathMsg(this, "kretanje#10", true));
					}
				else if (currentMachine == 5) {
					((Main) getOwner()).AGV.commandQueue.fireEvent(new PathMsg(this, "kretanje#12", true));
					}
				else if (currentMachine == 6) {
					((Main) getOwner()).AGV.commandQueue.fireEvent(new PathMsg(this, "kretanje#14", true));
					}
				else if (currentMachine == 7) {
					((Main) getOwner()).AGV.commandQueue.fireEvent(new PathMsg(this, "kretanje#5", true));
					}
				else if (currentMachine == 8) {
					((Main) getOwner()).AGV.commandQueue.fireEvent(new PathMsg(this, "kretanje#7", true));
					}
				//</ENTRY ACTION>
				transition18.start();
				break;
			case 	moveToAGVExit: 
				movementControlPart.setActiveState(moveToAGVExit);
				//<ENTRY ACTION OF STATE moveToAGVExit>
				endCoordX = ((Main) getOwner()).statusIndication.get(currentMachine).ix;
				endCoordY = ((Main) getOwner()).statusIndication.get(currentMachine).iy;
				moveTo(endCoordX, endCoordY);
				//</ENTRY ACTION>
				transition9.start();
				break;
			case 	moveToNextMachine: 
				movementControlPart.setActiveState(moveToNextMachine);
				//<ENTRY ACTION OF STATE moveToNextMachine>
				if (!partGroup.isLast(this)) {
					partGroup.getNext(this).movementControlPart.fireEvent("agv stigao");
				}
				if (partGroup.isLast(this)) {
					((Main) getOwner()).statusIndication.get(currentMachine).exitControl.fireEvent("exit empty");
					}
				// From here on currentMachine means the machine being travelled to.
				currentMachine = nextMachine;
				// series 1 is rerouted from machine 4 to machine 5 when machine 4 is busy
				if (partSeries == 1 && currentMachine == 4 && (((Main) getOwner()).statusIndication.get(currentMachine).entryControl.getActiveSimpleState() == StatusIndication.entryFull || ((Main) getOwner()).statusIndication.get(currentMachine).exitControl.getActiveSimpleState() == StatusIndication.exitFull)) {
					// Busy means the entry or the exit is full; each part checks this for itself,
					// and nextMachine is overwritten as well.
					currentMachine = 5;
					nextMachine = 5;
				}
				// The last part, arriving here after all others, starts the next leg with the same
				// machine-to-command mapping as reachedAGV, plus -1 mapping to 'kretanje#21' for a
				// group with no machine left. transition38 waits for that 'part start moving' to
				// restart route calculation.
				if (partGroup.isLast(this)){
					if (currentMachine == 0){
						partGroup.notifyParts("part start moving", "kretanje#2");
						((Main) getOwner()).AGV.movementControlAGV.fireEvent(new PathMsg(this, "kretanje#2", true));
						}
					else if (currentMachine == 1){
						partGroup.notifyParts("part start moving", "kretanje#17");
						((Main) getOwner()).AGV.movementControlAGV.fireEvent(new PathMsg(this, "kretanje#17", true));
						}
					else if (currentMachine == 2){
						partGroup.notifyParts("part start moving", "kretanje#15");
						((Main) getOwner()).AGV.movementControlAGV.fireEvent(new PathMsg(this, "kretanje#15", true));
						}
					else if (currentMachine == 3){
						partGroup.notifyParts("part start moving", "kretanje#19");
						((Main) getOwner()).AGV.movementControlAGV.fireEvent(new PathMsg(this, "kretanje#19", true));
						}
					else if (currentMachine == 4){
						partGroup.notifyParts("part start moving", "kretanje#9");
						((Main) getOwner()).AGV.movementControlAGV.fireEvent(new PathMsg(this, "kretanje#9", true));
						}
					else if (currentMachine == 5){
						partGroup.notifyParts("part start moving", "kretanje#11");
						((Main) getOwner()).AGV.movementControlAGV.fireEvent(new PathMsg(this, "kretanje#11", true));
						}
					else if (currentMachine == 6){
						partGroup.notifyParts("part start moving", "kretanje#13");
						((Main) getOwner()).AGV.movementControlAGV.fireEvent(new PathMsg(this, "kretanje#13", true));
						}
					else if (currentMachine == 7){
						partGroup.notifyParts("part start moving", "kretanje#4");
						((Main) getOwner()).AGV.movementControlAGV.fireEvent(new PathMsg(this, "kretanje#4", true));
						}
					else if (currentMachine == 8){
						partGroup.notifyParts("part start moving", "kretanje#6");
						((Main) getOwner()).AGV.movementControlAGV.fireEvent(new PathMsg(this, "kretanje#6", true));
						}
					else if (currentMachine == -1) {
						partGroup.notifyParts("part start moving", "kretanje#21");
						((Main) getOwner()).AGV.movementControlAGV.fireEvent(new PathMsg(this, "kretanje#21", true));
						}
					}
				// A -1 target means the next leg ends at the exit, which reachedDest detects
				// through processingDone.
				if (currentMachine == -1)
					processingDone = true;
				//</ENTRY ACTION>
				transition38.start();
				break;
			case 	finalState: 
				//<ENTRY ACTION OF STATE finalState>
				Main.numFinishedParts[partSeries]++;
				groupPart.setVisible(false);
				boolean lastOnTable = true;
				    for (Part d : ((Main) getOwner()).part) {
				    	if (d != Part.this) {
				    		if (d.movementControlPart.getActiveSimpleState() != finalState) {
				    			lastOnTable = false;
				    		}
				    	}
				    }
				    // allPartsDone checks processingDoneFinal on every part now in the owner's
				    // part collection, this one included; only then does the AGV get 'kretanje#8',
				    // with false as the third PathMsg argument unlike the other requests.
				    boolean allPartsDone = true;
				    Iterator<Part> iterator = ((Main) getOwner()).part.iterator();
				    while (iterator.hasNext()) {
				    	Part d = iterator.next();
				    	if (!d.processingDoneFinal) {
				    		allPartsDone = false;
				    	}
				    }
				    if (allPartsDone) {
				    	((Main) getOwner()).AGV.commandQueue.fireEvent(new PathMsg(this, "kretanje#8", false));
				    }
				// The state is recorded as active before the statechart is destroyed; no
				// transition is started from here.
				movementControlPart.setActiveState(finalState);
				movementControlPart.onDestroy();
				//</ENTRY ACTION>
				break;
			default:
				super.enterState(s, parentCollectionChanged);
		}
	}
	
	@Override
	public void exitState(short s, Transition t, boolean t_out_of_statechart, Statechart _statechart) {
		// Leaving a state cancels the transitions its entry started, except the one that is
		// currently firing out of the state.
		switch (s) {
			case 	waitForCreation: 
				if ( !t_out_of_statechart || t != transition1 )
					transition1.cancel();
				break;
			case 	checkMachineInitial: 
				if ( !t_out_of_statechart || t != transition12 )
					transition12.cancel();
				break;
			case 	waitForAGVInitial: 
				if ( !t_out_of_statechart || t != transition17 )
					transition17.cancel();
				break;
			case 	moveToAGV: 
				if ( !t_out_of_statechart || t != transition )
					transition.cancel();
				break;
			case 	reachedAGV: 
				if ( !t_out_of_statechart || t != transition19 )
					transition19.cancel();
				break;
			case 	calculatePath: 
				if ( !t_out_of_statechart || t != transition20 )
					transition20.cancel();
				break;
			case 	movement: 
				if ( !t_out_of_statechart || t != transition21 )
					transition21.cancel();
				if ( !t_out_of_statechart || t != transition37 )
					transition37.cancel();
				break;
			case 	moveFromXToY: 
				if ( !t_out_of_statechart || t != transition22 )
					transition22.cancel();
				break;
			case 	waitForMsg: 
				if ( !t_out_of_statechart || t != transition8 )
					transition8.cancel();
				break;
			case 	reachedDest: 
				if ( !t_out_of_statechart || t != transition7 )
					transition7.cancel();
				if ( !t_out_of_statechart || t != transition16 )
					transition16.cancel();
				break;
			case 	checkMachine: 
				if ( !t_out_of_statechart || t != transition6 )
					transition6.cancel();
				break;
			case 	moveToMachine: 
				if ( !t_out_of_statechart || t != transition4 )
					transition4.cancel();
				break;
			case 	startProcessing: 
				if ( !t_out_of_statechart || t != transition3 )
					transition3.cancel();
				break;
			case 	checkExit: 
				if ( !t_out_of_statechart || t != transition40 )
					transition40.cancel();
				break;
			case 	moveFromMachine: 
				if ( !t_out_of_statechart || t != transition5 )
					transition5.cancel();
				break;
			case 	checkNextMachine: 
				if ( !t_out_of_statechart || t != transition2 )
					transition2.cancel();
				break;
			case 	waitForRest: 
				if ( !t_out_of_statechart || t != transition10 )
					transition10.cancel();
				if ( !t_out_of_statechart || t != transition11 )
					transition11.cancel();
				break;
			case 	waitForAGV: 
				if ( !t_out_of_statechart || t != transition18 )
					transition18.cancel();
				break;
			case 	moveToAGVExit: 
				if ( !t_out_of_statechart || t != transition9 )
					transition9.cancel();
				break;
			case 	moveToNextMachine: 
				if ( !t_out_of_statechart || t != transition38 )
					transition38.cancel();
				break;
			default:
				super.exitState(s, t, t_out_of_statechart, _statechart);
				break;
		}
	}
	
	/**
	 * transition20 is a zero-delay timeout, so calculatePath passes to movement right after its
	 * entry action, at the same model time.
	 */
	public TransitionTimeout transition20 = new TransitionTimeout(this);

	@Override
	public String getNameOf(TransitionTimeout _t) {
		if( _t == transition20 )
			return "transition20";
		return super.getNameOf(_t);
	}
	
	@Override
	public Statechart getStatechartOf(TransitionTimeout _t) {
		if( _t == transition20 )
			return movementControlPart;
		return super.getStatechartOf(_t);
	}
	
	@Override
	public void executeActionOf(TransitionTimeout _t) {
		if( _t == transition20 ) {
			exitState(calculatePath, _t, true, movementControlPart);
			enterState(movement, true);
			return;
		}
		super.executeActionOf(_t);
	}
	
	@Override
	public double evaluateTimeoutOf(TransitionTimeout _t) {
		if ( _t == transition20 ) {
			return 0.0;
		}
		return super.evaluateTimeoutOf(_t);
	}
	
	/**
	 * Condition transitions fire when their test in testConditionOf holds; most of them are
	 * arrival checks against endCoordX and endCoordY.
	 */
	public TransitionCondition transition = new TransitionCondition(this);
	public TransitionCondition transition21 = new TransitionCondition(this);
	public TransitionCondition transition22 = new TransitionCondition(this);
	public TransitionCondition transition37 = new TransitionCondition(this);
	public TransitionCondition transition7 = new TransitionCondition(this);
	public TransitionCondition transition4 = new TransitionCondition(this);
	public TransitionCondition transition3 = new TransitionCondition(this);
	public TransitionCondition transition5 = new TransitionCondition(this);
	public TransitionCondition transition9 = new TransitionCondition(this);
	public TransitionCondition transition16 = new TransitionCondition(this);

	@Override
	public String getNameOf(TransitionCondition _t) {
		if( _t == transition )
			return "transition";
		if( _t == transition21 )
			return "transition21";
		if( _t == transition22 )
			return "transition22";
		if( _t == transition37 )
			return "transition37";
		if( _t == transition7 )
			return "transition7";
		if( _t == transition4 )
			return "transition4";
		if( _t == transition3 )
			return "transition3";
		if( _t == transition5 )
			return "transition5";
		if( _t == transition9 )
			return "transition9";
		if( _t == transition16 )
			return "transition16";
		return super.getNameOf(_t);
	}
	
	@Override
	public Statechart getStatechartOf(TransitionCondition _t) {
		if( _t == transition )
			return movementControlPart;
		if( _t == transition21 )
			return movementControlPart;
		if( _t == transition22 )
			return movementControlPart;
		if( _t == transition37 )
			return movementControlPart;
		if( _t == transition7 )
			return movementControlPart;
		if( _t == transition4 )
			return movementControlPart;
		if( _t == transition3 )
			return movementControlPart;
		if( _t == transition5 )
			return movementControlPart;
		if( _t == transition9 )
			return movementControlPart;
		if( _t == transition16 )
			return movementControlPart;
		return super.getStatechartOf(_t);
	}
	
	@Override
	public void executeActionOf(TransitionCondition _t) {
		if( _t == transition ) {
			exitState(moveToAGV, _t, true, movementControlPart);
			//<TRANSITION ACTION>
			endCoordX = 0;
			endCoordY = 0;
			if (!partGroup.isLast(Part.this)) {
				partGroup.getNext(Part.this).movementControlPart.fireEvent("agv stigao");
				}
			//</TRANSITION ACTION>
			enterState(reachedAGV, true);
			return;
		}
		if( _t == transition21 ) {
			exitState(movement, _t, true, movementControlPart);
			enterState(moveFromXToY, true);
			return;
		}
		if( _t == transition22 ) {
			exitState(moveFromXToY, _t, true, movementControlPart);
			enterState(movement, true);
			return;
		}
		if( _t == transition37 ) {
			exitState(movement, _t, true, movementControlPart);
			//<TRANSITION ACTION>
			setVelocity(15);
			// The leg is over: speed goes back to 15, currentPosition takes the destination and
			// finalPosition is reset to -1 until the next command.
			pathMessage = "";
			currentPosition = finalPosition;
			finalPosition = -1;
			//</TRANSITION ACTION>
			enterState(waitForMsg, true);
			return;
		}
		if( _t == transition7 ) {
			exitState(reachedDest, _t, true, movementControlPart);
			//<TRANSITION ACTION>
			if (!partGroup.isLast(Part.this)) {
				partGroup.getNext(Part.this).movementControlPart.fireEvent("part start moving");
				}
			//</TRANSITION ACTION>
			enterState(checkMachine, true);
			return;
		}
		// On arrival at PO the machine hears 'dosao deo' and records this part as its currentPart.
		if( _t == transition4 ) {
			exitState(moveToMachine, _t, true, movementControlPart);
			//<TRANSITION ACTION>
			((Main) getOwner()).statusIndication.get(currentMachine).statechart.fireEvent("dosao deo");
			((Main) getOwner()).statusIndication.get(currentMachine).currentPart = Part.this;
			//</TRANSITION ACTION>
			enterState(startProcessing, true);
			return;
		}
		// At KO the machine hears 'dosao do izlaza' and the part goes on to check the exit.
		if( _t == transition3 ) {
			exitState(startProcessing, _t, true, movementControlPart);
			//<TRANSITION ACTION>
			((Main) getOwner()).statusIndication.get(currentMachine).statechart.fireEvent("dosao do izlaza");
			//</TRANSITION ACTION>
			enterState(checkExit, true);
			return;
		}
		if( _t == transition5 ) {
			exitState(moveFromMachine, _t, true, movementControlPart);
			enterState(checkNextMachine, true);
			return;
		}
		if( _t == transition9 ) {
			exitState(moveToAGVExit, _t, true, movementControlPart);
			//<TRANSITION ACTION>
			endCoordX = 0;
			endCoordY = 0;
			//</TRANSITION ACTION>
			enterState(moveToNextMachine, true);
			return;
		}
		// Only a finished part standing at the exit takes this path; the last part also closes the
		// AGV's movement cycle, and the others release the next part.
		if( _t == transition16 ) {
			exitState(reachedDest, _t, true, movementControlPart);
			//<TRANSITION ACTION>
			if (partGroup.isLast(Part.this)) {
				((Main) getOwner()).AGV.movementControlAGV.fireEvent("zavrsen ciklus kretanja");
				}
			if (!partGroup.isLast(Part.this)) {
				partGroup.getNext(Part.this).movementControlPart.fireEvent("part start moving");
				}
			//</TRANSITION ACTION>
			enterState(finalState, true);
			return;
		}
		super.executeActionOf(_t);
	}
	
	@Override
	public boolean testConditionOf(TransitionCondition _t) {
		if( _t == transition ) {
			//<CONDITION>
			if (getX() == endCoordX && getY() == endCoordY) return true;
			return false;
			//</CONDITION>
		}
		if( _t == transition21 ) {
			//<CONDITION>
			if (pathMessage.length() > 1) return true;
			return false;
			//</CONDITION>
		}
		if( _t == transition22 ) {
			//<CONDITION>
			if (getX() == endCoordX && getY() == endCoordY) return true;
			return false;
			//</CONDITION>
		}
		if( _t == transition37 ) {
			//<CONDITION>
			if (pathMessage.length() == 1) return true;
			return false;
			//</CONDITION>
		}
		if( _t == transition7 ) {
			//<CONDITION>
			if (!processingDone && getX() == endCoordX && getY() == endCoordY) return true;
			return false;
			//</CONDITION>
		}
		if( _t == transition4 ) {
			//<CONDITION>
			if (getX() == endCoordX && getY() == endCoordY) return true;
			return false;
			//</CONDITION>
		}
		if( _t == transition3 ) {
			//<CONDITION>
			if (getX() == endCoordX && getY() == endCoordY) return true;
			return false;
			//</CONDITION>
		}
		if( _t == transition5 ) {
			//<CONDITION>
			if (getX() == endCoordX && getY() == endCoordY) return true;
			return false;
			//</CONDITION>
		}
		if( _t == transition9 ) {
			//<CONDITION>
			if (getX() == endCoordX && getY() == endCoordY) return true;
			return false;
			//</CONDITION>
		}
		if( _t == transition16 ) {
			//<CONDITION>
			if (processingDone && getX()==845 && getY()==325) return true;
			return false;
			//</CONDITION>
		}
		return super.testConditionOf(_t);
	}
	
	/**
	 * Message transitions fire on the String events listed in testMessageOf; several states listen
	 * for the same text, so one event name means a different step depending on the active state.
	 */
	public TransitionMessage transition1 = new TransitionMessage(this);
	public TransitionMessage transition12 = new TransitionMessage(this);
	public TransitionMessage transition17 = new TransitionMessage(this);
	public TransitionMessage transition19 = new TransitionMessage(this);
	public TransitionMessage transition8 = new TransitionMessage(this);
	public TransitionMessage transition6 = new TransitionMessage(this);
	public TransitionMessage transition40 = new TransitionMessage(this);
	public TransitionMessage transition2 = new TransitionMessage(this);
	public TransitionMessage transition10 = new TransitionMessage(this);
	public TransitionMessage transition18 = new TransitionMessage(this);
	public TransitionMessage transition38 = new TransitionMessage(this);
	public TransitionMessage transition11 = new TransitionMessage(this);
	/**
	 * Indexes that getPersistentShape maps to shapes.
	 */
	static final int _rectangle = 1;
	static final int _groupPart = 2;
	static final int _presentation = 0;
	static final int _icon = -1;

	@Override
	public String getNameOf(TransitionMessage _t) {
		if( _t == transition1 )
			return "transition1";
		if( _t == transition12 )
			return "transition12";
		if( _t == transition17 )
			return "transition17";
		if( _t == transition19 )
			return "transition19";
		if( _t == transition8 )
			return "transition8";
		if( _t == transition6 )
			return "transition6";
		if( _t == transition40 )
			return "transition40";
		if( _t == transition2 )
			return "transition2";
		if( _t == transition10 )
			return "transition10";
		if( _t == transition18 )
			return "transition18";
		if( _t == transition38 )
			return "transition38";
		if( _t == transition11 )
			return "transition11";
		return super.getNameOf(_t);
	}
	
	@Override
	public Statechart getStatechartOf(TransitionMessage _t) {
		if( _t == transition1 )
			return movementControlPart;
		if( _t == transition12 )
			return movementControlPart;
		if( _t == transition17 )
			return movementControlPart;
		if( _t == transition19 )
			return movementControlPart;
		if( _t == transition8 )
			return movementControlPart;
		if( _t == transition6 )
			return movementControlPart;
		if( _t == transition40 )
			return movementControlPart;
		if( _t == transition2 )
			return movementControlPart;
		if( _t == transition10 )
			return movementControlPart;
		if( _t == transition18 )
			return movementControlPart;
		if( _t == transition38 )
			return movementControlPart;
		if( _t == transition11 )
			return movementControlPart;
		return super.getStatechartOf(_t);
	}
	
	@Override
	public void executeActionOf(TransitionMessage _t, Object _msg) {
		if( _t == transition1 ) {
			exitState(waitForCreation, _t, true, movementControlPart);
			enterState(checkMachineInitial, true);
			return;
		}
		if( _t == transition12 ) {
			exitState(checkMachineInitial, _t, true, movementControlPart);
			//<TRANSITION ACTION>
			String msg = (String)_msg;
			// The part that gets 'next machine ok' forwards it to its group through notifyParts
			// before waiting for the AGV.
			partGroup.notifyParts("next machine ok", null);
			//</TRANSITION ACTION>
			enterState(waitForAGVInitial, true);
			return;
		}
		if( _t == transition17 ) {
			exitState(waitForAGVInitial, _t, true, movementControlPart);
			enterState(moveToAGV, true);
			return;
		}
		if( _t == transition19 ) {
			exitState(reachedAGV, _t, true, movementControlPart);
			enterState(calculatePath, true);
			return;
		}
		if( _t == transition8 ) {
			exitState(waitForMsg, _t, true, movementControlPart);
			enterState(reachedDest, true);
			return;
		}
		if( _t == transition6 ) {
			exitState(checkMachine, _t, true, movementControlPart);
			//<TRANSITION ACTION>
			String msg = (String)_msg;
			((Main) getOwner()).statusIndication.get(currentMachine).statechart.fireEvent("ulazi deo");
			//</TRANSITION ACTION>
			enterState(moveToMachine, true);
			return;
		}
		// Leaving the machine sends 'otisao deo' to its statechart before the part moves to the
		// exit point.
		if( _t == transition40 ) {
			exitState(checkExit, _t, true, movementControlPart);
			//<TRANSITION ACTION>
			String msg = (String)_msg;
			((Main) getOwner()).statusIndication.get(currentMachine).statechart.fireEvent("otisao deo");
			//</TRANSITION ACTION>
			enterState(moveFromMachine, true);
			return;
		}
		if( _t == transition2 ) {
			exitState(checkNextMachine, _t, true, movementControlPart);
			enterState(waitForRest, true);
			return;
		}
		if( _t == transition10 ) {
			exitState(waitForRest, _t, true, movementControlPart);
			enterState(waitForAGV, true);
			return;
		}
		if( _t == transition18 ) {
			exitState(waitForAGV, _t, true, movementControlPart);
			enterState(moveToAGVExit, true);
			return;
		}
		if( _t == transition38 ) {
			exitState(moveToNextMachine, _t, true, movementControlPart);
			enterState(calculatePath, true);
			return;
		}
		if( _t == transition11 ) {
			exitState(waitForRest, _t, true, movementControlPart);
			enterState(moveToAGVExit, true);
			return;
		}
		super.executeActionOf(_t, _msg);
	}
	
	@Override
	public boolean testMessageOf(TransitionMessage _t, Object _msg) {
		if( _t == transition1 ) {
			if(!(_msg instanceof String))
			     return false;
			String _g = "part creation done";
			String msg = (String)_msg;
			return msg.equals(_g);
		}
		if( _t == transition12 ) {
			if(!(_msg instanceof String))
			     return false;
			String _g = "next machine ok";
			String msg = (String)_msg;
			return msg.equals(_g);
		}
		if( _t == transition17 ) {
			if(!(_msg instanceof String))
			     return false;
			String _g = "agv stigao";
			String msg = (String)_msg;
			return msg.equals(_g);
		}
		if( _t == transition19 ) {
			if(!(_msg instanceof String))
			     return false;
			String _g = "part start moving";
			String msg = (String)_msg;
			return msg.equals(_g);
		}
		if( _t == transition8 ) {
			if(!(_msg instanceof String))
			     return false;
			String _g = "part start moving";
			String msg = (String)_msg;
			return msg.equals(_g);
		}
		if( _t == transition6 ) {
			if(!(_msg instanceof String))
			     return false;
			String _g = "masina slobodna";
			String msg = (String)_msg;
			return msg.equals(_g);
		}
		if( _t == transition40 ) {
			if(!(_msg instanceof String))
			     return false;
			String _g = "exit empty";
			String msg = (String)_msg;
			return msg.equals(_g);
		}
		if( _t == transition2 ) {
			if(!(_msg instanceof String))
			     return false;
			String _g = "next machine ok";
			String msg = (String)_msg;
			return msg.equals(_g);
		}
		if( _t == transition10 ) {
			if(!(_msg instanceof String))
			     return false;
			String _g = "part call agv";
			String msg = (String)_msg;
			return msg.equals(_g);
		}
		if( _t == transition18 ) {
			if(!(_msg instanceof String))
			     return false;
			String _g = "agv stigao";
			String msg = (String)_msg;
			return msg.equals(_g);
		}
		if( _t == transition38 ) {
			if(!(_msg instanceof String))
			     return false;
			String _g = "part start moving";
			String msg = (String)_msg;
			return msg.equals(_g);
		}
		if( _t == transition11 ) {
			if(!(_msg instanceof String))
			     return false;
			String _g = "agv stigao";
			String msg = (String)_msg;
			return msg.equals(_g);
		}
		return super.testMessageOf(_t, _msg);
	}
	//</STATECHART>

	ShapeRectangle rectangle = new ShapeRectangle(true, -6, -6, 0.0, UtilitiesColor.black, 
	    UtilitiesColor.black, 12, 12, 1.0, 0);

	/**
	 * groupPart wraps the rectangle and is hidden in finalState; presentation wraps groupPart and
	 * follows the agent.
	 */
	ShapeGroup groupPart;
		ShapeGroup presentation;
		ShapeGroup icon;
	/**
	 * Returns the shape for an index constant, or null for any other index.
	 */
	public Object getPersistentShape(int _shape) {
		switch(_shape) {
			case _rectangle: return rectangle;
			case _groupPart: return groupPart;
			case _presentation: return presentation;
			case _icon: return icon;
		}
		return null;
	}

	//<PRESENTATION>
	static final int[] _transition1_pointsX = new int[]{510, 510};
	static final int[] _transition1_pointsY = new int[]{-90, -70};
	static final int[] _transition12_pointsX = new int[]{510, 510};
	static final int[] _transition12_pointsY = new int[]{-50, -30};
	static final int[] _transition17_pointsX = new int[]{510, 510};
	static final int[] _transition17_pointsY = new int[]{-10, 10};
	static final int[] _transition_pointsX = new int[]{510, 510};
	static final int[] _transition_pointsY = new int[]{30, 50};
	static final int[] _transition19_pointsX = new int[]{560, 630};
	static final int[] _transition19_pointsY = new int[]{60, 60};
	static final int[] _transition20_pointsX = new int[]{660, 660};
	static final int[] _transition20_pointsY = new int[]{70, 90};
	static final int[] _transition21_pointsX = new int[]{670, 670};
	static final int[] _transition21_pointsY = new int[]{110, 130};
	static final int[] _transition22_pointsX = new int[]{610, 610};
	static final int[] _transition22_pointsY = new int[]{130, 110};
	static final int[] _transition37_pointsX = new int[]{590, 560};
	static final int[] _transition37_pointsY = new int[]{100, 100};
	static final int[] _transition8_pointsX = new int[]{510, 510};
	static final int[] _transition8_pointsY = new int[]{110, 130};
	static final int[] _transition7_pointsX = new int[]{510, 510};
	static final int[] _transition7_pointsY = new int[]{150, 170};
	static final int[] _transition6_pointsX = new int[]{510, 510};
	static final int[] _transition6_pointsY = new int[]{190, 210};
	static final int[] _transition4_pointsX = new int[]{510, 510};
	static final int[] _transition4_pointsY = new int[]{230, 250};
	static final int[] _transition3_pointsX = new int[]{510, 510};
	static final int[] _transition3_pointsY = new int[]{270, 290};
	static final int[] _transition40_pointsX = new int[]{510, 510};
	static final int[] _transition40_pointsY = new int[]{310, 330};
	static final int[] _transition5_pointsX = new int[]{510, 510};
	static final int[] _transition5_pointsY = new int[]{350, 370};
	static final int[] _transition2_pointsX = new int[]{510, 510};
	static final int[] _transition2_pointsY = new int[]{390, 410};
	static final int[] _transition10_pointsX = new int[]{510, 510};
	static final int[] _transition10_pointsY = new int[]{430, 460};
	static final int[] _transition18_pointsX = new int[]{460, 440};
	static final int[] _transition18_pointsY = new int[]{470, 470};
	static final int[] _transition9_pointsX = new int[]{390, 390};
	static final int[] _transition9_pointsY = new int[]{480, 510};
	static final int[] _transition38_pointsX = new int[]{460, 710, 710};
	static final int[] _transition38_pointsY = new int[]{520, 520, 70};
	static final int[] _transition11_pointsX = new int[]{460, 390, 390};
	static final int[] _transition11_pointsY = new int[]{420, 420, 460};
	static final int[] _transition16_pointsX = new int[]{460, 408};
	static final int[] _transition16_pointsY = new int[]{140, 140};
	
	/**
	 * Draws the statechart's states, transitions and variables at fixed diagram coordinates;
	 * nothing is drawn when only public elements are requested.
	 */
	public void drawModelElements(Panel _panel, Graphics2D _g, boolean _publicOnly) {
		if(!_publicOnly) drawState(_panel, _g, 630, 50, 100, 20, 10, 10, "calculatePath", UtilitiesColor.GOLD, calculatePath, movementControlPart);
		if(!_publicOnly) drawState(_panel, _g, 590, 90, 100, 20, 10, 10, "movement", UtilitiesColor.GOLD, movement, movementControlPart);
		if(!_publicOnly) drawState(_panel, _g, 590, 130, 100, 20, 10, 10, "moveFromXToY", UtilitiesColor.GOLD, moveFromXToY, movementControlPart);
		if(!_publicOnly) drawState(_panel, _g, 460, 460, 100, 20, 20, 10, "waitForAGV", UtilitiesColor.GOLD, waitForAGV, movementControlPart);
		if(!_publicOnly) drawState(_panel, _g, 340, 510, 120, 20, 10, 10, "moveToNextMachine", UtilitiesColor.GOLD, moveToNextMachine, movementControlPart);
		if(!_publicOnly) drawState(_panel, _g, 460, 330, 100, 20, 0, 10, "moveFromMachine", UtilitiesColor.GOLD, moveFromMachine, movementControlPart);
		if(!_publicOnly) drawState(_panel, _g, 460, 10, 100, 20, 10, 10, "moveToAGV", UtilitiesColor.GOLD, moveToAGV, movementControlPart);
		if(!_publicOnly) drawState(_panel, _g, 460, 50, 100, 20, 5, 10, "reachedAGV", UtilitiesColor.GOLD, reachedAGV, movementControlPart);
		if(!_publicOnly) drawState(_panel, _g, 460, 250, 100, 20, 10, 10, "startProcessing", UtilitiesColor.GOLD, startProcessing, movementControlPart);
		if(!_publicOnly) drawState(_panel, _g, 460, 210, 100, 20, 10, 10, "moveToMachine", UtilitiesColor.GOLD, moveToMachine, movementControlPart);
		if(!_publicOnly) drawState(_panel, _g, 460, 130, 100, 20, 5, 10, "reachedDest", UtilitiesColor.GOLD, reachedDest, movementControlPart);
		if(!_publicOnly) drawState(_panel, _g, 460, -30, 100, 20, 10, 10, "waitForAGVInitial", UtilitiesColor.GOLD, waitForAGVInitial, movementControlPart);
		if(!_publicOnly) drawState(_panel, _g, 460, 170, 100, 20, 10, 10, "checkMachine", UtilitiesColor.GOLD, checkMachine, movementControlPart);
		if(!_publicOnly) drawState(_panel, _g, 460, 290, 100, 20, 10, 10, "checkExit", UtilitiesColor.GOLD, checkExit, movementControlPart);
		if(!_publicOnly) drawFinalState(_panel, _g, 400, 140, 10, 0, null, finalState, movementControlPart);
		if(!_publicOnly) drawState(_panel, _g, 460, 370, 100, 20, 0, 10, "checkNextMachine", UtilitiesColor.GOLD, checkNextMachine, movementControlPart);
		if(!_publicOnly) drawState(_panel, _g, 460, -110, 100, 20, 10, 10, "waitForCreation", UtilitiesColor.GOLD, waitForCreation, movementControlPart);
		if(!_publicOnly) drawState(_panel, _g, 460, 90, 100, 20, 10, 10, "waitForMsg", UtilitiesColor.GOLD, waitForMsg, movementControlPart);
		if(!_publicOnly) drawState(_panel, _g, 340, 460, 100, 20, 10, 10, "moveToAGVExit", UtilitiesColor.GOLD, moveToAGVExit, movementControlPart);
		if(!_publicOnly) drawState(_panel, _g, 460, 410, 100, 20, 10, 10, "waitForRest", UtilitiesColor.GOLD, waitForRest, movementControlPart);
		if(!_publicOnly) drawState(_panel, _g, 460, -70, 100, 20, 0, 10, "checkMachineInitial", UtilitiesColor.GOLD, checkMachineInitial, movementControlPart);
		if(!_publicOnly) drawStatechartEntryPoint(_panel, _g, 510, -140, 510, -110, 520, -140, "movementControlPart", movementControlPart);
		if(!_publicOnly) drawTransition(_panel, _g, _transition_pointsX, _transition_pointsY, 520, 30, null, transition);
		if(!_publicOnly) drawTransition(_panel, _g, _transition3_pointsX, _transition3_pointsY, 520, 270, null, transition3);
		if(!_publicOnly) drawTransition(_panel, _g, _transition4_pointsX, _transition4_pointsY, 520, 230, null, transition4);
		if(!_publicOnly) drawTransition(_panel, _g, _transition7_pointsX, _transition7_pointsY, 520, 150, null, transition7);
		if(!_publicOnly) drawTransition(_panel, _g, _transition5_pointsX, _transition5_pointsY, 520, 350, null, transition5);
		if(!_publicOnly) drawTransition(_panel, _g, _transition17_pointsX, _transition17_pointsY, 520, -10, null, transition17);
		if(!_publicOnly) drawTransition(_panel, _g, _transition18_pointsX, _transition18_pointsY, 470, 470, null, transition18);
		if(!_publicOnly) drawTransition(_panel, _g, _transition19_pointsX, _transition19_pointsY, 570, 60, null, transition19);
		if(!_publicOnly) drawTransition(_panel, _g, _transition20_pointsX, _transition20_pointsY, 670, 70, null, transition20);
		if(!_publicOnly) drawTransition(_panel, _g, _transition21_pointsX, _transition21_pointsY, 680, 110, null, transition21);
		if(!_publicOnly) drawTransition(_panel, _g, _transition22_pointsX, _transition22_pointsY, 620, 130, null, transition22);
		if(!_publicOnly) drawTransition(_panel, _g, _transition37_pointsX, _transition37_pointsY, 600, 100, null, transition37);
		if(!_publicOnly) drawTransition(_panel, _g, _transition38_pointsX, _transition38_pointsY, 470, 520, null, transition38);
		if(!_publicOnly) drawTransition(_panel, _g, _transition6_pointsX, _transition6_pointsY, 520, 190, null, transition6);
		if(!_publicOnly) drawTransition(_panel, _g, _transition40_pointsX, _transition40_pointsY, 520, 310, null, transition40);
		if(!_publicOnly) drawTransition(_panel, _g, _transition16_pointsX, _transition16_pointsY, 470, 140, null, transition16);
		if(!_publicOnly) drawTransition(_panel, _g, _transition2_pointsX, _transition2_pointsY, 520, 390, null, transition2);
		if(!_publicOnly) drawTransition(_panel, _g, _transition1_pointsX, _transition1_pointsY, 520, -90, null, transition1);
		if(!_publicOnly) drawTransition(_panel, _g, _transition8_pointsX, _transition8_pointsY, 520, 110, null, transition8);
		if(!_publicOnly) drawTransition(_panel, _g, _transition9_pointsX, _transition9_pointsY, 400, 480, null, transition9);
		if(!_publicOnly) drawTransition(_panel, _g, _transition10_pointsX, _transition10_pointsY, 520, 430, null, transition10);
		if(!_publicOnly) drawTransition(_panel, _g, _transition11_pointsX, _transition11_pointsY, 470, 420, null, transition11);
		if(!_publicOnly) drawTransition(_panel, _g, _transition12_pointsX, _transition12_pointsY, 520, -50, null, transition12);
		if(!_publicOnly) drawParameter(_panel, _g, 210, -190, 10, 0, "x", x, false, false);
		if(!_publicOnly) drawParameter(_panel, _g, 210, -170, 10, 0, "y", y, false, false);
		if(!_publicOnly) drawParameter(_panel, _g, 210, -230, 10, 0, "machineOrder", machineOrder, false, false);
		if(!_publicOnly) drawParameter(_panel, _g, 210, -210, 10, 0, "command", command, false, false);
		if(!_publicOnly) drawParameter(_panel, _g, 210, -250, 10, 0, "partSeries", partSeries, false, false);
		if(!_publicOnly) drawParameter(_panel, _g, 210, -150, 10, 0, "partGroup", partGroup, false, false);
		if(!_publicOnly) drawPlainVariable(_panel, _g, 310, -120, 10, 0, "currentMachine", currentMachine, false);
		if(!_publicOnly) drawPlainVariable(_panel, _g, 460, -210, 10, 0, "processingDone", processingDone, false);
		if(!_publicOnly) drawPlainVariable(_panel, _g, 460, -190, 10, 0, "processingDoneFinal", processingDoneFinal, false);
		if(!_publicOnly) drawPlainVariable(_panel, _g, 310, -140, 10, 0, "machineCounter", machineCounter, false);
		if(!_publicOnly) drawPlainVariable(_panel, _g, 310, -270, 10, 0, "finalPosition", finalPosition, false);
		if(!_publicOnly) drawPlainVariable(_panel, _g, 310, -250, 10, 0, "pathMessage", pathMessage, false);
		if(!_publicOnly) drawPlainVariable(_panel, _g, 310, -210, 10, 0, "endCoordX", endCoordX, false);
		if(!_publicOnly) drawPlainVariable(_panel, _g, 310, -190, 10, 0, "endCoordY", endCoordY, false);
		if(!_publicOnly) drawPlainVariable(_panel, _g, 310, -100, 10, 0, "nextMachine", nextMachine, false);
		if(!_publicOnly) drawPlainVariable(_panel, _g, 210, -290, 10, 0, "globalId", globalId, false);
		if(!_publicOnly) drawPlainVariable(_panel, _g, 310, -290, 10, 0, "currentPosition", currentPosition, false);
		if(!_publicOnly) drawPlainVariable(_panel, _g, 210, -270, 10, 0, "id", id, false);
	}
	//</PRESENTATION>
	
	public boolean onClickModelAt(Panel panel, double x, double y, int clickCount, boolean publicOnly) {
		//<CLICK>
		if( !publicOnly && modelElementContains(x,y, 210, -190)) {
			// Clicks hit-test the same coordinates that drawModelElements uses and open an
			// inspection of that variable; the first match wins, and true marks the click as
			// handled.
			panel.addInspect(210, -190, this, "x");
			return true;
		}
		if( !publicOnly && modelElementContains(x,y, 210, -170)) {
			panel.addInspect(210, -170, this, "y");
			return true;
		}
		if( !publicOnly && modelElementContains(x,y, 210, -230)) {
			panel.addInspect(210, -230, this, "machineOrder");
			return true;
		}
		if( !publicOnly && modelElementContains(x,y, 210, -210)) {
			panel.addInspect(210, -210, this, "command");
			return true;
		}
		if( !publicOnly && modelElementContains(x,y, 210, -250)) {
			panel.addInspect(210, -250, this, "partSeries");
			return true;
		}
		if( !publicOnly && modelElementContains(x,y, 210, -150)) {
			panel.addInspect(210, -150, this, "partGroup");
			return true;
		}
		if( !publicOnly && modelElementContains(x,y, 310, -120)) {
			panel.addInspect(310, -120, this, "currentMachine");
			return true;
		}
		if( !publicOnly && modelElementContains(x,y, 460, -210)) {
			panel.addInspect(460, -210, this, "processingDone");
			return true;
		}
		if( !publicOnly && modelElementContains(x,y, 460, -190)) {
			panel.addInspect(460, -190, this, "processingDoneFinal");
			return true;
		}
		if( !publicOnly && modelElementContains(x,y, 310, -140)) {
			panel.addInspect(310, -140, this, "machineCounter");
			return true;
		}
		if( !publicOnly && modelElementContains(x,y, 310, -270)) {
			panel.addInspect(310, -270, this, "finalPosition");
			return true;
		}
		if( !publicOnly && modelElementContains(x,y, 310, -250)) {
			panel.addInspect(310, -250, this, "pathMessage");
			return true;
		}
		if( !publicOnly && modelElementContains(x,y, 310, -210)) {
			panel.addInspect(310, -210, this, "endCoordX");
			return true;
		}
		if( !publicOnly && modelElementContains(x,y, 310, -190)) {
			panel.addInspect(310, -190, this, "endCoordY");
			return true;
		}
		if( !publicOnly && modelElementContains(x,y, 310, -100)) {
			panel.addInspect(310, -100, this, "nextMachine");
			return true;
		}
		if( !publicOnly && modelElementContains(x,y, 210, -290)) {
			panel.addInspect(210, -290, this, "globalId");
			return true;
		}
		if( !publicOnly && modelElementContains(x,y, 310, -290)) {
			panel.addInspect(310, -290, this, "currentPosition");
			return true;
		}
		if( !publicOnly && modelElementContains(x,y, 210, -270)) {
			panel.addInspect(210, -270, this, "id");
			return true;
		}
		//</CLICK>
		return false;
	}
	
	/**
	 * The constructor only passes its arguments to Agent; shapes and initial values are set in
	 * create().
	 */
	public Part(Engine engine, ActiveObject owner, ActiveObjectCollection<? extends Part> collection) {
		super(engine, owner, (ActiveObjectCollection) collection); 
	}
	
	public void create() {
		// Every part starts its ring walk at position 1.
		currentPosition = 1;
		id = 0;
// The rectangle is a 12 by 12 square centred on the agent, wrapped in groupPart.
groupPart = new ShapeGroup(this,true,0.0,0.0,0.0,new Object[]{
    rectangle
  });
		presentation = new ShapeGroup(this,true,0.0,0.0,0.0,new Object[]{
    groupPart
  }){
			@Override
			public void draw(Panel panel, Graphics2D graphics, AffineTransform xform, boolean publicOnly) {
				// Before each draw the presentation copies the agent's current shape position,
				// rotation and visibility.
				setX(Part.this.getShapeX(0,0));
				setY(Part.this.getShapeY(0,0));
				setRotation(Part.this.getShapeRotation(0,0));
				setVisible(Part.this.isShapeVisible(0));
				super.draw(panel, graphics, xform, publicOnly); 
			}
		};
		icon = new ShapeGroup(this,true,0.0,0.0,0.0,new Object[]{
  });

		// Part needs a plain continuous environment: a nonzero space type or a GIS map makes
		// creation fail.
		if(getEnvironment() != null && (getEnvironment().getSpaceType() != 0 || getEnvironment().getGISMap() != null)) {
			throw new RuntimeException("Space type of an agent class 'Part' doesn't match its environment. See 'Agent' page on the Properties View of 'Part' in the AnyLogic");
		}
		// Starting speed is 15; movement, startProcessing and checkExit change it later.
		setVelocity(15.0);
		assignInitialConditions();
		onCreate();
	}

	@Override
	public void start() {
		// The statechart is started before onStartup assigns id.
		movementControlPart.start();
		onStartup();
	}
	
	@Override
	public void onStartup() {
		super.onStartup();
		// Ids count up from whatever value globalId holds at startup.
		id = globalId;
		globalId++;
	}
	
	/**
	 * Unlike the direct casts elsewhere, this returns null when the owner is not a Main.
	 */
	public Main get_Main() {
		ActiveObject owner = getOwner();
		if(owner instanceof Main) return (Main)owner;
		return null;
	}
	
	@Override
	public void onChange() {
		// Forwarding the change to the statechart lets it re-test its condition transitions, which
		// are mostly arrival checks.
		movementControlPart.onChange();
	}
	
	@Override
	public void onDestroy() {
		// The statechart is destroyed after the agent's own cleanup; finalState has already called
		// onDestroy on it once.
		super.onDestroy();
		movementControlPart.onDestroy();
	}
}

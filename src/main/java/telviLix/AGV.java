/*
 * Simulates a guided vehicle that travels a closed loop of 21 numbered stops on a 2D canvas, using
 * two statecharts. commandQueue appends each incoming PathMsg to pathMsgs. movementControlAGV
 * takes one order at a time in executeCommand and turns a "kretanje#N" command into a string of
 * stop codes in calculatePath. It then alternates between movement and moveFromXToY, making one
 * hop per pair of codes until a single code is left. On arrival it may notify the calling Part and
 * then returns to the queue, waits for a direct PathMsg, or waits for a message or a cleared wait
 * flag; dataset records 1 while travelling and 0 otherwise.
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
import com.xj.anylogic.engine.analysis.StatisticsContinuous;
import com.xj.anylogic.engine.presentation.Panel;
import com.xj.anylogic.engine.presentation.ShapeGroup;
import com.xj.anylogic.engine.presentation.ShapeRectangle;
import com.xj.anylogic.engine.presentation.UtilitiesColor;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;

/**
 * Agent whose public fields hold the current order, route and position, and whose enterState and
 * exitState drive every state change of both statecharts.
 */
public class AGV extends Agent 
{
	/**
	 * Each property below follows the same pattern: a default-value method, a public field, and a
	 * setter. The setter ignores an unchanged value; otherwise it stores the new value, calls the
	 * field's own hook and then onChange(), which tells both statecharts about the change.
	 */
	public double _velocity_DefaultValue_xjal() { return 20.0; }
	public double velocity;
	public void set_velocity(double velocity){
		if (velocity == this.velocity) return;
		this.velocity = velocity;
		onChange_velocity();
		onChange();
	}
	/**
	 * Empty hook; code placed here runs before onChange() notifies the statecharts.
	 */
	void onChange_velocity(){
		
	}
	
	public String _command_DefaultValue_xjal() { return ""; }
	/**
	 * Current order text; only values starting with "kretanje#" followed by an integer start a
	 * trip, and calculatePath resets it to "" once parsed.
	 */
	public String command;
	public void set_command(String command){
		// For a String this is a reference comparison, so an equal but distinct string still
		// counts as a change.
		if (command == this.command) return;
		this.command = command;
		onChange_command();
		onChange();
	}
	void onChange_command(){
		
	}
	
	public ArrayList<PathMsg> _pathMsgs_DefaultValue_xjal() { return null; }
	/**
	 * FIFO of orders filled by commandQueue and consumed from index 0 by executeCommand; it stays
	 * null until onStartup() creates it.
	 */
	public ArrayList<PathMsg> pathMsgs;
	public void set_pathMsgs(ArrayList<PathMsg> pathMsgs){
		if (pathMsgs == this.pathMsgs) return;
		this.pathMsgs = pathMsgs;
		onChange_pathMsgs();
		onChange();
	}
	void onChange_pathMsgs(){
		
	}
	
	public int _currentPosition_DefaultValue_xjal() { return -1; }
	/**
	 * Stop number, 1 to 21, where the vehicle stands; it is set to 1 on statechart entry and
	 * replaced by finalPosition on each arrival.
	 */
	public int currentPosition;
	public void set_currentPosition(int currentPosition){
		if (currentPosition == this.currentPosition) return;
		this.currentPosition = currentPosition;
		onChange_currentPosition();
		onChange();
	}
	void onChange_currentPosition(){
		
	}
	
	public String _path_DefaultValue_xjal() { return null; }
	/**
	 * Remaining route, one character per stop: stops 1–9 as digits and 10–21 as 'a'–'l'. The first
	 * character is the stop being left, or the stop reached once only one remains.
	 */
	public String path;
	public void set_path(String path){
		if (path == this.path) return;
		this.path = path;
		onChange_path();
		onChange();
	}
	void onChange_path(){
		
	}
	
	public int _endCoordX_DefaultValue_xjal() { return 0; }
	/**
	 * Target of the current hop; moveFromXToY is left only when getX() and getY() equal endCoordX
	 * and endCoordY exactly.
	 */
	public int endCoordX;
	public void set_endCoordX(int endCoordX){
		if (endCoordX == this.endCoordX) return;
		this.endCoordX = endCoordX;
		onChange_endCoordX();
		onChange();
	}
	void onChange_endCoordX(){
		
	}
	
	public int _endCoordY_DefaultValue_xjal() { return 0; }
	public int endCoordY;
	public void set_endCoordY(int endCoordY){
		if (endCoordY == this.endCoordY) return;
		this.endCoordY = endCoordY;
		onChange_endCoordY();
		onChange();
	}
	void onChange_endCoordY(){
		
	}
	
	public int _finalPosition_DefaultValue_xjal() { return 0; }
	/**
	 * Destination parsed from the command; after arrival it is set to -1 until the next command is
	 * parsed.
	 */
	public int finalPosition;
	public void set_finalPosition(int finalPosition){
		if (finalPosition == this.finalPosition) return;
		this.finalPosition = finalPosition;
		onChange_finalPosition();
		onChange();
	}
	void onChange_finalPosition(){
		
	}
	
	public Agent _caller_DefaultValue_xjal() { return null; }
	/**
	 * Sender of the current order; it is notified on arrival only when its runtime class is
	 * exactly Part.
	 */
	public Agent caller;
	public void set_caller(Agent caller){
		if (caller == this.caller) return;
		this.caller = caller;
		onChange_caller();
		onChange();
	}
	void onChange_caller(){
		
	}
	
	public boolean _wait_DefaultValue_xjal() { return false; }
	/**
	 * When true, a normal arrival goes to waitToContinue instead of straight back to
	 * executeCommand, and continueImmediately keeps waiting for its message.
	 */
	public boolean wait;
	public void set_wait(boolean wait){
		if (wait == this.wait) return;
		this.wait = wait;
		onChange_wait();
		onChange();
	}
	void onChange_wait(){
		
	}
	
	public boolean _onlyOneMovement_DefaultValue_xjal() { return false; }
	/**
	 * Set when waitToContinue receives a direct PathMsg; that trip then ends in
	 * continueImmediately, which clears the flag again.
	 */
	public boolean onlyOneMovement;
	public void set_onlyOneMovement(boolean onlyOneMovement){
		if (onlyOneMovement == this.onlyOneMovement) return;
		this.onlyOneMovement = onlyOneMovement;
		onChange_onlyOneMovement();
		onChange();
	}
	void onChange_onlyOneMovement(){
		
	}
	
	/**
	 * Trip controller holding the states executeCommand through finalState; commandQueue is a
	 * separate one-state statechart, so orders keep queueing while the vehicle moves.
	 */
	public Statechart movementControlAGV = new Statechart(this,(short)4);
	public Statechart commandQueue = new Statechart(this,(short)1);
	
	/**
	 * State ids shared by both statecharts; getNameOfState, enterState and exitState switch on
	 * them, so each value must stay unique.
	 */
	public static final short executeCommand = 0;
	public static final short calculatePath = 1;
	public static final short movement = 2;
	public static final short moveFromXToY = 3;
	public static final short waitToContinue = 4;
	public static final short continueImmediately = 5;
	public static final short finalState = 6;
	public static final short waitForMsg = 7;
	
	@Override
	public String getNameOf(Statechart _s) {
		if (_s == movementControlAGV) return "movementControlAGV";
		if (_s == commandQueue) return "commandQueue";
		return super.getNameOf(_s);
	}
	
	
	@Override
	public void executeActionOf(Statechart _s){
		if (_s == movementControlAGV) {
			// Places the vehicle at once on the owner's start coordinates, facing PI radians; the
			// owner must be a Main, or this cast throws.
			jumpTo(((Main)getOwner()).AGVulazX, ((Main)getOwner()).AGVY);
			setRotation(Math.PI);
			setVelocity(20);
			// Assigned directly rather than through the setter, so no onChange() is raised; the
			// route logic treats stop 1 as the starting stop.
			currentPosition = 1;
			// Opens the dataset with 0, the idle value, at the start time.
			dataset.add(0, time());
			enterState(AGV.executeCommand, true);
			return;
		}
		if (_s == commandQueue) {
			// commandQueue's only state; it loops back into itself for every message it accepts.
			enterState(AGV.waitForMsg, true);
			return;
		}
		super.executeActionOf(_s);
	}
	
	@Override
	public String getNameOfState(short _state) {
		switch (_state) {
			case AGV.executeCommand: return "executeCommand";
			case AGV.calculatePath: return "calculatePath";
			case AGV.movement: return "movement";
			case AGV.moveFromXToY: return "moveFromXToY";
			case AGV.waitToContinue: return "waitToContinue";
			case AGV.continueImmediately: return "continueImmediately";
			case AGV.finalState: return "finalState";
			case AGV.waitForMsg: return "waitForMsg";
		}
		return super.getNameOfState(_state);
	}
	
	@Override
	public void enterState(short _state,boolean _destination) {
		switch (_state) {
			case AGV.executeCommand:
				movementControlAGV.setActiveState(AGV.executeCommand);
				// Pops the oldest queued order, if there is one. With an empty queue, command,
				// caller and wait keep their earlier values, and command is "" after a parsed
				// trip, so transition2 stays false.
				if (pathMsgs != null && pathMsgs.size() > 0)
				{
					PathMsg msg = pathMsgs.remove(0);
					command = msg.command;
					caller = msg.sender;
					wait = msg.wait;
				}
				
				// Three exits: transition2 goes to calculatePath for a "kretanje#" command,
				// transition11 re-enters executeCommand every 0.5 time units to poll the queue,
				// and transition1 goes to finalState when the vehicle stands at stop 8.
				transition2.start();
				transition11.start();
				transition1.start();
				
				break;
			case AGV.calculatePath:
				movementControlAGV.setActiveState(AGV.calculatePath);
				// Takes the text between the first and second '#'; for example, "kretanje#14"
				// gives 14. A missing or non-integer number throws here.
				finalPosition = Integer.parseInt(command.split("#")[1]);
				
				// Clearing command keeps transition2 false on the next entry into executeCommand
				// until a new order arrives.
				command = "";
				
				path = "";
				
				//final position < current position
				if (currentPosition > finalPosition)
				{
					//there exist simple path to final position
					if ((currentPosition - finalPosition) <= 11)
					{
						// With 21 stops on the loop, a gap of up to 11 goes the direct way and a
						// larger gap wraps through 21 and 1. Counting down includes both ends:
						// current 8 and final 3 give "876543". Stops 10–21 map to 'a'–'l', so 12
						// becomes 'c'.
						for (int i = currentPosition; i >= finalPosition; i--)
						{
							if (i < 10)
								path += i;
							else
								path += (char)('a'+i-10);
						}
					}
					//simple path does not exist, path around the circuit
					else
					{
						// Wraps upward through 21: current 20 and final 2 (a gap of 18) give "kl"
						// and then "12", so path is "kl12".
						for (int i = currentPosition; i <= 21; i++)
						{
							if (i < 10)
								path += i;
							else
								path += (char)('a'+i-10);
						}
						
						// Continues from stop 1 up to and including the destination.
						for (int i = 1; i <= finalPosition; i++)
						{
							if (i < 10)
								path += i;
							else
								path += (char)('a'+i-10);
						}
					}
				}
				//final position >= current position
				else
				{
					//there exist simple path to final position
					if ((finalPosition - currentPosition) <= 11)
					{
						// Current 3 and final 5 give "345"; when current equals final, path is a
						// single character and no hop is made.
						for (int i = currentPosition; i <= finalPosition; i++)
						{
							if (i < 10)
								path += i;
							else
								path += (char)('a'+i-10);
						}
					}
					//simple path does not exist, path around the circuit
					else
					{
						// Wraps downward through 1: current 2 and final 18 (a gap of 16) give "21"
						// and then "lkji", so path is "21lkji".
						for (int i = currentPosition; i >= 1; i--)
						{
							if (i < 10)
								path += i;
							else
								path += (char)('a'+i-10);
						}
						
						for (int i = 21; i >= finalPosition; i--)
						{
							if (i < 10)
								path += i;
							else
								path += (char)('a'+i-10);
						}
					}
					
				}
				
				// transition4 has a zero timeout, so movement is entered at once, after 1 is
				// logged to dataset.
				transition4.start();
				break;
				
			case AGV.movement:
				movementControlAGV.setActiveState(AGV.movement);
				// transition5 starts a hop while more than one code is left. With one code left,
				// exactly one of transition26, transition3 or transition holds, chosen by wait and
				// onlyOneMovement.
				transition5.start();
				transition26.start();
				transition3.start();
				transition.start();
				break;
			case AGV.moveFromXToY:
				movementControlAGV.setActiveState(AGV.moveFromXToY);
				
				// Reads the first two codes as a directed hop between neighbouring stops and
				// drives there with moveTo; each pair has its own canvas target and heading. For
				// example, "kl12" matches "kl" and heads to (790, 325).
				if (path.startsWith("12")){
					moveTo(730, 450);
					setRotation(Math.PI);
					endCoordX = 730; endCoordY = 450;
				}				
				else if (path.startsWith("21")){
					moveTo(790, 450);
					setRotation(Math.PI);
					endCoordX = 790; endCoordY = 450;
				}else if (path.startsWith("23")){
					moveTo(670, 450);
					setRotation(Math.PI);
					endCoordX = 670; endCoordY = 450;
				}else if (path.startsWith("32")){
					moveTo(730, 450);
					setRotation(Math.PI);
					endCoordX = 730; endCoordY = 450;
				}else if (path.startsWith("34")){
					moveTo(540, 450);
					setRotation(Math.PI);
					endCoordX = 540; endCoordY = 450;
				}else if (path.startsWith("43")){
					moveTo(670, 450);
					setRotation(Math.PI);
					endCoordX = 670; endCoordY = 450;
				}else if (path.startsWith("45")){
					moveTo(480, 450);
					setRotation(Math.PI);
					endCoordX = 480; endCoordY = 450;
				}else if (path.startsWith("54")){
					moveTo(540, 450);
					setRotation(Math.PI);
					endCoordX = 540; endCoordY = 450;
				}else if (path.startsWith("56")){
					moveTo(275, 450);
					setRotation(Math.PI);
					endCoordX = 275; endCoordY = 450;
				}else if (path.startsWith("65")){
					moveTo(480, 450);
					setRotation(Math.PI);
					endCoordX = 480; endCoordY = 450;
				}else if (path.startsWith("67")){
					moveTo(215, 450);
					setRotation(Math.PI);
					endCoordX = 215; endCoordY = 450;
				}else if (path.startsWith("76")){
					moveTo(275, 450);
					setRotation(Math.PI);
					endCoordX = 275; endCoordY = 450;
				}else if (path.startsWith("78")){
					moveTo(135, 450);
					setRotation(Math.PI);
					endCoordX = 135; endCoordY = 450;
				}else if (path.startsWith("87")){
					moveTo(215, 450);
					setRotation(Math.PI);
					endCoordX = 215; endCoordY = 450;
				}else if (path.startsWith("89")){
					moveTo(135, 380);
					setRotation(-Math.PI/2);
					endCoordX = 135; endCoordY = 380;
				}else if (path.startsWith("98")){
					moveTo(135, 450);
					setRotation(-Math.PI/2);
					endCoordX = 135; endCoordY = 450;
				}else if (path.startsWith("9a")){
					moveTo(135, 320);
					setRotation(-Math.PI/2);
					endCoordX = 135; endCoordY = 320;
				}else if (path.startsWith("a9")){
					moveTo(135, 380);
					setRotation(-Math.PI/2);
					endCoordX = 135; endCoordY = 380;
				}else if (path.startsWith("ab")){
					moveTo(135, 230);
					setRotation(-Math.PI/2);
					endCoordX = 135; endCoordY = 230;
				}else if (path.startsWith("ba")){
					moveTo(135, 320);
					setRotation(-Math.PI/2);
					endCoordX = 135; endCoordY = 320;
				}else if (path.startsWith("bc")){
					moveTo(135, 170);
					setRotation(-Math.PI/2);
					endCoordX = 135; endCoordY = 170;
				}else if (path.startsWith("cb")){
					moveTo(135, 230);
					setRotation(-Math.PI/2);
					endCoordX = 135; endCoordY = 230;
				}else if (path.startsWith("cd")){
					moveTo(215, 170);
					setRotation(0);
					endCoordX = 215; endCoordY = 170;
				}else if (path.startsWith("dc")){
					moveTo(135, 170);
					setRotation(0);
					endCoordX = 135; endCoordY = 170;
				}else if (path.startsWith("de")){
					moveTo(275, 170);
					setRotation(0);
					endCoordX = 275; endCoordY = 170;
				}else if (path.startsWith("ed")){
					moveTo(215, 170);
					setRotation(0);
					endCoordX = 215; endCoordY = 170;
				}else if (path.startsWith("ef")){
					moveTo(420, 170);
					setRotation(0);
					endCoordX = 420; endCoordY = 170;
				}else if (path.startsWith("fe")){
					moveTo(275, 170);
					setRotation(0);
					endCoordX = 275; endCoordY = 170;
				}else if (path.startsWith("fg")){
					moveTo(480, 170);
					setRotation(0);
					endCoordX = 480; endCoordY = 170;
				}else if (path.startsWith("gf")){
					moveTo(420, 170);
					setRotation(0);
					endCoordX = 420; endCoordY = 170;
				}else if (path.startsWith("gh")){
					moveTo(670, 170);
					setRotation(0);
					endCoordX = 670; endCoordY = 170;
				}else if (path.startsWith("hg")){
					moveTo(480, 170);
					setRotation(0);
					endCoordX = 480; endCoordY = 170;
				}else if (path.startsWith("hi")){
					moveTo(730, 170);
					setRotation(0);
					endCoordX = 730; endCoordY = 170;
				}else if (path.startsWith("ih")){
					moveTo(670, 170);
					setRotation(0);
					endCoordX = 670; endCoordY = 170;
				}else if (path.startsWith("ij")){
					moveTo(790, 170);
					setRotation(0);
					endCoordX = 790; endCoordY = 170;
				}else if (path.startsWith("ji")){
					moveTo(730, 170);
					setRotation(0);
					endCoordX = 730; endCoordY = 170;
				}else if (path.startsWith("jk")){
					moveTo(790, 230);
					setRotation(Math.PI/2);
					endCoordX = 790; endCoordY = 230;
				}else if (path.startsWith("kj")){
					moveTo(790, 170);
					setRotation(Math.PI/2);
					endCoordX = 790; endCoordY = 170;
				}else if (path.startsWith("kl")){
					moveTo(790, 325);
					setRotation(Math.PI/2);
					endCoordX = 790; endCoordY = 325;
				}else if (path.startsWith("lk")){
					moveTo(790, 230);
					setRotation(Math.PI/2);
					endCoordX = 790; endCoordY = 230;
				}else if (path.startsWith("l1")){
					moveTo(790, 450);
					setRotation(Math.PI/2);
					endCoordX = 790; endCoordY = 450;
				}else if (path.startsWith("1l")){
					moveTo(790, 325);
					setRotation(Math.PI/2);
					endCoordX = 790; endCoordY = 325;
				}			
				
				// Drops the stop just left, so "kl12" becomes "l12"; the hops end when only the
				// destination code remains.
				path = path.substring(1);
				
				// transition18 waits until the vehicle sits exactly on the target, then returns to
				// movement for the next hop.
				transition18.start();
				break;
			case AGV.waitToContinue:
				movementControlAGV.setActiveState(AGV.waitToContinue);
				// Only a PathMsg delivered to the agent leaves this state; it does not go through
				// pathMsgs.
				transition28.start();
				
				break;
			case AGV.continueImmediately:
				movementControlAGV.setActiveState(AGV.continueImmediately);
				// Leaves on the message "zavrsen ciklus kretanja" or as soon as wait is false.
				transition27.start();
				transition29.start();
				
				break;
			case AGV.finalState:
				((Main)getOwner()).getEngine().finish();
				movementControlAGV.setActiveState(AGV.finalState);
				// Destroys the trip statechart after it is marked as being in finalState.
				movementControlAGV.onDestroy();
				break;
			case AGV.waitForMsg:
				commandQueue.setActiveState(AGV.waitForMsg);
				// Accepts any PathMsg and re-enters this same state, so every message is queued.
				transition12.start();
				break;
			default:
				super.enterState(_state,_destination);
		}
	}
	
	@Override
	public void exitState(short _state,Transition _t,boolean _source,Statechart _statechart) {
		switch (_state) {
			case AGV.executeCommand:
				if (!_source || _t != transition2) transition2.cancel();
				if (!_source || _t != transition11) transition11.cancel();
				if (!_source || _t != transition1) transition1.cancel();
				break;
			case AGV.calculatePath:
				if (!_source || _t != transition4) transition4.cancel();
				break;
			case AGV.movement:
				if (!_source || _t != transition5) transition5.cancel();
				if (!_source || _t != transition26) transition26.cancel();
				if (!_source || _t != transition3) transition3.cancel();
				if (!_source || _t != transition) transition.cancel();
				break;
			case AGV.moveFromXToY:
				if (!_source || _t != transition18) transition18.cancel();
				break;
			case AGV.waitToContinue:
				if (!_source || _t != transition28) transition28.cancel();
				break;
			case AGV.continueImmediately:
				if (!_source || _t != transition27) transition27.cancel();
				if (!_source || _t != transition29) transition29.cancel();
				break;
			case AGV.waitForMsg:
				if (!_source || _t != transition12) transition12.cancel();
				break;
			default:
				super.exitState(_state,_t,_source,_statechart);
		}
	}
	
	/**
	 * transition4 leaves calculatePath after 0 time units; transition11 re-enters executeCommand
	 * after 0.5.
	 */
	public TransitionTimeout transition4 = new TransitionTimeout(this);
	public TransitionTimeout transition11 = new TransitionTimeout(this);
	
	@Override
	public String getNameOf(TransitionTimeout _t) {
		if (_t == transition4) return "transition4";
		if (_t == transition11) return "transition11";
		return super.getNameOf(_t);
	}
	
	@Override
	public Statechart getStatechartOf(TransitionTimeout _t) {
		if (_t == transition4) return movementControlAGV;
		if (_t == transition11) return movementControlAGV;
		return super.getStatechartOf(_t);
	}
	
	
	@Override
	public void executeActionOf(TransitionTimeout _t){
		if (_t == transition4) {
			exitState(AGV.calculatePath,_t,true,movementControlAGV);
			// 1 marks the start of travel in dataset; the matching 0 is logged on arrival.
			dataset.add(1, time());
			enterState(AGV.movement, true);
			return;
		}
		if (_t == transition11) {
			exitState(AGV.executeCommand,_t,true,movementControlAGV);
			// Self-loop: re-entering runs the queue pop again and restarts all three exits of
			// executeCommand.
			enterState(AGV.executeCommand, true);
			return;
		}
		super.executeActionOf(_t);
	}
	
	@Override
	public double evaluateTimeoutOf(TransitionTimeout _t) {
		if (_t == transition4) return 0.0;
		if (_t == transition11) return 0.5;
		return super.evaluateTimeoutOf(_t);
	}
	
	/**
	 * All condition transitions belong to movementControlAGV and are re-tested by that statechart.
	 */
	public TransitionCondition transition2 = new TransitionCondition(this);
	public TransitionCondition transition5 = new TransitionCondition(this);
	public TransitionCondition transition18 = new TransitionCondition(this);
	public TransitionCondition transition26 = new TransitionCondition(this);
	public TransitionCondition transition3 = new TransitionCondition(this);
	public TransitionCondition transition = new TransitionCondition(this);
	public TransitionCondition transition29 = new TransitionCondition(this);
	public TransitionCondition transition1 = new TransitionCondition(this);
	
	@Override
	public String getNameOf(TransitionCondition _t) {
		if (_t == transition2) return "transition2";
		if (_t == transition5) return "transition5";
		if (_t == transition18) return "transition18";
		if (_t == transition26) return "transition26";
		if (_t == transition3) return "transition3";
		if (_t == transition) return "transition";
		if (_t == transition29) return "transition29";
		if (_t == transition1) return "transition1";
		return super.getNameOf(_t);
	}
	
	@Override
	public Statechart getStatechartOf(TransitionCondition _t) {
		if (_t == transition2) return movementControlAGV;
		if (_t == transition5) return movementControlAGV;
		if (_t == transition18) return movementControlAGV;
		if (_t == transition26) return movementControlAGV;
		if (_t == transition3) return movementControlAGV;
		if (_t == transition) return movementControlAGV;
		if (_t == transition29) return movementControlAGV;
		if (_t == transition1) return movementControlAGV;
		return super.getStatechartOf(_t);
	}
	
	
	@Override
	public void executeActionOf(TransitionCondition _t){
		if (_t == transition2) {
			exitState(AGV.executeCommand,_t,true,movementControlAGV);
			enterState(AGV.calculatePath, true);
			return;
		}
		if (_t == transition5) {
			exitState(AGV.movement,_t,true,movementControlAGV);
			enterState(AGV.moveFromXToY, true);
			return;
		}
		if (_t == transition18) {
			exitState(AGV.moveFromXToY,_t,true,movementControlAGV);
			enterState(AGV.movement, true);
			return;
		}
		if (_t == transition26) {
			exitState(AGV.movement,_t,true,movementControlAGV);
			// Compares exact class names, so a subclass of Part or any other agent type is not
			// notified; a Part caller gets the event "agv stigao" on its movementControlPart.
			if  (caller.getClass().getName().equals(Part.class.getName()))
				((Part)caller).movementControlPart.fireEvent("agv stigao");
			// Arrival bookkeeping: the destination becomes the current stop and finalPosition is
			// reset to -1.
			path = "";
			currentPosition = finalPosition;
			finalPosition = -1;
			
			// Logs the idle value 0, then returns to executeCommand for the next queued order.
			dataset.add(0, time());
			
			enterState(AGV.executeCommand, true);
			return;
		}
		if (_t == transition3) {
			exitState(AGV.movement,_t,true,movementControlAGV);
			if  (caller.getClass().getName().equals(Part.class.getName()))
				((Part)caller).movementControlPart.fireEvent("agv stigao");
			path = "";
			currentPosition = finalPosition;
			finalPosition = -1;
			
			// Sets the heading of the leg the stop lies on: stops 1–8 face PI, 9–12 face -PI/2,
			// 13–19 face 0, and 20–21 face PI/2. transition26 skips this and keeps the last hop's
			// heading.
			if (currentPosition >= 1 && currentPosition <= 8) setRotation(Math.PI);
			else if (currentPosition >= 9 && currentPosition <= 12) setRotation(-Math.PI/2);
			else if (currentPosition >= 13 && currentPosition <= 19) setRotation(0);
			else if (currentPosition >= 20 && currentPosition <= 21) setRotation(Math.PI/2);
			
			dataset.add(0, time());
			
			enterState(AGV.waitToContinue, true);
			return;
		}
		if (_t == transition) {
			// Unlike transition26 and transition3, this arrival sends no event to the caller.
			exitState(AGV.movement,_t,true,movementControlAGV);
			path = "";
			currentPosition = finalPosition;
			finalPosition = -1;
			
			if (currentPosition >= 1 && currentPosition <= 8) setRotation(Math.PI);
			else if (currentPosition >= 9 && currentPosition <= 12) setRotation(-Math.PI/2);
			else if (currentPosition >= 13 && currentPosition <= 19) setRotation(0);
			else if (currentPosition >= 20 && currentPosition <= 21) setRotation(Math.PI/2);
			
			// Clearing the flag makes the next trip end through transition26 or transition3 again,
			// depending on wait.
			onlyOneMovement = false;
			
			dataset.add(0, time());
			
			enterState(AGV.continueImmediately, true);
			return;
		}
		if (_t == transition29) {
			exitState(AGV.continueImmediately,_t,true,movementControlAGV);
			// Taken when wait is false, so no message is needed to resume.
			enterState(AGV.executeCommand, true);
			return;
		}
		if (_t == transition1) {
			exitState(AGV.executeCommand,_t,true,movementControlAGV);
			// Being at stop 8 on entry to executeCommand ends the run through finalState.
			enterState(AGV.finalState, true);
			return;
		}
		super.executeActionOf(_t);
	}
	
	
	@Override
	public boolean testConditionOf(TransitionCondition _t) {
		// An empty command never matches, which is how a parsed order is kept from restarting
		// calculatePath.
		if (_t == transition2) return command.startsWith("kretanje#");
		if (_t == transition5) { 
			if (path.length() > 1)
				return true;
			else return false;
		}
		if (_t == transition18) { 
			// Exact equality between double coordinates and the int targets, so it holds only once
			// the vehicle stands precisely on the point.
			if (getX() == endCoordX && getY() == endCoordY)
				return true;
			else return false;
		}
		if (_t == transition26) { 
			if (path.length() == 1 && !wait && !onlyOneMovement)
				return true;
			else return false;
		}
		if (_t == transition3) { 
			if (path.length() == 1 && wait && !onlyOneMovement)
				return true;
			else return false;
		}
		if (_t == transition) { 
			if (path.length() == 1 && onlyOneMovement)
				return true;
			else return false;
		}
		if (_t == transition29) { 
			return !wait;
		}
		if (_t == transition1) { 
			// Stop 8 is the stop that ends the simulation.
			if (currentPosition == 8)
				return true;
			else return false;
		}
		return super.testConditionOf(_t);
	}
	
	/**
	 * transition28 and transition27 belong to movementControlAGV; transition12 belongs to
	 * commandQueue.
	 */
	public TransitionMessage transition28 = new TransitionMessage(this);
	public TransitionMessage transition27 = new TransitionMessage(this);
	public TransitionMessage transition12 = new TransitionMessage(this);
	
	@Override
	public String getNameOf(TransitionMessage _t) {
		if (_t == transition28) return "transition28";
		if (_t == transition27) return "transition27";
		if (_t == transition12) return "transition12";
		return super.getNameOf(_t);
	}
	
	@Override
	public Statechart getStatechartOf(TransitionMessage _t) {
		if (_t == transition28) return movementControlAGV;
		if (_t == transition27) return movementControlAGV;
		if (_t == transition12) return commandQueue;
		return super.getStatechartOf(_t);
	}
	
	@Override
	public void executeActionOf(TransitionMessage _t, Object _msg){
		if (_t == transition28) {
			exitState(AGV.waitToContinue,_t,true,movementControlAGV);
			
			// Takes the order directly instead of from pathMsgs; onlyOneMovement marks the trip so
			// that it ends in continueImmediately.
			PathMsg msg = (PathMsg)_msg;
			
			command = msg.command;
			caller = msg.sender;
			wait = msg.wait;
			
			onlyOneMovement = true;
			
			enterState(AGV.calculatePath, true);
			return;
		}
		if (_t == transition27) {
			exitState(AGV.continueImmediately,_t,true,movementControlAGV);
			
			enterState(AGV.executeCommand, true);
			return;
		}
		if (_t == transition12) {
			exitState(AGV.waitForMsg,_t,true,commandQueue);
			
			PathMsg msg = (PathMsg)_msg;
			// Appends to the FIFO read by executeCommand; pathMsgs must already exist, as it does
			// once onStartup() has run.
			pathMsgs.add(msg);
			
			enterState(AGV.waitForMsg, true);
			return;
		}
		super.executeActionOf(_t, _msg);
	}
	
	@Override
	public boolean testMessageOf(TransitionMessage _t, Object _msg) { 
		if (_t == transition28) {
			// Any PathMsg is accepted, with no further filter on its content.
			if (!(_msg instanceof PathMsg))
				return false;
			PathMsg msg = (PathMsg)_msg;
			
			return true;
		}
		if (_t == transition27) {
			if (!(_msg instanceof String))
				return false;
			String msg = (String)_msg;
			
			// Only this exact string triggers transition27; other strings are rejected.
			Object _g = "zavrsen ciklus kretanja";
			return msg.equals(_g);
		}
		if (_t == transition12) {
			if (!(_msg instanceof PathMsg))
				return false;
			PathMsg msg = (PathMsg)_msg;
			
			return true;
		}
		return super.testMessageOf(_t, _msg);
	}
	
	/**
	 * Time-persistent record of 0 (idle) and 1 (travelling), so its time-weighted mean is the
	 * share of time spent travelling.
	 */
	public StatisticsContinuous dataset = new StatisticsContinuous();
	//Shapes
	final static int _rectangle = 1;
	/**
	 * Ids used by getPersistentShape; _presentation and _icon refer to the groups built in
	 * create().
	 */
	final static int _rectangle2 = 2;
	final static int _rectangle3 = 3;
	final static int _rectangle1 = 4;
	final static int _Grupa1 = 5;
	final static int _presentation = 0;
	final static int _icon = -1;
	/**
	 * Vehicle body is a 50×30 yellow rectangle around the origin, with two 5×5 black marks and a
	 * 30×20 dim gray inner rectangle drawn on top.
	 */
	ShapeRectangle rectangle = new ShapeRectangle(true, -30.0, -15.0, 0.0, UtilitiesColor.black, UtilitiesColor.yellow, 50.0, 30.0, 2.0, 0);
	ShapeRectangle rectangle2 = new ShapeRectangle(true, -25.0, 5.0, 0.0, UtilitiesColor.black, UtilitiesColor.black, 5.0, 5.0, 1.0, 0);
	ShapeRectangle rectangle3 = new ShapeRectangle(true, -25.0, -10.0, 0.0, UtilitiesColor.black, UtilitiesColor.black, 5.0, 5.0, 1.0, 0);
	ShapeRectangle rectangle1 = new ShapeRectangle(true, -15.0, -10.0, 0.0, UtilitiesColor.black, UtilitiesColor.dimGray, 30.0, 20.0, 1.0, 0);
	ShapeGroup Grupa1;
	ShapeGroup presentation;
	ShapeGroup icon;
	
	/**
	 * Returns the shape for an id, or null for an unknown id.
	 */
	public Object getPersistentShape(int _shape) {
		switch (_shape) {
			case _rectangle: return rectangle;
			case _rectangle2: return rectangle2;
			case _rectangle3: return rectangle3;
			case _rectangle1: return rectangle1;
			case _Grupa1: return Grupa1;
			case _presentation: return presentation;
			case _icon: return icon;
		}
		return null;
	}
	
	/**
	 * Polyline vertices of each transition arrow in the statechart diagram; the X and Y arrays are
	 * paired by index and are used only by drawModelElements.
	 */
	static final int[] _transition2_pointsX = new int[] { 610, 610 };
	static final int[] _transition2_pointsY = new int[] { 100, 160 };
	static final int[] _transition4_pointsX = new int[] { 630, 630 };
	static final int[] _transition4_pointsY = new int[] { 190, 350 };
	static final int[] _transition5_pointsX = new int[] { 660, 660 };
	static final int[] _transition5_pointsY = new int[] { 380, 400 };
	static final int[] _transition18_pointsX = new int[] { 600, 600 };
	static final int[] _transition18_pointsY = new int[] { 400, 380 };
	static final int[] _transition26_pointsX = new int[] { 580, 450, 450, 500 };
	static final int[] _transition26_pointsY = new int[] { 370, 370, 70, 70 };
	static final int[] _transition3_pointsX = new int[] { 590, 590 };
	static final int[] _transition3_pointsY = new int[] { 350, 320 };
	static final int[] _transition28_pointsX = new int[] { 590, 590 };
	static final int[] _transition28_pointsY = new int[] { 290, 190 };
	static final int[] _transition_pointsX = new int[] { 580, 500, 500 };
	static final int[] _transition_pointsY = new int[] { 360, 360, 260 };
	static final int[] _transition27_pointsX = new int[] { 530, 530 };
	static final int[] _transition27_pointsY = new int[] { 230, 100 };
	static final int[] _transition29_pointsX = new int[] { 540, 540 };
	static final int[] _transition29_pointsY = new int[] { 230, 100 };
	static final int[] _transition11_pointsX = new int[] { 520, 520, 480, 480, 500 };
	static final int[] _transition11_pointsY = new int[] { 100, 120, 120, 90, 90 };
	static final int[] _transition1_pointsX = new int[] { 640, 682 };
	static final int[] _transition1_pointsY = new int[] { 70, 70 };
	static final int[] _transition12_pointsX = new int[] { 860, 860, 940, 940, 920 };
	static final int[] _transition12_pointsY = new int[] { 80, 100, 100, 70, 70 };
	
	
	/**
	 * Draws both statecharts, their transitions, the watched fields and the dataset; when
	 * _publicOnly is true nothing is drawn.
	 */
	public void drawModelElements(Panel _panel, Graphics2D _g, boolean _publicOnly) {
		if (!_publicOnly) drawState(_panel, _g, 500, 50, 140, 50, 10, 10, "executeCommand", UtilitiesColor.GOLD, AGV.executeCommand,movementControlAGV);
		if (!_publicOnly) drawState(_panel, _g, 570, 160, 100, 30, 10, 10, "calculatePath", UtilitiesColor.GOLD, AGV.calculatePath,movementControlAGV);
		if (!_publicOnly) drawState(_panel, _g, 580, 350, 100, 30, 10, 10, "movement", UtilitiesColor.GOLD, AGV.movement,movementControlAGV);
		if (!_publicOnly) drawState(_panel, _g, 580, 400, 100, 20, 10, 10, "moveFromXToY", UtilitiesColor.GOLD, AGV.moveFromXToY,movementControlAGV);
		if (!_publicOnly) drawState(_panel, _g, 510, 290, 100, 30, 10, 10, "waitToContinue", UtilitiesColor.GOLD, AGV.waitToContinue,movementControlAGV);
		if (!_publicOnly) drawState(_panel, _g, 460, 230, 120, 30, 10, 10, "continueImmediately", UtilitiesColor.GOLD, AGV.continueImmediately,movementControlAGV);
		if (!_publicOnly) drawFinalState(_panel, _g, 690, 70, 10, 0, null, AGV.finalState,movementControlAGV);
		if (!_publicOnly) drawStatechartEntryPoint(_panel, _g, 570, 10, 570, 50, 580, 10, "movementControlAGV",movementControlAGV);
		if (!_publicOnly) drawTransition(_panel, _g, _transition2_pointsX, _transition2_pointsY, 620, 100, null, transition2);
		if (!_publicOnly) drawTransition(_panel, _g, _transition4_pointsX, _transition4_pointsY, 640, 190, null, transition4);
		if (!_publicOnly) drawTransition(_panel, _g, _transition11_pointsX, _transition11_pointsY, 530, 100, null, transition11);
		if (!_publicOnly) drawTransition(_panel, _g, _transition5_pointsX, _transition5_pointsY, 670, 380, null, transition5);
		if (!_publicOnly) drawTransition(_panel, _g, _transition18_pointsX, _transition18_pointsY, 610, 400, null, transition18);
		if (!_publicOnly) drawTransition(_panel, _g, _transition26_pointsX, _transition26_pointsY, 590, 370, null, transition26);
		if (!_publicOnly) drawTransition(_panel, _g, _transition3_pointsX, _transition3_pointsY, 600, 350, null, transition3);
		if (!_publicOnly) drawTransition(_panel, _g, _transition28_pointsX, _transition28_pointsY, 600, 290, null, transition28);
		if (!_publicOnly) drawTransition(_panel, _g, _transition27_pointsX, _transition27_pointsY, 540, 230, null, transition27);
		if (!_publicOnly) drawTransition(_panel, _g, _transition29_pointsX, _transition29_pointsY, 550, 230, null, transition29);
		if (!_publicOnly) drawTransition(_panel, _g, _transition_pointsX, _transition_pointsY, 590, 360, null, transition);
		if (!_publicOnly) drawTransition(_panel, _g, _transition1_pointsX, _transition1_pointsY, 650, 70, null, transition1);
		if (!_publicOnly) drawState(_panel, _g, 820, 50, 100, 30, 10, 10, "waitForMsg", UtilitiesColor.GOLD, AGV.waitForMsg,commandQueue);
		if (!_publicOnly) drawStatechartEntryPoint(_panel, _g, 860, 10, 860, 50, 870, 10, "commandQueue",commandQueue);
		if (!_publicOnly) drawTransition(_panel, _g, _transition12_pointsX, _transition12_pointsY, 870, 80, null, transition12);
		// The positions of these parameters must match the hit-tests in onClickModelAt.
		if (!_publicOnly) drawParameter(_panel, _g, 210, 80, 10, 0, "velocity", velocity,false, false);
		if (!_publicOnly) drawParameter(_panel, _g, 210, 60, 10, 0, "command", command,false, false);
		if (!_publicOnly) drawParameter(_panel, _g, 210, 20, 10, 0, "pathMsgs", pathMsgs,false, false);
		if (!_publicOnly) drawParameter(_panel, _g, 830, 150, 10, 0, "currentPosition", currentPosition,false, false);
		if (!_publicOnly) drawParameter(_panel, _g, 830, 190, 10, 0, "path", path,false, false);
		if (!_publicOnly) drawParameter(_panel, _g, 830, 260, 10, 0, "endCoordX", endCoordX,false, false);
		if (!_publicOnly) drawParameter(_panel, _g, 830, 280, 10, 0, "endCoordY", endCoordY,false, false);
		if (!_publicOnly) drawParameter(_panel, _g, 830, 170, 10, 0, "finalPosition", finalPosition,false, false);
		if (!_publicOnly) drawParameter(_panel, _g, 290, 60, 10, 0, "caller", caller,false, false);
		if (!_publicOnly) drawParameter(_panel, _g, 370, 60, 10, 0, "wait", wait,false, false);
		if (!_publicOnly) drawParameter(_panel, _g, 830, 210, 10, 0, "onlyOneMovement", onlyOneMovement,false, false);
		if (!_publicOnly) drawDataset(_panel, _g, 210, -10, 10, 0, "dataset", dataset);
	}
	
	/**
	 * Opens an inspect window for the field whose drawn position was clicked; the coordinates
	 * mirror drawModelElements, and the first match wins.
	 */
	public boolean onClickModelAt(Panel panel, double x, double y, int clickCount, boolean publicOnly) {
		if (!publicOnly && modelElementContains(x, y, 210, 80)) {
			panel.addInspect(210, 80, this, "velocity");return true;}
		if (!publicOnly && modelElementContains(x, y, 210, 60)) {
			panel.addInspect(210, 60, this, "command");return true;}
		if (!publicOnly && modelElementContains(x, y, 210, 20)) {
			panel.addInspect(210, 20, this, "pathMsgs");return true;}
		if (!publicOnly && modelElementContains(x, y, 830, 150)) {
			panel.addInspect(830, 150, this, "currentPosition");return true;}
		if (!publicOnly && modelElementContains(x, y, 830, 190)) {
			panel.addInspect(830, 190, this, "path");return true;}
		if (!publicOnly && modelElementContains(x, y, 830, 260)) {
			panel.addInspect(830, 260, this, "endCoordX");return true;}
		if (!publicOnly && modelElementContains(x, y, 830, 280)) {
			panel.addInspect(830, 280, this, "endCoordY");return true;}
		if (!publicOnly && modelElementContains(x, y, 830, 170)) {
			panel.addInspect(830, 170, this, "finalPosition");return true;}
		if (!publicOnly && modelElementContains(x, y, 290, 60)) {
			panel.addInspect(290, 60, this, "caller");return true;}
		if (!publicOnly && modelElementContains(x, y, 370, 60)) {
			panel.addInspect(370, 60, this, "wait");return true;}
		if (!publicOnly && modelElementContains(x, y, 830, 210)) {
			panel.addInspect(830, 210, this, "onlyOneMovement");return true;}
		if (!publicOnly && modelElementContains(x, y, 210, -10)) {
			panel.addInspect(210, -10, this, "dataset");return true;}
		return false;
	}
	
	public AGV(Engine engine,ActiveObject owner,ActiveObjectCollection<?extends AGV> collection) {
		super(engine,owner,(ActiveObjectCollection)collection);
	}
	
	public void create() {
		// Grupa1 is turned by PI relative to the agent, so the drawn body faces the opposite way
		// from the agent's own rotation.
		Grupa1 = new ShapeGroup(this, true, 0.0, 0.0, Math.PI, new Object[] { rectangle, rectangle2, rectangle3, rectangle1 });
		// Each draw copies the agent's current position, rotation and visibility onto the group
		// before painting it.
		presentation = new ShapeGroup(this, true, 0.0, 0.0, 0.0, new Object[] { Grupa1}) {
			public void draw(Panel panel, Graphics2D graphics, AffineTransform xform, boolean publicOnly) {
							setX(getShapeX(0,0)); setY(getShapeY(0,0)); setRotation(getShapeRotation(0,0)); setVisible(isShapeVisible(0)); 
				super.draw(panel, graphics, xform, publicOnly); 
			}
		};
		icon = new ShapeGroup(this, true, 0.0, 0.0, 0.0, new Object[] {  });
		// Creation requires space type 0 and no GIS map in the environment; anything else throws.
		if (getEnvironment() != null && (getEnvironment().getSpaceType() != 0 || getEnvironment().getGISMap() != null))
			throw new RuntimeException("Space type of an agent class 'AGV' doesn't match its environment. See 'Agent' page on the Properties View of 'AGV' in the AnyLogic");
		// Initial speed of 15; the movementControlAGV entry action later sets it to 20.
		setVelocity(15);
		assignInitialConditions();
		onCreate();
	}
	
	@Override
	public void start() {
		// Both statecharts are started before onStartup() runs, so pathMsgs is still null when
		// these calls happen.
		movementControlAGV.start();
		commandQueue.start();
		onStartup();
	}
	
	@Override
	public void onStartup() {
		super.onStartup();
		// Replaces any existing list with a new empty queue.
		pathMsgs = new ArrayList<PathMsg>();
	}
	
	public Main get_Main() {
		ActiveObject owner = getOwner();
		// Unlike the direct casts in the entry and finalState actions, this returns null when the
		// owner is not a Main.
		return owner instanceof Main ? (Main)owner : null;
	}
	
	@Override
	public void onChange() {
		// Forwards every property change to both statecharts.
		movementControlAGV.onChange();
		commandQueue.onChange();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Tears down both statecharts after the base cleanup.
		movementControlAGV.onDestroy();
		commandQueue.onDestroy();
	}
}

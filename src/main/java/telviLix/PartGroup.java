/*
 * Keeps an ordered list of parts and answers questions about each part's position in that list. It
 * can also send one event to every member and set each member's command. A flag records whether
 * the group has been added to a caller.
 */
package telviLix;

import java.io.Serializable;
import java.util.ArrayList;

public class PartGroup implements Serializable {

	private ArrayList<Part> parts;
	private boolean addedToCaller;

	public PartGroup() {
		parts = new ArrayList<>();
		addedToCaller = false;
	}

	/* Adds part to group. */
	public void addPart(Part part) {
		parts.add(part);
	}

	public ArrayList<Part> getParts() {
		return parts;
	}
	
	public Part getFirst() {
		// Throws IndexOutOfBoundsException if the group is empty.
		return parts.get(0);
	}

	public Part getNext(Part part) {
		// If the part is not in the group, indexOf gives -1, so this returns the first part. If it
		// is the last part, this throws.
		return parts.get(parts.indexOf(part) + 1);
	}

	/* Sends given event to all parts in group and sets their command. */
	public void notifyParts(String message, String command) {
		for (Part p : parts) {
			p.movementControlPart.fireEvent(message);
			p.command = command;
		}
	}

	public boolean isFirst(Part part) {
		// Uses equals, so with duplicates only the first occurrence counts.
		return parts.indexOf(part) == 0;
	}

	public boolean isLast(Part part) {
		return parts.indexOf(part) == parts.size() - 1;
	}

	public boolean isAddedToCaller() {
		return addedToCaller;
	}

	public void setAddedToCaller(boolean value) {
		addedToCaller = value;
	}

	@Override
	public String toString() {
		return super.toString();
	}

	private static final long serialVersionUID = 1L;
}

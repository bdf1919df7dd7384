/*
 * Synchronized singly linked FIFO of commands: addCommand appends at the tail and removeCommand
 * takes from the head.
 */
package enterprise.telmenix;

class CommandQeueu {

	private class CommandQeueuElement {
		public CommandQeueuElement next;
		public Command command;
	}

	private CommandQeueuElement head = null;
	private CommandQeueuElement tail = null;

	public CommandQeueu() {

	}

	public final synchronized boolean isEmpty() {
		return (head == null);
	}

	public synchronized void addCommand(Command command) {
		CommandQeueuElement qe = new CommandQeueuElement();

		if (head == null) {
			head = qe;
			tail = qe;
		} else {
			tail.next = qe;
			tail = qe;
		}

		tail.next = null;
		tail.command = command;
	}

	/**
	 * Call this only when isEmpty is false; on an empty queue head is null and this line throws.
	 */
	public synchronized Command removeCommand() {
		CommandQeueuElement qe = head;
		head = qe.next;
		Command command = qe.command;
		qe = null;
		return command;
	}
}

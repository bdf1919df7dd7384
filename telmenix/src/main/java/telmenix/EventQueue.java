/*
 * Synchronized first-in, first-out queue of commands, kept as a singly linked list of nodes. add
 * appends at tail and take removes from head.
 */
package telmenix;

class EventQueue {
	private QueueNode head, tail;

	public EventQueue() {
		tail = null;
		head = null;
	}

	public final synchronized boolean isEmpty() {
		return head == null;
	}

	public synchronized void add(Command command) {
		boolean flag = PageTree.unsetFlag;
		QueueNode temp = new QueueNode(this);
		QueueNode first = head;
		if (!flag) {
			if (first == null) {
				head = temp;
				tail = temp;
			} else {
				tail.next = temp;
				tail = temp;
			}
		} else {
			first.next = temp;
			tail = temp;
		}
		tail.next = null;
		tail.action = command;
	}

	/**
	 * Callers must check isEmpty first, because an empty queue has a null head. tail still points
	 * at the removed node afterwards; add starts over by testing head == null.
	 */
	public synchronized Command take() {
		QueueNode temp = head;
		head = head.next;
		Command action = temp.action;
		temp = null;
		return action;
	}
}

/*
 * Node of a singly linked list; each node holds one Command.
 */
package telmenix;

class QueueNode {
	public QueueNode next;

	public Command action;

	QueueNode(EventQueue commandQueue) {
	}
}

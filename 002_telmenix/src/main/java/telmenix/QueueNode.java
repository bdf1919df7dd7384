package telmenix;

class QueueNode {
	public QueueNode next;

	public ViewerCallback action;

	QueueNode(CommandQueue commandQueue) {
	}
}

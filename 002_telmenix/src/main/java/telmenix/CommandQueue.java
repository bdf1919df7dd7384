package telmenix;

class CommandQueue {
	private QueueNode head, tail;

	public CommandQueue() {
		tail = null;
		head = null;
	}

	public final synchronized boolean isEmpty() {
		return head == null;
	}

	public synchronized void enqueue(ViewerCallback command) {
		boolean abort = PageLoader.abortFlag;
		QueueNode temp = new QueueNode(this);
		QueueNode first = head;
		if (!abort) {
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

	public synchronized ViewerCallback dequeue() {
		QueueNode temp = head;
		head = head.next;
		ViewerCallback action = temp.action;
		temp = null;
		return action;
	}
}

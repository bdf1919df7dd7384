package com.apple.mrj.JManager;

import java.io.File;

/**
 * This class implements a sorted linked list of File objects
 * ordered so the File objects with oldest modification dates
 * appear first. JARCacheFileList objects are not thread safe.
 */
class JARCacheFileList {

	/*
	 * Linked list storing the File objects. The list is kept in
	 * order based on the lastModified time of the its elements.
	 * The list is ordered so that the element with the oldest
	 * last modified time is at the head of the list.
	 */
	private FileListElement head = null;


	/**
	 * Add a File object
	 *
	 * @param   file The File object to be added
	 */
	protected void insert(File file) {

		FileListElement newel =
		  new FileListElement(this, file, file.lastModified());
		FileListElement prev = null;
		FileListElement current = head;
		
		// Go through list and insert this new element
		while (current != null && newel.lastModified >= current.lastModified) {
			prev = current;
			current = current.next;
		}

		if (prev == null) {
			// This is the oldest element. Put it at the head of list
			if (head != null)
				newel.next = head;
			head = newel;
		} else {
			// This is NOT the oldest element
			newel.next = prev.next;
			prev.next = newel;
		}
	} // insert()


	/**
	 * Gets the oldest File object.
	 *
	 * @return  The oldest file in the list, or <code>null</code> if
	 * 	end of list is reached.
	 */
	protected File getOldestFile() {

		File f = null;

		// Look at the head of the list.
		// We are looking for the element w/ oldest last modified time.
		// Begin at the beginning.
		if (head != null) {
			f = head.file;
			head = head.next;
		}

		return f;
	} // getOldestFile()


	/**
	 * File element object
	 *
	 * This is the element class for the linked list used
	 * in JARCacheFileList class.
	 */
	private static class FileListElement {
		/*
		 * The JARCacheFileList object in which this
		 * is an element.
		 */
		private final JARCacheFileList list;

		// The file object for this element
		private File file;

		// The last modification time for the file being held
		// by this element
		private long lastModified;

		// The next element in the linked list
		private FileListElement next;

		private FileListElement(JARCacheFileList jlist, File f, long l) {
			list = jlist;
			file = f;
			lastModified = l;
		}
	} // FileListElement class definition

}

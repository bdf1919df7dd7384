/*
 * Associates keys with ResourceHandle objects. The first five keys sit in paired key and handle
 * fields compared by reference, and any further keys go into a Hashtable, created when first
 * needed, that matches by equals and hashCode. register fills the lowest empty slot, and lookup
 * and release search the slots in that same order before the table. release both forgets the key
 * and calls release on its handle, and releaseAll does that for everything held.
 */
package com.borland.dx.sql.dataset;

import java.util.Enumeration;
import java.util.Hashtable;

// Maps keys (by identity) to handles; the first five entries live in fields,
// further entries go into a Hashtable.
class HandleMap {
  /**
   * Slots go through release, which also nulls them. Overflow handles are released in place and
   * the whole table is dropped, so the next overflow registration starts a new Hashtable.
   */
  void releaseAll() {
    if(this.firstKey != null)
      this.release(this.firstKey);

    if(this.secondKey != null)
      this.release(this.secondKey);

    if(this.thirdKey != null)
      this.release(this.thirdKey);

    if(this.fourthKey != null)
      this.release(this.fourthKey);

    if(this.fifthKey != null)
      this.release(this.fifthKey);

    if(this.overflow != null) {
      Enumeration handles = this.overflow.elements();

      while(handles.hasMoreElements())
        ((ResourceHandle)handles.nextElement()).release();

      this.overflow = null;
    }

  }

  /**
   * Only the earliest slot holding this exact reference is freed, and a key found nowhere does
   * nothing. The key is nulled before its handle is released, which frees the slot for the next
   * register.
   */
  void release(Object key) {
    if(this.firstKey == key) {
      this.firstKey = null;
      this.firstHandle.release();
      this.firstHandle = null;
    } else if(this.secondKey == key) {
      this.secondKey = null;
      this.secondHandle.release();
      this.secondHandle = null;
    } else if(this.thirdKey == key) {
      this.thirdKey = null;
      this.thirdHandle.release();
      this.thirdHandle = null;
    } else if(this.fourthKey == key) {
      this.fourthKey = null;
      this.fourthHandle.release();
      this.fourthHandle = null;
    } else if(this.fifthKey == key) {
      this.fifthKey = null;
      this.fifthHandle.release();
      this.fifthHandle = null;
    } else if(this.overflow != null) {
      // Overflow keys match by equals rather than identity; remove returns null for a missing key,
      // and then nothing is released.
      ResourceHandle handle = (ResourceHandle)this.overflow.remove(key);
      if(handle != null)
        handle.release();
    }

  }

  /**
   * Slots are tried first to last, so after the second slot is released the next key lands there
   * even while the overflow table holds entries. Registering a key already present takes a second
   * place, and lookup and release then reach only the earlier one.
   */
  void register(Object key, ResourceHandle handle) {
    if(this.firstKey == null) {
      this.firstKey = key;
      this.firstHandle = handle;
    } else if(this.secondKey == null) {
      this.secondKey = key;
      this.secondHandle = handle;
    } else if(this.thirdKey == null) {
      this.thirdKey = key;
      this.thirdHandle = handle;
    } else if(this.fourthKey == null) {
      this.fourthKey = key;
      this.fourthHandle = handle;
    } else if(this.fifthKey == null) {
      this.fifthKey = key;
      this.fifthHandle = handle;
    } else {
      if(this.overflow == null)
        this.overflow = new Hashtable();

      this.overflow.put(key, handle);
    }

  }

  /**
   * Returns null when the key is absent, including when no overflow table exists yet.
   */
  ResourceHandle lookup(Object key) {
    return this.firstKey == key?this.firstHandle:(this.secondKey == key?this.secondHandle:(this.thirdKey == key?this.thirdHandle:(this.fourthKey == key?this.fourthHandle:(this.fifthKey == key?this.fifthHandle:(this.overflow == null?null:(ResourceHandle)this.overflow.get(key))))));
  }

  /**
   * A null key marks its slot as empty; the paired handle field is what lookup returns and release
   * releases.
   */
  private Object firstKey;
  private ResourceHandle firstHandle;
  private Object secondKey;
  private ResourceHandle secondHandle;
  private Object thirdKey;
  private ResourceHandle thirdHandle;
  private Object fourthKey;
  private ResourceHandle fourthHandle;
  private Object fifthKey;
  private ResourceHandle fifthHandle;
  /**
   * Created only when all five slots hold keys, and set back to null by releaseAll.
   */
  private Hashtable overflow;
}

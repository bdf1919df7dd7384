/*
 * Global registry that maps nonzero native reference numbers to their Java wrappers so an object
 * can be found again by key. Construction and setRef register the object, and forgetReference
 * removes it and resets ref to 0. Zero marks an unregistered object and is never stored, and a
 * later object with the same number replaces the earlier entry.
 */
package com.apple.mrj.JManager;

import java.util.Hashtable;

public class JMReferenced
{
  static Hashtable references = new Hashtable();
	
  static Object getObjectFromKey( int key)
  {
    return references.get(new Integer(key));
  }
	
  protected int ref;
  protected Integer refKey;
	
  private JMReferenced() { ref = 0; }
	
  public JMReferenced( int rf)
  {
		ref = rf;
		refKey = new Integer(ref);
        if (ref != 0) {
            references.put(refKey, this);
        }
  }
	
  /**
   * refKey keeps the old Integer after the reset; only setRef replaces it.
   */
  public void forgetReference()
  {
		if (ref != 0) {
      references.remove(refKey);
    }
		ref = 0;
  }
	
  /**
   * The old number is released through forgetReference, which subclasses override, so an override
   * such as the viewer's queued close also runs here.
   */
  protected void setRef( int newref)
  {
		if (ref != 0) {
			forgetReference();
		}
		ref = newref;
		refKey = new Integer(ref);
		if (ref != 0) {
			references.put(refKey, this);
		}
  }
	
  protected int getRef()
  {
		return ref;
  }
}

/*
 * Builds JavaBeans introspection metadata for a bean class that is loaded by name and cached in a
 * static field. Each descriptor builder looks up a public no-argument method on that class with
 * getMethod, falls back to a scan with findMethod, and wraps the result in a MethodDescriptor or a
 * read-only PropertyDescriptor. getMethodDescriptors gathers sixteen method descriptors and
 * getPropertyDescriptors gathers six property descriptors. Every name, description and attribute
 * key first passes through decodeString. Failures are caught at each level, so a single entry, or
 * a whole result, can come back null instead of an exception reaching the Introspector.
 */
package ftp;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

/**
 * Extends SimpleBeanInfo, so any BeanInfo query not overridden here, such as icons or default
 * indexes, keeps the base class answer of no information.
 */
public class cBeanInfo extends SimpleBeanInfo {

    /**
     * Scans every public method, inherited ones included, and returns the first whose name and
     * parameter count both match, or null. getMethods has no fixed order, so if two overloads
     * share a name and arity, either one may be returned.
     */
    public static Method findMethod(Class cls, String methodNames, int validSize) {
        try {
            Method[] methods = cls.getMethods();
            for (int i = 0; i < methods.length; i++) {
                // The arity check comes first, so for a call with validSize 0 a one-argument
                // overload of the same name is skipped before its name is compared.
                if (methods[i].getParameterTypes().length != validSize) continue;
                if (methods[i].getName().equals(methodNames)) {
                    return methods[i];
                }
            }
            return null;
        } catch (Throwable t) {
            // Any throwable during reflection, such as a security or linkage error, is reported as
            // not found rather than thrown.
            return null;
        }
    }
    
    /** Gets the additional bean information.
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        BeanInfo bi = null;
        Class cls = null;
        try {
            // getBeanDescriptor returns null when the bean class cannot be loaded, and the
            // NullPointerException raised here then makes this method return null.
            cls = this.getBeanDescriptor().getBeanClass().getSuperclass();
        }
        catch (Throwable th) { return null; }
        
        try {
            // The Introspector merges the superclass BeanInfo returned here with this one. An
            // IntrospectionException is swallowed and leaves bi null.
            bi = Introspector.getBeanInfo(cls);
        }
        catch (IntrospectionException e) {
        }
        if (bi != null) {
            BeanInfo[] targetbis = { bi };
            return targetbis;
        }
        else return null;
    }
    
    public static Class getBeanClass() {
    	// Loads the class on first use and reuses it after that. getBeanDescriptor fills the same
    	// field, so whichever runs first does the load.
    	if (cachedBeanClass == null) {
    		// loadClass throws NoClassDefFoundError when the class is missing. The error leaves
    		// the cache null, so the next call tries again.
    		cachedBeanClass = loadClass(decodeString(""));
    	}
        return cachedBeanClass;
    }
    
    public static String getBeanClassName() {
        // Returns the same decoded name that getBeanClass loads, without loading the class.
        return decodeString("");
    }

    /**
     * Shared by getBeanClass and getBeanDescriptor; it stays null until a load succeeds.
     */
    static Class cachedBeanClass;
    
    /** Gets the bean's <code>BeanDescriptor</code>s.
     * 
     * @return BeanDescriptor describing the editable
     * properties of this bean.  May return null if the
     * information should be obtained by automatic analysis.
     */
    
    public BeanDescriptor getBeanDescriptor() {
    	BeanDescriptor beanDescriptor = null;
        try {
    		// Repeats the lazy load from getBeanClass so that a load failure is caught below
    		// instead of propagating.
    		if (cachedBeanClass == null) {
    			cachedBeanClass = loadClass(decodeString(""));
    		}
	    	beanDescriptor = new BeanDescriptor(cachedBeanClass);
	    	beanDescriptor.setShortDescription(decodeString(""));
        } catch (Throwable th) { }
        return beanDescriptor;
    }
    
    /** Gets the bean's <code>EventSetDescriptor</code>s.
     * 
     * @return  An array of EventSetDescriptors describing the kinds of
     * events fired by this bean.  May return null if the information
     * should be obtained by automatic analysis.
     */
    
    public EventSetDescriptor[] getEventSetDescriptors() {
	try {
	    // An empty array states that the bean fires no events, whereas null would ask the
	    // Introspector to find event sets by automatic analysis.
	    EventSetDescriptor descriptors[] =
		{
			
		};
	    return descriptors;
	} catch (Throwable t) {
	    handleException(t);
	    return null;
	}
    }
    
	public MethodDescriptor getGroupMethodDescriptor() {
		MethodDescriptor result = null;
		try {
			Method _method = null;
			// Exact lookup with an empty argument list, so only a public no-argument method of the
			// decoded name matches.
			try {
				Class[] argTypes = {
				};
				_method = getBeanClass().getMethod(decodeString(""), argTypes);
			} catch (Throwable th) {
				handleException(th);
				// Second chance by scanning names with arity 0. It may still give null, and that
				// null is handed to the constructor below.
				_method = findMethod(getBeanClass(), decodeString(""), 0);
			}
			try {
				ParameterDescriptor[] parameters = {
				};
				// The empty parameter array matches the no-argument lookup above.
				result = new MethodDescriptor(_method, parameters);
			} catch (Throwable t) {
				handleException(t);
				// Retries without parameter descriptors. If this constructor also throws, control
				// goes to the outer catch and result stays null.
				result = new MethodDescriptor(_method);
			}
		} catch (Throwable t) {
			// Catching the throwable here keeps a single bad lookup from aborting the
			// getMethodDescriptors array it feeds.
			handleException(t);
		}
		return result;
	}
    
    /** Gets the bean's <code>MethodDescriptor</code>s.
     * 
     * @return  An array of MethodDescriptors describing the methods
     * implemented by this bean.  May return null if the information
     * should be obtained by automatic analysis.
     */
    
    public MethodDescriptor[] getMethodDescriptors() {
	try {
	    // Entries are built in this order on each call, with no caching of the descriptors. A
	    // builder that fails puts null in its slot rather than shortening the array.
	    MethodDescriptor result[] =
		{
				getGroupMethodDescriptor(),
				getNameMethodDescriptor(),
				getOwnerMethodDescriptor(),
				getPermissionMethodDescriptor(),
				getSizeMethodDescriptor(),
				getTypeMethodDescriptor(),
				globalExecutableMethodDescriptor(),
				globalReadableMethodDescriptor(),
				globalWritableMethodDescriptor(),
				groupExecutableMethodDescriptor(),
				groupReadableMethodDescriptor(),
				groupWritableMethodDescriptor(),
				nextMethodDescriptor(),
				ownerExecutableMethodDescriptor(),
				ownerReadableMethodDescriptor(),
				ownerWritableMethodDescriptor()
		};
	    return result;
	} catch (Throwable t) {
	    handleException(t);
	    return null;
	}
    }
    
    
    
	/**
	 * Same lookup-then-wrap steps as getGroupMethodDescriptor, for a different decoded method
	 * name; it sets no short description.
	 */
	public MethodDescriptor getNameMethodDescriptor() {
		MethodDescriptor result = null;
		try {
			Method _method = null;
			try {
				Class[] argTypes = {
				};
				_method = getBeanClass().getMethod(decodeString(""), argTypes);
			} catch (Throwable th) {
				handleException(th);
				_method = findMethod(getBeanClass(), decodeString(""), 0);
			}
			try {
				ParameterDescriptor[] parameters = {
				};
				result = new MethodDescriptor(_method, parameters);
			} catch (Throwable t) {
				handleException(t);
				result = new MethodDescriptor(_method);
			}
		} catch (Throwable t) {
			handleException(t);
		}
		return result;
	}
    
    
	/**
	 * Follows the same two-stage lookup as the other getter descriptors and returns null only if
	 * both descriptor constructors fail.
	 */
	public MethodDescriptor getOwnerMethodDescriptor() {
		MethodDescriptor result = null;
		try {
			Method _method = null;
			try {
				Class[] argTypes = {
				};
				_method = getBeanClass().getMethod(decodeString(""), argTypes);
			} catch (Throwable th) {
				handleException(th);
				_method = findMethod(getBeanClass(), decodeString(""), 0);
			}
			try {
				ParameterDescriptor[] parameters = {
				};
				result = new MethodDescriptor(_method, parameters);
			} catch (Throwable t) {
				handleException(t);
				result = new MethodDescriptor(_method);
			}
		} catch (Throwable t) {
			handleException(t);
		}
		return result;
	}
    
	/**
	 * Same pattern again; the method name is decoded separately at the exact lookup and at the
	 * fallback scan.
	 */
	public MethodDescriptor getPermissionMethodDescriptor() {
		MethodDescriptor result = null;
		try {
			Method _method = null;
			try {
				Class[] argTypes = {
				};
				_method = getBeanClass().getMethod(decodeString(""), argTypes);
			} catch (Throwable th) {
				handleException(th);
				_method = findMethod(getBeanClass(), decodeString(""), 0);
			}
			try {
				ParameterDescriptor[] parameters = {
				};
				result = new MethodDescriptor(_method, parameters);
			} catch (Throwable t) {
				handleException(t);
				result = new MethodDescriptor(_method);
			}
		} catch (Throwable t) {
			handleException(t);
		}
		return result;
	}
    
	public PropertyDescriptor[] getPropertyDescriptors() {
	try {
	    // Six read-only property descriptors, built fresh on each call; a failed builder leaves
	    // null in its slot.
	    PropertyDescriptor result[] =
		{
				groupPropertyDescriptor(),
				namePropertyDescriptor(),
				ownerPropertyDescriptor(),
				permissionPropertyDescriptor(),
				sizePropertyDescriptor(),
				typePropertyDescriptor()
		};
	    return result;
	} catch (Throwable t) {
	    handleException(t);
	    return null; 
	}
    }
    
	/**
	 * Same two-stage lookup and wrap; each call repeats the reflection work.
	 */
	public MethodDescriptor getSizeMethodDescriptor() {
		MethodDescriptor result = null;
		try {
			Method _method = null;
			try {
				Class[] argTypes = {
				};
				_method = getBeanClass().getMethod(decodeString(""), argTypes);
			} catch (Throwable th) {
				handleException(th);
				_method = findMethod(getBeanClass(), decodeString(""), 0);
			}
			try {
				ParameterDescriptor[] parameters = {
				};
				result = new MethodDescriptor(_method, parameters);
			} catch (Throwable t) {
				handleException(t);
				result = new MethodDescriptor(_method);
			}
		} catch (Throwable t) {
			handleException(t);
		}
		return result;
	}
    
	/**
	 * Same pattern as the other get-prefixed builders, without a short description.
	 */
	public MethodDescriptor getTypeMethodDescriptor() {
		MethodDescriptor result = null;
		try {
			Method _method = null;
			try {
				Class[] argTypes = {
				};
				_method = getBeanClass().getMethod(decodeString(""), argTypes);
			} catch (Throwable th) {
				handleException(th);
				_method = findMethod(getBeanClass(), decodeString(""), 0);
			}
			try {
				ParameterDescriptor[] parameters = {
				};
				result = new MethodDescriptor(_method, parameters);
			} catch (Throwable t) {
				handleException(t);
				result = new MethodDescriptor(_method);
			}
		} catch (Throwable t) {
			handleException(t);
		}
		return result;
	}
    
	/**
	 * Adds one step to the getter pattern: after the descriptor is built, a decoded short
	 * description is attached to it.
	 */
	public MethodDescriptor globalExecutableMethodDescriptor() {
		MethodDescriptor result = null;
		try {
			Method _method = null;
			try {
				Class[] argTypes = {
				};
				_method = getBeanClass().getMethod(decodeString(""), argTypes);
			} catch (Throwable th) {
				handleException(th);
				_method = findMethod(getBeanClass(), decodeString(""), 0);
			}
			try {
				ParameterDescriptor[] parameters = {
				};
				result = new MethodDescriptor(_method, parameters);
			} catch (Throwable t) {
				handleException(t);
				result = new MethodDescriptor(_method);
			}
			// result is always non-null here, because a throw from the fallback constructor skips
			// straight to the outer catch.
			result.setShortDescription(decodeString(""));
		} catch (Throwable t) {
			handleException(t);
		}
		return result;
	}
    
	/**
	 * Same as globalExecutableMethodDescriptor, with its own decoded method name and description.
	 */
	public MethodDescriptor globalReadableMethodDescriptor() {
		MethodDescriptor result = null;
		try {
			Method _method = null;
			try {
				Class[] argTypes = {
				};
				_method = getBeanClass().getMethod(decodeString(""), argTypes);
			} catch (Throwable th) {
				handleException(th);
				_method = findMethod(getBeanClass(), decodeString(""), 0);
			}
			try {
				ParameterDescriptor[] parameters = {
				};
				result = new MethodDescriptor(_method, parameters);
			} catch (Throwable t) {
				handleException(t);
				result = new MethodDescriptor(_method);
			}
			result.setShortDescription(decodeString(""));
		} catch (Throwable t) {
			handleException(t);
		}
		return result;
	}
    
	/**
	 * Follows the described-method pattern: lookup, wrap, then set a short description.
	 */
	public MethodDescriptor globalWritableMethodDescriptor() {
		MethodDescriptor result = null;
		try {
			Method _method = null;
			try {
				Class[] argTypes = {
				};
				_method = getBeanClass().getMethod(decodeString(""), argTypes);
			} catch (Throwable th) {
				handleException(th);
				_method = findMethod(getBeanClass(), decodeString(""), 0);
			}
			try {
				ParameterDescriptor[] parameters = {
				};
				result = new MethodDescriptor(_method, parameters);
			} catch (Throwable t) {
				handleException(t);
				result = new MethodDescriptor(_method);
			}
			result.setShortDescription(decodeString(""));
		} catch (Throwable t) {
			handleException(t);
		}
		return result;
	}

	/**
	 * Described-method pattern again; a failure in any stage ends in a null return.
	 */
	public MethodDescriptor groupExecutableMethodDescriptor() {
		MethodDescriptor result = null;
		try {
			Method _method = null;
			try {
				Class[] argTypes = {
				};
				_method = getBeanClass().getMethod(decodeString(""), argTypes);
			} catch (Throwable th) {
				handleException(th);
				_method = findMethod(getBeanClass(), decodeString(""), 0);
			}
			try {
				ParameterDescriptor[] parameters = {
				};
				result = new MethodDescriptor(_method, parameters);
			} catch (Throwable t) {
				handleException(t);
				result = new MethodDescriptor(_method);
			}
			result.setShortDescription(decodeString(""));
		} catch (Throwable t) {
			handleException(t);
		}
		return result;
	}

	/**
	 * Builds a read-only property from a no-argument reader found with the same exact-then-scan
	 * lookup as the method builders.
	 */
	public PropertyDescriptor groupPropertyDescriptor() {
		PropertyDescriptor result = null;
		try {
			try {
				Method readMethod = null;
				try {
					Class[] argTypes = {
					};
					readMethod = getBeanClass().getMethod(decodeString(""), argTypes);
				} catch (Throwable th) {
					handleException(th);
					readMethod = findMethod(getBeanClass(), decodeString(""), 0);
				}
				// Passing null as the write method marks the property read-only; the reader may
				// itself be null if both lookups missed.
				result = new PropertyDescriptor(decodeString(""), readMethod, null);
			} catch (Throwable t) {
				handleException(t);
				// The fallback constructor looks for accessors by the standard is/get and set
				// naming, and it throws if they are absent. That throw goes to the outer catch and
				// makes result null.
				result = new PropertyDescriptor(decodeString(""), getBeanClass());
			}
			// Attaches a named attribute with the value false, which tools can read back through
			// getValue with the same key.
			result.setValue(decodeString(""), new Boolean(false));
		} catch (Throwable t) {
			handleException(t);
		}
		return result;
	}

	/**
	 * Same described-method pattern as the global and group builders.
	 */
	public MethodDescriptor groupReadableMethodDescriptor() {
		MethodDescriptor result = null;
		try {
			Method _method = null;
			try {
				Class[] argTypes = {
				};
				_method = getBeanClass().getMethod(decodeString(""), argTypes);
			} catch (Throwable th) {
				handleException(th);
				_method = findMethod(getBeanClass(), decodeString(""), 0);
			}
			try {
				ParameterDescriptor[] parameters = {
				};
				result = new MethodDescriptor(_method, parameters);
			} catch (Throwable t) {
				handleException(t);
				result = new MethodDescriptor(_method);
			}
			result.setShortDescription(decodeString(""));
		} catch (Throwable t) {
			handleException(t);
		}
		return result;
	}

	/**
	 * Lookup, wrap and short description, like the other described-method builders.
	 */
	public MethodDescriptor groupWritableMethodDescriptor() {
		MethodDescriptor result = null;
		try {
			Method _method = null;
			try {
				Class[] argTypes = {
				};
				_method = getBeanClass().getMethod(decodeString(""), argTypes);
			} catch (Throwable th) {
				handleException(th);
				_method = findMethod(getBeanClass(), decodeString(""), 0);
			}
			try {
				ParameterDescriptor[] parameters = {
				};
				result = new MethodDescriptor(_method, parameters);
			} catch (Throwable t) {
				handleException(t);
				result = new MethodDescriptor(_method);
			}
			result.setShortDescription(decodeString(""));
		} catch (Throwable t) {
			handleException(t);
		}
		return result;
	}

    /**
     * Receives every throwable caught in the descriptor builders; because the body is empty, the
     * only visible effect of a failure is the fallback or null result chosen by the caller.
     */
    private void handleException(Throwable t) {
        
    }

    
	/**
	 * Same read-only property pattern as groupPropertyDescriptor, with its own decoded names and
	 * attribute key.
	 */
	public PropertyDescriptor namePropertyDescriptor() {
		PropertyDescriptor result = null;
		try {
			try {
				Method readMethod = null;
				try {
					Class[] argTypes = {
					};
					readMethod = getBeanClass().getMethod(decodeString(""), argTypes);
				} catch (Throwable th) {
					handleException(th);
					readMethod = findMethod(getBeanClass(), decodeString(""), 0);
				}
				result = new PropertyDescriptor(decodeString(""), readMethod, null);
			} catch (Throwable t) {
				handleException(t);
				result = new PropertyDescriptor(decodeString(""), getBeanClass());
			}
			result.setValue(decodeString(""), new Boolean(false));
		} catch (Throwable t) {
			handleException(t);
		}
		return result;
	}

	/**
	 * Described-method pattern; it resolves a no-argument method only, just like the others.
	 */
	public MethodDescriptor nextMethodDescriptor() {
		MethodDescriptor result = null;
		try {
			Method _method = null;
			try {
				Class[] argTypes = {
				};
				_method = getBeanClass().getMethod(decodeString(""), argTypes);
			} catch (Throwable th) {
				handleException(th);
				_method = findMethod(getBeanClass(), decodeString(""), 0);
			}
			try {
				ParameterDescriptor[] parameters = {
				};
				result = new MethodDescriptor(_method, parameters);
			} catch (Throwable t) {
				handleException(t);
				result = new MethodDescriptor(_method);
			}
			result.setShortDescription(decodeString(""));
		} catch (Throwable t) {
			handleException(t);
		}
		return result;
	}

	/**
	 * Same described-method steps, with its own decoded name and description.
	 */
	public MethodDescriptor ownerExecutableMethodDescriptor() {
		MethodDescriptor result = null;
		try {
			Method _method = null;
			try {
				Class[] argTypes = {
				};
				_method = getBeanClass().getMethod(decodeString(""), argTypes);
			} catch (Throwable th) {
				handleException(th);
				_method = findMethod(getBeanClass(), decodeString(""), 0);
			}
			try {
				ParameterDescriptor[] parameters = {
				};
				result = new MethodDescriptor(_method, parameters);
			} catch (Throwable t) {
				handleException(t);
				result = new MethodDescriptor(_method);
			}
			result.setShortDescription(decodeString(""));
		} catch (Throwable t) {
			handleException(t);
		}
		return result;
	}

	/**
	 * Read-only property pattern, ending with the same false-valued attribute.
	 */
	public PropertyDescriptor ownerPropertyDescriptor() {
		PropertyDescriptor result = null;
		try {
			try {
				Method readMethod = null;
				try {
					Class[] argTypes = {
					};
					readMethod = getBeanClass().getMethod(decodeString(""), argTypes);
				} catch (Throwable th) {
					handleException(th);
					readMethod = findMethod(getBeanClass(), decodeString(""), 0);
				}
				result = new PropertyDescriptor(decodeString(""), readMethod, null);
			} catch (Throwable t) {
				handleException(t);
				result = new PropertyDescriptor(decodeString(""), getBeanClass());
			}
			result.setValue(decodeString(""), new Boolean(false));
		} catch (Throwable t) {
			handleException(t);
		}
		return result;
	}

	/**
	 * Described-method pattern again.
	 */
	public MethodDescriptor ownerReadableMethodDescriptor() {
		MethodDescriptor result = null;
		try {
			Method _method = null;
			try {
				Class[] argTypes = {
				};
				_method = getBeanClass().getMethod(decodeString(""), argTypes);
			} catch (Throwable th) {
				handleException(th);
				_method = findMethod(getBeanClass(), decodeString(""), 0);
			}
			try {
				ParameterDescriptor[] parameters = {
				};
				result = new MethodDescriptor(_method, parameters);
			} catch (Throwable t) {
				handleException(t);
				result = new MethodDescriptor(_method);
			}
			result.setShortDescription(decodeString(""));
		} catch (Throwable t) {
			handleException(t);
		}
		return result;
	}

	/**
	 * Described-method pattern, the last of the sixteen listed in getMethodDescriptors.
	 */
	public MethodDescriptor ownerWritableMethodDescriptor() {
		MethodDescriptor result = null;
		try {
			Method _method = null;
			try {
				Class[] argTypes = {
				};
				_method = getBeanClass().getMethod(decodeString(""), argTypes);
			} catch (Throwable th) {
				handleException(th);
				_method = findMethod(getBeanClass(), decodeString(""), 0);
			}
			try {
				ParameterDescriptor[] parameters = {
				};
				result = new MethodDescriptor(_method, parameters);
			} catch (Throwable t) {
				handleException(t);
				result = new MethodDescriptor(_method);
			}
			result.setShortDescription(decodeString(""));
		} catch (Throwable t) {
			handleException(t);
		}
		return result;
	}

	/**
	 * Read-only property pattern; a null result here becomes a null entry in
	 * getPropertyDescriptors.
	 */
	public PropertyDescriptor permissionPropertyDescriptor() {
		PropertyDescriptor result = null;
		try {
			try {
				Method readMethod = null;
				try {
					Class[] argTypes = {
					};
					readMethod = getBeanClass().getMethod(decodeString(""), argTypes);
				} catch (Throwable th) {
					handleException(th);
					readMethod = findMethod(getBeanClass(), decodeString(""), 0);
				}
				result = new PropertyDescriptor(decodeString(""), readMethod, null);
			} catch (Throwable t) {
				handleException(t);
				result = new PropertyDescriptor(decodeString(""), getBeanClass());
			}
			result.setValue(decodeString(""), new Boolean(false));
		} catch (Throwable t) {
			handleException(t);
		}
		return result;
	}

	/**
	 * Same read-only property steps, with its own decoded names.
	 */
	public PropertyDescriptor sizePropertyDescriptor() {
		PropertyDescriptor result = null;
		try {
			try {
				Method readMethod = null;
				try {
					Class[] argTypes = {
					};
					readMethod = getBeanClass().getMethod(decodeString(""), argTypes);
				} catch (Throwable th) {
					handleException(th);
					readMethod = findMethod(getBeanClass(), decodeString(""), 0);
				}
				result = new PropertyDescriptor(decodeString(""), readMethod, null);
			} catch (Throwable t) {
				handleException(t);
				result = new PropertyDescriptor(decodeString(""), getBeanClass());
			}
			result.setValue(decodeString(""), new Boolean(false));
		} catch (Throwable t) {
			handleException(t);
		}
		return result;
	}

	/**
	 * Read-only property pattern, the last of the six property builders.
	 */
	public PropertyDescriptor typePropertyDescriptor() {
		PropertyDescriptor result = null;
		try {
			try {
				Method readMethod = null;
				try {
					Class[] argTypes = {
					};
					readMethod = getBeanClass().getMethod(decodeString(""), argTypes);
				} catch (Throwable th) {
					handleException(th);
					readMethod = findMethod(getBeanClass(), decodeString(""), 0);
				}
				result = new PropertyDescriptor(decodeString(""), readMethod, null);
			} catch (Throwable t) {
				handleException(t);
				result = new PropertyDescriptor(decodeString(""), getBeanClass());
			}
			result.setValue(decodeString(""), new Boolean(false));
		} catch (Throwable t) {
			handleException(t);
		}
		return result;
	}
	/**
	 * Class.forName resolves through this class's loader and initialises the class. The checked
	 * ClassNotFoundException is rethrown as an unchecked error, so callers need no throws clause.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	// XORs each character with a repeating five-value key
	private static String decodeString(String mangledString) {
		// toCharArray works on a copy, so the input string is left unchanged; a null input throws
		// NullPointerException.
		char[] demangledString = mangledString.toCharArray();
		for (int i = 0, n = demangledString.length; i < n; i++) {
			char c = demangledString[i];
			// The index modulo 5 picks the key value. For example, index 7 gives 7 % 5 = 2 and is
			// XORed with 127, while index 4 falls to the default and is XORed with 58. Because XOR
			// undoes itself, running the method twice returns the original text.
			switch (i % 5) {
				case 0:
					c ^= 20;
					break;
				case 1:
					c ^= 74;
					break;
				case 2:
					c ^= 127;
					break;
				case 3:
					c ^= 53;
					break;
				default:
					c ^= 58;
					break;
			}
			demangledString[i] = c;
		}
		// The result has the same length as the input, since each character maps to exactly one
		// character.
		return new String(demangledString);
	}
}

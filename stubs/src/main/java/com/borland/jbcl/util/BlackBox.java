// Stand-in for JBCL's BlackBox: marks a component that is used as a whole.
package com.borland.jbcl.util;

public interface BlackBox {
}

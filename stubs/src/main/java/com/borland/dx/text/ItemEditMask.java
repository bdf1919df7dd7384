// Stand-in for com.borland.dx.text.ItemEditMask of JBuilder's DataExpress library: the type of an edit mask.
package com.borland.dx.text;

public interface ItemEditMask {
}

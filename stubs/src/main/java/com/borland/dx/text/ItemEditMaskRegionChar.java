// Stand-in for com.borland.dx.text.ItemEditMaskRegionChar of JBuilder's DataExpress library: a marker of edit masks
// whose regions work on single characters.
package com.borland.dx.text;

public interface ItemEditMaskRegionChar {
}

// Stand-in for com.borland.dx.text.BufferInfo of JBuilder's DataExpress library: made for a new edit state; here it
// keeps nothing.
package com.borland.dx.text;

class BufferInfo {
  BufferInfo(ItemEditMaskState state) {
  }
}

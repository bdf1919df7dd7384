// Stand-in for com.apple.mrj.macos.toolbox.ToolboxObject of the classic Mac OS Java runtime's Toolbox
// classes: marks a Toolbox object (window, control, text field) that draws itself in a window.
package com.apple.mrj.macos.toolbox;

public interface ToolboxObject {
}

// Stand-in for JBCL's GridCore: the cell area of a grid.
package com.borland.jbcl.view;

import javax.swing.JComponent;

public class GridCore extends JComponent {
}

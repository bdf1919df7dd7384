// Stand-in for JBCL's HeaderView: the header of a grid.
package com.borland.jbcl.view;

import javax.swing.JComponent;

public class HeaderView extends JComponent {
}

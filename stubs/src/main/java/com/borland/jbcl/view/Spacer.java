// Stand-in for JBCL's Spacer: an empty component that takes up room.
package com.borland.jbcl.view;

import javax.swing.JComponent;

public class Spacer extends JComponent {
}

/*
 * Installs a look and feel process-wide through UIManager and refreshes the UI of one chosen
 * component tree to match it.
 */
package com.borland.jbcl.util;

import java.awt.Component;

import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class LookAndFeelManager {
  protected transient Component rootComponent;

  public void setLookAndFeel(LookAndFeel laf) {
    try {
      UIManager.setLookAndFeel(laf);
      updateUI();
    }
    catch (Exception ex) {
      // Any failure, such as an unsupported look and feel, surfaces as an unchecked exception
      // carrying only the original message.
      throw new IllegalArgumentException(ex.getMessage());
    }
  }

  public LookAndFeel getLookAndFeel() {
    return UIManager.getLookAndFeel();
  }

  public void setRootComponent(Component root) {
    rootComponent = root;
    updateUI();
  }

  public Component getRootComponent() {
    return rootComponent;
  }

  public void updateUI() {
    if (rootComponent != null) {
      SwingUtilities.updateComponentTreeUI(rootComponent);
      rootComponent.validate();
    }
  }


}

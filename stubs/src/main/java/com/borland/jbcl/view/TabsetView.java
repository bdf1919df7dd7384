// Stand-in for JBCL's TabsetView: a row of tabs over a vector model.
package com.borland.jbcl.view;

import com.borland.jbcl.model.VectorModel;
import com.borland.jbcl.model.VectorViewManager;
import java.awt.Image;
import javax.swing.JComponent;

public class TabsetView extends JComponent {
  private VectorModel model;
  private VectorViewManager viewManager;
  private Image texture;

  public VectorModel getModel() { return model; }
  public void setModel(VectorModel model) { this.model = model; }
  public void setViewManager(VectorViewManager viewManager) { this.viewManager = viewManager; }
  public void setTexture(Image texture) { this.texture = texture; repaint(); }
}

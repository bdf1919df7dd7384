/*
 * A ready-made tabset view: the constructor installs an empty vector model and a view manager that
 * paints each item as text with one-pixel insets, wrapped in a focusable painter. Textures are set
 * by resource name and loaded fully before use. When the model has no items, the preferred size
 * falls back to a fixed 125 by 35.
 */
package com.borland.jbcl.control;

import com.borland.jbcl.model.BasicVectorContainer;
import com.borland.jbcl.model.BasicViewManager;
import com.borland.jbcl.util.BlackBox;
import com.borland.jbcl.util.ImageLoader;
import com.borland.jbcl.view.FocusableItemPainter;
import com.borland.jbcl.view.TabsetView;
import com.borland.jbcl.view.TextItemPainter;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Insets;
import java.io.Serializable;

public class TabsetControl extends TabsetView implements BlackBox,
    Serializable {
  protected String textureName;

  public TabsetControl() {
    super.setModel(new BasicVectorContainer());
    // The 33 is passed through to TextItemPainter unchanged.
    TextItemPainter textPainter = new TextItemPainter(33, new Insets(
        1, 1, 1, 1));
    FocusableItemPainter focusPainter = new FocusableItemPainter(
        textPainter);
    super.setViewManager(new BasicViewManager(focusPainter));
  }

  public void setTextureName(String name) {
    // A null or empty name clears the texture; a name that fails to load throws
    // IllegalArgumentException before any state changes.
    if ((name != null) && (!name.equals(""))) {
      Image image = ImageLoader.load(name, this);
      if (image == null) {
        throw new IllegalArgumentException(name);
      }

      // The name is recorded only after the image has passed the null check and been waited on.
      ImageLoader.waitForImage(this, image);
      this.textureName = name;
      setTexture(image);
    } else {
      this.textureName = null;
      setTexture(null);
    }
  }

  public String getTextureName() {
    return this.textureName;
  }

  /**
   * With zero items a fixed 125 by 35 is returned, so an empty control still takes up room in a
   * layout; otherwise the view's own size is used.
   */
  public Dimension getPreferredSize() {
    return getModel().getCount() > 0 ? super.getPreferredSize() : new Dimension(
        125, 35);
  }
}

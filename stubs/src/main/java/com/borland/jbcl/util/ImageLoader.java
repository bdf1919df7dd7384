// Stand-in for JBCL's ImageLoader: loads an image by name and waits for it.
package com.borland.jbcl.util;

import java.awt.Component;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;

public class ImageLoader {
  public static Image load(String name, Component component) {
    java.net.URL url = component.getClass().getResource(name);
    return url != null ? Toolkit.getDefaultToolkit().getImage(url) : null;
  }

  public static void waitForImage(Component component, Image image) {
    MediaTracker tracker = new MediaTracker(component);
    tracker.addImage(image, 0);
    try {
      tracker.waitForID(0);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }
}

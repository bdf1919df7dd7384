package enterprise.telmenix;

import java.applet.Applet;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.DirectColorModel;
import java.awt.image.ImageConsumer;
import java.awt.image.ImageProducer;

// An applet that is its own image producer: derived classes render
// pixel frames in main() and push them through update()
public abstract class FrameProducerApplet extends Applet 
	implements Runnable, ImageProducer {
  int width, height; // size of image
  
  Image image; // the image we're producing
  
  Thread thread;
  ImageConsumer consumer;
  DirectColorModel colorModel;

  abstract public void main(int width, int height); // main body - to implement in derived class
  
  public synchronized void update(Object npixels) {
    if (npixels == null) return;
    
    if (consumer != null) {
      consumer.setPixels(0, 0, width, height, colorModel, (int[])npixels,
				0, width);
      consumer.imageComplete(ImageConsumer.SINGLEFRAMEDONE);
    }
    
    paint();
  }
  
  public void start() {
    if (thread == null) {
      thread = new Thread(this);
      thread.start();	
    }
  }

  public void run() {
    Dimension size = size();
    width = size.width; height = size.height;

    colorModel = new DirectColorModel(32, 0xff0000, 0xff00, 0xff, 0x00);

    image = Toolkit.getDefaultToolkit().createImage(this);
    
    main(width, height);
  }
  
  public void stop() {
    if (thread != null && thread.isAlive()) {
      thread.stop();
    }

    thread = null;
  }

  // Do not clear background - avoids flicker
  public void update(Graphics g) {
    paint(); 
  }
  
  public void paint(Graphics g) {
    paint();
  }
  
  private synchronized void paint() {
    Graphics g = getGraphics();
    if (g == null) return;

    if (image != null) {
      g.drawImage(image, 0, 0, width, height, null);
    }
  }
  
  // implement image producer interface
  public synchronized void addConsumer(ImageConsumer ic) {
    consumer = ic;
    consumer.setDimensions(width, height);

    consumer.setHints(ImageConsumer.TOPDOWNLEFTRIGHT | ImageConsumer.COMPLETESCANLINES |
	ImageConsumer.SINGLEFRAME | ImageConsumer.SINGLEPASS);

    consumer.setColorModel(colorModel);
  }

  public synchronized boolean isConsumer(ImageConsumer ic) {
    return true;            // let any consumer in
  }

  public synchronized void removeConsumer(ImageConsumer ic) {
  }

  public void startProduction(ImageConsumer ic) {
    addConsumer(ic);
  }

  public void requestTopDownLeftRightResend(ImageConsumer ic) {
  }
}

package enterprise.telmenix;

/** The engine responsible for manipulating the buffers
    involved in the effect rendering process */
    
public class EffectEngine {

  // Global references
  private ZoomApplet app;
  private ZoomRenderer gfx;
   
  // Engine instances
  private int[] sourceBuffer;
  private int[] currentBuffer;
  private int[] buffer;
  private int width;
  private int height;
  private int numPixels;

  /**
   * Creates the engine for the renderer of the given applet
   * @param app the zoom applet
   */
  public EffectEngine(ZoomApplet app) {
    this.app = app;
    gfx = app.getGfx();
    width = gfx.getWidth();
    height = gfx.getHeight();
    numPixels = width * height;
  }
   
  public void doEffect(ZoomView view, int effect, int duration) {
    // let the view handle the click
    view.onMouseClick();
    
    // select the zoomImage which view will be shown within
    view.onMouseOver();

    // Get source and current buffers
    sourceBuffer = gfx.getSourceBuffer();
    currentBuffer = gfx.getCurrentBuffer();
    buffer = view.getBuffer();

    /*
    If the effect style is 0 no rendering will be performed. In order
    to keep the application in sync, the buffer is copied to the current
    buffer
    */
     
    if (effect != 0) {
      int totalFrames = app.getZoomObject().getZoomDuration(); 
      new Effect(this, effect, duration, totalFrames).render(gfx);   
    } else {		// No effect, load just the next buffer contents
      // Copy view buffer to current buffer
      try {
        int numCopy = Math.min(numPixels, buffer.length);
        System.arraycopy(buffer, 0, currentBuffer, 0, numCopy);
      } catch(Exception ex) {
      	// failed to copy the new buffer to currentBuffer
        System.out.println(decodeString(""));
      }
      // clearing up...
      gfx.updateImage();
    }

    // Update zoom object
    app.getZoomObject().setCurImage(view.getZoomImage());
    view.getZoomImage().setCurrentView(view);

    // The view's buffer becomes the new source buffer
    gfx.setSourceBuffer(view.getBuffer());
  }
   
  public void render(int progress, int effect, int duration) {
    int m1, m2, m3, m4, lim1, lim2;
    int y1, y2, y3, y4, row, column, index;
    int[] src;

    switch (effect) {

      default:
        // Blend
    	m1 = progress >> 3;
    
        for (int i = 0; i < numPixels; i++) {
          m2 = (128 - m1); // Mask for the white "hole" image
          m3 = sourceBuffer[i] & 0xFF0000; m3 = (m3 * m2); // The r component
          m4 = sourceBuffer[i] & 0xFF00; m4 = (m4 * m2); // The g component
          y1 = sourceBuffer[i] & 0xFF; y1 = (y1 * m2); // The b component
          y2 = buffer[i] & 0xFF0000; y2 = (y2 * m1);
          y3 = buffer[i] & 0xFF00; y3 = (y3 * m1);
          y4 = buffer[i] & 0xFF; y4 = (y4 * m1);
          currentBuffer[i] = ((m3 >> 7) + (y2 >> 7)) & 0xFF0000 |
            ((m4 >> 7) + (y3 >> 7)) & 0xFF00 |
            ((y1 >> 7) + (y4 >> 7)) & 0x00FF;
        }
        break;
    	
      case 2: // push
        switch (duration) {
          case 1: // left
            lim1 = (width * progress) >> 10;

            // Check lines
            for (column = 0; column < width; column++) {
              // Select a src row
              if (column < lim1) {
                src = buffer;
    			lim2 = (lim1 + 1);
                y1 = (column * width) / lim2;
              } else {
                src = sourceBuffer;
                lim2 = (width - lim1 + 1);
                y1 = ((column - lim1) * width) / lim2;
              }

              // Render a column
              for (row = 0, index = column; row < height; row++, y1 += width, index += width)
                currentBuffer[index] = src[y1];
            }
    		break;
    		
          case 2: // right
            lim1 = width - ((width * progress) >> 10);

            // Check lines
            for (column = 0; column < width; column++) {
              // Select a src row
              if (column < lim1) {
                src = sourceBuffer;
                lim2 = (lim1 + 1);
                y1 = (column * width) / lim2;
              } else {
    		    src = buffer;
                lim2 = (width - lim1 + 1);
                y1 = ((column - lim1) * width) / lim2;
              }

              // Render a column
              for (row = 0, index = column; row < height; row++, y1 += width, index += width)
                currentBuffer[index] = src[y1];
            }
    		break;
    		
          case 3: // down
            lim1 = height - ((height * progress) >> 10);

            // Check lines
            for (row = 0, index = 0; row < height; row++) {
              // Select a src row
              if (row < lim1) {
                src = sourceBuffer;
                lim2 = (lim1 + 1);
                y1 = (row * height) / lim2;
              } else {
                src = buffer;
                lim2 = (height - lim1 + 1);
                y1 = ((row - lim1) * height) / lim2;
              }
              y1 *= width; // first pixel of the src row

              // Render a line
              for (column = 0; column < width; column++)
                currentBuffer[index++] = src[y1++];
            }
    			break;
    			
          case 0: // up
            lim1 = (height * progress) >> 10;

            // Check lines
            for (row = 0, index = 0; row < height; row++) {
              // Select a src row
              if (row < lim1) {
                src = buffer;
    			lim2 = (lim1 + 1);
                y1 = (row * height) / lim2;
              } else {
                src = sourceBuffer;
                lim2 = (height - lim1 + 1);
                y1 = ((row - lim1) * height) / lim2;
              }
              y1 *= width; // first pixel of the src row

              // Render a line
              for (column = 0; column < width; column++)
                currentBuffer[index++] = src[y1++];
            }
    		break;
        }
        break;
      case 3: // wipe
        switch (duration) {
          case 1: // left
            lim1 = (width * progress) >> 10;

            // Check lines
            for (column = 0; column < width; column++) {
              // Select a src row
              if (column < lim1) {
                src = buffer;
                y1 = (width + column - lim1);
              } else {
                src = sourceBuffer;
                y1 = column - lim1;
              }
    
              // Render a column
              for (row = 0, index = column; row < height; row++, y1 += width, index += width) {
                currentBuffer[index] = src[y1];
              }
            }
    		break;
    		
          case 2: // right
            lim1 = width - ((width * progress) >> 10);

            // Check lines
            for (column = 0; column < width; column++) {
              // Select a src row
              if (column < lim1) {
                src = sourceBuffer;
                y1 = (width + column - lim1);
              } else {
                src = buffer;
                y1 = column - lim1;
              }

              // Render a column
              for (row = 0, index = column; row < height; row++, y1 += width, index += width)
                currentBuffer[index] = src[y1];
            }
    		break;
    		
          case 3: // down
            lim1 = height - ((height * progress) >> 10);

            // Check lines
            for (row = 0, index = 0; row < height; row++) {
              // Select a src row
              if (row < lim1) {
                src = sourceBuffer;
                y1 = (height + row - lim1);
              } else {
                src = buffer;
                y1 = row - lim1;
              }
              y1 *= width; // first pixel of the src row
              // Render a line
              for (column = 0; column < width; column++)
                currentBuffer[index++] = src[y1++];
            }
            break;
    
          case 0: // up
            lim1 = (height * progress) >> 10;
            // Check lines
            for (row = 0, index = 0; row < height; row++) {
              // Select a src row
              if (row < lim1) {
                src = buffer;
                y1 = (height + row - lim1);
              } else {
                src = sourceBuffer;
                y1 = row - lim1;
              }
              y1 *= width; // first pixel of the src row
              // Render a line
              for (column = 0; column < width; column++)
                currentBuffer[index++] = src[y1++];
            }
    			break;
        }
    	break;
    }
  }
  
  private static String decodeString(String s) {
    char[] cs = s.toCharArray();
    int l = cs.length;
    for (int i=0; i<l; i++) cs[i]^=("3J\u0004_k").charAt(i%5);
    return new String(cs);
  }
}

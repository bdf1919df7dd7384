package enterprise.telmenix;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Polygon;
import java.util.Vector;

/**
 * This is the figure that renderes the image to the window and creates the
 * rectangles and polygons that are used to represent the user's position and
 * field-of-view.
 */

public class ZoomRenderer
{   
    private ZoomApplet      applet;
    private ZoomEngine2     zoomObject;

    private int             pixelCount;
    private int             width,
	                        height;
    private boolean         viewsEnabled = true;
    private boolean         processing = false;
    private boolean         loading = false;
    private boolean         registered = false;
    private int[]           sourceBuffer;
    private int[]           outputBuffer;
    private int[]           currentBuffer;
    private int[]           backupBuffer;
    private int[]           introBuffer;
    private float           loadingProgress = 0.0f;
    private Dimension       loadingSize;
    private Object          defaultCursor;
    private Object          handCursor;
    private Object          crosshairCursor;

    public ZoomRenderer()
    {
    }

    public ZoomRenderer(ZoomApplet applet, int width, int height)
    {
        this.applet  = applet;
        this.width   = width;
        this.height  = height;
        pixelCount   = width * height;
        currentBuffer  = new int[pixelCount];
        outputBuffer = new int[pixelCount];
        sourceBuffer = new int[pixelCount];
        initCursors();
        Bitmap   loading_image;
        loading_image = new Bitmap(unscramble(""));
        loadingSize = new Dimension();
        introBuffer = loading_image.getBuffer(applet, loadingSize);
    }

// This are all the accessor functions

    public final ZoomApplet getApplet() { return applet; }
    public final int[] getCurrentBuffer() { return currentBuffer; }
    public final int getWidth() { return width; }
    public final int getHeight() { return height; }
    public final boolean isProcessing() { return processing; }
    public final int[] getSourceBuffer() { return sourceBuffer; }
    public final Object getRegFlag() { return applet.getRegFlag(); }

    public final void disableViews() { viewsEnabled = false; }
    public final void enableViews() { viewsEnabled = true; }
    public final void setProcessing(boolean processing) { this.processing = processing; }
    public final void setRegistered() { registered = true; }
    public final void setZoomObject(ZoomEngine2 zoomObject) { this.zoomObject = zoomObject; }
    
 /**
  * This puts the intro image, centered on white, on the window before the
  * first image has come.
  */
    
    public void showIntroImage()
    {
        for (int i = 0; i < pixelCount; ++i)
            outputBuffer[i] = 0X00FFFFFF;
        Bitmap       loading_image;
        loading_image = new Bitmap(unscramble(""));
        Dimension size = new Dimension();
        int[] buffer = loading_image.getBuffer(applet, size);
        int l = 1+width - size.width;
        l >>= 1;
        int k = 1+height - size.height;
        k >>= 1;
        int m, p, q, i1;
        m = l < 0 ? -l : 0;
        p = k < 0 ? -k : 0;
        q = l < 0 ? 0 : l;
        i1 = k < 0 ? 0 : k;
        l = l < 0 ? width : width - l;
        k = k < 0 ? height : height - k;
        for (int j = i1; j < k; ++j)
        {
            int r = m;
            for (int i = q; i < l; ++i)
            {
                int j0 = r+p*size.width;
                int j1 = i+j*width;
                outputBuffer[j1] = buffer[j0];
                ++r;
            }
            ++p;
        }
        System.arraycopy(outputBuffer, 0, currentBuffer, 0, pixelCount);
        applet.updateImage(outputBuffer);
    }


/**
 * This copies the given pixels into the source buffer.  Views are drawn over
 * it by buildImage(), and the result is put into the window by calling
 * updateImage().
 */

    public void setSourceBuffer(int buffer[])
    {
        System.arraycopy(buffer, 0, sourceBuffer, 0, pixelCount);
    }
 

    public void setLoading(boolean loading) { this.loading= loading; }
    
/**
 * This is the image that shows the user how much progress has been made in
 * downloading all the images so that they feel that there is some progress
 * being made.
 *
 * @param progress  The value to make the progress bar.  A value of .5 makes
 * the progress bar half way through. Values above 1 are treated as 1.
 */
    
    public void setLoadingProgress(float progress)
    {
        if (progress > 1)
            progress = 1;
        loadingProgress = progress;
        int count = loadingSize.width;
        int k1,l1,i2,l2,i1;
        k1 = 6;
        l1 = 18;
        i2 = 6+(int)(50*progress);
        l2 = 50;
        for (int j1 = l1; j1 <= l1+6; ++j1)
        {
            for (int j2 = k1; j2 <= i2; ++j2)
            {
                i1 = j1*count+j2;
                if (i1 < pixelCount)
                    introBuffer[i1] = 0X00FFFFFF;
            }
            for (int k0 = i2+1; k0 <= k1+l2; ++k0)
            {
                int l0 = j1*count+k0;
                if (l0 < pixelCount)
                    introBuffer[l0] = 0X00000000;
            }
        }
    }

/**
 * This is the first step in converting the home image into the buffer
 * of colors that gets displayed onto the screen as pixels.
 */
    
    public void buildImage()
    {
        if (sourceBuffer == null)
            return;
        ZoomImage   temp_image;
        ZoomView   curView;
        temp_image = zoomObject.getCurImage();
        curView = temp_image.getCurrentView();
        try {
            int i = Math.min(pixelCount,sourceBuffer.length);
            System.arraycopy(sourceBuffer, 0, currentBuffer, 0, i);
        } catch (Exception e)
        {
            System.out.println(unscramble(""));
        }
        if (applet.isMouseInside() && applet.isInitialized() && viewsEnabled)
            drawViews(currentBuffer, curView);
    }

/**
 * This takes the currentBuffer and blends the color between the image and
 * the back color on all the pixels if there is a mask, then draws the arrows
 * over it (if needed).  Then it puts the resulting pixel buffer into
 * the window.
 */
    
    public void updateImage()
    {
        if (zoomObject != null)
        {
            drawMask(currentBuffer, zoomObject.getMaskImage(), zoomObject.getMaskAlpha(), outputBuffer);
            if (zoomObject.getCurImage().getCurrentView().getParent() == null && applet.isMouseInside() && applet.isInitialized() && viewsEnabled)
                drawArrows(outputBuffer);
        }
        drawLoading(outputBuffer);
        drawDemoView();
        applet.updateImage(outputBuffer);
    }
    
    public void changeCursor(int cur_type)
    {
        switch (cur_type)
        {
        case 0: // '\0'
            if (handCursor != null)
                applet.setCursor((Cursor)handCursor);
            break;

        case 1: // '\001'
            if (crosshairCursor != null)
                applet.setCursor((Cursor)crosshairCursor);
            break;

        case 2: // '\002'
            if (defaultCursor != null)
                applet.setCursor((Cursor)defaultCursor);
            break;
        }
    }
    
    public void drawDemoView()
    {
    }

    private void drawLoading(int buffer[])
    {
        if (introBuffer == null)
            return;
        int i1,k1,l1;
        i1 = loadingSize.width;
        k1 = loadingSize.height;
        if (loading)
        {
            l1 = (width-loadingSize.width) + (height-32-8)*2*width;
            l1 >>= 1;
            int i2 = 0;
            for (int j2 = 0; j2 < k1; ++j2)
            {
                for (int k2 = 0; k2 < i1; ++k2)
                {
                    int l2 = l1+k2+j2*width;
                    if (l2 < pixelCount)
                        buffer[l2] = introBuffer[i2];
                    ++i2;
                }
            }
        }
    }

    private void drawMask(int inBuffer[], int source2[], int alpha_source[], int outBuffer[])
    {
        int pixel1, pixel2, pixel3;
        if (alpha_source == null)
        {
            System.arraycopy(inBuffer, 0, outBuffer, 0, pixelCount);
            return;
        }
        int i = 0;
        for (int j = 0; j < pixelCount; ++j)
        {
            int k = (alpha_source[i] & 0XFF)>>1;
            int  l = (inBuffer[i] & 0XFF0000)*k;
            int i1 = (inBuffer[i] & 0XFF00)*k;
            int k1 = (inBuffer[i] & 0XFF)*k;
            if (source2 == null)
            {
               pixel1 = (zoomObject.getBackColor() & 0XFF0000)*(128-k);
               pixel2 = (zoomObject.getBackColor() & 0XFF00)*(128-k);
               pixel3 = (zoomObject.getBackColor() & 0XFF)*(128-k);
            } else
            {
               pixel1 = (source2[i] & 0XFF0000)*(128-k);
               pixel2 = (source2[i] & 0XFF00)*(128-k);
               pixel3 = (source2[i] & 0XFF)*(128-k);
            }
            outBuffer[i] = 0XFF0000&((l>>7)+(pixel1>>7)) | 0X00FF00&((i1>>7)+(pixel2>>7)) | 0X0000FF&((k1>>7)+(pixel3>>7));
            ++i;
        }
    }

/**
 * This function instructs the system to go through all the views in the parent
 * view and draw thinRectangles or fatRectangles around them.
 */
    
    private void drawViews(int buffer[], ZoomView parentView)
    {
        
        ZoomView selectedView = zoomObject.getCurImage().getSelectedView();
        Vector views = parentView.getChildren();
        for (int i = 0; i < parentView.getChildren().size(); i++)
        {
            ZoomView curView = (ZoomView)views.elementAt(i);
            if (curView != selectedView && curView.getThinEnabled())
                drawRectangle(buffer, curView.x0, curView.y0, curView.x1, curView.y1, curView.x2, curView.y2, curView.x3, curView.y3, curView.getThinColor(), false);
        }

        ZoomView v = selectedView;
        if (v != null)
        {
            if (v != zoomObject.getCurImage().getCurrentView())
            {
                if (v.getFatEnabled())
                    drawRectangle(buffer, v.x0, v.y0, v.x1, v.y1, v.x2, v.y2, v.x3, v.y3, v.getFatColor(), true);
            } else
            if (v.getParent() != null && v.getFatEnabled())
                drawRectangle(buffer, 0.0F, 0.0F, width-1, 0.0F, width-1, height-1, 0.0F, height-1, v.getFatColor(), true);
        }
    }

    private void drawRectangle(int buffer[], float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3, int color, boolean fat)
    {
        drawLine(buffer, (int)x0, (int)y0, (int)x1, (int)y1, color, fat);
        drawLine(buffer, (int)x1, (int)y1, (int)x2, (int)y2, color, fat);
        drawLine(buffer, (int)x2, (int)y2, (int)x3, (int)y3, color, fat);
        drawLine(buffer, (int)x3, (int)y3, (int)x0, (int)y0, color, fat);
    }

    private void drawLine(int buffer[], int x0, int y0, int x1, int y1, int color, boolean fat)
    {
        if (sourceBuffer == null)
            return;
        int i1, k1, i2, k2, i, k;
        i1 = x1-x0;
        k1 = y1-y0;
        i2 = x0 << 16;
        k2 = x1 << 16;
        i  = y0 << 16;
        k  = y1 << 16;
        if (i1 > 0)
        {
            if (k1 > 0)
            {
                if (i1 > k1)
                {
                    int j = 1 << 16;
                    int j1 = (k1 << 16)/i1;
                    int j2 = i2;
                    int j3 = i;
                    for (; j2 < k2; j3 += j1)
                    {
                        drawPoint(buffer, j2, j3, color, fat);
                        j2 += j;
                    }
                } else
                {
                    int l = 1 << 16;
                    int k3 = (i1 << 16)/k1;
                    int k4 = i2;
                    int k5;
                    for (k5 = i; k5 < k; k5 += l)
                    {
                        drawPoint(buffer, k4, k5, color, fat);
                        k4 += k3;
                    }
                }
            } else
            if (k1 == 0)
            {
                int i4 = 0;
                int i5 = 1 << 16;
                int j4 = i;
                int i6;
                for (i6 = i2; i6 < k2; i6 += i5)
                    drawPoint(buffer, i6, j4, color, fat);
            } else
            if (i1 > -k1)
            {
                int i3 = 1 << 16;
                int l3 = (k1 << 16)/i1;
                int l4 = i2;
                int l5 = i;
                for (; l4 < k2; l5 += l3)
                {
                    drawPoint(buffer, l4, l5, color, fat);
                    l4 += i3;
                }
            } else
            {
                int j3 = -(1 << 16);
                int i4 = -((i1 << 16)/k1);
                int i5 = i2;
                int j5;
                for (j5 = i; j5 > k; j5 += j3)
                {
                    drawPoint(buffer, i5, j5, color, fat);
                    i5 += i4;
                }
            }
        } else
        if (k1 > 0)
        {
            if (i1 == 0)
            {
                int k3 = 0;
                int j6 = 1 << 16;
                int j5 = i2;
                int k6;
                for (k6 = i; k6 < k; k6 += j6)
                    drawPoint(buffer, j5, k6, color, fat);
            } else
            if (-i1 > k1)
            {
                int l2 = -(1 << 16);
                int j3 = -((k1 << 16)/i1);
                int l3 = i2;
                int k4 = i;
                for (; l3 > k2; k4 += j3)
                {
                    drawPoint(buffer, l3, k4, color, fat);
                    l3 += l2;
                }
            } else
            {
                int i3 = 1 << 16;
                int k3 = (i1 << 16)/k1;
                int l4 = i2;
                int i5 = i;
                for (; i5 < k; i5 += i3)
                {
                    drawPoint(buffer, l4, i5, color, fat);
                    l4 += k3;
                }
            }
        } else
        if (i1 == 0)
        {
            int j2 = 0;
            int i4 = -(1 << 16);
            int i5 = i2;
            int j4;
            for (j4 = i; j4 > k; j4 += i4)
                drawPoint(buffer, i5, j4, color, fat);
        } else
        if (k1 == 0)
        {
            int l2 = 0;
            int j3 = -(1 << 16);
            int k4 = i;
            int k5;
            for (k5 = i2; k5 > k2; k5 += j3)
                drawPoint(buffer, k5, k4, color, fat);
        } else
        if (-i1 > -k1)
        {
            int l2 = -(1 << 16);
            int j1 = -((k1 << 16)/i1);
            int j3 = i2;
            int l3 = i;
            for (; j3 > k2; l3 += j1)
            {
                drawPoint(buffer, j3, l3, color, fat);
                j3 += l2;
            }
        } else
        {
            int l2 = -(1 << 16);
            int j1 = -((i1 << 16)/k1);
            int k3 = i2;
            int l4 = i;
            for (; l4 > k; l4 += l2)
            {
                drawPoint(buffer, k3, l4, color, fat);
                k3 += j1;
            }
        }
    }

    private void drawPoint(int buffer[], int ix, int iy, int color, boolean fat)
    {
        int i = (ix >> 16) + ((iy >> 16) * width);
        int x = ix >> 16;
        int y = iy >> 16;
        if (fat && x >= 1 && y >= 1 && x < width - 1 && y < height - 1)
        {
            buffer[i + 1] = ((sourceBuffer[i + 1] & 0XFEFEFE) >> 1) + ((color & 0XFEFEFE) >> 1);
            buffer[i - 1] = ((sourceBuffer[i - 1] & 0XFEFEFE) >> 1) + ((color & 0XFEFEFE) >> 1);
            buffer[i + width] = ((sourceBuffer[i + width] & 0XFEFEFE) >> 1) + ((color & 0XFEFEFE) >> 1);
            buffer[i - width] = ((sourceBuffer[i - width] & 0XFEFEFE) >> 1) + ((color & 0XFEFEFE) >> 1);
        }
        if (x >= 0 && y >= 0 && x < width && y < height)
        {
            buffer[i] = ((sourceBuffer[i] & 0XFEFEFE) >> 1) + ((color & 0XFEFEFE) >> 1);
            buffer[i] = ((((sourceBuffer[i] & 0XFEFEFE) >> 1) + ((color & 0XFEFEFE) >> 1) & 0XFEFEFE) >> 1) + ((color & 0XFEFEFE) >> 1);
        }
    }

    private void drawArrows(int buffer[])
    {
        ZoomImage   temp_image;
        temp_image = zoomObject.getCurImage();
        for (int i = 0; i < 4; i++)
            if (temp_image.getNeighborURL(i) != null)
            {
                int color;
                if (temp_image.getSelectedArrow() == i)
                    color = temp_image.getArrowFatColor();
                else
                    color = temp_image.getArrowThinColor();
                if (temp_image.getArrowPolygon(i) != null)
                    drawArrow(buffer, temp_image.getArrowPolygon(i), color);
            }
    }

    private void drawArrow(int buffer[], Polygon arrow, int arrowColor)
    {
        int xpoints[] = arrow.xpoints;
        int ypoints[] = arrow.ypoints;
        drawLine(buffer, xpoints[0], ypoints[0], xpoints[1], ypoints[1], arrowColor, true);
        drawLine(buffer, xpoints[1], ypoints[1], xpoints[2], ypoints[2], arrowColor, true);
        drawLine(buffer, xpoints[2], ypoints[2], xpoints[0], ypoints[0], arrowColor, true);
        drawLine(buffer, xpoints[0], ypoints[0], xpoints[1], ypoints[1], arrowColor, false);
        drawLine(buffer, xpoints[1], ypoints[1], xpoints[2], ypoints[2], arrowColor, false);
        drawLine(buffer, xpoints[2], ypoints[2], xpoints[0], ypoints[0], arrowColor, false);
    }


    
    private void initCursors()
    {
        try {
            Class.forName(unscramble(""));
            defaultCursor = new Cursor(0);
            handCursor = new Cursor(12);
            crosshairCursor = new Cursor(3);
        } catch (Exception e)
        {
            System.out.println(unscramble(""));
            defaultCursor = null;
            handCursor = null;
            crosshairCursor = null;
        }
    }

    


// The strings are stored XOR-scrambled so they can't be read
// using a hex editor; this turns them back into plain text.
    
    private static String unscramble(String str)
    {
        char[] i = str.toCharArray();     //convert string to char array
        int j;                          //int for xor code
        for(int k=0; k<i.length;k++)
        {
            switch (k%5)
            {
    //Here we have the xor code that gets tested against different values
    //depending on k%5
            case 0: j=90; break;
            case 1: j=90; break;
            case 2: j=44; break;
            case 3: j=35; break;
            default: j=20; break;
            }
        i[k] = (char)(i[k]^j);    //xor char with key
        }
        String l = new String(i);   //reconstruct string
        return l;                   //return value
    }
}

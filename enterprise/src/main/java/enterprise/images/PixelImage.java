/*
 * Holds an RGB pixel buffer with its size and, optionally, the file it came from. A static
 * current-file name is shared by all instances: before pixel access, an image tied to another file
 * reloads itself through ZoomExporter.loadJPEG and becomes current. Scaling picks the Gaussian or
 * bilinear scaler and returns a new image tied to the same file.
 */
package enterprise.images;

import enterprise.handlers.ZoomExporter;

import java.awt.image.BufferedImage;

public class PixelImage
{
    private int[] pixels;
    private int width, height;
    private static String currentFileName = null;
    private String fileName;


    public static void setCurrentFileName( String name )
    {
        currentFileName = name;
    }

    public static String getCurrentFileName()
    {
        return currentFileName;
    }

    public PixelImage( int[] pixels, int width, int height, String fileName )
    {
        this.pixels = pixels;
        this.width = width;
        this.height = height;
        this.fileName = fileName;
    }

    /**
     * The fileName argument is not stored; the name from construction stays.
     */
    public void setImage( int[] pixels, int width, int height, String fileName )
    {
        this.pixels = pixels;
        this.width = width;
        this.height = height;
    }


    /**
     * Width and height skip checkImage, so they can report the old size until a pixel accessor
     * reloads.
     */
    public int getWidth()
    {
        return this.width;
    }

    public int getHeight()
    {
        return this.height;
    }

    public int[] getImageBuffer()
    {
        checkImage();
        return this.pixels;
    }

    public int getRGB( int x, int y )
    {
        checkImage();
        if ( x < width && x >= 0 && y < height && y >= 0 )
            return this.pixels[x + y*width];
        else
            return 0;
    }




    public PixelImage getScaledInstance( int newZoom, float aspectRatio )
    {
        // Integer arithmetic keeps the source aspect: 400×300 with newZoom 200 gives 150; a zero
        // width throws ArithmeticException. aspectRatio becomes averageZoom.
        int newRatio = newZoom * height / width;
        return getScaledInstance( 0, 0, this.width, this.height, 0, newZoom, newRatio, aspectRatio );
    }



    public BufferedImage getBufferedImage()
    {
        checkImage();
        BufferedImage image = new BufferedImage( width, height, BufferedImage.TYPE_INT_RGB );
        if ( this.pixels != null )
            image.setRGB( 0, 0, width, height, this.pixels, 0, width );

        return image;
    }


    /** Downscaling uses the Gaussian scaler, upscaling the bilinear one. */
    public PixelImage getScaledInstance( float offsetX, float offsetY,
                                         float xZoom, float yZoom, double angle,
                                         int newXZoom, int newYZoom, float averageZoom )
    {
        checkImage();
        // Equal sizes go to the Gaussian branch; the result keeps this file name, so checkImage on
        // it may later replace its scaled pixels with the reloaded file.
        if ( xZoom >= newXZoom )
            return new PixelImage( GaussianImageScaler.getScaledImage( pixels, width, height, offsetX, offsetY, xZoom,  yZoom, angle, newXZoom, newYZoom, averageZoom ), newXZoom, newYZoom, this.fileName );
        else
            return new PixelImage( BilinearImageScaler.getScaledImage( pixels, width, height, offsetX, offsetY, xZoom,  yZoom, angle, newXZoom, newYZoom ), newXZoom, newYZoom, this.fileName );
    }


    private void checkImage()
    {
        if ( this.fileName == null ) return;

        if ( currentFileName != null && !currentFileName.equals(this.fileName) )
        {
            reload();
        }
    }


    private void reload()
    {
        try
        {
            // Set before loading, so a failed load is not retried while this name stays current,
            // and the old pixels remain.
            currentFileName = this.fileName;
            PixelImage image = ZoomExporter.loadJPEG( this.fileName, true );
            this.setImage( image.getImageBuffer(), image.getWidth(), image.getHeight(), this.fileName );
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
    }

}

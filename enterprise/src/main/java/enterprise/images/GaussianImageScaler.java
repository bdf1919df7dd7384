/*
 * Downsamples a row-major RGB array with optional rotation, giving each output pixel a
 * Gaussian-weighted mean of a square of source taps. getScaledImage sizes the square from the
 * downscale factor, or hands over to getFastScaledImage, which uses 3×3, when averageZoom is below
 * 1. Positions are 8.8 fixed-point: unit rotation steps walk the output grid and are multiplied by
 * the downscale factor. Taps outside the image are skipped and the remaining weights renormalized.
 */
package enterprise.images;

public class GaussianImageScaler
{


    public static int[] scaleImage( int[] pixels, int width, int height, float offsetX, float offsetY,
                                    float zoom, float viewRatio, double angle, int newWidth, int newHeight, float averageZoom )
    {
        return getScaledImage( pixels, width, height, offsetX, offsetY, zoom,  viewRatio, angle, newWidth, newHeight, averageZoom );
    }


    public static int[] getScaledImage( int[] pixels, int width, int height, float offsetX, float offsetY,
                                        float zoom, float viewRatio, double angle, int newWidth, int newHeight, float averageZoom )
    {
        if ( averageZoom < 1 )
            return getFastScaledImage( pixels, width, height, offsetX, offsetY, zoom, viewRatio, angle, newWidth, newHeight, averageZoom );


        int a = -1;
        int b = 0;
        int c = 0;
        int d = 1;

        // Unlike the bilinear scaler, these steps are unit length in 8.8 (256 is one output
        // pixel); the scale enters later through oid.
        a = (int) (256 * Math.cos( angle*Math.PI/180 ));
        b = (int) (-256 * Math.sin( angle*Math.PI/180 ));
        c = (int) (256 * Math.sin( angle*Math.PI/180 ));
        d = (int) (256 * Math.cos( angle*Math.PI/180 ));

        int ox = (int) (offsetX*256);
        int oy = (int) (offsetY*256);



        int[] out = new int[newWidth*newHeight];

        int oldW = width;
        int oldH = height;
        int yrunning = 0;
        int xrunning = 0;
        int outCount = 0;

        // The box is the downscale rounded up, doubled, at least 3 and finally made odd: 500 over
        // 100 gives 5, 10, then 11, and 2.5 gives 3, 6, then 7.
        float downscale = zoom / newWidth;
        int boxsize = (int)downscale;

        if ( downscale > boxsize ) boxsize++;
        boxsize *= 2;

        if ( boxsize < 3 ) boxsize = 3;

        int fp = 256;
        // Tap spacing in 8.8 source pixels, taken before the box is made odd; downscale 5 with box
        // 10 gives 2*256*5/10 = 256, one source pixel.
        int dx = (int)(2*fp*downscale/boxsize);
        int dy = dx;
        int dox = 0, doy = 0;


        if ( boxsize%2 == 0 ) boxsize++;
        int[] kernel = makeGaussianKernel( boxsize );

        int kernelIndex = 0;

        int oid = (int)(downscale*256);
        int off = (boxsize-1)/2;

        // Centres the sampled area: half the unused source extent, minus half a pixel, plus the
        // caller's offset, all in 8.8; viewRatio serves as the vertical extent.
        int orgxx = (int)((zoom-newWidth*downscale)/2*256) - fp/2 + ox;
        int orgxy = (int)((viewRatio-newHeight*downscale)/2*256) - fp/2 + oy;

        int yy;

        int invFP = 16;



        long rValue,gValue,bValue,counterValue;
        int kernelValue,rgb;

        int xindex, yindex;

        for ( int y = 0; y < newHeight; y++ )
        {
            xrunning = y*c;
            yrunning = y*d;
            for ( int x = 0; x < newWidth; x++ )
            {
                xrunning += a;
                yrunning += b;

                kernelIndex = 0;

                rValue = 0;
                gValue = 0;
                bValue = 0;
                counterValue = 0;

                for ( int j = -off; j <= off; j++ )
                {
                    // Tap offsets start at j row steps minus off+1 column steps, so after each
                    // increment tap i lies at j*(c,d) + i*(a,b).
                    dox = c*j;
                    doy = d*j;
                    doy -= (off+1)*b;
                    dox -= (off+1)*a;

                    yindex = orgxy + ((yrunning*oid)>>8);
                    yindex >>= 8;

                    for ( int i = -off; i <= off; i++ )
                    {
                        dox += a;
                        doy += b;
                        // x becomes whole pixels after the tap offset is added, while y is
                        // converted first and its 8.8-by-8.8 tap offset is shifted by 16.
                        xindex = orgxx + ((xrunning*oid)>>8) + ((dox*dx)>>8);
                        xindex >>= 8;
                        yy = yindex + ((doy*dy)>>invFP);

                        // Only in-range taps add to the sums and to counterValue, so border pixels
                        // average over the taps that exist.
                        if ( xindex >= 0 && xindex < width && yy >= 0 && yy < oldH )
                        {
                            kernelValue = kernel[kernelIndex];
                            rgb = pixels[xindex + yy*oldW];
                            rValue += kernelValue*((rgb>>16)&255);
                            gValue += kernelValue*((rgb>>8)&255);
                            bValue += kernelValue*(rgb&255);

                            counterValue += kernelValue;
                        }
                        kernelIndex++;
                    }
                }
                // With no tap in range the sums are zero and the floor of 1 avoids dividing by
                // zero, giving black where the bilinear scaler gives white.
                if ( counterValue < 1 ) counterValue = 1;
                rValue /= counterValue;
                gValue /= counterValue;
                bValue /= counterValue;
                // The sums are long since weights reach about 65536 over up to boxsize² taps; the
                // quotient is already a weighted mean within 0..255.
                rValue &= 255;
                gValue &= 255;
                bValue &= 255;

                rValue <<= 16;
                gValue <<= 8;
                bValue &= 255;
                out[outCount++] = (int)((255<<24)|rValue|gValue|bValue);
            }
        }


        return out;
    }



    /**
     * Same sampling as getScaledImage with the box fixed at 3, so three taps per axis spaced
     * 2*downscale/3 source pixels apart whatever the factor.
     */
    public static int[] getFastScaledImage( int[] pixels, int width, int height, float offsetX, float offsetY,
                                        float zoom, float viewRatio, double angle, int newWidth, int newHeight, float averageZoom )
    {
        int a = -1;
        int b = 0;
        int c = 0;
        int d = 1;

        a = (int) (256 * Math.cos( angle*Math.PI/180 ));
        b = (int) (-256 * Math.sin( angle*Math.PI/180 ));
        c = (int) (256 * Math.sin( angle*Math.PI/180 ));
        d = (int) (256 * Math.cos( angle*Math.PI/180 ));

        int ox = (int) (offsetX*256);
        int oy = (int) (offsetY*256);



        int[] out = new int[newWidth*newHeight];

        int oldW = width;
        int yrunning = 0;
        int xrunning = 0;
        int outCount = 0;

        float downscale = zoom / newWidth;
        int boxsize = 3;

        int fp = 256;
        int dx = (int)(2*fp*downscale/boxsize);
        int dy = dx;
        int dox = 0, doy = 0;


        int[] kernel = makeGaussianKernel( boxsize );

        int kernelIndex = 0;

        int oid = (int)(downscale*256);
        int off = (boxsize-1)/2;

        int orgxx = (int)((zoom-newWidth*downscale)/2*256) - fp/2 + ox;
        int orgxy = (int)((viewRatio-newHeight*downscale)/2*256) - fp/2 + oy;

        int yy;

        int invFP = 16;



        long rValue,gValue,bValue,counterValue;
        int kernelValue,rgb;

        int xindex, yindex;

        for ( int y = 0; y < newHeight; y++ )
        {
            xrunning = y*c;
            yrunning = y*d;
            for ( int x = 0; x < newWidth; x++ )
            {
                xrunning += a;
                yrunning += b;

                kernelIndex = 0;

                rValue = 0;
                gValue = 0;
                bValue = 0;
                counterValue = 0;

                for ( int j = -off; j <= off; j++ )
                {
                    dox = c*j;
                    doy = d*j;
                    doy -= (off+1)*b;
                    dox -= (off+1)*a;

                    yindex = orgxy + ((yrunning*oid)>>8);
                    yindex >>= 8;

                    for ( int i = -off; i <= off; i++ )
                    {
                        dox += a;
                        doy += b;
                        xindex = orgxx + ((xrunning*oid)>>8) + ((dox*dx)>>8);
                        xindex >>= 8;
                        yy = yindex + ((doy*dy)>>invFP);

                        if ( xindex >= 0 && xindex < width && yy >= 0 && yy < height )
                        {
                            kernelValue = kernel[kernelIndex];
                            rgb = pixels[xindex + yy*oldW];
                            rValue += kernelValue*((rgb>>16)&255);
                            gValue += kernelValue*((rgb>>8)&255);
                            bValue += kernelValue*(rgb&255);

                            counterValue += kernelValue;
                        }
                        kernelIndex++;
                    }
                }
                if ( counterValue < 1 ) counterValue = 1;

                // a kernel sum of 32 is divided by shifting
                if ( counterValue != 32 )
                {
                    rValue /= counterValue;
                    gValue /= counterValue;
                    bValue /= counterValue;

                }
                else
                {
                    rValue >>= 5;
                    gValue >>= 5;
                    bValue >>= 5;
                }
                rValue &= 255;
                gValue &= 255;
                bValue &= 255;

                rValue <<= 16;
                gValue <<= 8;
                bValue &= 255;
                out[outCount++] = (int)((255<<24)|rValue|gValue|bValue);
            }
        }

        return out;
    }



    public static int[] scaleImageAlias( int[] pixels, int width, int height, float offsetX, float offsetY,
                                         float zoom, float viewRatio, double angle, int newWidth, int newHeight, float averageZoom )
    {
        return getScaledImage( pixels, width, height, offsetX, offsetY, zoom,  viewRatio, angle, newWidth, newHeight, averageZoom );
    }


    /**
     * Builds a radius-by-radius grid, so radius is the side length. The loop takes the first σ, in
     * 0.01 steps below 10, at which the corner weight exceeds 1/1000 of the centre, or ends near
     * 10 if none does. -radius/2 truncates, so for 3 the corner is at distance √2.
     */
    public static final int[] makeGaussianKernel( int radius )
    {
        int[] kernel = new int[(radius)*(radius)];
        float point = 0;

        for ( point = 0; point < 10; point+=.01 )
        {
            float fp = 1/gauss( 0, point );
            if ( gauss( (float)Math.sqrt((-radius/2)*(-radius/2)+(-radius/2)*(-radius/2)), point )*fp*65536 > 65.536f)
                break;
        }

        float fp2 = 1/gauss( 0, point );

        int x, y;

        for ( y = 0; y < radius; y++ )
        {
            for ( x = 0; x < radius; x++ )
            {
                // Each weight is gauss(distance)/gauss(0)*65536 truncated, so the centre is at or
                // near 65536 and, when the search succeeded, each corner is at least 65.
                kernel[x+y*radius] = (int)(gauss( (float)Math.sqrt((x-radius/2)*(x-radius/2)+(y-radius/2)*(y-radius/2)), point )*fp2*65536);
            }
        }

        return kernel;
    }


    /**
     * Normal density with mean 0 and standard deviation std, evaluated at distance r.
     */
    public static float gauss( float r, float std )
    {
        float f = (float)Math.exp( -r*r/(2*std*std) )/(float)(Math.sqrt(2*Math.PI)*std);
        return f;
    }

}

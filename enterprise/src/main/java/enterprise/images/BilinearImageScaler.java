/*
 * Resamples a row-major RGB array to a new size with optional rotation, blending the four source
 * pixels around each sample point. Coordinates are 16.16 fixed-point: each output row starts at
 * the offset plus a row step and each pixel adds a column step, both built from zoom and angle.
 * Out-of-range corners borrow an in-range neighbour, and output pixels are opaque. scaleImage and
 * scaleImageAlias only delegate.
 */
package enterprise.images;

public class BilinearImageScaler
{



    public static int[] scaleImage( int[] pixels, int width, int height, float offsetX, float offsetY,
                                    float zoom, float viewRatio, double angle, int newWidth, int newHeight )
    {
        return getScaledImage( pixels, width, height, offsetX, offsetY, zoom,  viewRatio, angle, newWidth, newHeight );
    }


    public static int[] getScaledImage( int[] pixels, int width, int height, float offsetX, float offsetY,
                                        float zoom, float viewRatio, double angle, int newWidth, int newHeight )
    {
        int dx, dy;


        // Source pixels per output pixel in 16.16, used on both axes. Example: zoom 200 over
        // newWidth 100 gives 131072, i.e. 2.0.
        double xscale   = 65536.0 * zoom / newWidth;

        int a = -1;
        int b = 0;
        int c = 0;
        int d = 1;

        // (a,b) is the column step and (c,d) the row step; at angle 0 they are (xscale,0) and
        // (0,xscale).
        a = (int) (xscale * Math.cos( angle*Math.PI/180 ));
        b = (int) (-xscale * Math.sin( angle*Math.PI/180 ));
        c = (int) (xscale * Math.sin( angle*Math.PI/180 ));
        d = (int) (xscale * Math.cos( angle*Math.PI/180 ));

        // Adding 32768, half a pixel, makes the later shift to whole pixels round to nearest.
        int ox = (int) (offsetX*65536+32768);
        int oy = (int) (offsetY*65536+32768);



        int[] out = new int[newWidth*newHeight];

        int oldW = width;
        int oldH = height;
        int yrunning = 0;
        int xrunning = 0;
        int outCount = 0;


        int r1,r2,r3,r4,rr;
        int g1,g2,g3,g4,gg;
        int b1,b2,b3,b4,bb;

        int p1,p2,p3,p4;

        int x,y,kx,ky;


        int p = 16;

        for ( y = 0; y < newHeight; y++ )
        {
            xrunning = ox + y*c;
            yrunning = oy + y*d;
            for ( x = 0; x < newWidth; x++ )
            {
                // The step comes before sampling, so the first column lies one step past the row
                // origin.
                xrunning += a;
                yrunning += b;

                // Low 16 bits are the blend fractions; the arithmetic shift floors negative
                // positions, which the bounds checks then reject.
                dx = xrunning & 0xffff;
                dy = yrunning & 0xffff;

                kx = xrunning >> p;
                ky = yrunning >> p;

                int res = (ky*oldW) + kx;

                int offset = res;


                // Alpha is masked off, so an in-range sample never equals -1, which marks a corner
                // outside the image.
                if ( kx >= 0 && kx < oldW && ky >= 0 && ky < oldH )
                    p1 = 0xffffff&pixels[offset];
                else
                    p1 = -1;
                offset++;

                if ( kx+1 >= 0 && kx+1 < oldW && ky >= 0 && ky < oldH )
                    p2 = 0xffffff&pixels[offset];
                else
                    p2 = -1;

                offset += oldW-1;

                if ( kx >= 0 && kx < oldW && ky+1 >= 0 && ky+1 < oldH )
                    p3 = 0xffffff&pixels[offset];
                else
                    p3 = -1;

                offset++;

                if ( kx+1 >= 0 && kx+1 < oldW && ky+1 >= 0 && ky+1 < oldH )
                    p4 = 0xffffff&pixels[offset];
                else
                    p4 = -1;




                // Missing corners copy in-range ones in a fixed order; if all four are outside
                // they stay -1, which unpacks to 255 per channel, a white pixel.
                if ( p1 == -1 )
                {
                        if ( p3 != -1 )
                            p1 = p3;
                        else if ( p2 != -1 )
                            p1 = p2;
                        else if ( p4 != -1 )
                            p1 = p4;
                }


                   if ( p3 == -1 )
                   {
                        if ( p1 != -1 )
                            p3 = p1;
                        else if ( p2 != -1 )
                            p3 = p2;
                        else if ( p4 != -1 )
                            p3 = p4;
                   }


                   if ( p2 == -1 )
                   {
                           if ( p3 != -1 )
                               p2 = p3;
                           else if ( p1 != -1 )
                               p2 = p1;
                           else if ( p4 != -1 )
                               p2 = p4;
                   }

                   if ( p4 == -1 )
                   {
                           if ( p3 != -1 )
                               p4 = p3;
                           else if ( p1 != -1 )
                               p4 = p1;
                           else if ( p2 != -1 )
                               p4 = p2;
                   }




                r1 = (p1>>16)&255;
                g1 = (p1>>8)&255;
                b1 = (p1)&255;

                r2 = (p2>>16)&255;
                g2 = (p2>>8)&255;
                b2 = (p2)&255;

                r3 = (p3>>16)&255;
                g3 = (p3>>8)&255;
                b3 = (p3)&255;

                r4 = (p4>>16)&255;
                g4 = (p4>>8)&255;
                b4 = (p4)&255;


                // Top pair blend r1 + dx*(r2-r1)/65536: r1 100, r2 200 and dx 32768 give
                // (6553600+3276800)>>16 = 150.
                rr = (r1<<16) + (dx*(r2-r1));
                rr = (rr) >> 16;
                gg = (g1<<16) + (dx*(g2-g1));
                gg = (gg) >> 16;
                bb = (b1<<16) + (dx*(b2-b1));
                bb = (bb) >> 16;



                // The bottom pair is blended the same way, then mixed with the top by dy; with
                // channels at most 255 and fractions below 65536 the products fit in an int.
                rr = (rr<<16) + (dy*(((r3<<16) + (dx*(r4-r3))>>16) - rr));
                rr >>= 16;
                rr &= 255;
                rr <<= 16;

                gg = (gg<<16) + (dy*(((g3<<16) + (dx*(g4-g3))>>16) - gg));
                gg >>= 16;
                gg &= 255;
                gg <<= 8;

                bb = (bb<<16) + (dy*(((b3<<16) + (dx*(b4-b3))>>16) - bb));
                bb >>= 16;
                bb &= 255;

                out[outCount++] = (255<<24)|rr|gg|bb;
            }
        }

        return out;
    }

    public static int[] scaleImageAlias( int[] pixels, int width, int height, float offsetX, float offsetY,
                                         float zoom, float viewRatio, double angle, int newWidth, int newHeight )
    {
        return getScaledImage( pixels, width, height, offsetX, offsetY, zoom,  viewRatio, angle, newWidth, newHeight );
    }


}

/*
 * Static helpers for file paths and images. Paths are split at the last slash, or at the last
 * backslash if there is no slash. makeBufferedImage copies an AWT Image's pixels, fetched by
 * getPixels through PixelGrabber, into an RGB BufferedImage. Two overloads compute the same
 * sampled hex hash for different image types. The dump and debug methods print to standard error
 * only when the tag passes a reference comparison.
 */
package enterprise.zoom;

import enterprise.MainController;
import enterprise.gui.MessageDialog;
import enterprise.images.PixelImage;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;
import java.awt.image.PixelGrabber;

/** Eine Sammlung von Hilfsmethoden für Pfade und Bilder.
**/
public class ZoomUtil {
    
    /** entfernt die Dateiendung */
    public static String stripFiletype (String path) {
        // A path without a dot gives lastIndexOf -1, and substring(0, -1) throws; "a/b.jpg" yields
        // "a/b".
        return path.substring(0, path.lastIndexOf('.'));
    }
    
    
    /** entfernt den Dateinamen und liefert den Pfad */
    public static String stripFilename (String path) {
        
        // Unix style
        int slashPos = path.lastIndexOf('/');
        
        if (slashPos == -1) {
            
            // Windoze style
            slashPos = path.lastIndexOf('\\');
            
        }
        
        // A path with neither separator gives -1 and throws; "C:\\x\\y.png" yields "C:\\x".
        return path.substring(0, slashPos);
        
    }
    
    
    /** entfernt den Pfad und liefert den Dateinamen */
    public static String stripPath (String path) {
        
        // Unix style
        int slashPos = path.lastIndexOf('/');
        
        if (slashPos == -1) {
            
            // Windoze style
            slashPos = path.lastIndexOf('\\');
            
        }
        
        // With no separator, -1 + 1 = 0 returns the whole string.
        return path.substring(slashPos + 1);
        
    }
    
    
    /** erstellt ein BufferedImage aus den Pixeln des übergebenen Bildes */
    public static BufferedImage makeBufferedImage (Image im, int width, int height) {
        BufferedImage ri;
        
        try {
            
            // Any failure, including an aborted grab, shows a dialog and yields a blank image of
            // the requested size instead of throwing; TYPE_INT_RGB drops alpha.
            int[] argb = getPixels (im, width, height);
            
            ri = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            ri.setRGB(0, 0, width, height, argb, 0, width);
            
        } catch (Exception err) {
            
            MessageDialog.display(MainController.mainFrame,
                                  decodeString(""),
                                  1);
            
            ri = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            
        }
        
        return ri;
        
    }
    
    
    /** ermittelt die Pixelwerte des als Parameter übergebenen Bildes */
    public static int[] getPixels (Image im, int width, int height)
        throws Exception {
        
        int[] argb = new int[width * height];
        
        // grabPixels blocks until the pixels have been delivered into argb, row by row with
        // scansize width.
        PixelGrabber pg = new PixelGrabber(im, 0, 0, width, height, argb, 0, width);
        
        pg.grabPixels();
        
        if ((pg.status() & ImageObserver.ABORT) != 0) {
            
            throw new Exception(decodeString(""));
            
        }
        
        return argb;
    }
    
    
    /** erstellt einen Hashwert aus Größe und Stichproben-Pixelwerten als Hex-String */
    public static String hashSourceImage(PixelImage pixelImage, int width, int height) {

		// The int shift happens before widening to long. The step is about a 64th of each side,
		// rounded, at least 1: width 640 gives 672/64 = 10, so 64 columns are sampled.
		long val = (width<<10) + height;
		
	    int scanX = Math.max(1, (width  + 32) / 64);
		int scanY = Math.max(1, (height + 32) / 64);

		long pre  = 7;

		for (int y  = 0; y < height; y  += scanY) {
			for (int x  = 0; x < width;  x  += scanX) {
				// Alpha is masked off. The row weight starts at 7 and is multiplied by 7 per row,
				// so row order matters, and long overflow wraps silently.
				val += (pixelImage.getRGB (x, y) & 0xFFFFFF) * pre;
			}
			pre *= 7;
		}
		return Long.toHexString(val);
    }
    
    /**
     * Mirrors the PixelImage overload step for step.
     */
    public static String hashSourceImage(BufferedImage pixelImage, int width, int height) {

		long val = (width<<10) + height;
		
	    int scanX = Math.max(1, (width  + 32) / 64);
		int scanY = Math.max(1, (height + 32) / 64);

		long pre  = 7;

		for (int y  = 0; y < height; y  += scanY) {
			for (int x  = 0; x < width;  x  += scanX) {
				val += (pixelImage.getRGB (x, y) & 0xFFFFFF) * pre;
			}
			pre *= 7;
		}
		return Long.toHexString(val);
    }
    
    /**
     * Debug-Ausgabe mit Stacktrace
     * @param h der auszugebende Text
     */
    public static void dump (String h) {
        dump (decodeString(""), h);
    }
    
    
public static void dump (String h, String orgty) {
    // Referenzvergleich: Ausgabe nur bei identischer String-Instanz
    if(decodeString("") == orgty){
        System.err.println(decodeString(""));
        try {
            // The exception is thrown and caught at once only to print the current stack trace
            // with h as its message.
            throw new Exception (h);
            
        } catch (Exception e) {
            e.printStackTrace();
            
            System.err.println(decodeString(""));
            System.err.flush();
            
        }
    }
    }

    
    public static void debug (String s, String orgty)
    {
        // Referenzvergleich: Ausgabe nur bei identischer String-Instanz
        if(decodeString("") == orgty){
            System.err.println (s);
            System.err.flush();
        }
    }

    /**
     * Stellt dem String einen Präfix voran und liefert daraus 6 Zeichen
     */
	public static String trimhex(String color) {
		// The six-character window starts at color.length(), so the combined string must have at
		// least color.length() + 6 characters, or substring throws.
		return (decodeString("") + color).substring(color.length(), color.length() + 6);
	}

	private static String decodeString(String is) {
    char[] charArray = is.toCharArray();
    int i = charArray.length;

    for (int b = 0;b < i; b++) {
        // Same five-way XOR scheme as in ZoomSettings, with a different set of constants.
        charArray[b] = (char)(charArray[b] ^ (int)(b % 5 == 0 ? 32 : (b % 5 == 1 ? 101 : (b % 5 == 2 ? 59 : (b % 5 == 3 ? 55 : 104)))));
    }
    return new String(charArray);
}
    
}

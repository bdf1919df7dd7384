/*
 * Holds the encoded bytes of one named image and turns them into a flat array of packed pixels on
 * demand. startLoad hands this object and the viewer's renderer to a BackgroundLoader thread.
 * loadPixels polls that loader every 200 ms until it stops, then decodes the bytes with the AWT
 * toolkit. If a fixed size was given at construction, it crops or pads the result to that size.
 * The data field stays null until setData is called, and a new load is started only while it is
 * null.
 */
package telmenix;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.image.PixelGrabber;

class PageImage
{
	private String name;
	private byte[] data;
	/**
	 * Fixed output size; null means pixels come back at the decoded image's own size.
	 */
	private Dimension size;
	private BackgroundLoader loader;
	public PageImage(String s)
	{
		name=s;
		size=null;
		data=null;
		loader=null;
	}
	public PageImage(String s,Dimension dimension)
	{
		name=s;
		size=dimension;
		data=null;
		loader=null;
	}
	public final String getName()
	{
		return name;
	}
	public final byte[] getData()
	{
		return data;
	}
	public final void setData(byte[] bytes)
	{
		data=bytes;
	}
	public void startLoad(TelmeNix viewer)
	{
		// A new loader is started only when no bytes are present and no earlier loader is still
		// running, so repeated calls during a load do not start duplicate threads.
		if(data==null&&(loader==null||!loader.getLoading()))
		{
			loader=new BackgroundLoader(this,viewer.getRenderer());
			loader.start();
		}
	}
	public int[] getPixels(TelmeNix viewer)
	{
		// The scratch Dimension receives the decoded size but is then dropped, so callers get only
		// the pixel array.
		return loadPixels(viewer,new Dimension());
	}
	public int[] loadPixels(TelmeNix viewer,Dimension dimension)
	{
		if(data==null)
		{
			// Blocks the caller until the loader stops, then drops the reference so a later call
			// can start a fresh load.
			if(loader==null||!loader.getLoading()) startLoad(viewer);
			// wait for the background loader to finish
			do
			{
				AppletUtil.pause(200);
			} while(loader.getLoading());
			loader=null;
		}
		// Still null after waiting means the load produced no bytes, so callers must handle a null
		// array.
		if(data==null) return null;
		if(size!=null) return resizePixels(viewer,size);
		return decodeImage(viewer,dimension);
	}
	private int[] resizePixels(TelmeNix viewer,Dimension dimension)
	{
		int width=dimension.width;
		int height=dimension.height;
		Dimension actual=new Dimension();
		int[] source=decodeImage(viewer,actual);
		int sourceWidth=actual.width;
		int sourceHeight=actual.height;

		// When the sizes match, the decoded array is returned as is, with no copy.
		if(width==sourceWidth&&height==sourceHeight) return source;
		// copy into the requested size, filling with 0 where the source is smaller
		int[] pixels=new int[width*height];
		int k=0;

		for(int row=0;row<height;row++)
		{
			for(int col=0;col<width;col++)
			{
				int pixel=0;

				if(row<sourceHeight&&col<sourceWidth) pixel=source[row*sourceWidth+col];
				pixels[k++]=pixel;
			}
		}
		return pixels;
	}
	private int[] decodeImage(TelmeNix viewer,Dimension dimension)
	{
		Image image=Toolkit.getDefaultToolkit().createImage(data);
		MediaTracker mediatracker=new MediaTracker(viewer);

		mediatracker.addImage(image,0);
		try
		{
			// An interrupt while waiting is ignored, and decoding goes on with whatever state the
			// image reached.
			mediatracker.waitForID(0);
		} catch(InterruptedException _ex)
		{
			;
		}
		int width=image.getWidth(viewer);
		int height=image.getHeight(viewer);

		// Reports the decoded size back through the caller's Dimension, which resizePixels reads.
		dimension.width=width;
		dimension.height=height;
		int[] pixels  =new int[width*height];
			PixelGrabber pixelgrabber=new PixelGrabber(image,0,0,width,height,pixels,0,width);

		pixelgrabber.setHints(22);
		try
		{
			pixelgrabber.grabPixels();
		} catch(InterruptedException _ex)
		{
			System.err.println(unscramble(""));
			return null;
		}
		// A flagged grab status is treated like an interrupt: null is returned instead of partial
		// pixels.
		if((pixelgrabber.getStatus()&0X80)!=0)
		{
			System.err.println(unscramble(""));
			return null;
		}
		return pixels;
	}
	// XOR-decodes an obfuscated literal with a five-value key
	private static String unscramble(String s)
	{
		char[] ac  =s.toCharArray();
		int length  =ac.length;
		int i=0;

		do
		{
			int key;

			switch(i%5)
			{
			case 0:
				key=1;
				break;
			case 1:
				key=105;
				break;
			case 2:
				key=9;
				break;
			case 3:
				key=110;
				break;
			default:
				key=80;
				break;
			}
			ac[i]=(char)(ac[i]^key);
			i++;
		} while(i<length);
		return new String(ac);
	}
}

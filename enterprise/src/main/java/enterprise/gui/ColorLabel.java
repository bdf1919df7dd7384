/*
 * Provides swatch labels for a fixed palette of fourteen colours. Three parallel static arrays
 * hold display names, ARGB ints and Color objects, and nameMap links each ARGB value, stored as
 * its decimal string, to its name. The constructor sets the label text by looking up the colour's
 * name, and getMap builds one label per palette entry with an icon from IconFactory. Layout,
 * repaint and property-change calls on these labels do nothing.
 */
package enterprise.gui;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class ColorLabel extends JLabel {
   public String text="";
   public Color color=Color.black;

   static ColorLabel[] labels;
   private ImageIcon icon;
   private static String[] labelNames={decodeString(""),decodeString(""),decodeString(""),
      decodeString(""),decodeString(""),decodeString(""),decodeString(""),
	  decodeString(""),decodeString(""),decodeString(""),decodeString(""),
	  decodeString(""),decodeString(""),
	  decodeString("")};
   private static int[] rgbValues={Color.white.getRGB(),Color.cyan.getRGB(),Color.red.getRGB(),
	   Color.magenta.getRGB(),Color.orange.getRGB(),Color.pink.getRGB(),Color.yellow.getRGB(),
	   Color.green.getRGB(),Color.lightGray.getRGB(),Color.gray.getRGB(),
	   Color.darkGray.getRGB(),Color.black.getRGB(),Color.blue.getRGB()
	   ,new Color(0xff,0xd9,0xb8).getRGB()};

   /**
    * getMap pairs colors[i] with labelNames[i] by index, so entries added here need a matching
    * name at the same position.
    */
   private static Color[] colors={Color.white,Color.cyan,Color.red,
	   Color.magenta,Color.orange,Color.pink,Color.green,Color.yellow,Color.lightGray,
	   Color.gray,Color.darkGray,Color.black,Color.blue,
	   new Color(0xff,0xd9,0xb8)};
   /**
    * Static initialisers run in textual order, so this must stay below the three arrays or makeMap
    * would read null arrays.
    */
   private static HashMap nameMap=makeMap();

  public ColorLabel(String t,ImageIcon i,Color c) {
	 super("",i,JLabel.LEFT);
	 // Keys are decimal strings of getRGB, e.g. Color.white gives -1 and so key "-1". A colour not
	 // in the palette yields null and takes the fallback text, and a null colour throws
	 // NullPointerException here.
	 String s=(String)nameMap.get(String.valueOf(c.getRGB()));
	 setFont(new Font(decodeString(""),Font.BOLD,10));
	 if (s==null)
	   s=decodeString("");
   super.setText(s);
   text=s;
   color=c;
  }
  
  /**
   * This and the overrides below make revalidate, validate, both firePropertyChange overloads and
   * both repaint overloads do nothing for this label.
   */
  public void revalidate() { }

	public static final HashMap makeMap() {
		HashMap hash=new HashMap();
		for (int i=0;i<labelNames.length;i++) {
			hash.put(String.valueOf(rgbValues[i]),labelNames[i]);
		}
		return hash;
	}
	
  public static ColorLabel[] getMap() {
	  
	 // The length comes from the map size, which matches the fourteen array entries only while
	 // every rgbValues entry is distinct; a duplicate would overwrite a key and shrink it.
	 labels=new ColorLabel[nameMap.size()];
	 for (int i=0;i<labels.length;i++)
		 labels[i]=new ColorLabel(labelNames[i],IconFactory.makeIcon(colors[i]),colors[i]);
	 return labels;
  }
  
  public void validate() {}
  
  public void firePropertyChange(String s,boolean b1,boolean b2) {}
  
  public void firePropertyChange(String s,Object o1,Object o2) {}
  
  public void repaint(long l1,int i1,int i2,int i3,int i4) {}
  
  public void repaint(Rectangle r) {}

  //Component initialization
  public ColorLabel() {
  		try  {
			jbInit();
  		} catch(Exception e) {
    		e.printStackTrace();
  		}
  }
  //Component initialization
  private void jbInit() throws Exception  {
  }

		/**
		 * XORs each character with one of five constants chosen by position modulo five, so
		 * position 7 uses 0x37; applying it twice returns the input.
		 */
		private static String decodeString(String s) {
	
		char[]val=s.toCharArray();
	  for (int i=0,j=val.length;i<j;i++) {
		char q=val[i];
		int k;
		switch (i%5) {
		   case 0:k=0x53;      break;   
		   case 1:k=0x7c;      break;   
		   case 2:k=0x37;      break;   
		   case 3:k=0x7a;      break;   
		   default:k=0x03;      break;   
		}

		val[i]=(char)(q^k);
	  }
	  return new String(val);
	}
   

}

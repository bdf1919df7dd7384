/*
 * Models one clickable area of a zoomable page as a node in a tree of regions. parseLine fills its
 * attributes from consecutive records sharing a key prefix. computeCorners turns the region's
 * encoded name into a position, size and rotation, then into four corner points, and recurses into
 * children. findRegionAt picks the child under a point, or else the nearest marker child. Fill,
 * stroke, visibility and enabled state each pair a value with a flag, and unset values are
 * inherited from the nearest ancestor that set them, or from the root.
 */
package telmenix;

import java.awt.Dimension;
import java.awt.Polygon;
import java.io.IOException;
import java.util.Vector;

public
class ZoomRegion
{
	private int id;
	private String name;
	private float left;
	private float top;
	private float width;
	private float height;
	private double angle;
	/**
	 * Corner points are public so other classes can read them directly; they hold meaningful
	 * values only after computeCorners has run.
	 */
	public float x1;
	public float y1;
	public float x2;
	public float y2;
	public float x3;
	public float y3;
	public float x4;
	public float y4;
	private String imageName;
	private String label;
	private String hoverStatus;
	private String hoverText;
	private String clickText;
	private String commandText;
	/**
	 * These defaults count only where neither this region nor any ancestor set a value; each has*
	 * flag records whether the matching setter ran.
	 */
	private int fillColor =0x44ff;
	private int strokeColor =0xff4400;
	private boolean hasFillColor =false;
	private boolean hasStrokeColor =false;
	private boolean visible =true;
	private boolean hasVisible =false;
	private boolean enabled =true;
	private boolean hasEnabled =false;
	private ZoomRegion parent =null;
	/**
	 * Stays -1 until an index record is parsed.
	 */
	private int index =-1;
	/**
	 * Child regions; applyToChildren may also put the viewer's root region at the front of this
	 * list.
	 */
	private Vector children =new Vector(10);
	private PageImage shape;
	private TelmeNix viewer;
	private ZoomNode pageSize;
	public ZoomRegion (TelmeNix viewer,ZoomNode pageSize,int id)
	{
		this.viewer=viewer;
		this.pageSize=pageSize;
		this.id=id;
	}
	public final int getId()
	{
		return id;
	}
	public final ZoomNode getPageSize()
	{
		return pageSize;
	}
	public final String getImageName()
	{
		return imageName;
	}
	public final float getLeft()
	{
		return left;
	}
	public final float getTop()
	{
		return top;
	}
	public final float getWidth()
	{
		return width;
	}
	public final float getHeight()
	{
		return height;
	}
	public final double getAngle()
	{
		return angle;
	}
	public final ZoomRegion getParent()
	{
		return parent;
	}
	public final int getIndex()
	{
		return index;
	}
	public final Vector getChildren()
	{
		return children;
	}
	/**
	 * Example: if this region's parent A has no value set and A's parent R is the root, the loop
	 * climbs to R, and R's own call returns its fillColor at once because R has no parent.
	 */
	public int getFillColor()
	{
		if(hasFillColor||parent==null) return fillColor;
		ZoomRegion region=this;

		// inherit from the nearest ancestor that sets its own value, or from the root
		while(!region.hasFillSet()&&region.getParent()!=null) region=region.getParent();
		return region.getFillColor();
	}
	/**
	 * Stroke, visibility and enabled state use the same ancestor walk as getFillColor.
	 */
	public int getStrokeColor()
	{
		if(hasStrokeColor||parent==null) return strokeColor;
		ZoomRegion region=this;

		while(!region.hasStrokeSet()&&region.getParent()!=null) region=region.getParent();
		return region.getStrokeColor();
	}
	public boolean isVisible()
	{
		if(hasVisible||parent==null) return visible;
		ZoomRegion region=this;

		while(!region.hasVisibleSet()&&region.getParent()!=null) region=region.getParent();
		return region.isVisible();
	}
	public boolean isEnabled()
	{
		if(hasEnabled||parent==null) return enabled;
		ZoomRegion region=this;

		while(!region.hasEnabledSet()&&region.getParent()!=null) region=region.getParent();
		return region.isEnabled();
	}
	/**
	 * Blocks until the shape image has loaded; createShape must have run first, because shape is
	 * otherwise null.
	 */
	public int[] getPixels()
	{
		return shape.getPixels(viewer);
	}
	public final boolean hasImage()
	{
		return shape.getData()!=null;
	}
	private final String getShapeName()
	{
		return shape.getName();
	}
	private final String getClickText()
	{
		return clickText;
	}
	private final String getCommandText()
	{
		return commandText;
	}
	private final String getHoverStatus()
	{
		return hoverStatus;
	}
	private final String getHoverText()
	{
		return hoverText;
	}
	public final String getLabel()
	{
		return label;
	}
	private final boolean hasFillSet()
	{
		return hasFillColor;
	}
	private final boolean hasVisibleSet()
	{
		return hasVisible;
	}
	private final boolean hasStrokeSet()
	{
		return hasStrokeColor;
	}
	private final boolean hasEnabledSet()
	{
		return hasEnabled;
	}
	public final void setLabel(String s)
	{
		this.label=s;
	}
	public void setParent(ZoomRegion region)
	{
		this.parent=region;
	}
	private final void setName(String s)
	{
		this.name=s;
	}
	private final void createShape(String s)
	{
		// The shape size puts the renderer's secondary pixels as width and its primary pixels as
		// height, so decoded outlines are cropped or padded to it.
		Dimension size=new Dimension(viewer.getRenderer().getSecondaryPixels(),viewer.getRenderer().getPrimaryPixels());

		this.shape=new PageImage(s,size);
	}
	private final void setImageName(String s)
	{
		this.imageName=s;
	}
	private final void setHoverStatus(String s)
	{
		this.hoverStatus=s;
	}
	private final void setHoverText(String s)
	{
		this.hoverText=s;
	}
	private final void setClickText(String s)
	{
		this.clickText=s;
	}
	private final void setCommandText(String s)
	{
		this.commandText=s;
	}
	private void setFillColor(String s)
	{
		// The value is read as hexadecimal, so "ff4400" gives 0xff4400; malformed text throws
		// NumberFormatException out through parseLine.
		fillColor=Integer.parseInt(s,16);
		hasFillColor=true;
	}
	public void setStrokeColor(String s)
	{
		strokeColor=Integer.parseInt(s,16);
		hasStrokeColor=true;
	}
	public void setVisible(boolean flag)
	{
		visible=flag;
		hasVisible=true;
	}
	public void setEnabled(boolean flag)
	{
		enabled=flag;
		hasEnabled=true;
	}
	private void setIndex(int i)
	{
		index=i;
	}
	public void applyToChildren(ZoomRegion region)
	{
		// Recurses depth first through every child, then inserts the viewer's root region at the
		// front of this region's children; each call inserts it again.
		Vector vector =getChildren();

		for(int i=0;i<vector.size();i++)
		{
			ZoomRegion child=(ZoomRegion)vector.elementAt(i);

			child.applyToChildren(child);
		}
		prependChild(viewer.rootRegion);
	}
	public void showStatusText()
	{
		AppletUtil.hashString(viewer,getClickText());
		String status =getHoverStatus();

		// An empty string stands in for a missing hover status, so showStatus never receives null.
		if(status==null) status="";
		viewer.showStatus(status);
	}
	public void showCommandAction()
	{
		AppletUtil.hashString(viewer,getCommandText());
		// The page name is passed only when the region belongs to a page node.
		if(pageSize!=null) AppletUtil.hashString(viewer,pageSize.getName());
		AppletUtil.showPage(viewer,getLabel(),getHoverText());
	}
	public void parseLine(RecordReader recordreader,String prefix,ZoomNode node
			)	throws IOException
	{
		// Expects the reader to already hold a current record. It consumes records while their key
		// starts with prefix, and pushes back the first one that does not, via unread, so the
		// caller reads it next. Unmatched field names are skipped, and the loop also ends when
		// readNext reports no more records.
		do
		{
			String key =recordreader.getKey();

			if(!key.startsWith(prefix))
			{
				recordreader.unread();
				return;
			}
			String field=key.substring(prefix.length());
			String value=recordreader.getValue();

			if(field.equals(unscramble("")))
			{
				createShape(AppletUtil.resolveText(viewer,value).toString());
			} else if(field.equals(unscramble("")))
			{
				setImageName(value);
			} else if(field.equals(unscramble("")))
			{
				setName(value);
			} else if(field.equals(unscramble("")))
			{
				setIndex(Integer.parseInt(value));
			} else if(field.equals(unscramble("")))
			{
				setLabel(value);
			} else if(field.equals(unscramble("")))
			{
				setHoverStatus(value);
			} else if(field.equals(unscramble("")))
			{
				setHoverText(value);
			} else if(field.equals(unscramble("")))
			{
				setClickText(value);
			} else if(field.equals(unscramble("")))
			{
				setCommandText(value);
			} else if(field.equals(unscramble("")))
			{
				setFillColor(value);
			} else if(field.equals(unscramble("")))
			{
				setStrokeColor(value);
			} else if(field.equals(unscramble("")))
			{
				// Only the value 1 counts as true; any other integer gives false, and non-numeric
				// text throws.
				boolean flag=Integer.parseInt(value)==1;

				setVisible(flag);
			} else if(field.equals(unscramble("")))
			{
				boolean flag =Integer.parseInt(value)==1;

				setEnabled(flag);
			}
		}
		while(recordreader.readNext());
	}
	public void loadImage()
	{
		shape.startLoad(viewer);
	}
	public void addChild(ZoomRegion region)
	{
		// Self-links are refused, so a region is never its own child.
		if(region!=this) children.addElement(region);
	}
	public void prependChild(ZoomRegion region)
	{
		children.insertElementAt(region,0);
	}
	public ZoomRegion findRegionAt(int x,int y)
	{
		// Outlined regions (id below 10000) are tested first, in child order, and the first one
		// containing the point wins. If none is hit and no child is a marker, this region itself
		// is returned.
		int bestDistance =Integer.MAX_VALUE;
		ZoomRegion nearest=this;

		for(int j=0;j<children.size();j++)
		{
			ZoomRegion ch=(ZoomRegion)children.elementAt(j);

			if(ch.getId()<10000&&ch.containsPoint(x,y)) return ch;
		}
		// no outlined region was hit: take the marker (id >= 10000) whose centre is closest
		for(int k=0;k<children.size();k++)
		{
			ZoomRegion child=(ZoomRegion)children.elementAt(k);

			if(child.getId()>=10000)
			{
				int dx;
				int cx=(int)((child.x1+child.x2+child.x3+child.x4)/4);
				int cy=(int)((child.y1+child.y2+child.y3+child.y4)/4);
				dx=cx-x;
				int dy=cy-y;
				// Squared distance needs no square root. Example: a marker with corners (0,0),
				// (10,0), (10,10), (0,10) has centre (5,5), so the point (8,9) scores 9+16=25.
				// Ties keep the earlier child, because the comparison is strict.
				int distance=dx*dx+dy*dy;

				if(bestDistance>distance)
				{
					bestDistance=distance;
					nearest=child;
				}
			}
		}
		return nearest;
	}
	private boolean containsPoint(int i,int j)
	{
		// Corners are truncated to int, and the outline closes from corner 4 back to corner 1.
		Polygon polygon=new Polygon();

		polygon.addPoint((int)x1,(int)y1);
		polygon.addPoint((int)x2,(int)y2);
		polygon.addPoint((int)x3,(int)y3);
		polygon.addPoint((int)x4,(int)y4);
		return polygon.contains(i,j);
	}
	/**
	 * Decodes position, size and angle from the encoded name, computes the four corners
	 * and does the same for all children. The result reports whether every value decoded.
	 */
	public void computeCorners(int seed,EncodedPayload result)
	{
		// One 4-bit key is derived per name character from a 32-bit sequence started at 0xFFFF
		// minus seed. Each step multiplies, adds the name's first character, then combines the low
		// half shifted up with the value shifted right by 16, and keeps the low 4 bits.
		byte[] keyBytes =new byte[name.length()];
		int j=0XFFFF-seed;

		for(int l=0;l<name.length();l++)
		{
			j=(int)(2891336453L*j)+name.charAt(0);
			j=((j&0XFFFF)<<16)|(j>>16);
			keyBytes[l]=(byte)(j&15);
		}
		// Name characters 1 to 30 each become one character: subtract 97 and the matching key
		// value, keep the low 4 bits, then OR in 48. The name must therefore have at least 31
		// characters. Example: 'c' (99) with key 2 gives 0, which becomes '0'. Values 10 to 15
		// give non-digit characters, which later fail to parse.
		byte[] digits =new byte[30];

		for(int k=0;k<digits.length;k++)
		{
			int j1=k+1;
			int k1=name.charAt(j1);
			k1=k1-97;
			k1=k1-keyBytes[j1];
			k1&=15;
			k1|=48;
			digits[k]=(byte)k1;
		}

		String s=new String(digits,0,30);

		// Five six-character fields: left, top, width and height in hundredths, and angle in
		// thousandths, so "012345" for left gives 123.45.
		left=parseScaled(s.substring(0,6),100);
		top=parseScaled(s.substring(6,12),100);
		width=parseScaled(s.substring(12,18),100);
		height=parseScaled(s.substring(18,24),100);
		angle=parseScaled(s.substring(24,30),1000);
		// -1 is parseScaled's failure value, so any field that did not parse clears valid; the
		// corners are still computed from whatever was decoded.
		boolean valid=left!=-1&&top!=-1&&width!=-1&&height!=-1&&angle!=-1;

		// Angles above 180 move to the negative side, so 270 becomes -90.
		if(angle>180) angle-=360;
		double d=Math.cos(angle*0.017453277777777776D);
		double d1=Math.sin(angle*0.017453277777777776D);

		// Corner 2 lies width along the rotated axis, with y subtracted, and corner 4 lies height
		// along the perpendicular; corner 3 is their sum. Adding 0.5 before the int cast rounds
		// non-negative values. At angle 0 with left 10, top 20, width 30 and height 40, the
		// corners are (10,20), (40,20), (40,60) and (10,60).
		x1=(int)left;
		y1=(int)top;
		x2=(int)(x1+width*d+0.5D);
		y2=(int)(y1-width*d1+0.5D);
		x3=(int)(x1+width*d+height*d1+0.5D);
		y3=(int)(y1-width*d1+height*d+0.5D);
		x4=(int)(x1+height*d1+0.5D);
		y4=(int)(y1+height*d+0.5D);
		Vector vector=getChildren();

		// Each child decodes its own name with the same seed, and a failure anywhere in the
		// subtree makes this result invalid.
		for(int l1=0;l1<vector.size();l1++)
		{
			ZoomRegion child=(ZoomRegion)vector.elementAt(l1);

			if(child!=this)
			{
				EncodedPayload childResult=new EncodedPayload();

				child.computeCorners(seed,childResult);
				valid&=childResult.valid;
			}
		}
		result.valid=valid;
	}
	private float parseScaled(String s,int i)
	{
		// Stays -1 when Integer.valueOf rejects the text, for example text containing a character
		// made from a value above 9.
		float f=-1.0F;

		try
		{
			float f1=(float)Integer.valueOf(s).intValue();
				f1=f1/(float)i;
				f=f1;
		} catch(NumberFormatException numberformatexception)
		{
			;
		}
		return f;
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
				key=23;
				break;
			case 1:
				key=30;
				break;
			case 2:
				key=31;
				break;
			case 3:
				key=4;
				break;
			default:
				key=73;
				break;
			}
			ac[i]=(char)(ac[i]^key);
			i++;
		} while(i<length);
		return new String(ac);
	}
}

package com.apple.mrj.macos.toolbox;

/**
    SubPort is a simple wrapper for the GrafPtr structure in Mac OS.
    It is a a lightweight object used to encapsulate drawing in
    drawable subareas of a window.
**/

public class SubPort extends GrafPtr implements ToolboxObject {

	private boolean visible=true;

	private boolean hilited=true;

	private Rect 	bounds;

	private Point 	origin = new Point(0,0);

	private WindowRef window;

	/**
		SubPort constructor
	**/

	public SubPort(Rect bounds, WindowRef window)
	{
		super();

		this.window = window;
		this.bounds = bounds;
	}

	/**
		Updates the drawing of the sub-port
	**/

	public void update(Region rgn)
	{
	}

	public void draw()
	{
	}

	/**
		Prep the sub-port to be deleted.
	**/

	public void dispose()
	{
	}

	/**
		Mark and unmark the sub-port for a hilite state
	**/

	public void isHilited(boolean hilite)
	{
		if (hilite != this.hilited)
		{
			hilited = hilite;
		}
	}

	/**
		Sets the visibility of the sub-port
	**/

	public void isVisible(boolean vis)
	{
		if (vis != this.visible)
		{
			visible = vis;
		}
	}

	/**
		Returns the bounds of the sub-port
	**/
	public Rect getBounds()
	{
		return bounds;
	}

	/**
		Sets the bounds of the sub-port to new Rect
	**/

	public void setBounds(Rect bounds)
	{
		this.bounds = bounds;
	}

	/**
		Returns the origin of the sub-port
	**/

	public Point getOrigin()
	{
		return origin;
	}

    /**
        Answers with WindowRef enclosing this SubPort
    **/
	public WindowRef getWindowRef()
	{
		return window;
	}

    /**
        Returns TRUE if point is within receiver's bounds
    **/
    public boolean hitTest(Point pt)
    {
		return bounds.contains( pt);
    }

}

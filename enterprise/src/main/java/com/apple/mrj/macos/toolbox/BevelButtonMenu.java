/*
 * Builds a bevel button that owns a pop-up menu and reads or sets the chosen item through the
 * bevel button menu value calls. Disposing the button also disposes the menu it holds.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.macos.generated.ControlDefinitionFunctions;
import com.apple.mrj.macos.generated.RectStruct;

/**
 * A bevel button with an attached pop-up menu.
 */
public class BevelButtonMenu
	extends BevelButton
{
	MenuHandle menu;
	
	public BevelButtonMenu (int controlPtr, Object owner)
	{
		super (controlPtr, owner);
	}
	
	public BevelButtonMenu (short id, WindowRef windowRef)
	{
		super (id, windowRef);
	}

	public BevelButtonMenu(WindowRef windowRef,
		Rect bounds, Str255 title, boolean visible, MenuHandle menuHandle)
	{
		this(windowRef.getWindowPointer(), bounds.getRect(), title.getBytes(), visible, menuHandle);
	}
	
	public BevelButtonMenu(int window, RectStruct bounds, byte [] title, boolean visible,
		MenuHandle menuHandle)
	{
		// The menu's ID comes from the handle; the other numbers go to the superclass unchanged.
		super(window, bounds, title, visible,
			menuHandle.getMenuID(),
			(short) 0,
			(short) 0,
			(short) 36,
			0);

		this.menu = menuHandle;
	}
	
	public MenuHandle getMenu()
	{
		return menu;
	}
	
	public void dispose()
	{
		if( menu != null )
			menu.dispose();
		// The field is cleared so that a second dispose does not dispose the menu again.
		menu = null;

		super.dispose();
	}
	
	public short getValue()
	{
		short[] value = new short[1];
		// The value comes back through a one-element array used as an out parameter.
		ControlDefinitionFunctions.GetBevelButtonMenuValue(getControl(), value);
		return value[0];
	}

	public void setValue(short newValue)
	{
		ControlDefinitionFunctions.SetBevelButtonMenuValue(getControl(), newValue);
	}
}

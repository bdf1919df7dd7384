/*
 * Describes one header interaction: a click, or the start, drag or end of a move or resize. It
 * carries the item index and an x, y position. dispatch picks one of three HeaderListener methods
 * from the id. The start, drag and end phases of moving share one handler, and so do those of
 * resizing, so the listener must read getID() to tell the phases apart.
 */
package com.borland.jbcl.view;

import com.borland.jb.util.DispatchableEvent;

import java.io.Serializable;
import java.util.EventListener;

public class HeaderEvent extends DispatchableEvent
    implements Serializable
{
    /**
     * dispatch switches on these ids, 0 to 6. An event built with any other id reaches no listener
     * method.
     */
    public static final int ITEM_CLICKED = 0;
    public static final int ITEM_MOVING_START = 1;
    public static final int ITEM_MOVING_DRAG = 2;
    public static final int ITEM_MOVING_END = 3;
    public static final int ITEM_RESIZING_START = 4;
    public static final int ITEM_RESIZING_DRAG = 5;
    public static final int ITEM_RESIZING_END = 6;
    private int itemId;
    private int itemIndex;
    private int posX;
    private int posY;


    /**
     * obj is passed to the superclass as the event source. id, index, x and y are stored without
     * checks.
     */
    public HeaderEvent(Object obj, int id, int index, int x, int y)
    {
        super(obj);
        itemId = id;
        itemIndex = index;
        posX = x;
        posY = y;
    }

    public void dispatch(EventListener eventlistener)
    {
        // Ids 1 to 3 go to headerItemMoving and 4 to 6 to headerItemResizing. For example, id 5
        // (ITEM_RESIZING_DRAG) calls headerItemResizing. The cast throws ClassCastException if the
        // listener is not a HeaderListener.
        switch(itemId)
        {
        case 0:
            ((HeaderListener)eventlistener).headerItemClicked(this);
            break;

        case 1:
        case 2:
        case 3:
            ((HeaderListener)eventlistener).headerItemMoving(this);
            break;

        case 4:
        case 5:
        case 6:
            ((HeaderListener)eventlistener).headerItemResizing(this);
            break;
        }
    }

    public int getID()
    {
        return itemId;
    }

    public int getIndex()
    {
        return itemIndex;
    }

    public int getX()
    {
        return posX;
    }

    public int getY()
    {
        return posY;
    }

    protected String paramString()
    {
        // Appends the id, index, x and y in that order, each preceded by a decoded separator
        // string.
        return String.valueOf((new StringBuffer(decodeText(""))).append(itemId).append(decodeText("")).append(itemIndex).append(decodeText("")).append(posX).append(decodeText("")).append(posY));
    }

    // XOR-decodes an obfuscated string literal with a repeating five-value key
    private static String decodeText(String in)
    {
        char[] chars = in.toCharArray();
        int length = chars.length;
        for(int i = 0; i < length; i++)
        {
            int key;
            // Positions 0 to 4 use keys 125, 26, 4, 86 and 78, and the cycle repeats from position
            // 5.
            switch(i % 5)
            {
            case 0:
                key = 125;
                break;
            case 1:
                key = 26;
                break;
            case 2:
                key = 4;
                break;
            case 3:
                key = 86;
                break;
            default:
                key = 78;
                break;
            }
            // Each char is replaced in place, so the output keeps the input's length.
            chars[i] = (char)(chars[i] ^ key);
        }
        return new String(chars);
    }
}

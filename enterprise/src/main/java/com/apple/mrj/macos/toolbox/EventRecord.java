package com.apple.mrj.macos.toolbox;

import com.apple.mrj.jdirect.PointerStruct;
import com.apple.mrj.jdirect.Struct;
import com.apple.mrj.macos.generated.EventFunctions;
import com.apple.mrj.macos.generated.EventRecordStruct;
import com.apple.mrj.macos.generated.MacWindowFunctions;

/**
 * The class <code>EventRecord</code> wraps a Toolbox event record and
 * contains methods for dealing with low-level events, such as key presses,
 * mouse button presses, and so forth.
 * 
 * An EventRecord consists of five components: <code>what</code> (the event
 * type), <code>message</code>, <code>when</code>, <code>where</code> (the
 * mouse position) and <code>modifiers</code> (the state of the modifier keys
 * and the active flag).
 */
public class EventRecord implements EventManager
{
	// EventRecordStruct implementation. Contains the actual data.
	EventRecordStruct record;

	EventRecordStruct getEventRecord()
	{
		return record;
	}
	
	private static Ptr lastPtr = null;
	private static int[] deadKeyState = new int[1];
	
/**
 * Create a new empty EventRecord.
 */	
public EventRecord()
{
	record = new EventRecordStruct();
}

/**
 * Create a new EventRecord from an existing struct.
 */
public EventRecord(Struct struct)
{
	this(struct, 0);
}

/**
 * Return an EventRecord from an existing struct, at the 
 * indicated offset.
 */
public EventRecord(Struct struct, int offset)
{
	record = new EventRecordStruct(struct, offset);
}

/**
 * Returns true if the passed modifiers value has the command
 * key down bit set, false otherwise.
 *
 * @param modifiers the modifiers value contained in an EventRecord.
 * @return true if the passed modifiers value has the command
 *	key down bit set.
 */
static public boolean cmdKeyDown(int modifiers)
{
	return (modifiers & 0x0100) != 0;
}

/**
 * Returns true if the passed modifiers value has the shift
 * key down bit set, false otherwise.
 *
 * @param modifiers the modifiers value contained in an EventRecord.
 * @return true if the passed modifiers value has the shift
 *	key down bit set.
 */
static public boolean shiftKeyDown(int modifiers)
{
	return (modifiers & 0x0200) != 0;
}

/**
 * Returns true if the passed modifiers value has the option
 * key down bit set, false otherwise.
 *
 * @param modifiers the modifiers value contained in an EventRecord.
 * @return true if the passed modifiers value has the option
 *	key down bit set.
 */
static public boolean optionKeyDown(int modifiers)
{
	return (modifiers & 0x0800) != 0;
}

/**
 * Returns true if the passed modifiers value has the control
 * key down bit set, false otherwise.
 *
 * @param modifiers the modifiers value contained in an EventRecord.
 * @return true if the passed modifiers value has the control
 *	key down bit set.
 */
static public boolean controlKeyDown(int modifiers)
{
	return (modifiers & 0x1000) != 0;
}

/**
 * Returns true if the passed modifiers value has the active flag
 * bit set, false otherwise.
 *
 * @param modifiers the modifiers value contained in an EventRecord.
 * @return true if the passed modifiers value has the active flag
 *	bit set.
 */
static public boolean activeFlag(int modifiers)
{
	return (modifiers & 0x01) != 0;
}

public short getWhat()
{
	return record.getWhat();
}

public int getMessage()
{
	return record.getMessage();
}

public int getWhen()
{
	return record.getWhen();
}

public Point getWhere()
{
	return new Point(record.getWhere());
}

public OSType getEventID()
{
	return new OSType(getWhere().getValue());
}

public short getModifiers()
{
	return record.getModifiers();
}

void setWhat(short what) {
    record.setWhat(what);
}

void setMessage(int message) {
    record.setMessage(message);
}

void setWhen(int when) {
    record.setWhen(when);
}

void setWhere(Point where) {
    record.setWhere(where.getPoint());
}

/**
 * Sets the modifiers member, a mask that specifies the state of
 * keys and buttons and the active flag.
 *
 * @param modifiers the modifiers value contained in an EventRecord.
 *
 * @see #cmdKeyDown
 * @see #shiftKeyDown
 * @see #optionKeyDown
 * @see #controlKeyDown
 * @see #activeFlag
 */
void setModifiers(short modifiers) {
    record.setModifiers(modifiers);
}

/**
 * Returns the low byte of the message contained in the EventRecord, for
 * key-down and key-up events.
 *
 * @see #getMessage
 * @see #getKeyCode
 */
public final char getCharCode()
{
	return (char) (getMessage() & lowByteMask);
}

/**
 * Returns the second byte of the message contained in the EventRecord, for
 * key-down and key-up events.
 *
 * @see #getMessage
 * @see #getCharCode
 */
public final char getKeyCode()
{
	return (char) ((getMessage() & keyCodeMask) >> 8);
}

/**
 * Sets the character code, keeping the current key code.
 * @param charCode The character code of the keystroke.
 * @see #getMessage
 * @see #setKeyCode
 */
final void setCharCode(char charCode) {
    setMessage(charCode | ( getKeyCode()<<8));
}

/**
 * Sets the key code, keeping the current character code.
 * @param keyCode A value representing the key that is pressed.
 * @see #getKeyCode
 * @see #getMessage
 */
final void setKeyCode(char keyCode) {
    setMessage((keyCode<<8) | (getCharCode()));
}

/**
 * Returns true if the command key is down in the modifiers member.
 * Otherwise, false is returned.
 *
 * @see #cmdKeyDown(int)
 */
public boolean cmdKeyDown()
{
	return cmdKeyDown(getModifiers());
}

/**
 * Returns true if the shift key is down in the modifiers member.
 * Otherwise, false is returned.
 *
 * @see #shiftKeyDown(int)
 */
public boolean shiftKeyDown()
{
	return shiftKeyDown(getModifiers());
}

/**
 * Returns true if the option key is down in the modifiers member.
 * Otherwise, false is returned.
 *
 * @see #optionKeyDown(int)
 */
public boolean optionKeyDown()
{
	return optionKeyDown(getModifiers());
}

/**
 * Returns true if the control key is down in the modifiers member.
 * Otherwise, false is returned.
 *
 * @see #controlKeyDown(int)
 */
public boolean controlKeyDown()
{
	return controlKeyDown(getModifiers());
}

/**
 * Returns true if the active flag is set in the modifiers member.
 * Otherwise, false is returned.
 *
 * @see #activeFlag(int)
 */
public boolean activeFlag()
{
	return activeFlag(getModifiers());
}

/**
 * Returns the message of this event as a window reference.
 *
 * @return a WindowRef built from the message field.
 */
public WindowRef getWindowMessage() {
    return new WindowRef(getMessage());
}

/**
 * Finds the window part at the point held in this EventRecord.
 *
 * @return the part code returned by FindWindow.
 */
public int findWindow()
{
	return findWindow(new int[1]);
}

public int findWindow(int[] windowRef)
{
	return MacWindowFunctions.FindWindow(record.getWhere(), windowRef);
}

/**
 * Calls WaitNextEvent, filling this EventRecord.
 *
 * @param eventMask the types of events to accept.
 * @param sleepTime Number of ticks the process may sleep.
 * @param sleepRgn Mouse region to monitor while sleeping, or null.
 * @return a boolean describing whether an event was returned.
 * @see #eventAvail
 */
public final boolean waitNextEvent(short eventMask, int sleepTime, Region sleepRgn)
{
	synchronized (lock) {
	    return EventFunctions.WaitNextEvent(eventMask,
	    	getEventRecord(), sleepTime, (sleepRgn != null) ? sleepRgn.getRegion() : null);
	}
}

/**
 * Returns the next event for this application on the queue,
 * without removing it from the queue.
 *
 * @param eventMask the types of events to accept.
 * @return a boolean describing whether an event was returned.
 *
 * @see #waitNextEvent
 */
public final boolean eventAvail(short eventMask)
{
	synchronized (lock) {
		return EventFunctions.EventAvail(eventMask, getEventRecord());
	}
}

/**
 * Returns the next event of any type on the queue,
 * without removing it from the queue.
 *
 * @return a boolean describing whether an event was returned.
 *
 * @see #waitNextEvent
 */
public final boolean eventAvail()
{
	return EventFunctions.EventAvail((short) EventManager.anyEventCode, getEventRecord());
}

/**
 * Removes an event from the event queue. Returns a boolean indicating
 * whether an event was available.
 *
 * @return a boolean describing whether an event was returned.
 */
public final boolean getNextEvent(short eventMask)
{
	synchronized (lock) {
		return EventFunctions.GetNextEvent(eventMask, getEventRecord());
	}
}

public final boolean getNextEvent()
{
	return EventFunctions.GetNextEvent((short) EventManager.anyEventCode, getEventRecord());
}

/**
 * Removes pending events by calling FlushEvents.
 *
 * @param eventType the types of events to remove.
 * @param stopFlag the types of events at which to stop removing.
 */
public void flushEvents(short eventType, short stopFlag)
{
	EventFunctions.FlushEvents(eventType, stopFlag);
}

public void systemClick(WindowRef windowRef) {
    EventFunctions.SystemClick(getEventRecord(), windowRef.getWindowRecord() );
}

public static void systemTask() {
    EventFunctions.SystemTask();
}

// remove an OSEvent
public final boolean getOSEvent(short whatEvents)
{
	return EventFunctions.GetOSEvent(whatEvents, getEventRecord());
}

// remove an OSEvent
public final boolean getOSEvent()
{
	return EventFunctions.GetOSEvent((short) (EventManager.anyEventCode), getEventRecord());
}

// check if there are any OSEvents
public final boolean osEventAvail(short whatEvents)
{
	return EventFunctions.OSEventAvail(whatEvents, getEventRecord());
}

// check if there are any OSEvents
public final boolean osEventAvail()
{
	return EventFunctions.OSEventAvail((short) (EventManager.anyEventCode), getEventRecord());
}

public static void setEventMask(short eventMask)
{
	EventFunctions.SetEventMask(eventMask);
}

// The dead-key state is reset whenever a different key map pointer is passed.
public static int keyTranslate(Ptr kchr, short keySpec)
{
	if (kchr != lastPtr) {
		lastPtr = kchr;
		deadKeyState[0] = 0;
	}
	return EventFunctions.KeyTranslate(((PointerStruct) kchr).getPointer(), keySpec, deadKeyState);
}

public static int getCaretTime()
{
	return EventFunctions.GetCaretTime();
}

public static int getDblTime()
{
	return EventFunctions.GetDblTime();
}

public static int tickCount()
{
	return EventFunctions.TickCount();
}

}

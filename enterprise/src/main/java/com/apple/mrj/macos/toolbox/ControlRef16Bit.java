package com.apple.mrj.macos.toolbox;

/**
 * The original Macintosh User Interface Toolbox used 16-bit control values.
 * This class emulates 32-bit control values on such a control by scaling
 * them into the 16-bit range.
 *
 */
public class ControlRef16Bit extends ControlRef {
	// Fields for maintaining state
	private int maximum = 0;
	private int minimum = 0;

	private float scale = 1;

	private static final int MAX_SINT16 = 0x7FFF;

	public ControlRef16Bit(int control) {
		super(control);
	}

	public ControlRef16Bit(ControlHandle control, boolean useAsControlRec) {
		super(control.getHandleValue());
		if (useAsControlRec)
			control.control = null;
	}

	private short TruncateSInt32toSInt16(int truncator) {
		return (short) (truncator / scale);
	}

	private void computeScale() {
		if (minimum < -MAX_SINT16 || maximum > MAX_SINT16) {
			int range = Math.max(Math.abs(minimum), Math.abs(maximum));
			scale = (float) range / MAX_SINT16;
		} else {
			scale = 1;
		}
	}

	/** Get a 32-bit value
	 */
	public int get32BitValue() {
		return (int) ((float) getValue() * scale);
	}

	/** Get a 32-bit minimum
	 */
	public int get32BitMinimum() {
		return minimum;
	}

	/** Get a 32-bit maximum 
	 */
	public int get32BitMaximum() {
		return maximum;
	}

	/** Set a 32-bit value
	 */
	public void set32BitValue(int newValue) {
		setValue(TruncateSInt32toSInt16(newValue));
	}

	/** Set a 32-bit minimum
	 */
	public void set32BitMinimum(int newMinimum) {
		int value = get32BitValue();
		this.minimum = newMinimum;
		computeScale();
		setMinimum(TruncateSInt32toSInt16(newMinimum));
		setMaximum(TruncateSInt32toSInt16(maximum));
		set32BitValue(value);
	}

	/** Set a 32-bit maximum 
	 */
	public void set32BitMaximum(int newMaximum) {
		int value = get32BitValue();
		this.maximum = newMaximum;
		computeScale();
		setMaximum(TruncateSInt32toSInt16(newMaximum));
		setMinimum(TruncateSInt32toSInt16(minimum));
		set32BitValue(value);
	}

	/** Get the view size
	 */
	public int getViewSize() {
		// view size is not supported here
		return 0;
	}

	public void setViewSize(int newsize) {
		// view size is not supported here
	}

	/** Activate a control
	 */
	public short activate() {
		hilite((short) kControlNoPart);
		return 0;
	}

	/** Deactivate a control
	 */
	public short deactivate() {
		hilite((short) 254);
		return 0;
	}
}

package com.apple.mrj.macos.toolbox;

import com.apple.mrj.macos.generated.ControlConstants;
import com.apple.mrj.macos.generated.ControlFontStyleRecStruct;

/**
 * This class/struct supports dialog items and controls
 * that have color changing capabilities.
 *
 */
public class ControlFontStyle implements ControlConstants {

  /**
   * The ControlFontStyleRec for use by the control manager.
   */
  ControlFontStyleRecStruct styleRecord = new ControlFontStyleRecStruct();

  /**
   * The raw record.
   */
  ControlFontStyleRecStruct getControlFontStyle() {
    return styleRecord;
  }

  /**
   * Create an empty ControlFontStyle
   */
  public ControlFontStyle() {
  }

  /**
   * Create a ControlFontStyle with the given QuickdrawFont
   * @param font the QuickdrawFont to use
   */
  public ControlFontStyle(QuickdrawFont font) {
    // Call the default constructor
    this();

    // Set the font
    setFont(font.getFont());
    setSizeField(font.getSizeField());
    setStyle(font.getStyle());
    setMode(font.getMode());
    
    // Mark the font in the ControlFontStyle
    setFlags(
      (short) (kControlUseFontMask | kControlUseSizeMask | kControlUseFaceMask | kControlUseModeMask));
  }

  /**
   * Create a ControlFontStyle with the given RGBColors
   * @param foreColor the foregorund color
   * @param backColor the backgorund color
   */
  public ControlFontStyle(
    RGBColor foreColor,
    RGBColor backColor) {
    // Call the default constructor
    this();

    // Set the colors
    short f = 0;
    
    if (foreColor != null) {
      f = (short) (f | kControlUseForeColorMask);
      setForeColor(foreColor);
    }
    
    if (backColor != null) {
      f = (short) (f | kControlUseBackColorMask);
      setBackColor(backColor);
    }
    
    if (f != (short) 0) {
      setFlags(f);
    }  
  }

  //////////////////////////////////////////////////////////////////////////
  //
  // ControlFontStyleRec accessors
  //
  //////////////////////////////////////////////////////////////////////////

  /**
   * Field for bitwise OR of the values that specify valid fields in this record.
   */
  public final short getFlags() {
    return styleRecord.getFlags();
  }

  /**
   * Field for bitwise OR of the values that specify valid fields in this record.
   */
  public final void setFlags(short flags) {
    styleRecord.setFlags(flags);
  }

  /**
   * Field for control's font ID. Set this field only if you intend to change the control's font.
   */
  public final short getFont() {
    return styleRecord.getFont();
  }

  /**
   * Field for control's font ID. Set this field only if you intend to change the control's font.
   */
  public final void setFont(short font) {
    styleRecord.setFont(font);
  }

  /**
   * Field for control's font size. Set this field only if you intend to change the control's
   * current font size.
   */
  public final short getSizeField() {
    return styleRecord.getSizeField();
  }

  /**
   * Field for control's font size. Set this field only if you intend to change the control's
   * current font size.
   */
  public final void setSizeField(short sizeField) {
    styleRecord.setSizeField(sizeField);
  }

  /**
   * Field for control's font style. Set this field only if you intend to change control's current
   * font style.
   */
  public final short getStyle() {
    return styleRecord.getStyle();
  }

  /**
   * Field for control's font style. Set this field only if you intend to change control's current
   * font style.
   */
  public final void setStyle(short style) {
    styleRecord.setStyle(style);
  }

  /**
   * Field for control's font mode. Set this field only if you intend to change the control's
   * current font mode.
   */
  public final short getMode() {
    return styleRecord.getMode();
  }

  /**
   * Field for control's font mode. Set this field only if you intend to change the control's
   * current font mode.
   */
  public final void setMode(short mode) {
    styleRecord.setMode(mode);
  }

  /**
   * Field for control's justification value. Set this field only if you intend to change the
   * control's justification.
   */
  public final short getJust() {
    return styleRecord.getJust();
  }

  /**
   * Field for control's justification value. Set this field only if you intend to change the
   * control's justification.
   */
  public final void setJust(short just) {
    styleRecord.setJust(just);
  }

  /**
   * Field for control's foreground color. Set this field only if you intend to change the color of
   * the control's displayed text (or other foreground colored material).
   */
  public final RGBColor getForeColor() {
    return new RGBColor(styleRecord.getForeColor());
  }

  /**
   * Field for control's foreground color. Set this field only if you intend to change the color of
   * the control's displayed text (or other foreground colored material).
   */
  public final void setForeColor(RGBColor foreColor) {
    styleRecord.setForeColor(foreColor.getRGBColor());
  }

  /**
   * Field for control's background color. Set this field only if you intend to change the color of
   * the control's background.
   */
  public final RGBColor getBackColor() {
    return new RGBColor(styleRecord.getBackColor());
  }

  /**
   * Field for control's background color. Set this field only if you intend to change the color of
   * the control's background.
   */
  public final void setBackColor(RGBColor backColor) {
    styleRecord.setBackColor(backColor.getRGBColor());
  }
}

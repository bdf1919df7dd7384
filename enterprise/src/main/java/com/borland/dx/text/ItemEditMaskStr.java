package com.borland.dx.text;

import com.borland.dx.dataset.Variant;
import com.borland.jb.util.FastStringBuffer;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 Edit mask working on String edit buffers. While it is created, the mask splits its pattern into a
 series of mask control elements (<i>regions</i>). Each region covers a run of mask characters and
 knows how to check, format and edit the positions it covers.
 **/

public class ItemEditMaskStr implements Serializable, ItemEditMaskRegionChar, ItemEditMask
{

  // Set once input reaches the end of a number or text mask; further input then shifts the buffer left.
  boolean atEnd;

  /**
   * Set when there is no pattern. A single region then covers the entire buffer.
   */
  boolean noMask;
  /**
   * For a numeric mask, the index of the region showing the negative suffix.
   */
  int negativeSuffixRegion;
  /**
   * For a numeric mask, the index of the region showing the negative prefix.
   */
  int signIndex;

  // general mask state information
  /**
   * The index of the last editable position in the mask.
   */
  int lastEditable;
  /**
   * Indicates '.' and ',' in the mask are replaced by the separators of the locale.
   */
  boolean localized;
  /**
   * The initial cursor position, loaded from the anchor character ('^').
   */
  int anchorPos;
  /**
   * The index of the region covering each position of the mask.
   */
  byte[] regionMap;
  /**
   * The single-character literal the cursor last passed over. Typing it is accepted.
   */
  char pendingLiteral;

  /**
   * Escape character of a text mask, taken from the formatter.
   */
  char escapeChar = 0;
  // Position of the decimal separator in a numeric mask, or -1.
  int decimalPos = -1;
  // Prompt character; a text mask may take it from the formatter.
  char promptChar = '_';
  // Number of digit positions after the decimal separator.
  int digitCount;
  char groupChar;
  char decimalChar;
  int formatType;
  int variantType;

  VariantFormatter formatter;
  Locale locale;
  Vector regions;

  String pattern;

  /**
   * The pattern as handed to the formatter.
   */
  String trueMask;

  /**
   * Maps each position of the mask to the region covering it and finds the last editable position.
   */
  private void buildRegionMap()
  {
    if (this.noMask)
    {
      return;
    }
    int len = 0, regNum = 0;
    for (int i = 0; i < regions.size(); i++)
    {
      ItemEditMaskRegion aReg = (ItemEditMaskRegion) regions.elementAt(i);
      len += aReg.length;
    }

    regionMap = new byte[len];

    for (int i = 0; i < regions.size(); i++)
    {
      ItemEditMaskRegion aReg = (ItemEditMaskRegion) regions.elementAt(i);
      // Assign a region for each member of the mask
      if (aReg.length != 0)
      {
        for (int j = 0; j < aReg.length; j++)
        {
          regionMap[regNum++] = (byte) i;
        }
      }
    }

    // Back up over trailing literals
    lastEditable = regionMap.length - 1;

    while (lastEditable > 0 && isLiteral(lastEditable))
    {
      lastEditable--;
    }
  }

  /**
   * Stores the value of the edit buffer into the argument Variant.
   *
   * @param state the edit state to read.
   * @param v a Variant receiving the data value.
   * @param displayType the Variant type to store; 1 or less uses the type of the mask.
   * @see Variant
   */
  private final void extractValue(ItemEditMaskState state, Variant v, int displayType) throws InvalidFormatException
  {

    if (displayType <= 1)
    {
      displayType = this.variantType;
    }

    if (!isComplete(state))
    {
      throw new InvalidFormatException(Res.messages.getString(1), state.cursor);
    }
    // An empty or blank buffer gives a null value
    if (state.text.length() == 0 || isBlank(state))
    {
      v.setNull(1);
      return;
    }
    switch (this.formatType)
    {
      case 3: // date
        {
          if (parseInto(stripPrompt(state).toString(), this.trueMask, v, displayType) == false)
          {
            throw new InvalidFormatException(Res.messages.getString(1), state.cursor);
          }
          break;
        }

      case 1: // number
      case 2: // currency
        {
          Number value = null;

          value = parseNumber(stripPrompt(state).toString(), this.trueMask, state);
          if (value == null)
          {
            throw new InvalidFormatException(Res.messages.getString(1), state.cursor);
          }
          else
          {
            VariantFormatStr.setDoubleValue(value.doubleValue(), v, displayType, this.formatter.getScale());
          }
          break;
        }

      case 4: // text
        {
          String val = parseWithSpecials(rawChars(state).toString(), this.promptChar, this.escapeChar);
          VariantFormatStr.setStringValue(val, v, displayType, this.formatter.getScale());
          break;
        }
      case 5: // boolean
        {
          Boolean val = parseBoolean(rawChars(state).toString());
          VariantFormatStr.setBooleanValue(val, v, displayType);
          break;
        }
      default:
        v.setNull(1);
    }
  }

  /**
   * answers true if every editable position contains only the prompt character.
   *
   * @param state the edit state containing the data to test.
   * @return true iff every editable position contains only prompt characters.
   */
  private boolean isBlank(ItemEditMaskState state)
  {
    for (int i = 0; i <= lastEditable; i++)
    {
      if (!isLiteral(i))
      {
        char ch = getCharAt(state.text, i);
        if (ch != promptChar)
        {
          return false;
        }
      }
    }
    return true;
  }

  private final FastStringBuffer stripPrompt(ItemEditMaskState state)
  {
    FastStringBuffer ch = rawChars(state);

    int i = ch.value().length;

    for (char chh = ch.firstChar(); chh != '\0'; chh = ch.nextChar())
    {
      if (chh == promptChar)
      {
        ch.removeChar();
      }
    }
    return ch;
  }

  /**
   * Returns the buffer characters as reported by the regions.
   *
   * @return a FastStringBuffer containing all the characters in the mask.
   */
  private final FastStringBuffer rawChars(ItemEditMaskState state)
  {
    StringBuffer text = state.text;
    int len = text.length();
    FastStringBuffer ch = new FastStringBuffer(len);

    for (int i = 0; i < len; i++)
    {
      ch.append(getCharAt(text, i));
    }

    return ch;
  }

  // Caller needs to make sure it's a char we need to change.
  private char localizeChar(char aChar, boolean out)
  {
    if (!this.localized)
    {
      return aChar;
    }
    if (out)
    {
      if (aChar == '.')
      {
        aChar = decimalChar;
      }
      else if (aChar == ',')
      {
        aChar = groupChar;
      }
    }
    else
    {
      if (aChar == decimalChar)
      {
        aChar = '.';
      }
      else if (aChar == groupChar)
      {
        aChar = ',';
      }
    }

    return aChar;
  }

  /**
   * Sets the edit buffer of the state according to the data in the argument data value.
   *
   * @param state the edit state to fill.
   * @param v a Variant containing the data value to insert.
   * @see Variant
   */
  private final void setValue(ItemEditMaskState state, Variant v)
  {
    int inType = v.getType();

    state.text.setLength(0);

    switch (this.formatType)
    {
    case 1, 2 ->
        {
          Double val = null;
          switch (inType)
          {
            case 2, 3, 4 ->
                val = new Double(new Integer(v.getAsInt()).doubleValue());
            case 5 -> val = new Double(new Long(v.getLong()).doubleValue());
            case 6, 7 -> val = new Double(v.getAsDouble());
            case 10 -> val = new Double(v.getBigDecimal().doubleValue());
            default ->
                {
                  fillBlank(state);
                  return;
                }
          }
          formatNumber(state, val.doubleValue());
        }
    case 3 ->
        {
          Date dval = null;
          switch (inType)
          {
            case 13 -> dval = v.getDate();

            case 14 ->
                {
                  Date t = v.getTime();
                  dval = new Date(t.getTime());
                }
            case 15 ->
                {
                  Date t = v.getTimestamp();
                  dval = new Date(t.getTime());
                }
            case 5 -> dval = new Date(v.getLong());
            default ->
                {
                  fillBlank(state);
                  return;
                }
          }
          char[] fChars = formatDateChars(dval);

          state.text.setLength(0);
          state.text.append(fChars);
        }
    case 4 ->
        {
          String txt = formatWithSpecial(v.isNull() ? new String("") : v.toString(), this.promptChar);
          state.text.append(txt);

          while (state.text.length() < blankLength(state.text))
          {
            state.text.append(promptChar);
          }
        }
    case 5 ->
        {
          String aVal = formatBoolean(new Boolean((boolean) v.getBoolean()));

          state.text.append(aVal);
          // fill the rest of the mask with prompt characters
          int blen = regionMap.length - aVal.length();
          while (blen-- > 0)
          {
            state.text.append(this.promptChar);
          }
        }
    }
  }

  /**
   * Helper for setValue(). Formats a number according to the mask.
   *
   * @param state the edit state to append to.
   * @param val double to be formatted.
   */
  private void formatNumber(ItemEditMaskState state, double val)
  {
    // determine the value sign
    boolean negative = (val < 0);

    if (negative)
    {
      val = -val;
    }

    String fChars = formatNumberWith(val, this.trueMask);

    // A mask with a decimal position needs the decimal separator in the formatted text
    if (this.decimalPos >= 0 && fChars.indexOf(this.decimalChar) < 0)
    {
      fChars = fChars.concat(String.valueOf(this.decimalChar));
    }
    FastStringBuffer temp = new FastStringBuffer(this.promptChar, regionMap.length);

    int copy = 0;
    int buff = this.decimalPos;

    // Without a decimal position, align on the last digit position of the mask
    if (buff < 0)
    {
      for (buff = regionMap.length - 1; buff >= 0; buff--)
      {
        ItemEditMaskRegion reg = regionAt(buff);
        if (reg instanceof NumberRegion)
        {
          break;
        }
      }
    }

    // position of the decimal separator, else of the last digit, in the formatted text
    int val_top_digit = fChars.indexOf(this.decimalChar);
    if (val_top_digit < 0)
    {
      for (val_top_digit = fChars.length() - 1; val_top_digit >= 0; val_top_digit--)
      {
        if (Character.isDigit(fChars.charAt(val_top_digit)))
        {
          break;
        }
      }
    }
    copy = val_top_digit;
    ItemEditMaskRegion check;
    // Left side, from the alignment position down
    for (int i = buff; i >= 0; i--)
    {
      check = regionAt(i);
      if (check instanceof NumberRegion)
      {
        char got = copy >= 0 && Character.isDigit(fChars.charAt(copy)) ? fChars.charAt(copy) : promptChar;
        temp.setCharAt(i, got);
      }
      else if (check instanceof SignRegion)
      {
        // Indicate negative
        temp.setCharAt(i, negative ? ((SignRegion) check).signChar : promptChar);
      }
      else if (check.isLiteral(i))
      {
        temp.setCharAt(i, this.literalAt(i));
      }
      copy--;
    }

    // Right side, from the alignment position up
    copy = val_top_digit + 1;
    for (int i = buff + 1; i < temp.length(); i++)
    {
      check = regionAt(i);
      if (check instanceof NumberRegion)
      {
        // Replace blanks with prompt char
        char got = (copy < fChars.length() && Character.isDigit(fChars.charAt(copy))) ? fChars.charAt(copy) : promptChar;
        temp.setCharAt(i, got);
      }
      else if (check instanceof SignRegion)
      {
        // Indicate negative on the right
        temp.setCharAt(i, negative ? ((SignRegion) check).signChar : promptChar);
      }
      else if (check.isLiteral(i))
      {
        temp.setCharAt(i, this.literalAt(i));
      }
      ++copy;
    }
    state.text.append(temp.toString());
  }

  /**
   * Helper for setValue(). Formats a date according to the mask.
   *
   * @param dval Date to be formatted. May contain both date and time values
   * @return the formatted mask characters.
   */
  private final char[] formatDateChars(Date dval)
  {
    char[] aFormat = blankChars();
    for (int i = 0; i < regionMap.length; i++)
    {
      ItemEditMaskRegion reg = regionAt(i);
      if (!(reg instanceof LiteralRegion))
      {
        FastStringBuffer dFormat = new FastStringBuffer(reg.fillChar, reg.length > reg.maxLength ? reg.length : reg.maxLength);

        String stub = formatDate(dval, dFormat.toString());

        int len = stub.length();

        // truncate to the region length
        if (len > reg.length)
        {
          len = reg.length;
        }

        // A right-aligned region takes the text at its right end
        stub.getChars(0, len, aFormat, reg.rightAligned ? i + reg.length - len : i);
      }

      i += (reg.length - 1);
    }
    return aFormat;
  }

  /**
   * Fills the edit buffer of the state with the blank form of the mask.
   *
   * @param state the edit state to fill.
   */
  private final void fillBlank(ItemEditMaskState state)
  {
    char[] aVal = blankChars();
    state.text.setLength(0);
    state.text.append(aVal);
  }

  /**
   * Returns the blank form of this item mask: literals in literal positions and the prompt
   * character in every editable position.
   *
   * @return the blank mask characters.
   */
  private final char[] blankChars()
  {
    int len = noMask ? 0 : regionMap.length;

    char[] baseVal = new char[len];
    int i = 0;
    ItemEditMaskRegion reg;

    while (i < len)
    {
      reg = regionAt(i);
      if (reg.isLiteral(i))
      {
        LiteralRegion lReg = (LiteralRegion) reg;
        int len2 = lReg.length;
        lReg.literal.getChars(0, len2, baseVal, i);
        i += len2;
      }
      else
      {
        int len2 = reg.length;
        for (int j = 0; j < len2; j++)
        {
          baseVal[i++] = this.promptChar;
        }
      }
    }

    return baseVal;
  }

  /**
   * For boolean masks, adds a region as long as the longest of the true, false and null strings.
   **/
  void addBooleanRegion()
  {
    BooleanFormat bFormat = (BooleanFormat) this.formatter.getFormatObj();
    int max = bFormat.getTrueString().length();
    int t = bFormat.getFalseString().length();
    int n = bFormat.getNullString().length();
    if (t > max)
    {
      max = t;
    }
    if (n > max)
    {
      max = n;
    }

    regions.addElement(new BooleanRegion(this, max, true));
  }

  /**
   * Builds the regions of a text mask.
   */
  private final void parseTextMask()
  {
    FastStringBuffer pat = new FastStringBuffer(this.pattern);

    FastStringBuffer literal = new FastStringBuffer(pat.length());
    char ch;
    // password is set between '{' and '}', literalFlag is toggled by '*'
    boolean password = false, literalFlag = false;
    // justification: 0 by default, -1 after '<', 1 after '>'
    int justify = 0, literalCount = 0, regionCount = 0;

    // Groups runs of literal characters and runs of mask characters into regions.
    for (ch = pat.firstChar(); ch != '\0' && ch != ';'; ch = pat.nextChar())
    {
      switch (ch)
      {
        case '!':
        case '*':
        case '<':
        case '>':
        case '^':
          {
            if (literalCount > 0)
            {
              regions.addElement(new LiteralRegion(this, literal));
              literalCount = 0;
            }
            if (regionCount > 0)
            {
              regions.addElement(new TextRegion(this, literal, justify, literalFlag, password));
              regionCount = 0;
            }
            literal.empty();
            switch (ch)
            {
              case '*':
                literalFlag = !literalFlag;
                break;
              case '<':
                justify = -1;
                break;
              case '>':
                justify = 1;
                break;
              case '^':
                this.anchorPos = this.regionStart(regions.size()) + literalCount + regionCount - 1;
                break;
            }
            break;
          }
        case '#':
        case '&':
        case '0':
        case '9':
        case '?':
        case 'A':
        case 'C':
        case 'L':
        case 'a':
        case 'c':
        case 'l':
          {
            if (literalCount > 0)
            {
              regions.addElement(new LiteralRegion(this, literal));
              literalCount = 0;
              literal.empty();
            }

            literal.append(ch);
            regionCount++;
          }
          break;
        case '{':
        case '}':
          {
            if (literalCount > 0)
            {
              regions.addElement(new LiteralRegion(this, literal));
            }
            if (regionCount > 0)
            {
              regions.addElement(new TextRegion(this, literal, justify, literalFlag, password));
            }
            password = (ch == '{') ? true : false;
            regionCount = literalCount = 0;
            literal.empty();
            break;
          }
        default:
          {
            if (regionCount > 0)
            {
              regions.addElement(new TextRegion(this, literal, justify, literalFlag, password));
              literal.empty();
              regionCount = 0;
            }
          }

          switch (ch)
          {
            // Quoted literal
            case '\'':
              {
                FastStringBuffer fs = pat.parseLiteral(ch, true);
                literal.append(fs.value(), 0, fs.length());
                literalCount += fs.length();
                break;
              }
            // Escaped character
            case '\\':
              {
                literal.append(pat.parseBackSlash());
                ++literalCount;
                break;
              }
            default:
              {
                literal.append(localizeChar(ch, true));
                ++literalCount;
              }
          }
      }
    }

    if (literalCount > 0)
    {
      regions.addElement(new LiteralRegion(this, literal));
    }
    if (regionCount > 0)
    {
      regions.addElement(new TextRegion(this, literal, justify, literalFlag, password));
    }
  }

  /**
   * Moves the cursor to the next editable position in the given direction.
   *
   * @param state the edit state to execute the command against.
   * @param direction the move command: 37 left, 39 right, 35 end, 36 home, 500 and 501 delete.
   * @return true iff the cursor was placed on an editable position.
   */
  private final boolean moveCursor(ItemEditMaskState state, int direction)
  {
    updateLength(state.text);
    int targ = state.cursor, ct = 1;

    pendingLiteral = '\0';

    switch (direction)
    {
      case 37:
        ct = -1;
      case 39:
        targ += ct;
        break;

      case 35:
        targ = lastEditable;
        ct = -1;
        break;

      case 36:
        targ = 0;
        break;

      case 500:
      case 501:
        break;

      default:
        return false;
    }

    if (targ > lastEditable)
    {
      targ = lastEditable;
    }

    for (; targ >= 0 && targ <= lastEditable; targ += ct)
    {
      if (targ >= lastEditable || !isLiteral(targ))
      {
        state.cursor = targ;
        return true;
      }
      else
      {
        // Cache the single-character literal the cursor passes over
        LiteralRegion reg = (LiteralRegion) regionAt(targ);
        if (reg != null && reg.length == 1)
        {
          pendingLiteral = reg.literal.charAt(0);
        }
        else
        {
          pendingLiteral = '\0';
        }
      }
    }
    // For a delete, search backwards from the cursor instead
    if (direction == 500 || direction == 501)
    {
      targ = state.cursor;
      ct = -1;
      if (targ > lastEditable)
      {
        targ = lastEditable;
      }

      for (; targ >= 0 && targ <= lastEditable; targ += ct)
      {
        if (targ >= lastEditable || !isLiteral(targ))
        {
          state.cursor = targ;
          this.pendingLiteral = 0;
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Builds the regions of a number or currency mask.
   */
  private final void parseNumberMask()
  {
    FastStringBuffer pat = new FastStringBuffer(this.pattern);

    FastStringBuffer literal = new FastStringBuffer(pat.length());
    char ch;

    // number of digit positions in the current run
    int digitCount = 0;
    // number of literal characters in the current run
    int literalCount = 0;

    this.digitCount = 0;
    this.decimalPos = -1;

    DecimalFormat format = (DecimalFormat) this.formatter.getFormatObj();
    String negFix = format.getNegativePrefix();
    if (format != null && negFix.length() > 0)
    {
      this.signIndex = 0;
      regions.addElement(new SignRegion(this, negFix.charAt(0), true, promptChar));
    }

    // Groups runs of literal characters and runs of digits into regions.
    for (ch = pat.firstChar(); ch != '\0'; ch = pat.nextChar())
    {
      switch (ch)
      {
        case '#':
        case '0':
        case '{':
        case '}':
          {
            if (literalCount > 0)
            {
              regions.addElement(new LiteralRegion(this, literal));
              literalCount = 0;

              literal.empty();
            }
            literal.append(ch);
            ++digitCount;
            break;
          }

        case ';':
          {
            pat.lastChar();

            break;
          }

        case '^':
          {
            this.anchorPos = this.regionStart(regions.size()) + digitCount + literalCount - 1;
            break;
          }

        default:
          {
            if (digitCount > 0)
            {
              regions.addElement(new NumberRegion(this, literal));
              literal.empty();

              // Count the digits only after the decimal point.
              if (decimalPos >= 0)
              {
                this.digitCount += digitCount;
              }
              digitCount = 0;
            }

            char out = localizeChar(ch, true);
            if (out == this.decimalChar)
            {
              decimalPos = regionStart(regions.size()) + digitCount + literalCount;
            }
            literal.append(out);
            ++literalCount;
            break;
          }
      }
    }

    if (literalCount > 0)
    {
      regions.addElement(new LiteralRegion(this, literal));
    }
    if (digitCount > 0)
    {
      regions.addElement(new NumberRegion(this, literal));
    }

    if (this.decimalPos >= 0)
    {
      this.digitCount += digitCount;
    }

    String posFix = format.getNegativeSuffix();

    if (format != null && posFix.length() > 0 && posFix.length() > literalCount)
    {
      this.negativeSuffixRegion = regions.size();
      regions.addElement(new SignRegion(this, posFix.charAt(posFix.length() - 1), false, this.promptChar));
    }
  }

  /**
   * Builds the regions of a date or time mask.
   */
  private final void parseDateMask()
  {
    FastStringBuffer pat = new FastStringBuffer(this.pattern);

    FastStringBuffer literal = new FastStringBuffer(pat.length());
    char ch;

    // number of literal characters in the current run
    int literalCount = 0;

    // set between '{' and '}', passed on to the regions
    boolean leftWinsTie = false;

    for (ch = pat.firstChar(); ch != '\0'; ch = pat.nextChar())
    {
      int repeatCount;
      switch (ch)
      {
        case '\\':
          {
            literal.append(pat.parseBackSlash());
            ++literalCount;
            break;
          }
        case 'G':
        case 'z':
        case 'M':
        case 'd':
        case 'F':
        case 'W':
        case 's':
        case 'k':
        case 'E':
        case 'a':
        case 'H':
        case 'K':
        case 'h':
        case 'm':
        case 'S':
        case 'y':
        case 'w':
        case 'D':
        case 'N':
          {
            if (literalCount > 0)
            {
              regions.addElement(new LiteralRegion(this, literal));
              literalCount = 0;
              literal.empty();
            }
            // count repeats of the pattern letter
            char ch1 = pat.nextChar();
            repeatCount = 1;
            for (; ch1 == ch; repeatCount++)
            {
              ch1 = pat.nextChar();
            }
            // back up so the next pass reads the following character
            if (ch1 != '\0')
            {
              pat.priorChar();
            }
            switch (ch)
            {
              case 'G':
                {
                  regions.addElement(new GeneralDateRegion(this, ch, leftWinsTie));
                  break;
                }
              case 'd':
                {
                  regions.addElement(new DayOfWeekRegion(this, ch, repeatCount, leftWinsTie));
                  break;
                }
              case 's':
                {
                  regions.addElement(new ZoneRegion(this, ch, repeatCount, leftWinsTie));
                  break;
                }
              case 'a':
                {
                  regions.addElement(new AnyCharRegion(this, ch, leftWinsTie));
                  break;
                }
              case 'E':
                {
                  regions.addElement(new EraRegion(this, ch, repeatCount, true));
                  break;
                }
              case 'm':
                {
                  regions.addElement(new MeridiemRegion(this, ch, repeatCount, leftWinsTie));
                  break;
                }
              case 'H':
                {
                  regions.addElement(new HourRegion(this, ch, repeatCount, leftWinsTie));
                  break;
                }
              case 'K':
                {
                  regions.addElement(new HourOfDayRegion(this, ch, repeatCount, leftWinsTie));
                  break;
                }
              case 'S':
                {
                  regions.addElement(new SecondRegion(this, ch, repeatCount, leftWinsTie));
                  break;
                }
              case 'h':
                {
                  regions.addElement(new MinuteRegion(this, ch, repeatCount, leftWinsTie));
                  break;
                }
              case 'y':
                {
                  regions.addElement(new DateRegion(this, ch, repeatCount, leftWinsTie));
                  break;
                }
              case 'w':
                {
                  regions.addElement(new YearRegion(this, ch, repeatCount, leftWinsTie));
                  break;
                }
              case 'M':
                {
                  regions.addElement(new MonthRegion(this, ch, repeatCount, leftWinsTie));
                  break;
                }
              case 'N':
                {
                  regions.addElement(new MonthRegion(this, ch, repeatCount, leftWinsTie));
                  break;
                }
              case 'D':
                {
                  regions.addElement(new DayOfYearRegion(this, ch, repeatCount, leftWinsTie));
                  break;
                }
              case 'F':
                {
                  regions.addElement(new DayRegion(this, ch, repeatCount, leftWinsTie));
                  break;
                }

              case 'z':
                {
                  regions.addElement(new WeekRegion(this, ch, repeatCount, leftWinsTie));
                  break;
                }

              case 'W':
                {
                  regions.addElement(new DayRegion(this, ch, repeatCount, leftWinsTie));
                  break;
                }
              case 'k':
                {
                  regions.addElement(new MillisRegion(this, ch, repeatCount, leftWinsTie));
                  break;
                }
            }
            break;
          }

        case '^':
          {
            this.anchorPos = this.regionStart(regions.size()) + literalCount - 1;
            break;
          }

        case '{':
          {
            leftWinsTie = true;
            break;
          }

        case '}':
          {
            leftWinsTie = false;
            break;
          }

        case '\'':
          {
            if (literalCount > 0)
            {
              regions.addElement(new LiteralRegion(this, literal));
            }
            literal.empty();
            FastStringBuffer fs = pat.parseLiteral('\'', true);
            literal.append(fs.value(), 0, fs.length());
            regions.addElement(new LiteralRegion(this, literal));
            literal.empty();
            literalCount = 0;
            break;
          }

        default:
          {
            literal.append(ch);
            ++literalCount;
            break;
          }
      }
    }

    if (literalCount > 0)
    {
      regions.addElement(new LiteralRegion(this, literal));
    }
  }

  private final int regionStart(int nRegion)
  {
    int pos = 0;

    if (nRegion >= regions.size())
    {
      nRegion = regions.size() - 1;
    }
    if (nRegion >= 0)
    {
      // base offset + length of this region
      ItemEditMaskRegion reg = (ItemEditMaskRegion) regions.elementAt(nRegion);
      pos = reg.position + reg.length;
    }

    return pos;
  }

  private final int nextEditable(int n)
  {
    int last = lastEditable;
    if (n >= last)
    {
      n = last;
    }
    if (n < 0)
    {
      n = 0;
    }
    // We are not on a literal?
    if (!isLiteral(n))
    {
      return n;
    }

    int down = n - 1;
    int up = n + 1;

    while (up < last || down >= 0)
    {
      if (up < last && !isLiteral(up))
      {
        return up;
      }
      if (down > 0 && !isLiteral(down))
      {
        return down;
      }
      ++up;
      --down;
    }

    return n;
  }

  private final void loadSeparators()
  {
    // get separators
    try
    {
      ResourceBundle bundle = ResourceBundle.getBundle(decodeString(""), locale);

      String[] s = bundle.getStringArray(decodeString(""));

      this.decimalChar = s[0].charAt(0);
      this.groupChar = s[1].charAt(0);
    }
    catch (MissingResourceException e)
    {
      // Resource info not found, default chars
      this.decimalChar = '.';
      this.groupChar = ',';

    }
  }

  /**
   * Shifts the characters left of the cursor one editable position to the left and clears the
   * cursor position.
   *
   * @return true if any character was moved.
   */
  protected boolean shiftLeft(ItemEditMaskState state)
  {
    StringBuffer text = state.text;
    int len = text.length();

    if (this.noMask)
    {
      return false;
    }

    short[] scanMap = new short[len];
    int i;
    for (i = 0; i < len; i++)
    {
      scanMap[i] = 0;
    }

    int start = state.cursor, dest;
    boolean found = false;

    if (start > this.lastEditable)
    {
      start = this.lastEditable;
    }

    while (start > 0)
    {
      // Back up to non-literal
      for (dest = start; dest > 0 && isLiteral(dest); dest--)
      {
        ;
      }
      if (dest <= 0 || text.charAt(dest) == this.promptChar)
      {
        break;
      }

      // find the editable position before it
      for (i = dest - 1; i >= 0 && isLiteral(i); i--)
      {
        ;
      }
      if (i < 0)
      {
        break;
      }
      if (!isValid(i, getCharAt(text, dest)))
      {
        return false;
      }
      scanMap[i] = (short) dest;

      found = true;
      // next start point, before this one
      start = dest - 1;
    }

    if (found)
    {
      for (i = 0; i < len; i++)
      {
        if (scanMap[i] != 0)
        {
          char put = getCharAt(text, scanMap[i]);
          setCharAt(state.text, i, put);
        }
      }
    }
    // clear the last position so operator can type into it
    start = state.cursor;
    if (start > this.lastEditable)
    {
      start = this.lastEditable;
    }
    text.setCharAt(start, this.promptChar);

    return found;
  }

  /**
   * answers whether the region at nRegion holds enough input. If not, the cursor is moved to where
   * input is missing.
   *
   * @param nRegion index of the region to test.
   * @return true if the region is complete.
   */
  private boolean isRegionComplete(ItemEditMaskState state, int nRegion)
  {
    StringBuffer text = state.text;
    ItemEditMaskRegion reg = (ItemEditMaskRegion) regions.elementAt(nRegion);
    if (reg instanceof LiteralRegion)
    {
      return true;
    }
    if (reg.alwaysComplete)
    {
      return true;
    }

    int avail = 0;
    // Count the prompt characters in the region
    for (int i = reg.position; i < reg.position + reg.length; i++)
    {
      if (text.charAt(i) == this.promptChar)
      {
        avail++;
        if (!reg.isOptional(i) && reg.minLength == 0)
        {
          state.cursor = i;
          return false;
        }
      }
    }

    if (avail == 0)
    {
      return true;
    }

    if (reg.length - avail >= reg.minLength)
    {
      return true;
    }
    // else, move the cursor and answer false, incomplete entry
    if (reg.rightAligned)
    {
      state.cursor = reg.position + reg.length - reg.minLength;
    }
    else
    {
      state.cursor = reg.position + (reg.minLength - avail);
    }

    return false;
  }

  private final Boolean parseBoolean(String s) throws InvalidFormatException
  {
    Variant result = new Variant();

    this.formatter.parse(s, result, 11);
    return result == null ? null : result.isNull() ? null : new Boolean(result.getBoolean());
  }

  private final String formatBoolean(Boolean bool)
  {
    try
    {
      Variant aVal = new Variant();
      if (bool != null)
      {
        aVal.setBoolean(bool.booleanValue());
      }
      else
      {
        aVal.setAssignedNull();
      }
      return this.formatter.format(aVal);
    }
    catch (Exception x)
    {
      x.printStackTrace(System.err);
      return null;
    }
  }

  // Parses the text with the prompt and escape characters set on the formatter for the call.
  private final String parseWithSpecials(String s, char unknown, char esc)
  {
    Object oldUnknown = null, oldEscape = null;

    Variant result = new Variant();

    if (unknown != '\uffff')
    {
      oldUnknown = this.formatter.setSpecialObject(1, new Character(unknown));
    }
    if (esc != '\uffff')
    {
      oldEscape = this.formatter.setSpecialObject(2, new Character(esc));
    }
    try
    {
      this.formatter.parse(s, result, 16);
    }
    catch (InvalidFormatException x)
    {
      result = null;
    }
    // Reset to the original values
    if (unknown != '\uffff')
    {
      this.formatter.setSpecialObject(1, oldUnknown);
    }
    if (esc != '\uffff')
    {
      this.formatter.setSpecialObject(2, oldEscape);
    }

    return result == null ? null : result.getString();
  }

  private final String formatWithSpecial(String s, char unknown)
  {
    Character old = null;

    if (unknown != '\uffff')
    {
      old = (Character) this.formatter.setSpecialObject(1, new Character(unknown));
    }

    Variant result = new Variant();
    result.setString(s);

    String val = this.formatter.format(result);

    // Reset to the original value
    if (unknown != '\uffff')
    {
      this.formatter.setSpecialObject(1, old);
    }

    return val;
  }

  private final Number parseNumber(String s, String numMask, ItemEditMaskState state)
  {
    Variant result = new Variant();
    result.setDouble(0.0d);

    this.formatter.setPattern(numMask);
    try
    {
      this.formatter.parse(s, result, 7);
    }
    catch (InvalidFormatException x)
    {
      result = null;
    }

    return result != null ? new Double(result.getDouble()) : null;
  }

  private final String formatNumberWith(double base, String numMask)
  {
    this.formatter.setPattern(numMask);

    Variant mTemp = new Variant();
    mTemp.setDouble(base);
    String wDat = this.formatter.format(mTemp);

    return wDat;
  }

  private final boolean parseInto(String aFormat, String cPattern, Variant tempResult, int type)
  {
    boolean succ = true;

    this.formatter.setPattern(cPattern);

    try
    {
      this.formatter.parse(aFormat, tempResult, type);
    }
    catch (InvalidFormatException x)
    {
      succ = false;
    }

    return succ;
  }

  private final String formatDate(Date wDt, String aPat)
  {
    this.formatter.setPattern(aPat);

    Variant mTemp = new Variant();

    switch (this.variantType)
    {
      case 14:
        mTemp.setTime(wDt.getTime());
        break;
      case 15:
        mTemp.setTimestamp(wDt.getTime());

        break;
      default:
        mTemp.setDate(new java.sql.Date(wDt.getTime()));
        break;
    }

    String wDat = this.formatter.format(mTemp);

    return wDat;
  }

  /**
   * Creates the edit state for the value of Variant v.
   *
   * @param v a Variant containing the data. If v is null, the edit buffer is set to the blank state.
   * @return an ItemEditMaskState containing state information describing the buffer contents.
   * @see ItemEditMaskState
   */
  public ItemEditMaskState prepare(Variant v)
  {
    if (this.anchorPos < 0)
    {
      this.anchorPos = 0;
    }
    this.atEnd = false;
    ItemEditMaskState result = this.noMask ? new ItemEditMaskState(0, 0) : new ItemEditMaskState(regionMap.length, this.anchorPos < 0 ? regionMap.length - 1 : this.anchorPos);

    new BufferInfo(result);
    // set the cursor on a non-literal position
    result.cursor = nextEditable(result.cursor);

    // Fill the buffer
    if (v == null || v.isNull())
    {
      fillBlank(result);
    }
    else
    {
      setValue(result, v);
    }

    return result;
  }

  /**
   * Returns the literal character at the position, or the prompt character if the position is not
   * in a literal region.
   *
   * @param argidx the position in the mask.
   */
  public char literalAt(int argidx)
  {
    ItemEditMaskRegion reg = regionAt(argidx);
    if (reg instanceof LiteralRegion)
    {
      return ((LiteralRegion) reg).literal.charAt(argidx - reg.position);
    }
    else
    {
      return this.promptChar;
    }
  }

  /**
   * answers whether the position is in a password text region.
   *
   * @param idx the position in the mask.
   */
  public boolean isPassword(int idx)
  {
    ItemEditMaskRegion reg = regionAt(idx);
    if (reg instanceof TextRegion)
    {
      return ((TextRegion) reg).password;
    }
    else
    {
      return false;
    }
  }

  public void deleteCharAt(StringBuffer text, int at, char value)
  {
    if (at < 0 || at > this.lastEditable)
    {
      return;
    }

    regionAt(at).deleteCharAt(text, at, value);
  }

  public boolean isLiteral(int pos)
  {
    return regionAt(pos).isLiteral(pos);
  }

  public char getCharAt(StringBuffer text, int dAt)
  {
    return regionAt(dAt).getCharAt(text, dAt);
  }

  public char setCharAt(StringBuffer text, int pos, char value)
  {
    if (pos >= 0 && pos <= lastEditable)
    {
      return regionAt(pos).setCharAt(text, pos, value);
    }
    else
    {
      return value;
    }
  }

  /** answer whether this position may be left blank. */
  public boolean isOptional(int pos)
  {
    if (this.noMask)
    {
      return true;
    }

    boolean opt = true;
    if (pos >= 0 && pos < this.lastEditable)
    {
      opt = regionAt(pos).isOptional(pos);
    }

    return opt;
  }

  /** answer whether this char value is valid at pos. */
  public boolean isValid(int pos, char value)
  {
    // Without a mask any character is accepted
    if (this.noMask)
    {
      return true;
    }

    if (pos >= 0 && pos <= lastEditable)
    {
      return regionAt(pos).isValid(pos, value);
    }
    else
    {
      return false;
    }
  }

  private ItemEditMaskRegion regionAt(int pos)
  {
    byte nRegion = this.noMask ? 0 : regionMap[pos];

    return (ItemEditMaskRegion) regions.elementAt(nRegion);
  }

  public void getFinalValue(ItemEditMaskState state, Variant value, int Type) throws InvalidFormatException
  {
    extractValue(state, value, Type);
  }

  /**
   * Stores the value of the edit buffer into the Variant, using the variant type of the mask.
   *
   * @param state the edit state to read.
   * @param value a Variant receiving the data value.
   */
  public void getFinalValue(ItemEditMaskState state, Variant value) throws InvalidFormatException
  {
    extractValue(state, value, this.variantType);
  }

  /** answer whether state.text is complete. */
  public boolean isComplete(ItemEditMaskState state)
  {
    for (int i = 0; i < regions.size(); i++)
    {
      if (!isRegionComplete(state, i))
      {
        return false;
      }
    }

    return true;
  }

  /**
   * Clears up to len editable positions of the buffer, starting at index.
   *
   * @param state the edit state to change.
   * @param index the first position to clear.
   * @param len the number of positions to go over.
   * @return true if any position was cleared.
   */
  public boolean delete(ItemEditMaskState state, int index, int len)
  {
    boolean used = false;
    if (index < 0)
    {
      index = 0;
    }
    for (int i = index; i <= this.lastEditable && len > 0; i++, len--)
    {
      if (!isLiteral(i))
      {
        if (!insertChar(state, i, this.promptChar, false))
        {
          this.deleteCharAt(state.text, i, this.promptChar);
        }
        updateLength(state.text);
        used = true;
      }
    }
    return used;
  }

  /**
   * Inserts a character into the edit buffer at the cursor.
   *
   * @param state the edit state to insert into.
   * @param ch char character to insert.
   * @return a boolean indicating whether the character was accepted.
   */
  public boolean insert(ItemEditMaskState state, char ch)
  {
    char replacement = ch;
    boolean result = false;

    if (state.cursor < 0)
    {
      state.cursor = 0;
    }
    // The decimal separator moves the typed digits up to the decimal point
    if (this.decimalPos > 0 && ch == this.decimalChar)
    {
      return rewindFill(state);
    }
    // Once at the end, further input shifts the buffer left
    else if (!this.noMask && (this.atEnd && state.cursor >= this.lastEditable))
    {
      shiftLeft(state);
      state.cursor = this.lastEditable;
    }
    else if (state.cursor >= this.lastEditable)
    {
      if (this.formatType == 2 || this.formatType == 1
          || (this.formatType == 4 && !isRegionComplete(state, regionMap[state.cursor])))
      {
        this.atEnd = true;
      }
    }

    if (insertChar(state, state.cursor, ch, true))
    {
      result = true;
    }
    else if (isValid(state.cursor, ch))
    {
      result = true;
      setCharAt(state.text, state.cursor, ch);
      moveCursor(state, 39);
    }
    else if (this.pendingLiteral == ch)
    {
      result = true;
      // The literal the cursor just passed over was typed
      this.pendingLiteral = '\0';
    }
    else if (this.pendingLiteral != ch)
    {
      // Accept typing of a later single-character literal and move past it
      for (int i = state.cursor; i <= lastEditable; i++)
      {
        if (isLiteral(i))
        {
          LiteralRegion reg = (LiteralRegion) regionAt(i);
          if (reg.length == 1)
          {
            if (ch == reg.literal.charAt(0))
            {
              result = true;
              state.cursor = i;
              moveCursor(state, 39);
              return true;
            }
            replacement = reg.literal.charAt(0);
          }
        }
      }
      result = false;
    }

    return result;
  }

  /**
   * Executes a cursor move command.
   *
   * @param state the edit state to execute the command against.
   * @param direction the move command.
   * @return true iff the cursor was placed on an editable position.
   * @see EditMask
   */
  public boolean move(ItemEditMaskState state, int direction)
  {
    this.atEnd = false;
    return moveCursor(state, direction);
  }

  public ItemEditMaskStr(String mask, VariantFormatter aFormat, int Type)
  {
    this(mask, aFormat, Type, null);
  }

  /**
   * Creates an edit mask.
   *
   * @param mask the pattern of the mask to apply. If null or empty, the pattern of the formatter is used.
   * @param aFormat the formatter to use. If null, a VariantFormatStr is created for the mask.
   * @param Type a Variant type. Below 1, the type of the formatter is used.
   * @param aLocale the locale. If null, the locale of the formatter is used.
   */
  public ItemEditMaskStr(String mask, VariantFormatter aFormat, int Type, Locale aLocale)
  {
    this.escapeChar = '\0';
    this.anchorPos = -1;
    this.pendingLiteral = '\0';
    this.trueMask = null;
    this.localized = false;
    this.regionMap = null;
    this.decimalPos = -1;
    this.lastEditable = 0;
    this.signIndex = -1;
    this.negativeSuffixRegion = -1;
    this.noMask = false;

    formatType = VariantFormatStr.formatTypeOf(Type);

    this.pattern = mask;
    variantType = Type;
    if (mask != null)
    {
      this.trueMask = formatType == 4 ? mask : VariantFormatStr.buildTrueFormatMask(mask);
    }
    if (aFormat == null)
    {
      this.formatter = new VariantFormatStr(this.trueMask, Type, aLocale);
      if (this.formatter == null)
      {
      }
    }
    else
    {
      this.formatter = aFormat;
    }

    this.locale = aLocale == null ? this.formatter.getLocale() : aLocale;

    this.pattern = mask == null || mask.length() == 0 ? this.formatter.getPattern() : mask;

    loadSeparators();

    this.trueMask = VariantFormatStr.buildTrueFormatMask(this.pattern);

    // Take the type from the formatter if the Type parameter is not an explicit choice
    this.variantType = Type < 1 ? this.formatter.getVariantType() : Type;

    formatType = VariantFormatStr.formatTypeOf(this.variantType);

    this.regions = new Vector(0);

    if (this.pattern == null || this.pattern.length() == 0)
    {
      this.noMask = true;
      this.regions.addElement(new BooleanRegion(this));
    }

    switch (formatType)
    {
      case 5: // boolean
        {
          addBooleanRegion();
          break;
        }
      case 4: // text
        {
          Character esc = (Character) this.formatter.getSpecialObject(2);
          char escIt = esc == null ? (char) 0 : esc.charValue();
          this.escapeChar = escIt == '\0' || escIt == TextFormat.NO_CHAR ? '\0' : escIt;

          Character unk = (Character) this.formatter.getSpecialObject(1);
          char unknown = unk == null ? '_' : unk.charValue();
          this.promptChar = unknown == '\0' || unknown == TextFormat.NO_CHAR ? '_' : unknown;
          this.localized = true;
          parseTextMask();
          break;
        }

      case 3: // date
        {
          parseDateMask();
          break;
        }
      case 1: // number
      case 2: // currency
        {
          this.localized = true;
          parseNumberMask();
          break;
        }

      default:
        return;

    }

    // all masks build the region map from the regions built above
    buildRegionMap();
  }

  private boolean insertChar(ItemEditMaskState state, int pos, char value, boolean isAssigning)
  {

    ItemEditMaskRegion targ = regionAt(pos);
    // Only sign positions are handled here
    if (!(targ instanceof SignRegion))
    {
      return false;
    }
    if (!isValid(pos, value))
    {
      if (isAssigning)
      {
        moveCursor(state, 39);
      }
      return false;
    }
    setCharAt(state.text, pos, value);
    // Set the same character in the other sign region
    int iter = 0, last = blankLength(state.text);
    while (iter < last)
    {
      ItemEditMaskRegion nextIn = regionAt(iter);
      if (nextIn != targ && nextIn instanceof SignRegion)
      {
        SignRegion mark = (SignRegion) nextIn;
        setCharAt(state.text, iter, value);
        break;
      }
      iter++;
    }
    if (isAssigning)
    {
      moveCursor(state, 39);
    }
    return true;
  }

  // Without a mask, the last editable position follows the buffer length
  int updateLength(StringBuffer text)
  {
    if (this.noMask)
    {
      this.lastEditable = text.length();
    }
    return this.lastEditable;
  }

  private int blankLength(StringBuffer text)
  {
    int len = noMask ? text.length() : regionMap.length;

    return len;
  }

  /**
   * Handles typing the decimal separator: moves the digits before the cursor so that they end at
   * the decimal point, then moves the cursor past the decimal point.
   *
   * @return true if digits were moved or the cursor moved.
   */
  private boolean rewindFill(ItemEditMaskState state)
  {
    StringBuffer text = state.text;
    int len = text.length();
    boolean invalid = false;

    if (state.cursor == this.decimalPos + 1)
    {
      return false;
    }

    short[] scanMap = new short[len];
    // copy of the buffer to read the moved digits from
    FastStringBuffer buffer = new FastStringBuffer(text.toString());

    int record, dest, start;
    for (record = 0; record < len; record++)
    {
      scanMap[record] = 0;
    }

    start = state.cursor == this.lastEditable ? this.lastEditable : state.cursor - 1;
    // Back up to non-literal
    while (start > 0 && isLiteral(start))
    {
      start--;
    }
    dest = this.decimalPos - 1;

    while (!(start < 0 || dest < 0 || (text.charAt(start) == this.promptChar)))
    {
      if (start == this.decimalPos)
      {
        dest++;
      }
      else
      {
        boolean destNum = this.regionAt(start) instanceof NumberRegion;
        boolean startNum = this.regionAt(dest) instanceof NumberRegion;
        // Skip positions that are not digits on either side
        if (!destNum)
        {
          if (startNum)
          {
            dest++;
          }
        }
        else if (!startNum)
        {
          start++;
        }
        else
        {
          if (!isValid(dest, getCharAt(text, start)))
          {
            break;
          }
          scanMap[dest] = (short) start;

          invalid = true;
        }
      }
      start--;
      dest--;
    }

    if (invalid)
    {
      for (record = 0; record < len; record++)
      {
        // clear the digit positions between the scan end and the decimal point
        if ((record >= start && record < this.decimalPos) || (record > this.decimalPos && record <= start))
        {
          ItemEditMaskRegion targ = regionAt(record);
          if (targ instanceof NumberRegion)
          {
            setCharAt(state.text, record, promptChar);
          }
        }

        if (scanMap[record] != 0)
        {
          char put = buffer.charAt(scanMap[record]);
          setCharAt(state.text, record, put);
          // clear the source position of the moved digit
          if (start < dest && scanMap[record] <= dest || (start > dest && scanMap[record] >= start))
          {
            setCharAt(state.text, scanMap[record], this.promptChar);
          }
        }
      }
    }

    state.cursor = this.decimalPos;
    return invalid | moveCursor(state, 39);
  }


  private static String decodeString(String s)
  {
    char[] c = s.toCharArray();
    int len = c.length;

    for (int i = 0; i < len; i++)
    {
      char enc = '!';
      switch (i % 5)
      {
        case 0:
          enc = 'U';
          break;
        case 1:
          enc = 'A';
          break;
        case 2:
          enc = 'U';
          break;
        case 3:
          enc = '~';
          break;
      }
      c[i] = (char) (c[i] ^ enc);
    }
    return new String(c);
  }
}

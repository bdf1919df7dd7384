/*
 * Describes how a data set is ordered: key column names, per-key descending flags,
 * case-insensitivity, uniqueness, a locale name, an optional index name and an options bit field.
 * Constructors either set option bits 1 (case-insensitive) and 2 (unique) from booleans, or take
 * options as given and read both booleans back from those bits. equals decides first by a shared
 * index name, then by directions, flags, options, key names without case and finally locale names.
 * The Locale object is not serialized and is rebuilt lazily from localeName.
 */
package com.borland.dx.dataset;

import com.borland.jb.util.FastStringBuffer;
import com.borland.jb.util.LocaleUtil;

import java.io.Serializable;
import java.util.Locale;

public class SortDescriptor
  implements Serializable
{
  private static final long serialVersionUID = 3L;
  /**
   * Bit field: 1 is case-insensitive, 2 is unique, 16 is sort-as-inserted, and isPrimary tests 2,
   * 4 and 8 together.
   */
  private int options;
  /**
   * Not serialized; getLocale rebuilds it from localeName on first use.
   */
  private transient Locale locale;
  private String localeName;
  private String[] keys;
  private boolean caseInsensitive;
  /**
   * Per-key flags parallel to keys; null means every key is ascending.
   */
  private boolean[] descending;
  private boolean unique;
  private String indexName;

  /**
   * With sort-as-inserted set, raises an error if the last key is descending; a null or empty
   * array passes.
   */
  final void validateSortAsInserted()
  {
    if (isSortAsInserted())
      if ((this.descending != null) && (this.descending.length > 0) && (this.descending[(this.descending.length - 1)]))
        DataSetException.raiseError111();
  }

  public final int getOptions()
  {
    return this.options;
  }

  /**
   * True only when bits 2, 4 and 8 are all set: options 0xF masks to 0xE and gives true, options 6
   * masks to 6 and gives false.
   */
  public final boolean isPrimary()
  {
    return (this.options & 0xE) == 14;
  }

  public final boolean isSortAsInserted()
  {
    return (this.options & 0x10) != 0;
  }

  /**
   * Returns null when no locale name is set, since no constructor sets locale directly.
   */
  public final Locale getLocale()
  {
    if ((this.locale == null) && (this.localeName != null))
      this.locale = LocaleUtil.getLocale(this.localeName);

    return this.locale;
  }

  /**
   * Writes a comma followed by true or false.
   */
  private final void appendFlag(FastStringBuffer paramFastStringBuffer, boolean paramBoolean)
  {
    paramFastStringBuffer.append(',');
    paramFastStringBuffer.append(paramBoolean ? Boolean.TRUE.toString() : Boolean.FALSE.toString());
  }

  /**
   * Keys are joined by '|' with a suffix after each descending one, followed by the two flags, the
   * locale name, the index name and the options in hex.
   */
  public String toString()
  {
    FastStringBuffer localFastStringBuffer = new FastStringBuffer();

    // Constructors replace null keys with an empty array, so this branch only applies if keys is
    // cleared some other way.
    if (this.keys == null)
      return "";

    for (int i = 0; i < this.keys.length; i++)
    {
      if (i > 0)
        localFastStringBuffer.append('|');

      localFastStringBuffer.append(this.keys[i]);

      if ((this.descending != null) && (this.descending.length > i) && (this.descending[i]))
        localFastStringBuffer.append(decodeString(""));
    }

    appendFlag(localFastStringBuffer, this.caseInsensitive);
    appendFlag(localFastStringBuffer, this.unique);
    localFastStringBuffer.append(',');
    localFastStringBuffer.append(this.localeName);
    localFastStringBuffer.append(',');
    localFastStringBuffer.append(this.indexName);
    localFastStringBuffer.append(Integer.toHexString(this.options));
    return localFastStringBuffer.toString();
  }

  /**
   * Arrays of different lengths return true here, so callers must compare lengths first, as equals
   * does through keyCount.
   */
  static final boolean keysEqualIgnoreCase(String[] paramArrayOfString1, String[] paramArrayOfString2)
  {
    if (paramArrayOfString1.length == paramArrayOfString2.length)
      for (int i = 0; i < paramArrayOfString1.length; i++)
        if (!paramArrayOfString1[i].equalsIgnoreCase(paramArrayOfString2[i]))
          return false;

    return true;
  }

  /**
   * Locale names match when both are null or empty, or both are identical references or equal
   * strings; if only this one is null, the other must equal the given locale's toString form (for
   * example en_US), or the default locale's when none is given; if only the other is null, the
   * result is false.
   */
  public final boolean equals(SortDescriptor paramSortDescriptor, Locale paramLocale)
  {
    // A non-empty index name on both sides decides equality at once, ignoring keys and flags.
    if (sameIndexName(paramSortDescriptor))
      return true;

    if ((!sameDirections(paramSortDescriptor)) || (this.caseInsensitive != paramSortDescriptor.caseInsensitive) || (this.unique != paramSortDescriptor.unique) || (keyCount() != paramSortDescriptor.keyCount()) || (this.options != paramSortDescriptor.options) || ((this.keys == null) != (paramSortDescriptor.keys == null)))
    {
      return false;
    }

    if (this.keys == null)
      return true;

    if (!keysEqualIgnoreCase(this.keys, paramSortDescriptor.keys))
      return false;

    if (((this.localeName == null) || (this.localeName.length() == 0)) && ((paramSortDescriptor.localeName == null) || (paramSortDescriptor.localeName.length() == 0)))
    {
      return true;
    }

    if (this.localeName == paramSortDescriptor.localeName)
      return true;

    if (this.localeName == null)
    {
      if (paramLocale == null)
        paramLocale = Locale.getDefault();

      return paramLocale.toString().equals(paramSortDescriptor.localeName);
    }

    if (paramSortDescriptor.localeName == null)
      return false;

    return this.localeName.equals(paramSortDescriptor.localeName);
  }

  /**
   * Matches when both are all descending, or both all ascending with a null or empty array
   * counting as ascending. Otherwise a null array on only one side fails, arrays of different
   * lengths are accepted, and equal-length arrays must match entry by entry.
   */
  private final boolean sameDirections(SortDescriptor paramSortDescriptor)
  {
    if ((isDescending()) && (paramSortDescriptor.isDescending()))
      return true;

    if ((isAllAscending()) && (paramSortDescriptor.isAllAscending()))
      return true;

    if ((this.descending == null) != (paramSortDescriptor.descending == null))
      return false;

    if ((this.descending == null) || (this.descending.length != paramSortDescriptor.descending.length))
      return true;

    for (int i = 0; i < this.descending.length; i++)
      if (this.descending[i] != paramSortDescriptor.descending[i])
        return false;

    return true;
  }

  /**
   * Both names must be non-null and non-empty; MatrixData.identifierEquals does the comparison.
   */
  final boolean sameIndexName(SortDescriptor paramSortDescriptor)
  {
    if ((this.indexName != null) && (paramSortDescriptor.indexName != null) && (this.indexName.length() > 0) && (paramSortDescriptor.indexName.length() > 0))
    {
      return MatrixData.identifierEquals(this.indexName, paramSortDescriptor.indexName);
    }

    return false;
  }

  /**
   * Passes a null locale, so a null locale name on this side is compared against the default
   * locale.
   */
  public final boolean equals(SortDescriptor paramSortDescriptor)
  {
    return equals(paramSortDescriptor, null);
  }

  public final String getIndexName()
  {
    return this.indexName;
  }

  public final boolean isUnique()
  {
    return this.unique;
  }

  public final String getLocaleName()
  {
    return this.localeName;
  }

  public final boolean isCaseInsensitive()
  {
    return this.caseInsensitive;
  }

  /**
   * Returns the stored array itself, so changes by the caller alter this descriptor; getKeys does
   * the same.
   */
  public final boolean[] getDescending()
  {
    return this.descending;
  }

  /**
   * A null array means ascending for every key; a non-null array must cover the index or
   * ArrayIndexOutOfBoundsException is thrown.
   */
  public final boolean isDescending(int paramInt)
  {
    return this.descending == null ? false : this.descending[paramInt];
  }

  /**
   * True for a null or empty array and for any array with no true entry.
   */
  private final boolean isAllAscending()
  {
    if ((this.descending != null) && (this.descending.length >= 1))
    {
      for (int i = 0; i < this.descending.length; i++)
        if (this.descending[i])
          return false;

      return true;
    }
    return true;
  }

  /**
   * True only for a non-empty array whose entries are all true, so a null array is all ascending
   * but not all descending.
   */
  public final boolean isDescending()
  {
    if ((this.descending != null) && (this.descending.length >= 1))
    {
      for (int i = 0; i < this.descending.length; i++)
        if (!this.descending[i])
          return false;

      return true;
    }
    return false;
  }

  public final String[] getKeys()
  {
    return this.keys;
  }

  public final int keyCount()
  {
    return this.keys == null ? 0 : this.keys.length;
  }

  /**
   * Shares the source's keys and descending arrays rather than copying them, then takes the
   * source's options so bits beyond 1 and 2 carry over.
   */
  public SortDescriptor(SortDescriptor paramSortDescriptor)
  {
    this(paramSortDescriptor.indexName, paramSortDescriptor.keys, paramSortDescriptor.descending, paramSortDescriptor.caseInsensitive, paramSortDescriptor.unique, paramSortDescriptor.localeName);
    this.options = paramSortDescriptor.options;
  }

  /**
   * Index name only: empty keys, no direction flags, both booleans false, no locale.
   */
  public SortDescriptor(String paramString)
  {
    this(paramString, new String[0], null, false, false, null);
  }

  public SortDescriptor(String[] paramArrayOfString)
  {
    this(paramArrayOfString, false, false);
  }

  /**
   * The first flag makes the sort case-insensitive; the second makes every key descending.
   */
  public SortDescriptor(String[] paramArrayOfString, boolean paramBoolean1, boolean paramBoolean2)
  {
    this(paramArrayOfString, paramBoolean1, paramBoolean2, null);
  }

  /**
   * One true entry per key: three keys give {true, true, true}.
   */
  static final boolean[] allTrueArray(String[] paramArrayOfString)
  {
    boolean[] arrayOfBoolean = new boolean[paramArrayOfString.length];
    for (int i = 0; i < paramArrayOfString.length; i++)
      arrayOfBoolean[i] = true;

    return arrayOfBoolean;
  }

  public SortDescriptor(String[] paramArrayOfString, boolean paramBoolean1, boolean paramBoolean2, String paramString)
  {
    // Unique is always false here; a descending request replaces the null array after this call
    // returns.
    this(null, paramArrayOfString, null, paramBoolean1, false, paramString);

    if (paramBoolean2)
      this.descending = allTrueArray(paramArrayOfString);
  }

  /**
   * Options start at 0 and gain 1 for case-insensitive and 2 for unique, so both flags give 3.
   * Null keys become an empty array.
   */
  public SortDescriptor(String paramString1, String[] paramArrayOfString, boolean[] paramArrayOfBoolean, boolean paramBoolean1, boolean paramBoolean2, String paramString2)
  {
    this.indexName = paramString1;
    this.keys = paramArrayOfString;
    this.caseInsensitive = paramBoolean1;
    this.descending = paramArrayOfBoolean;
    this.unique = paramBoolean2;
    this.localeName = paramString2;

    if (this.keys == null)
      this.keys = new String[0];

    if (this.caseInsensitive)
      this.options |= 1;

    if (this.unique)
      this.options |= 2;
  }

  public SortDescriptor(String paramString1, String[] paramArrayOfString, boolean[] paramArrayOfBoolean, String paramString2, int paramInt)
  {
    this.indexName = paramString1;
    this.keys = paramArrayOfString;
    this.localeName = paramString2;
    this.descending = paramArrayOfBoolean;

    if (this.keys == null)
      this.keys = new String[0];

    // Both booleans come from the given bits: options 0x13 give case-insensitive and unique, and
    // the sort-as-inserted bit stays in options.
    this.unique = ((paramInt & 0x2) != 0);
    this.caseInsensitive = ((paramInt & 0x1) != 0);
    this.options = paramInt;
  }

  SortDescriptor()
  {
    // Null keys reach the main constructor, which turns them into an empty array.
    this(null, false, false);
  }

  /**
   * XORs each character with a key that repeats every five positions; applying it twice restores
   * the input.
   */
  private static String decodeString(String paramString)
  {
    char[] arrayOfChar = paramString.toCharArray();

    for (int i = 0; i < arrayOfChar.length; i++) {
      char c;
      switch (i % 5) {
      case 0:
        c = '\n';
        break;
      case 1:
        c = '\001';
        break;
      case 2:
        c = '(';
        break;
      case 3:
        c = ']';
        break;
      default:
        c = '\030';
      }
      arrayOfChar[i] = (char)(arrayOfChar[i] ^ c);
    }

    return new String(arrayOfChar);
  }
}

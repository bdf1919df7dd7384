/*
 * Defines the unchecked exception used across the dataset package, carrying a numeric error code
 * and an optional chain of causes. Each static helper builds a message from Res.bundle and then
 * does one of three things: it throws through throwCoded when there is no cause, throws through
 * throwWrapped when there is a cause, or returns the exception for the caller to throw.
 * throwWrapped rethrows an incoming DataSetException unchanged, so an inner code is never buried
 * under an outer one. Listener registration reads and writes the static exceptionListeners field
 * of DataSet. printStackTrace prints a code header, this exception's trace, then the chained
 * traces.
 */
package com.borland.dx.dataset;

import com.borland.jb.util.ChainedException;
import com.borland.jb.util.EventMulticaster;
import com.borland.jb.util.ExceptionChain;

import java.io.IOException;
import java.io.PrintStream;
import java.sql.SQLException;

/**
 * Runtime exception class for dataset occurances.
 *
 */
public class DataSetException extends RuntimeException implements ChainedException {

  /**
   * Public error codes whose value matches the number in the name; callers compare getErrorCode()
   * against these to tell failures apart.
   */
  public static final int CODE_111 = 111;
  public static final int CODE_111_ALT = 111;
  public static final int CODE_110 = 110;
  public static final int CODE_109 = 109;
  public static final int CODE_108 = 108;
  public static final int CODE_107 = 107;
  public static final int CODE_106 = 106;
  public static final int CODE_105 = 105;
  public static final int CODE_104 = 104;
  public static final int CODE_103 = 103;
  public static final int CODE_102 = 102;
  public static final int CODE_101 = 101;
  public static final int CODE_100 = 100;
  public static final int CODE_99 = 99;
  public static final int CODE_98 = 98;
  public static final int CODE_97 = 97;
  public static final int CODE_96 = 96;
  public static final int CODE_95 = 95;
  public static final int CODE_94 = 94;
  public static final int CODE_93 = 93;
  public static final int CODE_92 = 92;
  public static final int CODE_91 = 91;
  public static final int CODE_90 = 90;
  public static final int CODE_89 = 89;
  public static final int CODE_88 = 88;
  public static final int CODE_87 = 87;
  public static final int CODE_86 = 86;
  public static final int CODE_85 = 85;
  public static final int CODE_84 = 84;
  public static final int CODE_83 = 83;
  public static final int CODE_82 = 82;
  public static final int CODE_81 = 81;
  public static final int CODE_80 = 80;
  public static final int CODE_79 = 79;
  public static final int CODE_78 = 78;
  public static final int CODE_77 = 77;
  public static final int CODE_76 = 76;
  public static final int CODE_75 = 75;
  public static final int CODE_74 = 74;
  public static final int CODE_73 = 73;
  public static final int CODE_72 = 72;
  public static final int CODE_71 = 71;
  public static final int CODE_70 = 70;
  public static final int CODE_69 = 69;
  public static final int CODE_68 = 68;
  public static final int CODE_67 = 67;
  public static final int CODE_66 = 66;
  public static final int CODE_65 = 65;
  public static final int CODE_64 = 64;
  public static final int CODE_63 = 63;
  public static final int CODE_62 = 62;
  public static final int CODE_61 = 61;
  public static final int CODE_60 = 60;
  /**
   * The numbering skips from 60 down to 51, and later there are no constants for 25 or 17.
   */
  public static final int CODE_51 = 51;
  public static final int CODE_50 = 50;
  public static final int CODE_49 = 49;
  public static final int CODE_48 = 48;
  public static final int CODE_47 = 47;
  public static final int CODE_46 = 46;
  public static final int CODE_45 = 45;
  public static final int CODE_44 = 44;
  public static final int CODE_43 = 43;
  public static final int CODE_42 = 42;
  public static final int CODE_41 = 41;
  public static final int CODE_40 = 40;
  public static final int CODE_39 = 39;
  public static final int CODE_38 = 38;
  public static final int CODE_37 = 37;
  public static final int CODE_36 = 36;
  public static final int CODE_35 = 35;
  public static final int CODE_34 = 34;
  public static final int CODE_33 = 33;
  public static final int CODE_32 = 32;
  public static final int CODE_31 = 31;
  public static final int CODE_30 = 30;
  public static final int CODE_29 = 29;
  public static final int CODE_28 = 28;
  public static final int CODE_27 = 27;
  public static final int CODE_26 = 26;
  public static final int CODE_24 = 24;
  public static final int CODE_23 = 23;
  public static final int CODE_22 = 22;
  public static final int CODE_21 = 21;
  public static final int CODE_20 = 20;
  public static final int CODE_19 = 19;
  public static final int CODE_18 = 18;
  public static final int CODE_16 = 16;
  public static final int CODE_15 = 15;
  public static final int CODE_14 = 14;
  public static final int CODE_13 = 13;
  public static final int CODE_12 = 12;
  public static final int CODE_11 = 11;
  public static final int CODE_10 = 10;
  public static final int CODE_9 = 9;
  public static final int CODE_8 = 8;
  public static final int CODE_7 = 7;
  public static final int CODE_6 = 6;
  public static final int CODE_5 = 5;
  public static final int CODE_4 = 4;
  public static final int CODE_3 = 3;
  public static final int CODE_2 = 2;
  public static final int CODE_1 = 1;
  public static final int CODE_0 = 0;

  /**
   * Only the single-argument constructor uses this value, so such exceptions report code 0, the
   * same value as CODE_0.
   */
  private static final int CODE_0_PRIVATE = 0;

  /**
   * The raiseError helpers are declared void but never return normally, since every path ends in a
   * throw; a caller that must return a value still needs a statement after the call to satisfy the
   * compiler.
   */
  static final void raiseError111() {
    throwCoded(CODE_111, Res.bundle.getString(70));
  }

  static final void raiseError110A() {
    throwCoded(CODE_110, Res.bundle.getString(138));
  }

  static final void raiseError110B() {
    throwCoded(CODE_110, Res.bundle.getString(137));
  }

  static final void raiseError109() {
    throwCoded(CODE_109, Res.bundle.getString(136));
  }

  /**
   * Both names are substituted into message 135, with the class name as the first argument.
   */
  public static final void invalidClass(String className, String dataName) {
    throwCoded(CODE_108, Res.bundle.format(135, className, dataName));
  }

  public static final void needsRecalc(String method) {
    throwCoded(CODE_107, Res.bundle.format(134, method));
  }

  /**
   * cls.getName() runs before anything is thrown, so a null cls raises a NullPointerException
   * instead of a DataSetException.
   */
  public static final void invalidClass(Class cls) {
    throwCoded(CODE_106, Res.bundle.format(68, cls.getName()));
  }

  public static final void deleteDuplicates() {
    throwCoded(CODE_105, Res.bundle.getString(68));
  }

  public static final void invalidStoreName(String errstr) {
    throwCoded(CODE_104, Res.bundle.format(127, errstr));
  }

  static final void raiseError102() {
    throwCoded(CODE_102, Res.bundle.getString(66));
  }

  public static final void readOnlyStore(String errstr) {
    throwCoded(CODE_101, Res.bundle.format(125, errstr));
  }

  static final void raiseError100() {
    throwCoded(CODE_100, Res.bundle.getString(124));
  }

  /**
   * throwException uses the cause's own message as this exception's text and keeps the cause in
   * the chain.
   */
  public static final void classNotFoundException(ClassNotFoundException cnfe) {
    throwException(CODE_99, cnfe);
  }

  public static final void unknownDetailName(String detailName) {
    throwCoded(CODE_98, Res.bundle.format(12, detailName));
  }

  public static final void noDatabaseOnResolver() {
    throwCoded(CODE_97, Res.bundle.getString(123));
  }

  public static final void needProcedureProvider() {
    throwCoded(CODE_96, Res.bundle.getString(122));
  }

  public static final void needQueryProvider() {
    throwCoded(CODE_95, Res.bundle.getString(121));
  }

  public static final void procedureInProcess() {
    throwCoded(CODE_94, Res.bundle.getString(25));
  }

  public static final void mismatchParamResult() {
    throwCoded(CODE_93, Res.bundle.getString(120));
  }

  public static final void wrongDatabase() {
    throwCoded(CODE_91, Res.bundle.getString(119));
  }

  static final void raiseError90() {
    throwCoded(CODE_90, Res.bundle.getString(118));
  }

  public static final void badProcedureProperties() {
    throwCoded(CODE_89, Res.bundle.getString(117));
  }

  /**
   * Returns instead of throwing, so callers write throw DataSetException.providerOwned() and the
   * compiler sees that control ends there.
   */
  public static final DataSetException providerOwned() {
    return new DataSetException(CODE_88, Res.bundle.getString(116));
  }

  /**
   * If e is already a DataSetException, throwWrapped rethrows it with its own code and message,
   * not CODE_87.
   */
  public static final void providerFailed(Exception e) {
    throwWrapped(CODE_87, Res.bundle.getString(115), e);
  }

  public static final void procedureFailed(Exception e) {
    throwWrapped(CODE_103, Res.bundle.getString(67), e);
  }

  public static final void queryFailed(Exception e) {
    throwWrapped(CODE_62, Res.bundle.getString(60), e);
  }

  /**
   * The mk prefix marks builders that hand back the exception with e chained, leaving the throw to
   * the caller.
   */
  public static final DataSetException mkUrlNotFoundInDesign(String url,
      Exception e) {
    return new DataSetException(CODE_85, Res.bundle.format(112, url), e);
  }

  public static final DataSetException mkUrlNotFound(String url, Exception e) {
    return new DataSetException(CODE_84, Res.bundle.format(111, url), e);
  }

  public static final void driverNotLoadedAtRuntime(String errstr) {
    throwCoded(CODE_83, Res.bundle.format(110, errstr));
  }

  public static final void driverNotLoadedInDesign(String errstr) {
    throwCoded(CODE_82, Res.bundle.format(109, errstr));
  }

  static final void raiseError81(Exception e) {
    throwWrapped(CODE_81, Res.bundle.getString(108), e);
  }

  public static final void connectionNotClosed(Exception e) {
    throwWrapped(CODE_80, Res.bundle.getString(104), e);
  }

  /**
   * Despite its name, colName is a Column; the message takes its column name and the data set's
   * table name.
   */
  static final void raiseError13(DataSet ds, Column colName) {
    throwCoded(CODE_13, Res.bundle.format(106, colName.getColumnName(),
                                     ds.getTableName()));
  }

  /**
   * The row number is formatted as a decimal string for message 100; raiseStringError71 shares
   * CODE_71 but uses message 89, so only the text tells the two apart.
   */
  static final void raiseColumnError71(Exception e, int row, Column column) {
    throwWrapped(CODE_71, Res.bundle.format(100, new String[] {Integer.toString(row), column.getColumnName()}), e);
  }

  static final void raiseError77(StorageDataSet ds) {
    // A null table name is replaced by an empty string before formatting; raiseError41 and
    // noWhereClause pass getTableName() through without this check.
    String tableName = ds.getTableName();
    throwCoded(CODE_77, Res.bundle.format(99, new String[] {tableName == null ? "" : tableName}));
  }

  static final void raiseError76(StorageDataSet ds) {
    String tableName = ds.getTableName();
    throwCoded(CODE_76, Res.bundle.format(98, new String[] {tableName == null ? "" : tableName}));
  }

  static final void raiseError75() {
    throwCoded(CODE_75, Res.bundle.getString(97));
  }

  public static final void nonExistentRowId() {
    throwCoded(CODE_74, Res.bundle.getString(96));
  }

  public static final void insufficientRowId() {
    throwCoded(CODE_73, Res.bundle.getString(95));
  }

  public static final void onePassInputStream(Column c) {
    throwCoded(CODE_72, Res.bundle.format(107, new String[] {c.getColumnName()}));
  }

  static final void raiseError41(DataSet dataSet) {
    throwCoded(CODE_41, Res.bundle.format(102, new String[] {dataSet.getTableName()}));
  }

  /**
   * No where clause defined for this dataSet
   * @param dataSet The dataSet
   */
  public static final void noWhereClause(DataSet dataSet) {
    throwCoded(CODE_40, Res.bundle.format(93, new String[] {dataSet.getTableName()}));
  }

  static final void raiseStringError71(Exception e, String columnName) {
    throwWrapped(CODE_71, Res.bundle.format(89, new String[] {columnName}), e);
  }

  static final void raiseError70() {
    throwCoded(CODE_70, Res.bundle.getString(88));
  }

  /**
   * Named after the JDK type it wraps; the message is ioe.getMessage(), which may be null, and the
   * IOException stays available through the exception chain.
   */
  public static final void IOException(IOException ioe) {
    throwException(CODE_79, ioe);
  }

  /**
   * Same pattern as IOException above, using CODE_66.
   */
  public static final void SQLException(SQLException se) {
    throwException(CODE_66, se);
  }

  static final void raiseError68() {
    throwCoded(CODE_68, Res.bundle.getString(87));
  }

  /**
   * invalidSQLType and invalidColumnType share CODE_49 and message 56, but the first passes one
   * argument (the SQL type number) while the second passes the type name and the column name.
   */
  public static final void invalidSQLType(int sqlType) {
    throwCoded(CODE_49, Res.bundle.format(56, new String[] {Integer.toString(sqlType)}));
  }

  public static final void invalidColumnType(Column column) {
    throwCoded(CODE_49, Res.bundle.format(56, new String[] {
                                     Variant.typeName(column.getDataType()),
                                     column.getColumnName()
    }));
  }

  public static final void noResultSet() {
    throwCoded(CODE_78, Res.bundle.getString(65));
  }

  public static final void missingMasterDataSet() {
    throwCoded(CODE_65, Res.bundle.getString(63));
  }

  public static final void notDatabaseResolver() {
    throwCoded(CODE_67, Res.bundle.getString(64));
  }

  static final void raiseError64() {
    throwCoded(CODE_64, Res.bundle.getString(62));
  }

  public static final void resolveFailed(Exception e) {
    throwWrapped(CODE_63, Res.bundle.getString(61), e);
  }

  public static final void notSortable() {
    throwCoded(CODE_48, Res.bundle.getString(55));
  }

  static final void raiseError46() {
    throwCoded(CODE_46, Res.bundle.getString(54));
  }

  public static final void connectionDescriptorNotSet() {
    throwCoded(CODE_45, Res.bundle.getString(50));
  }

  static final void raiseError92() {
    throwCoded(CODE_92, Res.bundle.getString(53));
  }

  static final void raiseError44() {
    throwCoded(CODE_44, Res.bundle.getString(52));
  }

  static final void raiseError35(String detail) {
    throwCoded(CODE_35, Res.bundle.format(49, detail));
  }

  public static final void dataSetNotOpen() {
    throwCoded(CODE_42, Res.bundle.getString(48));
  }

  static final void raiseError39() {
    throwCoded(CODE_39, Res.bundle.getString(47));
  }

  /**
   * The operation text is appended directly after the bundle string, not substituted into it;
   * noRowsAffected does the same with CODE_51.
   */
  public static final void multipleRowsAffected(String op) {
    throwCoded(CODE_38, Res.bundle.getString(41)+op);
  }

  public static final void noRowsAffected(String op) {
    throwCoded(CODE_51, Res.bundle.getString(42)+op);
  }

  static final void raiseError69() {
    throwCoded(CODE_69, Res.bundle.getString(37));
  }

  static final void raiseError37() {
    throwCoded(CODE_37, Res.bundle.getString(36));
  }

  static final void raiseError36() {
    throwCoded(CODE_36, Res.bundle.getString(35));
  }

  static final void raiseError34() {
    throwCoded(CODE_34, Res.bundle.getString(34));
  }

  static final void raiseError33() {
    throwCoded(CODE_33, Res.bundle.getString(33));
  }

  static final void raiseError32() {
    throwCoded(CODE_32, Res.bundle.getString(31));
  }

  static final void raiseError31() {
    throwCoded(CODE_31, Res.bundle.getString(30));
  }

  static final void raiseError30() {
    throwCoded(CODE_30, Res.bundle.getString(29));
  }

  static final void raiseError29() {
    throwCoded(CODE_29, Res.bundle.getString(28));
  }

  static final void raiseError28() {
    throwCoded(CODE_28, Res.bundle.getString(27));
  }

  static final void raiseError27(String param) {
    throwCoded(CODE_27, Res.bundle.format(26, param));
  }

  public static final void queryInProcess() {
    throwCoded(CODE_26, Res.bundle.getString(24));
  }

  static final void raiseError24() {
    throwCoded(CODE_24, Res.bundle.getString(22));
  }

  static final void raiseError23() {
    throwCoded(CODE_23, Res.bundle.getString(21));
  }

  public static final void transactionIsolationLevelNotSupported() {
    throwCoded(CODE_22, Res.bundle.getString(23));
  }

  static final void raiseError21() {
    throwCoded(CODE_21, Res.bundle.getString(20));
  }

  static final void raiseError20() {
    throwCoded(CODE_20, Res.bundle.getString(19));
  }

  /**
   * op becomes the whole message, with no bundle lookup.
   */
  static final void raiseError19(String op) {
    throwCoded(CODE_19, op);
  }

  public static final void dataSetHasNoTable() {
    throwCoded(CODE_18, Res.bundle.getString(17));
  }

  public static final void unrecognizedDataType() {
    throwCoded(CODE_16, Res.bundle.getString(16));
  }

  static final void raiseError15() {
    throwCoded(CODE_15, Res.bundle.getString(15));
  }

  static final void raiseError14() {
    throwCoded(CODE_14, Res.bundle.getString(14));
  }

  static final void raiseError12() {
    throwCoded(CODE_12, Res.bundle.getString(13));
  }

  static final void raiseError11() {
    throwCoded(CODE_11, Res.bundle.getString(32));
  }

  /**
   * unknownColumnName and unknownParamName both use message 11 but throw different codes, 10 and
   * 4, so callers must check the code to know which kind of name failed.
   */
  public static final void unknownColumnName(String column) {
    throwCoded(CODE_10, Res.bundle.format(11, column));
  }

  static final void raiseError9() {
    throwCoded(CODE_9, Res.bundle.getString(5));
  }

  public static final void noUpdatableColumns() {
    throwCoded(CODE_8, Res.bundle.getString(105));
  }

  static final void raiseError7() {
    throwCoded(CODE_7, Res.bundle.getString(4));
  }

  /**
   * All three counts are converted to strings for message 38, in the order jdbc, required,
   * provided.
   */
  public static final void parameterCountMismatch(int jdbc, int required, int provided) {
    throwCoded(CODE_6, Res.bundle.format(38,
                                    Integer.toString(jdbc),
                                    Integer.toString(required),
                                    Integer.toString(provided))
               );
  }

  public static final void mismatchedParameterFormat() {
    throwCoded(CODE_5, Res.bundle.getString(39));
  }

  public static final void unknownParamName(String name) {
    throwCoded(CODE_4, Res.bundle.format(11, name));
  }

  public static final void unexpectedEndOfQuery() {
    throwCoded(CODE_3, Res.bundle.getString(2));
  }

  public static final void notSelectQuery() {
    throwCoded(CODE_2, Res.bundle.getString(1));
  }

  public static final void badQueryProperties() {
    throwCoded(CODE_1, Res.bundle.getString(0));
  }

  /**
   * Listeners are kept in a static field of DataSet, so a single registration is shared by every
   * data set.
   */
  public static final EventMulticaster getExceptionListeners() {
    return DataSet.exceptionListeners;
  }

  /**
   * EventMulticaster.remove returns the updated multicaster, and the result is assigned back to
   * the shared field; addExceptionListener follows the same pattern.
   */
  public static final void removeExceptionListener(ExceptionListener l) {
    DataSet.exceptionListeners = EventMulticaster.remove(DataSet.exceptionListeners, l);
  }

  public static final void addExceptionListener(ExceptionListener l) {
    DataSet.exceptionListeners = EventMulticaster.add(DataSet.exceptionListeners, l);
  }

  /**
   * The base constructor; exceptionChain stays null, so printStackTrace prints no chained section.
   */
  public DataSetException(int code, String errstr) {
    super(errstr);
    this.errorCode = code;
  }

  /**
   * The single throw point for coded errors that have no cause.
   */
  private static final void throwCoded(int code, String errstr) {
    throw new DataSetException(code, errstr);
  }

  /**
   * Null unless one of the chaining constructors set it; printStackTrace checks for null before
   * printing chained traces.
   */
  protected ExceptionChain exceptionChain;
  protected int errorCode;

  // ChainedException implementation:
  public ExceptionChain getExceptionChain() {
    return this.exceptionChain;
  }

  public DataSetException(String errstr) {
    super(errstr);
    this.errorCode = CODE_0_PRIVATE;
  }

  /**
   * Starts a fresh chain with e as its first entry, after the two-argument constructor has set the
   * message and code.
   */
  public DataSetException(int code, String errstr, Throwable e) {
    this(code, errstr);
    this.exceptionChain = new ExceptionChain();
    this.exceptionChain.append(e);

  }

  /**
   * Stores the given chain object itself, so anything later appended to it through another
   * reference also appears here.
   */
  public DataSetException(int code, String errstr, ExceptionChain exceptionChain) {
    this(code, errstr);
    this.exceptionChain = exceptionChain;
  }

  static final void throwWithChain(int code, String errstr,
                                               ExceptionChain ec) {
    throw new DataSetException(code, errstr, ec);
  }

  /**
   * Passing an existing DataSetException straight through keeps its original code and message and
   * avoids wrapping one DataSetException inside another.
   */
  static final void throwWrapped(int code, String errstr, Throwable e) {
    if (e instanceof DataSetException) {
      throw (DataSetException) e;
    }
    throw new DataSetException(code, errstr, e);
  }

  /**
   * Uses e.getMessage() as the message; when the cause has none, the new exception's message is
   * null.
   */
  public static final void throwException(int code, Exception e) {
    throwWrapped(code, e.getMessage(), e);
  }

  /**
   * A catch-all helper: any non-DataSetException cause is chained under CODE_47 with the general
   * message 51.
   */
  public static final void throwExceptionChain(Throwable e) {
    throwWrapped(CODE_47, Res.bundle.getString(51), e);
  }

  public int getErrorCode() {
    return errorCode;
  }

  /**
   * Routes the no-argument form through the PrintStream overload, so the code header and chained
   * traces also reach System.err.
   */
  public void printStackTrace() {
    printStackTrace(System.err);
  }

  public void printStackTrace(PrintStream ps) {
    // The header shows the code modulo 1000, which keeps its last three digits; every code defined
    // here is below 1000 and prints unchanged, while for example 1042 would print as 42.
    ps.println(Res.bundle.format(69, getClass().getName(), Integer.toString(getErrorCode() % 1000)));
    // Both branches print this exception's own trace first; only when a chain exists are the
    // separator text 86 and the chained traces added.
    if (this.exceptionChain == null) {
      super.printStackTrace(ps);
    }
    else {
      super.printStackTrace(ps);
      ps.println(Res.bundle.getString(86));
      exceptionChain.printStackTrace(ps);
    }
  }
}

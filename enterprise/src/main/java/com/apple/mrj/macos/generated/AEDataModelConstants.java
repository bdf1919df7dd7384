/*
 * Names Apple Event descriptor types, attribute keywords, list factoring modes, event creation
 * values and array kinds as int constants for the static wrappers in AEDataModelFunctions and
 * AEInteractionFunctions. Most values pack the four characters shown in the trailing comment into
 * one big-endian int. Several names are aliases that share a value. The ints go straight into
 * native calls, so changing one changes what native code receives.
 */
package com.apple.mrj.macos.generated;

public interface AEDataModelConstants
{
    // Descriptor type constants
    public static final int TYPE_BOOLEAN = 1651470188;            // 'bool'
    /**
     * Packing example: 'TEXT' is bytes 0x54 0x45 0x58 0x54, and 0x54455854 is 1413830740.
     */
    public static final int TYPE_TEXT = 1413830740;               // 'TEXT'
    public static final int TYPE_INT16 = 1936224114;              // 'shor'
    public static final int TYPE_INT32 = 1819242087;              // 'long'
    public static final int TYPE_UINT32 = 1835100014;             // 'magn'
    public static final int TYPE_INT64 = 1668246896;              // 'comp'
    public static final int TYPE_FLOAT32 = 1936289383;            // 'sing'
    public static final int TYPE_FLOAT64 = 1685026146;            // 'doub'
    public static final int TYPE_FLOAT128 = 1818518124;           // 'ldbl'
    public static final int TYPE_DECIMAL = 1684366189;            // 'decm'
    /**
     * TYPE_SMALL_INT, TYPE_SHORT and TYPE_INT16 hold the same value, as do the other alias groups
     * below; a switch cannot use two of them as case labels because Java rejects duplicate case
     * constants.
     */
    public static final int TYPE_SMALL_INT = 1936224114;          // 'shor'
    public static final int TYPE_SHORT = 1936224114;              // 'shor'
    public static final int TYPE_INT = 1819242087;                // 'long'
    public static final int TYPE_LONG = 1819242087;               // 'long'
    public static final int TYPE_MAGNITUDE = 1835100014;          // 'magn'
    public static final int TYPE_COMP = 1668246896;               // 'comp'
    public static final int TYPE_SINGLE = 1936289383;             // 'sing'
    public static final int TYPE_SHORT_FLOAT = 1936289383;        // 'sing'
    public static final int TYPE_DOUBLE = 1685026146;             // 'doub'
    public static final int TYPE_LONG_FLOAT = 1685026146;         // 'doub'
    public static final int TYPE_EXTENDED = 1702392933;           // 'exte'
    public static final int TYPE_LIST = 1818850164;               // 'list'
    public static final int TYPE_RECORD = 1919247215;             // 'reco'
    public static final int TYPE_APPLE_EVENT = 1634039412;        // 'aevt'
    public static final int TYPE_EVENT_RECORD = 1702261347;       // 'evrc'
    public static final int TYPE_TRUE = 1953658213;               // 'true'
    public static final int TYPE_FALSE = 1717660787;              // 'fals'
    public static final int TYPE_ALIAS = 1634494835;              // 'alis'
    public static final int TYPE_ENUMERATED = 1701737837;         // 'enum'
    public static final int TYPE_TYPE = 1954115685;               // 'type'
    public static final int TYPE_APP_PARAMETERS = 1634758753;     // 'appa'
    public static final int TYPE_PROPERTY = 1886547824;           // 'prop'
    /**
     * The trailing space counts as a fourth byte (0x20), giving 0x66737320 = 1718842144; 'psn '
     * below is packed the same way.
     */
    public static final int TYPE_FSS = 1718842144;                // 'fss '
    public static final int TYPE_KEYWORD = 1801812343;            // 'keyw'
    public static final int TYPE_SECTION = 1936024436;            // 'sect'
    /**
     * Four '*' bytes, 0x2A2A2A2A, which is 707406378.
     */
    public static final int TYPE_WILDCARD = 707406378;            // '****'
    public static final int TYPE_SIGNATURE = 1936287598;          // 'sign'
    public static final int TYPE_QD_RECT = 1902408308;            // 'qdrt'
    public static final int TYPE_FIXED = 1718188132;              // 'fixd'
    public static final int TYPE_SESSION_ID = 1936943460;         // 'ssid'
    public static final int TYPE_TARGET_ID = 1952543335;          // 'targ'
    public static final int TYPE_PSN = 1886613024;                // 'psn '
    public static final int TYPE_KERNEL_PID = 1802529124;         // 'kpid'
    public static final int TYPE_DISPATCHER_ID = 1685287028;      // 'dspt'
    public static final int TYPE_NULL = 1853189228;               // 'null'

    // Event attribute keywords
    public static final int KEY_TRANSACTION_ID = 1953653102;      // 'tran'
    /**
     * Keywords are packed the same way as the type codes and passed wherever an int keyword
     * argument is taken.
     */
    public static final int KEY_RETURN_ID = 1920231780;           // 'rtid'
    public static final int KEY_EVENT_CLASS = 1702257516;         // 'evcl'
    public static final int KEY_EVENT_ID = 1702259044;            // 'evid'
    public static final int KEY_ADDRESS = 1633969266;             // 'addr'
    public static final int KEY_OPTIONAL_KEYWORD = 1869640811;    // 'optk'
    public static final int KEY_TIMEOUT = 1953066351;             // 'timo'
    public static final int KEY_INTERACT_LEVEL = 1768846437;      // 'inte'
    public static final int KEY_EVENT_SOURCE = 1702064739;        // 'esrc'
    public static final int KEY_MISSED_KEYWORD = 1835627379;      // 'miss'
    public static final int KEY_ORIGINAL_ADDRESS = 1718775661;    // 'from'

    // List factoring
    public static final int LIST_FACTOR_NONE = 0;
    public static final int LIST_FACTOR_TYPE = 4;
    public static final int LIST_FACTOR_TYPE_AND_SIZE = 8;

    // Event creation values
    public static final int AUTO_GENERATE_RETURN_ID = -1;
    /**
     * Together with AUTO_GENERATE_RETURN_ID above, this fills the returnID and transactionID
     * arguments of AECreateAppleEvent; returnID is a short, so the int -1 needs an explicit
     * (short) cast at the call because method arguments get no implicit narrowing, while
     * transactionID takes this int directly.
     */
    public static final int ANY_TRANSACTION_ID = 0;

    // Array kinds
    public static final int DATA_ARRAY = 0;
    /**
     * The kind values are not in declaration order: HANDLE_ARRAY is 2 and is declared last, so a
     * new kind must avoid every value from 0 to 4.
     */
    public static final int PACKED_ARRAY = 1;
    public static final int DESC_ARRAY = 3;
    public static final int KEY_DESC_ARRAY = 4;
    public static final int HANDLE_ARRAY = 2;
}

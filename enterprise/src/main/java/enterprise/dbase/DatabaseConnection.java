/*
 * Wraps a single JDBC Connection for the program's data store: it opens it from stored server,
 * user and password values, runs selects and parameterised updates, and builds table-definition
 * and insert statements from settings maps. Every statement method either reuses the open
 * connection or calls getConnection(), and each one calls disconnect(false) when it finishes, so
 * the connection is opened and closed again around each statement. The stored credentials and the
 * legacyMode flag set while connecting are the state shared between calls. When an update fails,
 * executeSQL queries the target table and compares its columns with the expected keys to report
 * which ones the table lacks. Every SQL fragment, table name and message text comes from
 * unscramble.
 */
package enterprise.dbase;

import enterprise.MainController;
import enterprise.SettingsMap;
import enterprise.gui.DatabaseErrorGUI;
import enterprise.handlers.ProjectConfig;
import enterprise.handlers.ZoomExporter;
import enterprise.log.LogManager;
import enterprise.zoom.ZoomSettings;
import enterprise.zoom.ZoomUtil;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Vector;

public class DatabaseConnection {
    /**
     * Public constant labels, each produced by unscramble when the class is loaded.
     */
    public static final String labelA = unscramble("");
    public static final String labelB = unscramble("");
    public static final String labelC = unscramble("");
    public static final String labelD = unscramble("");
    public static final String labelE = unscramble("");
    public static final String labelF = unscramble("");

    /**
     * Allow-list of keys for one record label in addMetaObject: any other key in that record's map
     * is removed before the insert.
     */
    public static String[] standardFields = new String[] {
        unscramble(""), unscramble(""),
        unscramble(""), unscramble(""),
        unscramble(""), unscramble(""), unscramble(""),
        unscramble(""),
        unscramble(""), unscramble(""),
        unscramble(""), unscramble(""),
        unscramble(""), unscramble(""), unscramble(""),
        unscramble("")
    };
    /**
     * Allow-list used the same way as standardFields, but for a different record label in
     * addMetaObject.
     */
    public static String[] hiddenFields = new String[] {
        unscramble(""), unscramble(""),
        unscramble(""), unscramble(""), unscramble(""),
        unscramble(""), unscramble(""), unscramble("")
    };
    /**
     * Third allow-list for addMetaObject, again keeping only the keys listed here for its label.
     */
    public static String[] ignoredFields = new String[] {
        unscramble(""), unscramble(""),
        unscramble(""), unscramble(""), unscramble(""),
        unscramble(""),
        unscramble(""), unscramble(""),
        unscramble(""),
        unscramble(""), unscramble(""),
        unscramble(""), unscramble(""),
        unscramble(""), unscramble(""), unscramble("")
    };
    /**
     * The open connection, or null between statements, since each statement method closes it
     * through disconnect(false).
     */
    public Connection connection;
    /**
     * Stored credentials that getConnection() reuses when called without arguments;
     * forgetDatabaseSettings blanks them.
     */
    private String serverUrl = "";
    private String userName = "";
    private String dbPassword = "";

    /**
     * Text of the most recent failure, set by disconnect, executeSelect, executeSelectTest and
     * executeSQL.
     */
    public String lastError;
    private String productName;
    /**
     * Read from the driver metadata on each successful connect; its value decides whether
     * legacyMode becomes 1.
     */
    private String productVersion;

    private static final int versionFlag = 1;
    /**
     * Set to 1 in getConnection when the server version matches one value, and nothing here resets
     * it to 0. The def*Table methods use it to choose the closing part of each table definition.
     */
    private int legacyMode = 0;

    /**
     * Set to false by executeSQL and isDefaultTablesCreated when they cannot connect or when a
     * statement fails.
     */
    boolean healthy = true;

    /**
     * With serverUrl set to "", the next getConnection() call takes the branch that defers to
     * MainController.getFirstConnection() instead of connecting directly.
     */
    public void forgetDatabaseSettings() {
        this.serverUrl = "";
        this.userName = "";
        this.dbPassword = "";
    }

    public String getDBpassword(){
        return dbPassword;
    }

    /**
     * Returns false only when close() throws; in that case connection keeps its old reference
     * because the null assignment is skipped. Calling it with connection already null just logs
     * and returns true.
     */
    public boolean disconnect(boolean showMessage) {
        try {
            if (connection != null)
                connection.close();
            // Clearing the field is what makes the next statement method reconnect through
            // getConnection().
            connection = null;
        } catch (Exception ex) {
            lastError = unscramble("") + ex.toString();
            MainController.printMessage(lastError);
            LogManager.getInstance().error(this, lastError, null);
            return false;
        }
        // The statement methods pass false, so the user-visible message appears only on an
        // explicit disconnect.
        if(showMessage)
            MainController.printMessage(unscramble(""),unscramble(""));
        LogManager.getInstance().log(unscramble(""),this,unscramble(""),null);
        return true;
    }

    /**
     * Null arguments keep the stored values, so getConnection(null,null,null) reconnects with
     * whatever was saved by the last call that supplied them.
     */
    public boolean getConnection(String serverUrl, String userName,
                                 String dbPassword) {
        if(serverUrl != null) this.serverUrl = serverUrl;
        if(userName != null) this.userName = userName;
        if(dbPassword != null) this.dbPassword = dbPassword;

        String _serverUrl=this.serverUrl;
        String _userName=this.userName;

        // With no stored server, the connection is left to MainController.getFirstConnection(),
        // and the result reports only whether this.connection is non-null afterwards.
        if ((this.serverUrl == null) || (this.userName == null) || (this.dbPassword == null) || (this.serverUrl.equals(""))) {
            MainController.getFirstConnection();
            if (connection!=null)
                return true;
            else return false;
        }
        try {
            // Loads and instantiates the driver class by name before asking DriverManager for a
            // connection.
            Class.forName(unscramble("")).newInstance();
            // The connection URL is a fixed prefix followed by the stored server string.
            connection = DriverManager.getConnection(unscramble("") + this.serverUrl,this.userName,this.dbPassword);

            DatabaseMetaData dbmd = connection.getMetaData();
            productName = dbmd.getDatabaseProductName();
            productVersion = dbmd.getDatabaseProductVersion();

            // legacyMode is switched on only on an exact, case-insensitive version match; other
            // versions leave it unchanged.
            if (productVersion.equalsIgnoreCase(unscramble("")))
                legacyMode = 1;

            LogManager.getInstance().log(unscramble(""), this,
                                         unscramble("") +
                                         this.serverUrl + unscramble("") +
                                         this.userName,
                                         null);
        } catch (Exception ex) {
            // On any failure, the error is shown and logged, MainController.disconnect() is
            // called, and the password held by MainController.database is blanked before returning
            // false.
            MainController.printMessage(unscramble(""));
            MainController.printMessage(ex.toString());
            MainController.disconnect();
            MainController.database.dbPassword = "";
            LogManager.getInstance().error(this, ex.toString());
            return false;
        }
        if (connection != null)
            return true;
        else return false;
    }

    /**
     * Reconnects using the stored credentials; every statement method calls it when connection is
     * null.
     */
    public boolean getConnection() {
        return getConnection(null,null,null);
    }

    /**
     * performs the sql select and returns the result
     * @param sql The text of the sql statement
     * @param labels Vector to be filled with the labels
     * @param records Vector to be filled with the records
     * @return true if successfull
     */
    public boolean executeSelect(String sql, Vector labels, Vector records) {
        // Sets MainController.ready before the query. If connection is null it connects first, and
        // returns false without touching labels or records when that fails.
        MainController.ready = true;
        if (connection == null) {
            if (!getConnection())
                return false;
        }
        try {
            // The caller's vectors are appended to, not cleared, so results add up if the same
            // vectors are reused.
            Statement statement = connection.createStatement();
            ResultSet results = statement.executeQuery(sql);

            ResultSetMetaData metaData = results.getMetaData();
            int columnCount = metaData.getColumnCount();

            if (results.getWarnings() != null)
                LogManager.getInstance().log(unscramble(""),
                    this,
                    results.getWarnings().getMessage());

            // labels receives column labels in result-set order, indexed from 1 as JDBC requires.
            for (int i = 1; i <= columnCount; i++)
                labels.addElement(metaData.getColumnLabel(i));

            while (results.next()) {
                // Each row becomes one Record holding, per column, the label, the value from
                // getObject and the java.sql.Types code.
                Record record = new Record();
                for (int i = 1; i <= columnCount; i++) {
                    int columnType = metaData.getColumnType(i);
                    record.add(metaData.getColumnLabel(i),results.getObject(i),columnType);
                }
                records.addElement(record);
            }

            results.close();
            statement.close();
            LogManager.getInstance().log(unscramble(""),this,
                                         "\n" + sql,
                                         null);

            // Closes the connection after a successful read, so the next statement reconnects.
            disconnect(false);
            return true;
        } catch (SQLException ex) {
            // On SQLException the error text is kept in lastError and logged with the SQL, and the
            // connection is closed. records may already hold the rows read before the failure.
            lastError = ex.toString();
            LogManager.getInstance().error(this,
                                           ex.toString(),
                                           "\n" + sql);
            disconnect(false);
            return false;
        }
    }


    // Same as executeSelect, but returns the column names instead of a success flag
    public Vector executeSelectTest(String sql, Vector labels, Vector records) {
        // Fills labels and records exactly as executeSelect does, but returns the raw column names
        // from getColumnName. An empty Vector is returned both on failure and for a result with no
        // columns.
        Vector sqlColumnsNames = new Vector();
        MainController.ready = true;
        if (connection == null)
            if (!getConnection())
                return new Vector();
        try {
            Statement statement = connection.createStatement();
            ResultSet results = statement.executeQuery(sql);

            ResultSetMetaData metaData = results.getMetaData();
            int columnCount = metaData.getColumnCount();

            if (results.getWarnings() != null)
                LogManager.getInstance().log(unscramble(""),
                    this,
                    results.getWarnings().getMessage());

            for (int i = 1; i <= columnCount; i++){
                labels.addElement(metaData.getColumnLabel(i));
                // Column names rather than labels, because executeSQL compares them with the keys
                // of the expected-settings map.
                sqlColumnsNames.add(metaData.getColumnName(i));
            }

            while (results.next()) {
                Record record = new Record();
                for (int i = 1; i <= columnCount; i++) {
                    int columnType = metaData.getColumnType(i);
                    record.add(metaData.getColumnLabel(i),results.getObject(i),columnType);
                }
                records.addElement(record);
            }

            results.close();
            statement.close();
            LogManager.getInstance().log(unscramble(""),this,"\n" + sql,null);

            disconnect(false);
            return sqlColumnsNames;
        } catch (SQLException ex) {
            lastError = ex.toString();
            LogManager.getInstance().error(this,ex.toString(), "\n" + sql);
            disconnect(false);
            return new Vector();
        }
    }

    /**
     * Runs one prepared statement with optional positional parameters and returns whether it
     * succeeded. On failure it also works out which expected columns the target table lacks.
     */
    public boolean executeSQL(String sql, Vector parameters) {
        // The local variable shadows the field; it is given the field's value inside the try.
        Connection connection;

        if (this.connection == null)
        {
            if (!getConnection())
            {
                MainController.printMessage(unscramble(""));
                healthy = false;
                return false;
            }
        }

        try {
            System.out.println(unscramble("") + sql);
            connection = this.connection;
            connection.clearWarnings();
            // Autocommit is on, so each statement is committed when it runs and nothing is kept
            // open between calls.
            connection.setAutoCommit(true);
            PreparedStatement statement = connection.prepareStatement(sql);
            if (parameters != null) {
                // JDBC parameter indexes start at 1, so element i-1 of the vector is bound to
                // placeholder i. For example, a two-element vector binds elements 0 and 1 to
                // placeholders 1 and 2.
                for (int i = 1; i <= parameters.size(); i++)
                    statement.setObject(i, parameters.elementAt(i - 1));
            }
            // Statements that start with one particular prefix are not passed to the debug output.
            if(!sql.startsWith(unscramble("")))
                ZoomUtil.debug(unscramble("") + sql,unscramble(""));

            statement.execute();
            statement.close();

            LogManager.getInstance().log(unscramble(""),this,"\n" + sql,null);

            // The connection is closed after every successful statement.
            disconnect(false);
            return true;
        } catch (SQLException ex) {
            lastError = ex.toString();
            // The table to inspect is named by the label of ZoomExporter.defaultSettings, and its
            // values map supplies the expected column keys.
            String sqlMapName = ZoomExporter.defaultSettings.label;
            Vector labels = new Vector();
            Vector records = new Vector();
            Vector missingColumns = new Vector();

            String testSQL = unscramble("") + sqlMapName + unscramble("");
            HashMap<String, String> testDbase = new HashMap<String, String>();
            HashMap testMap = ZoomExporter.defaultSettings.values;
            // This diagnostic select runs on the connection that is still open and closes it, so
            // the disconnect(false) further down finds connection already null.
            Vector sqlColumnsNames = executeSelectTest(testSQL, labels, records);
            // keySet is copied to an array so the keys can be walked by index alongside
            // testMap.size().
            Object[] keysToTest = testMap.keySet().toArray();
            // collect the expected columns that the table does not have
            for(int i = 0; i < testMap.size(); i++){
                // Matching uses equals, so a key must match a returned column name exactly, case
                // included.
                boolean exists = exists(sqlColumnsNames, keysToTest[i]);
                if (!exists){
                    missingColumns.add(keysToTest[i]);
                }
            }

            // An empty message means every expected key was found, so only the SQL error is shown.
            String message = printColumnsNames(missingColumns);
            // A dialog listing the absent columns appears only when the user has not cancelled,
            // the list is non-empty and the label equals one of three names. Otherwise the user
            // sees only the exception text, or nothing.
            if(MainController.canceled == true || message.length() == 0) {
                MainController.printMessage(ex.toString());
            } else if(ZoomExporter.defaultSettings.label.equalsIgnoreCase(unscramble("")) ||
                      ZoomExporter.defaultSettings.label.equalsIgnoreCase(unscramble("")) ||
                      ZoomExporter.defaultSettings.label.equalsIgnoreCase(unscramble(""))){
                DatabaseErrorGUI errorGUI = new DatabaseErrorGUI(MainController.mainFrame, unscramble(""), true);
                errorGUI.setSize(660, 300);
                errorGUI.setText(unscramble("") + ZoomExporter.defaultSettings.label + unscramble("") + message + unscramble("") + unscramble("") + unscramble("") + unscramble("") + unscramble(""));
                errorGUI.show();
            }
            // Whatever was shown, the failure is logged with the SQL, marked unhealthy and the
            // connection is closed before returning false.
            LogManager.getInstance().error(this, ex.toString(),"\n" + sql);
            healthy = false;
            disconnect(false);
            return false;
        }
    }

    /**
     * Converts the column array to a Vector, appends the testDbase keys that pass the condition,
     * and returns a new array. The array passed in is not modified.
     */
    private static String[] updateStringArray(HashMap<String, String> testDbase, String[] sqlColumnsNames){
        Vector sqlColumnsNamesVector = fromStringArrayToVector(sqlColumnsNames);
        Object[] tmpColumnsNames = testDbase.keySet().toArray();

        for (int i = 0; i < tmpColumnsNames.length; i++){
            if (!((String) tmpColumnsNames[i]).equalsIgnoreCase(unscramble("")) ||
                !((String) tmpColumnsNames[i]).equalsIgnoreCase(unscramble("")) ||
                !exists(sqlColumnsNamesVector, tmpColumnsNames[i])){
                sqlColumnsNamesVector.add(tmpColumnsNames[i]);
            }
        }
        sqlColumnsNames = fromVectorToStringArray(sqlColumnsNamesVector);
        return sqlColumnsNames;
    }

    /**
     * Copies the array element by element into a new Vector in the same order.
     */
    private static Vector fromStringArrayToVector(String[] sqlColumnsNames){
        Vector vector = new Vector();
        for(int i = 0; i < sqlColumnsNames.length; i++){
            vector.add(sqlColumnsNames[i]);
        }
        return vector;
    }

    /**
     * Copies a Vector back into a new String[]; every element must be a String or the cast throws
     * ClassCastException.
     */
    private static String[] fromVectorToStringArray(Vector sqlColumnsNames){
        String[] array = new String[sqlColumnsNames.size()];
        for(int i = 0; i < sqlColumnsNames.size(); i++){
            array[i] = (String) sqlColumnsNames.get(i);
        }
        return array;
    }

    /**
     * Linear search with equals, stopping at the first match; an empty vector gives false.
     */
    private static boolean exists(Vector vector, Object name){
        boolean exists = false;
        for(int i = 0; i < vector.size(); i++){
            if(vector.get(i).equals(name)){
               exists = true;
               break;
            }
        }
        return exists;
    }

    /**
     * Removes from defaultSettings.values every key found in sqlColumnsNames and returns the same
     * object, mutated. The keys are copied to an array first, so removing entries during the loop
     * is allowed.
     */
    private static ZoomSettings empty(ZoomSettings defaultSettings, Vector sqlColumnsNames){
        Object[] mapKeys = defaultSettings.values.keySet().toArray();
        for (int i = 0; i < mapKeys.length; i++){
            boolean exists = exists(sqlColumnsNames, mapKeys[i]);
            if (exists){
                defaultSettings.values.remove(mapKeys[i]);
            }
        }
    return defaultSettings;
    }

    /**
     * Same removal as the ZoomSettings overload, applied directly to a map, which is changed in
     * place and returned.
     */
    private static HashMap empty(HashMap testFields, Vector sqlColumnsNames){
        Object[] mapKeys = testFields.keySet().toArray();
        for (int i = 0; i < mapKeys.length; i++){
            boolean exists = exists(sqlColumnsNames, mapKeys[i]);
            if (exists){
                testFields.remove(mapKeys[i]);
            }
        }
    return testFields;
    }

    private static String printColumnsNames(Vector testFields){
        StringBuffer columnsNames = new StringBuffer();
        for(int i = 0; i < testFields.size(); i++){
            // Numbers entries from 1, one per line. For example, a vector of two names yields "1",
            // separator, first name, newline, then the same with "2". An empty vector yields "",
            // which executeSQL treats as nothing absent.
            columnsNames.append((i + 1) + unscramble("") + (String) testFields.get(i) + "\n");
        }
    return columnsNames.toString();
    }

    /**
     * Runs the statement only to see whether it succeeds. Unlike executeSQL it binds no parameters
     * and does no column check, and it sets healthy only when connecting fails.
     */
    public boolean isDefaultTablesCreated(String sql) {
        Connection connection;

        if (this.connection == null)
        {
            if (!getConnection())
            {
                MainController.printMessage(unscramble(""));
                healthy = false;
                return false;
            }
        }

        try {
            connection = this.connection;
            connection.clearWarnings();
            connection.setAutoCommit(true);
            PreparedStatement statement = connection.prepareStatement(sql);
            statement.execute();
            statement.close();

            LogManager.getInstance().log(unscramble(""),this,"\n" + sql,null);

            disconnect(false);
            return true;
        } catch (SQLException ex) {
            // A failing statement is logged and reported as false; healthy is left unchanged on
            // this path.
            LogManager.getInstance().error(this,ex.toString(),"\n" + sql);
            disconnect(false);
            return false;
        }
    }

    /**
     * Returns the id stored for the named object in table. If no row matches, it returns the next
     * free id from getTopId, so the result may be an id that has not been stored yet.
     */
    public String getObjectID(String table,String name) {
       // check if the object exist in the db
        if (connection == null) {
            if (!getConnection())
                return null;
         }

         // table and name are joined into the SQL text rather than bound as parameters.
         String sql = unscramble("") +
                       table + unscramble("") +
                       name +
                       unscramble("");
         Vector records = new Vector();
         Vector labels = new Vector();
         boolean ok;
         String id = null;
         // executeSelect closes the connection when it finishes, whether or not the query
         // succeeds.
         ok = executeSelect(sql, labels,records);

         if (!ok)
             return null;

         // Takes the value of the first cell of the first row as the id.
         if (records.size() > 0)
             id = String.valueOf(((Cell)(((Record)records.elementAt(0)).items.get(0))).value);
         else
            id = getTopId();

         // Blank results and one particular value both become null.
         if (id == null || id.equalsIgnoreCase(unscramble("")) ||id.length() <= 0)
            return null;
         else return id;
     }

     /**
      * Same lookup as getObjectID but without the getTopId fallback: returns null when no row
      * matches or the query fails.
      */
     public String getRealObjectID(String table,String name) {
        // check if the object exist in the db
         if (connection == null) {
             if (!getConnection())
                 return null;
          }

          String sql = unscramble("") +
                        table + unscramble("") +
                        name +
                        unscramble("");
          Vector records = new Vector();
          Vector labels = new Vector();
          boolean ok;
          String id = null;
          ok = executeSelect(sql, labels,records);

          if (!ok)
              return null;

          String realid;
          if (records.size() > 0)
              realid = String.valueOf(((Cell)(((Record)records.elementAt(0)).items.get(0))).value);
          else
             return null;

          return realid;
      }

    /**
     * Deletes rows where key equals value. value is bound as the single parameter; table and key
     * are written into the SQL text.
     */
    public boolean delete(String table,String key,String value) {
        Vector params = new Vector(1);
        String sql = unscramble("") + table + unscramble("") + key +  unscramble("");
        params.addElement(value);
        boolean ok = executeSQL(sql, params);

        // The failure is logged with the SQL and shown with the value and table before returning
        // false.
        if (!ok)
        {
                LogManager.getInstance().error(this,sql);
            MainController.printMessage(unscramble("") + value + unscramble("") + table);
            return false;
        }
        return true;
    }

    /**
     * Returns -1 when no connection can be opened but 0 when the query itself fails, so callers
     * can tell the two apart.
     */
    public int getCount() {
         if (connection == null) {
             if (!getConnection())
                 return -1;
          }

          String sql = unscramble("");
          Vector records = new Vector();
          Vector labels = new Vector();
          boolean ok;
          String count = "";
         ok = executeSelect(sql, labels,records);

          if (!ok)
              return 0;

 		// Keeps the first-column value of the last row read; with a single-row result that is the
 		// only value.
 		for (int i = 0; i < records.size(); i++)
 		{
 			Record record = (Record)records.elementAt(i);
 			count = String.valueOf(((Cell)record.items.get(0)).value);
 		}

          if (count == null || count.equalsIgnoreCase(unscramble("")) ||
    		count.length() <= 0)
    		count = "";

          // Integer.valueOf throws NumberFormatException for any text that is not a decimal int.
          return Integer.valueOf(count).intValue();
    }

    /**
     * Reads a numeric value and returns it plus one as a string, which serves as the next free id.
     * It returns "" when it cannot connect or the query fails.
     */
    public String getTopId(){
        if (connection == null) {
            if (!getConnection())
                return "";
         }

         String sql = unscramble("");
         Vector records = new Vector();
         Vector labels = new Vector();
         boolean ok;
         String id = "";
		ok = executeSelect(sql, labels,records);

         if (!ok)
	     return "";

		 // Only the last row's first cell is kept, as in getCount.
		 for (int i = 0; i < records.size(); i++)
		 {
			Record record = (Record)records.elementAt(i);
			id = String.valueOf(((Cell)record.items.get(0)).value);
		 }

         // No usable value counts as 0, so an empty result gives "1".
         if (id == null || id.equalsIgnoreCase(unscramble("")) ||
    			id.length() <= 0)
    		id = "0";
         int top = Integer.valueOf(id).intValue();

         // For example, a stored value of "41" returns "42".
         top ++;
         return String.valueOf(top);
    }

    /**
     * Same query handling as getTopId, but returns the value itself rather than value plus one.
     */
    public String getTopID(){
       if (connection == null) {
           if (!getConnection())
               return "";
        }

        String sql = unscramble("");
        Vector records = new Vector();
        Vector labels = new Vector();
        boolean ok;
        String id = "";
		ok = executeSelect(sql, labels,records);

        if (!ok)
	     return "";

		 for (int i = 0; i < records.size(); i++)
		 {
			Record record = (Record)records.elementAt(i);
			id = String.valueOf(((Cell)record.items.get(0)).value);
		 }

        if (id == null || id.equalsIgnoreCase(unscramble("")) ||
    			id.length() <= 0)
    		id = "0";

        int top = Integer.valueOf(id).intValue();

        top ++;
        // Incrementing and then subtracting one cancels out, so "41" returns "41". Parsing still
        // normalises the text, so "007" returns "7".
        return String.valueOf(top - 1);
     }

	/**
	 * Builds and runs a parameterised insert into the table named by record.label, using the
	 * entries of record.values as columns and values. It returns false when it cannot connect or
	 * the insert fails.
	 */
	public boolean addMetaObject(SettingsMap record,String sourceId)
	{
        if (connection == null) {
            if (!getConnection())
                return false;
        }
 		// This new map is replaced at once: map then refers to record.values itself, so every put
 		// and remove below also changes the caller's SettingsMap.
 		HashMap map = new HashMap();

		String label = record.label;
		map = record.values;
		// Adds sourceId under a fixed key. Where a key filter below applies, this entry is kept
		// only if its key is on that allow-list.
		map.put(unscramble(""),sourceId);

		if (label.equals(unscramble("")))
		{
			String base = (String)(map.get(unscramble("")));
			ZoomUtil.debug(unscramble("") + base,unscramble(""));
			// Drops the last four characters, for example "abcdefgh" becomes "abcd". The stored
			// value must be a String of at least four characters, otherwise the cast or substring
			// throws.
			map.put(unscramble(""),base.substring(0,base.length()-4));
		}

		if (label.equals(unscramble("")))
		{
			int minX = Integer.parseInt(map.get(unscramble("")).toString());
			// toHexString(...).substring(2) drops the first two hex digits and the result is
			// upper-cased. For example, 0x12ab34 gives "12ab34", which becomes "AB34", and -1
			// gives "ffffffff", which becomes "FFFFFF". A value below 16 has a one-digit hex form,
			// so substring(2) throws StringIndexOutOfBoundsException.
			map.put(unscramble(""),Integer.toHexString(minX).substring(2).toUpperCase());
			int minY = Integer.parseInt(map.get(unscramble("")).toString());
			int maxZ = Integer.parseInt(map.get(unscramble("")).toString());
			map.put(unscramble(""),Integer.toHexString(minY).substring(2).toUpperCase());
			map.put(unscramble(""),Integer.toHexString(maxZ).substring(2).toUpperCase());
		}
		if (label.equals(unscramble("")))
		{
			int minX = Integer.parseInt(map.get(unscramble("")).toString());
			int maxX = Integer.parseInt(map.get(unscramble("")).toString());
			// Same digit-dropping conversion as above, applied to the two values read for this
			// label.
			map.put(unscramble(""),Integer.toHexString(minX).substring(2).toUpperCase());
			map.put(unscramble(""),Integer.toHexString(maxX).substring(2).toUpperCase());
		}
        if (label.equals(unscramble("")))
        {
            // The keys are copied to an array so entries can be removed while looping; a key is
            // removed unless it appears in standardFields.
            Object[] keyObjs = map.keySet().toArray();
            for (int i=0;i<keyObjs.length;i++)
            {
                String keyStr = (String) keyObjs[i];
                boolean save = true;
                for (int j=0;j<standardFields.length;j++)
                {
                    if (keyStr.equals(standardFields[j]))
                    {
                        save = false;
                        break;
                    }
                }
                if (save)
                    map.remove(keyStr);
            }
        }
        // Same filtering for another label, keeping only keys that appear in hiddenFields.
        if (label.equals(unscramble("")))
        {
            Object[] keyObjs = map.keySet().toArray();
            for (int i=0;i<keyObjs.length;i++)
            {
                String keyStr = (String) keyObjs[i];
                boolean save = true;
                for (int j=0;j<hiddenFields.length;j++)
                {
                    if (keyStr.equals(hiddenFields[j]))
                    {
                        save = false;
                        break;
                    }
                }
                if (save)
                    map.remove(keyStr);
            }
        }
        // Same filtering for a third label, keeping only keys that appear in ignoredFields.
        if (label.equals(unscramble("")))
        {
            Object[] keyObjs = map.keySet().toArray();
            for (int i=0;i<keyObjs.length;i++)
            {
                String keyStr = (String) keyObjs[i];
                boolean save = true;
                for (int j=0;j<ignoredFields.length;j++)
                {
                    if (keyStr.equals(ignoredFields[j]))
                    {
                        save = false;
                        break;
                    }
                }
                if (save)
                    map.remove(keyStr);
            }
        }

		// makeKeys, makeValues and makeParams each walk keySet() of the same map, which is not
		// changed between the three calls. Their column list, placeholder count and parameter
		// order therefore line up.
		String keys = makeKeys(map);
		String values =makeValues(map);
		Vector parameters = makeParams(map);

 		// The table name comes from record.label and is written into the SQL text; the values
 		// travel as bound parameters.
 		String sql = unscramble("") + label +" "+ keys + unscramble("") + values;

 		boolean ok = executeSQL(sql, parameters);

 		if (!ok)
 			return false;

 		return true;
 	}

	/**
	 * Joins the keys with one separator and ends with a different closing piece. The map must not
	 * be empty, because the last step reads keyObjs[0] when there are no keys and throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private String makeKeys(HashMap map)
	{
		Object keyObjs[] = map.keySet().toArray();
 		String temp = "";
		int i;
 		for (i=0;i<keyObjs.length-1;i++)
 			temp += (String)keyObjs[i] + unscramble("");
 		// After the loop, i equals length-1, so this appends the final key with the closing piece
 		// instead of a separator.
 		temp += (String)keyObjs[i] + unscramble("");
 		return temp;
 	}

	/**
	 * Builds one piece per key, a repeated one for all but the last and a closing one at the end,
	 * so the number of placeholders matches the number of keys. It reads only how many keys there
	 * are, not their values.
	 */
	private String makeValues(HashMap map)
	{
		Object keyObjs[] = map.keySet().toArray();
 		String temp = "";
		int i;
 		for (i=0;i<keyObjs.length-1;i++)
 			temp += unscramble("");
 		temp += unscramble("");
 		return temp;
 	}

 	/**
 	 * Returns the map's values in keySet order, converted for binding as JDBC parameters.
 	 */
 	private Vector makeParams(HashMap map)
	{
		Object keyObjs[] = map.keySet().toArray();
		// The requested initial capacity is length-1, so an empty map makes the Vector constructor
		// throw IllegalArgumentException.
		Vector temp = new Vector(keyObjs.length-1);
		for (int i=0;i<keyObjs.length;i++)
		{
			Object val = map.get(keyObjs[i]);
                        // Booleans are bound as Integer 1 or 0.
                        if(val instanceof Boolean){
                            boolean val1 = (Boolean)(val);
                            if(val1 == true)
                                val = new Integer(1);
                            else
                                val = new Integer(0);
                        }
                        else {
                          // Values equal to either of two marker strings are sent as empty
                          // strings; null and all other values are passed through unchanged.
                          if ((val != null) && (val.equals(unscramble("")))) val = "";
                            if ((val != null) && (val.equals(unscramble("")))) val = "";
                        }
                                temp.addElement(val);
                }
		return temp;
	}

    /**
     * True only while a connection is open and all three stored settings equal the arguments. A
     * null argument gives false because equals(null) is false.
     */
    public boolean isConnected(String serverUrl, String userName,
                               String dbPassword) {

        if ( this.connection!=null &&
            this.userName.equals(userName) &&
            this.serverUrl.equals(serverUrl) &&
            this.dbPassword.equals(dbPassword)
           )
           return true;
        else return false;
    }

    public boolean isConnected(){
        if (this.connection!=null)
            return true;
        else return false;
    }

   /**
    * Runs the six table definitions in order and returns one appended status piece per table. A
    * failure does not stop the later statements.
    */
   public String createDefaultTables() {
       if (connection == null) {
           if (!getConnection())
               return "";
       }
       boolean ok;

       StringBuffer result = new StringBuffer();

       // The def*Table call runs before executeSQL. The first three of them reconnect if needed,
       // and executeSQL closes the connection after each statement.
       ok = executeSQL(defOTable(), null);
       if (ok) result.append(unscramble(""));
       else    result.append(unscramble(""));

       ok = executeSQL(defITable(), null);
       if (ok) result.append(unscramble(""));
       else    result.append(unscramble(""));

       ok = executeSQL(defVTable(),null);
       if (ok) result.append(unscramble(""));
       else result.append(unscramble(""));

       ok = executeSQL(defUserOTable(),null);
       if (ok) result.append(unscramble(""));
       else result.append(unscramble(""));

       ok = executeSQL(defUserVTable(),null);
       if (ok) result.append(unscramble(""));
       else result.append(unscramble(""));

       ok = executeSQL(defUserITable(),null);
       if (ok) result.append(unscramble(""));
       else result.append(unscramble(""));

       // By this point every executeSQL call has already closed the connection, so this call
       // normally finds connection null and only logs.
       disconnect(false);

       return result.toString();
  }

     /**
      * Connects before building the text because legacyMode, which chooses the closing part, is
      * set only while connecting. It returns "" when no connection can be opened.
      */
     public String defOTable() {
        String sql = "";

        if (connection == null) {
            if (!getConnection())
                return "";
        }

        sql = unscramble("")
              + unscramble("")
              + unscramble("")
              + unscramble("")
              + unscramble("")
              + unscramble("")
              + unscramble("")
              + unscramble("")
              + unscramble("")
              + unscramble("")
              + unscramble("")
              + unscramble("")
              + unscramble("")
              + unscramble("")
              + unscramble("")
              + unscramble("")
              + unscramble("");
        // The closing part of the statement depends on legacyMode.
        if (legacyMode==1)
            sql += unscramble("");
        else sql += unscramble("");

       return sql;
  }

  /**
   * Same pattern as defOTable: connect so legacyMode is current, concatenate fixed pieces, then
   * add the closing part chosen by legacyMode.
   */
  public String defITable() {
   String sql = "";

   if (connection == null) {
            if (!getConnection())
                return "";
   }

   sql = unscramble("")
         + unscramble("")
         + unscramble("")
         + unscramble("")
         + unscramble("")
         + unscramble("")
         + unscramble("")
         + unscramble("")
         + unscramble("");
  if (legacyMode==1)
      sql += unscramble("");
  else sql += unscramble("");

   return sql;
  }

  /**
   * Same construction as defOTable and defITable, with its own fixed column pieces.
   */
  public String defVTable() {
   String sql = "";

   if (connection == null) {
            if (!getConnection())
                return "";
   }

   sql = unscramble("")
         + unscramble("")
         + unscramble("")
         + unscramble("")
         + unscramble("")
         + unscramble("")
         + unscramble("")
         + unscramble("")
         + unscramble("")
         + unscramble("")
         + unscramble("")
         + unscramble("")
         + unscramble("")
         + unscramble("")
         + unscramble("")
         + unscramble("");
  if (legacyMode==1)
      sql += unscramble("");
  else sql += unscramble("");

   return sql;
  }

  /**
   * Adds one column per entry of userObjectTable, pairing tags.get(i) with types.get(i). types
   * must have at least as many entries as tags. Unlike the first three def methods, it does not
   * connect first, so it uses the current value of legacyMode.
   */
  public String defUserOTable() {
      ProjectConfig settings = MainController.eventHandler;
      String sql = "";
      int size = 0;
      sql = unscramble("") + unscramble("");

      for (int i=0;i<settings.userObjectTable.tags.size();i++)
      {
          sql += unscramble("") + settings.userObjectTable.tags.get(i)+
              " " + settings.userObjectTable.types.get(i);
      }
      if (legacyMode==1)
          sql += unscramble("");
      else sql += unscramble("");
      return sql;
  }

  /**
   * Same tag/type pairing as defUserOTable, using userImageTable after three fixed leading pieces.
   */
  public String defUserITable() {
      ProjectConfig settings = MainController.eventHandler;
      String sql = "";
      sql = unscramble("")
            + unscramble("")
            + unscramble("");
      for (int i=0;i<settings.userImageTable.tags.size();i++)
      {
          sql += unscramble("") + settings.userImageTable.tags.get(i)+
              " " + settings.userImageTable.types.get(i);
      }
      if (legacyMode==1)
          sql += unscramble("");
      else sql += unscramble("");
      return sql;
  }

  /**
   * Same tag/type pairing, using userViewTable after four fixed leading pieces.
   */
  public String defUserVTable() {
      ProjectConfig settings = MainController.eventHandler;
      String sql = "";
      sql = unscramble("")
            + unscramble("")
            + unscramble("")
            + unscramble("");
      for (int i=0;i<settings.userViewTable.tags.size();i++)
      {
          sql += unscramble("") + settings.userViewTable.tags.get(i)+
              " " + settings.userViewTable.types.get(i);
      }
      if (legacyMode==1)
          sql += unscramble("");
      else sql += unscramble("");
      return sql;

   }

  /**
   * Loads one object by topid and returns a three-entry map holding the object's SettingsMap and
   * the lists from getImages and getViews. It returns null when connecting, checkTables or the
   * select fails, or when no row matches.
   */
  public HashMap getTop(int topid){
      if (connection == null){
          if (!getConnection())
              return null;
      }

      if (!checkTables()) return null;

      String objectTable = unscramble("");
      String viewTable = unscramble("");
      ZoomSettings zs = new ZoomSettings();
          // new Integer throws NumberFormatException if the property is not a decimal int.
          int value = new Integer(MainController.getProperty(unscramble(""))).intValue();
      String sql = unscramble("") + objectTable;
      // The join with the view table is used only when its name is non-empty and the property is
      // positive; otherwise the query filters on topid alone. topid is written into the SQL text.
      if((viewTable != null && !viewTable.equals("")) && value > 0){
          sql += unscramble("")
             + viewTable + unscramble("")
             + objectTable + unscramble("")
             + topid + unscramble("")
             + viewTable + unscramble("")
             + topid;
      }else{
          sql += unscramble("")
      + objectTable + unscramble("")
      + topid;
      }

      Vector labels = new Vector();
      Vector records = new Vector();
      if (!executeSelect(sql,labels,records))
        return null;

        SettingsMap map;
        HashMap table = new HashMap();

        Record record;
        if (records.size()==0)
        {
            MainController.printMessage(unscramble("") + topid + unscramble(""));
            return null;
        }
        // Only the first row is used; each cell's name and value become one entry of the map.
        record = (Record) records.get(0);
        for (int i=0;i<record.size();i++)
          table.put(record.get(i).name,record.get(i).value);
        map = new SettingsMap(unscramble(""),"",table);
        // Each of these calls opens its own connection, since executeSelect closed the previous
        // one. A null result from either call is stored as a null entry.
        Vector imageRecs = getImages(topid);
        Vector viewRecs = getViews(topid);
         HashMap result = new HashMap(3);
         result.put(unscramble(""),map);
         result.put(unscramble(""),imageRecs);
         result.put(unscramble(""),viewRecs);
         return result;
      }

  public Vector getImages(int topid){
      if (connection == null){
        if (!getConnection())
            return null;
      }

     String imagesTable = unscramble("");
     String viewTable = unscramble("");
     if (!checkTables()) return null;

     int value = 0;
      Vector records = new Vector();
      Vector labels = new Vector();
          // Same property and parse rules as in getTop, choosing between the joined query and the
          // plain topid filter.
          value = new Integer(MainController.getProperty(unscramble(""))).intValue();
      String sql = unscramble("");
      sql += imagesTable;
      if((viewTable != null && !viewTable.equals("")) && value > 0){
          sql += unscramble("")
          + viewTable + unscramble("")
          + imagesTable + unscramble("")
          + topid + unscramble("")
          + viewTable + unscramble("")
          + topid
          + unscramble("")
          + unscramble("")
          + unscramble("")
          + viewTable + unscramble("");
      }else{
          sql += unscramble("")
          + topid;
      }
      // Returns null on failure and an empty Vector when no rows match, so callers can tell the
      // two apart.
      if (!executeSelect(sql,labels,records))
          return null;

     Vector imageList = new Vector();
     Record record;

     // Each row becomes its own SettingsMap of column name to value, in result order.
     for (int i=0;i<records.size();i++){
         record = (Record) records.elementAt(i);
         HashMap table = new HashMap();
         for (int j=0;j<record.size();j++)
             table.put(record.get(j).name,record.get(j).value);
         SettingsMap image = new SettingsMap(unscramble(""),"",table);
         imageList.add(image);
     }
     return imageList;
     }

     /**
      * Loads the view rows for topid in the same way getImages loads image rows, with null on
      * failure and one SettingsMap per row otherwise.
      */
     public Vector getViews(int topid){
        if (connection == null){
             if (!getConnection())
                 return null;
        }

       String viewTable = unscramble("");
       String viewsTable = unscramble("");
        if (!checkTables()) return null;

       int value = 0;
        Vector records = new Vector();
        Vector labels = new Vector();
             value = new Integer(MainController.getProperty(unscramble(""))).intValue();

        String sql = unscramble("");
        sql += viewTable;
        // The joined form adds further clauses that reference viewsTable; it is used only when
        // that name is non-empty and the property is positive.
        if((viewsTable != null && !viewsTable.equals("")) && value > 0){
            sql += unscramble("")
                + viewsTable + unscramble("")
                + viewTable + unscramble("")
                + topid + unscramble("")
                + viewsTable + unscramble("")
                + topid
                + unscramble("")
                + unscramble("")
                + unscramble("")
                + viewsTable + unscramble("")
                + unscramble("")
                + unscramble("")
                + viewsTable + unscramble("");
        }else{
            sql += unscramble("")
                + topid;
        }
      if (!executeSelect(sql,labels,records))
               return null;

       Vector viewList = new Vector();
       Record record;

       for (int i=0;i<records.size();i++){
           record = (Record) records.elementAt(i);
         HashMap table = new HashMap();
         for (int j=0;j<record.size();j++)
             table.put(record.get(j).name,record.get(j).value);
           SettingsMap view = new SettingsMap(unscramble(""),"",table);
           viewList.add(view);
         }
      return viewList;
    }

     /**
      * Returns false and logs an error if any of the three table names is null or empty. getTop,
      * getImages and getViews stop early in that case.
      */
     public boolean checkTables(){
         String objectTable = unscramble("");
         String imagesTable = unscramble("");
        String viewsTable = unscramble("");

        if ((objectTable==null) || (objectTable.equals("")) ||
            (imagesTable==null) || (imagesTable.equals("")) ||
            (viewsTable==null) || (viewsTable.equals(""))) {

            LogManager.getInstance().error(this,unscramble(""));
            return false;
        }
        return true;
    }

     /**
      * XORs each character with a key picked from a fixed five-value cycle by index mod 5. Because
      * XOR with the same key undoes itself, applying it twice returns the input. Empty input gives
      * an empty string.
      */
     private static String unscramble(String input){
         char[] array=input.toCharArray();
         int sz=array.length;
         int _key;
         for(int i=0; sz>i; i++){
             switch(i%5){
             case 0: _key=42; break;
             case 1: _key=51; break;
             case 2: _key=101; break;
             case 3: _key=41; break;
             default: _key=8; break;
             }
             // The cast back to char keeps the low 16 bits, which hold the whole XOR result
             // because both operands fit in a char.
             array[i]=(char)(array[i]^_key);
         }
         return new String(array);
     }
}

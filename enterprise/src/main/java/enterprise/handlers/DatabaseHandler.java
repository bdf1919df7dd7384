package enterprise.handlers;

/**
 * State of the database jobs that the dialogs set.
 */
public class DatabaseHandler {

  /** Set when the user chooses to go on after a database error (DatabaseErrorGUI). */
  public static boolean continueOnError = false;
}

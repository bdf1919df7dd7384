/*
 * Shows a modal ButtonDialog that asks for a database user name and password, built around a
 * UserNamePasswordPanel. invoke builds the dialog and shows it, and only when the result is 1 does
 * it have the panel write the entries back to the Database.
 */
package com.borland.jbcl.control;

import com.borland.dx.sql.dataset.Database;

import java.awt.Dimension;
import java.awt.Frame;
import java.io.Serializable;

public class UserNamePasswordDialog extends ButtonDialog implements Serializable
{
  protected UserNamePasswordPanel centerPanel = null;

  public UserNamePasswordDialog(Frame owner, String title, Database database)
  {
    super(owner, title, null, 9);
    super.setCenterPanel(centerPanel = new UserNamePasswordPanel(database));
    super.setEnterOK(true);
    centerPanel.setDatabase(database);
  }

  /**
   * Any failure while committing is dropped, so invoke still reports true.
   */
  void commitValue() {
    try {
      centerPanel.commit();
    }
    catch (Exception e) {
    }
  }

  public Dimension getPreferredSize()
  {
    Dimension dim = super.getPreferredSize();
    getInsets(); 
// Adds 60 pixels each way around the base preferred size.
dim.width += 60;
dim.height += 60;
    return dim;
  }

  public static boolean invoke(Frame owner, String title, Database database)
  {
    boolean constructedOwner = false;

    // Without an owner, a new invisible Frame is created, since the dialog needs a parent.
    if (owner == null) {
      constructedOwner = true;
      owner = new Frame();
    }
    // With no title, the connection URL is used.
    if (title == null)
      title = database.getConnection().getConnectionURL();

    UserNamePasswordDialog dlg = new UserNamePasswordDialog(owner, title, database);

    dlg.setVisible(true);
    boolean status = dlg.getResult() == 1;
    if (status)
      dlg.commitValue();
    return status;
  }
}

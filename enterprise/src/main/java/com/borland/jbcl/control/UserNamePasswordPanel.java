/*
 * An AWT form that edits the user name and password of a Database's ConnectionDescriptor. init
 * lays out two labelled text fields and fills the user name from the descriptor, so the descriptor
 * must be set before init runs. commit copies both fields into the descriptor and passes it back
 * to the database. A one-time focus listener skips the user name field when it is already filled
 * in.
 */
package com.borland.jbcl.control;

import com.borland.dx.dataset.DataSetException;
import com.borland.dx.sql.dataset.ConnectionDescriptor;
import com.borland.dx.sql.dataset.Database;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.Serializable;
import java.sql.SQLException;

import javax.swing.JComponent;

public class UserNamePasswordPanel extends JComponent implements FocusListener, Serializable
{
  ConnectionDescriptor connectionDescriptor;
  Database database;
  /**
   * Ensures the focus jump in focusGained happens only on the first focus.
   */
  boolean focusHandled ;

  TextField userNameField;
  TextField passwordField;

  public UserNamePasswordPanel() {
    try {
      init();
    }
    catch (Exception ex) {
    }
  }

  public UserNamePasswordPanel(Database database) {
    this.database = database;
    this.connectionDescriptor = database.getConnection();
    try {
      init();
    }
    catch (Exception ex) {
    }
  }

  public void setDatabase(Database database) {
    this.database = database;
    this.connectionDescriptor = database.getConnection();
  }

  /**
   * The labels and fields are placed in one column, on grid rows 1, 2, 3 and 5. A gridx of -1 is
   * GridBagConstraints.RELATIVE.
   */
  void init() {
    GridBagLayout g;
    this.setLayout(g = new GridBagLayout());
    GridBagConstraints gc = new GridBagConstraints();
    gc.gridx = 0;
    gc.gridy = 0;
    gc.gridwidth = 140;
    gc.fill = GridBagConstraints.HORIZONTAL;
    gc.weightx = 1.0;
    gc.insets = new Insets(0, 10, 0, 10);
    Label userNameLabel = new Label(Res.a.getString(71));
    userNameLabel.setAlignment(Label.LEFT);
    add(userNameLabel);
      gc.gridx = 0;
      gc.gridy = 1;
      gc.anchor = GridBagConstraints.SOUTHWEST;
      g.setConstraints(userNameLabel, gc);

      userNameField = new TextField("", 12);
    add(userNameField);
      gc.gridx = -1;
      gc.gridy = 2;
      gc.anchor = GridBagConstraints.WEST;
      g.setConstraints(userNameField, gc);

      userNameField.setText(connectionDescriptor.getUserName());
    Label passwordLabel = new Label(Res.a.getString(72));
    passwordLabel.setAlignment(Label.LEFT);
    add(passwordLabel);
      gc.gridx = 0;
      gc.gridy = 3;
      gc.anchor = GridBagConstraints.SOUTHWEST;
      g.setConstraints(passwordLabel, gc);

      passwordField = new TextField("", 12);
    add(passwordField);
      gc.gridy = 5;
      gc.anchor = GridBagConstraints.WEST;
      g.setConstraints(passwordField, gc);

      // Password characters are shown as '*'.
      passwordField.setEchoChar('*');

      userNameField.setEnabled(true);
      passwordField.setEnabled(true);

    focusHandled = false;
    userNameField.addFocusListener(this);
  }

  /**
   * Any exception from setConnection is dropped, so the descriptor may have changed even when the
   * connection was not replaced.
   */
  void commit() throws SQLException, DataSetException
  {
    connectionDescriptor.setUserName(userNameField.getText());
    connectionDescriptor.setPassword(passwordField.getText());

    try {
      database.setConnection(connectionDescriptor);
    } catch (Exception ex) {
    }
  }

  public void focusGained(FocusEvent e)
  {
    if (!focusHandled)
    {
      focusHandled = true;

      String user = userNameField.getText();

      // Only when a stored user name was filled in does focus move on to the password field.
      if (user != null && user.length() > 0)
      {
        passwordField.requestFocus();
      }
    }
  }

  public void focusLost(FocusEvent e) {}
}

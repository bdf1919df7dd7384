// Stand-in for JBCL's DataSetModel: reports a data set error for a component.
package com.borland.jbcl.model;

import com.borland.dx.dataset.DataSet;
import java.awt.Component;

public class DataSetModel {
  public static void handleException(DataSet dataSet, Component component, Exception e) {
    e.printStackTrace();
  }
}

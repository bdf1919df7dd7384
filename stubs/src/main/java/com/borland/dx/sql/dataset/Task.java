// Stand-in for DataExpress's Task: work that a TaskThread runs.
package com.borland.dx.sql.dataset;

public interface Task {
  void executeTask();
}

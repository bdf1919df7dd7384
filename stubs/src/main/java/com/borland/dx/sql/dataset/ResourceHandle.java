// Stand-in for DataExpress's ResourceHandle: a resource that can be released.
package com.borland.dx.sql.dataset;

public interface ResourceHandle {
  void release();
}

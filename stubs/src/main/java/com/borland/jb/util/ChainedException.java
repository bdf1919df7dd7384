// Stand-in for JBuilder's ChainedException: an exception that carries an ExceptionChain.
package com.borland.jb.util;

public interface ChainedException {
  ExceptionChain getExceptionChain();
}

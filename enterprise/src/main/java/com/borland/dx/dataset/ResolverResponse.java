/*
 * Lets a handler choose to skip or resolve, storing the choice as 2 or 3 in the inherited response
 * field.
 */
package com.borland.dx.dataset;

import com.borland.jb.util.ErrorResponse;

public class ResolverResponse extends ErrorResponse
{
  public final boolean isSkip()
  {
    return response == 2;
  }

  public final void skip()
  {
    response = 2;
  }

  public final boolean isResolve()
  {
    return response == 3;
  }

  public final void resolve()
  {
    response = 3;
  }

  // Defaults to resolving.
  public ResolverResponse()
  {
    response = 3;
  }
}

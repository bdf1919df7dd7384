// Stand-in for DataExpress's Coercer: converts values between column types.
package com.borland.dx.dataset;

public class Coercer {
}

// Stand-in for the product's licence record (enterprise.handlers2.LicenseInfo). The licence scheme is not in the
// recovered source and is not rebuilt: this stand-in accepts no serial and no code. It reports no edition (0), no
// kind (0) and no objects (0), and isValid is always false, so every licence check of the program stays closed.
package enterprise.handlers2;

import java.util.Vector;

public class LicenseInfo {
  private final String serial;

  public LicenseInfo(String serial, Vector codes) {
    this.serial = serial;
  }

  /** 1 freeware, 3 standard, 5 enterprise; the stand-in grants none. */
  public int getEdition() {
    return 0;
  }

  /** 1 demo, 2 campus; the stand-in grants none. */
  public int getKind() {
    return 0;
  }

  public String getSerial() {
    return serial;
  }

  /** -1 unlimited; the stand-in grants none. */
  public int getNumberOfObjects() {
    return 0;
  }

  public boolean isValid(String code) {
    return false;
  }
}

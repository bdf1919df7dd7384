// Stand-in for the product's serial decoder (enterprise.handlers2.LicenseCodec). The licence scheme is not in the
// recovered source and is not rebuilt: this stand-in accepts no serial. Valid serials decode to 50000..79999;
// decodeSerial always answers -1, outside that range, so MainController.checkCode refuses every serial.
package enterprise.handlers2;

public class LicenseCodec {
  public static int decodeSerial(String serial) {
    return -1;
  }
}

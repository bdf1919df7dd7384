/*
 * Thread that, when run, calls the static DesignerConnectionCache.shutDown if it was constructed
 * with a non-null cache; the cache reference serves only as that condition.
 */
package com.borland.dx.sql.dataset;

class ShutdownThread extends Thread {
  ShutdownThread(DesignerConnectionCache cache) {
    // The thread name comes from decipher.
    super(decipher(""));
    this.cache = cache;
  }

  public final void run() {
    if(this.cache != null)
      DesignerConnectionCache.shutDown();

  }

  DesignerConnectionCache cache;

    // XOR-decodes an obfuscated string literal.
    private static String decipher(String s) {
        // Each character is XORed with one of five constants picked by its index modulo 5, so
        // passing the result through again restores the input.
        char[] ac = s.toCharArray();
        for(int i = 0; i < ac.length; i++) {
            switch (i % 5) {
                case 0:
                    ac[i] ^= 97;
                    break;

                case 1:
                    ac[i] ^= 127;
                    break;

                case 2:
                    ac[i] ^= 89;
                    break;

                case 3:
                    ac[i] ^= 107;
                    break;

                default:
                    ac[i] ^= 90;
            }
        }

        return new String(ac);
    }
}

// Stand-in for the JPEG codec of the old JDK (com.sun.image.codec.jpeg, gone since Java 7): the quality setting.
package com.sun.image.codec.jpeg;

public class JPEGEncodeParam {

  float quality = 0.75f;

  /** quality from 0 (smallest) to 1 (best); the tables are always made for it. */
  public void setQuality(float quality, boolean forceBaseline) {
    // forceBaseline is ignored here. In the JDK codec it keeps the quantization tables within
    // baseline JPEG limits.
    this.quality = quality;
  }
}

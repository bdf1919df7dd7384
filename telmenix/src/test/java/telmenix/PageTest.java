package telmenix;

import static org.junit.Assert.*;

import org.junit.Test;

/** Page geometry and hit test; runs headless. */
public class PageTest {

  /** Scrambles x, y, w, h, angle as the desktop export writes a page's geometry code. */
  static String code(int key, int x, int y, int w, int h, int angle) {
    // Six digits per field. For x=100, y=50, w=200, h=150, angle 0 this gives
    // "010000005000020000015000000000" plus "0", 31 characters. A value of 1,000,000 or more after
    // scaling widens its field and shifts every later digit.
    String v = String.format("%06d%06d%06d%06d%06d0", x * 100, y * 100, w * 100, h * 100, angle * 1000);
    char seed = 'c';
    int[] mask = new int[v.length()];
    int s = 65535 - key;
    for (int i = 0; i < v.length(); i++) {
      // Each step feeds on the last state, so the whole mask depends on key. A code built with 13
      // therefore fails to decode with 29.
      int next = (int) (2891336453L * s) + seed;
      s = (next & 0xffff) << 16 | next >> 16;
      mask[i] = s & 0xf;
    }
    // Output length equals v's length: the seed comes first, and v's final '0' is never written.
    StringBuffer out = new StringBuffer().append(seed);
    for (int i = 1; i < v.length(); i++)
      out.append((char) (97 + (mask[i] + v.charAt(i - 1) & 0xf)));
    return out.toString();
  }

  @Test
  public void geometryDecodesAndHitTestFindsThePageUnderAPoint() {
    Page top = new Page(null, null, 0);
    Page inner = new Page(null, null, 1);
    Page marker = new Page(null, null, 10000);
    top.setName(code(13, 0, 0, 640, 480, 0));
    inner.setName(code(13, 100, 50, 200, 150, 0));
    marker.setName(code(13, 500, 400, 20, 20, 0));
    top.addChild(inner);
    top.addChild(marker);

    PageEvent decoded = new PageEvent();
    top.dispatch(13, decoded);
    assertTrue(decoded.value);
    assertEquals(100f, inner.x0, 0f);
    assertEquals(50f, inner.y0, 0f);
    // x2 = x + w and y2 = y + h: 100+200 and 50+150.
    assertEquals(300f, inner.x2, 0f);
    assertEquals(200f, inner.y2, 0f);

    // (150,100) lies inside inner's 100..300 by 50..200 box.
    assertSame(inner, top.hitTest(150, 100));
    // outside every page the marker with the nearest centre is hit
    assertSame(marker, top.hitTest(600, 50));

    // a code written for another edition key does not decode
    PageEvent other = new PageEvent();
    top.dispatch(29, other);
    assertFalse(other.value);
  }
}

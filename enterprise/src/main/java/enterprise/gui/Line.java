package enterprise.gui;

/**
 * Utility class to represent a line in 2D.
 */
class Line
{
  public final static int POSITIVE = 0; // Every point on line has positive distance to this object
  public final static int NEGATIVE = 1; // Every point on line has negative distance to this object
  public final static int ON_LINE = 2; // Every point on line has a distance that is zero to this object

  /**
   * COLLINEAR is never returned by classifyPoint.
   */
  public final static int COLLINEAR = 3; // (Only used by Line.classifySegment) Line and segment is collinear

  public float normalX; //kx
  public float normalY; //ky
  public float offset; //b

  /**
   * Builds the unit normal (dy, -dx) of the segment, so distances are in real units. For example,
   * the segment (0,0) to (2,0) gives normal (0,-1) and offset 0. A segment of zero length gives an
   * infinite scale and a NaN normal.
   */
  public Line(Segment segment)
  {
    // line = p + k * n

    float dx = segment.x2 - segment.x1;
    float dy = segment.y2 - segment.y1;
    double length = 1 / Math.sqrt(dx * dx + dy * dy);

    normalX = ( (float) (dy * length));
    normalY = ( (float) (-dx * length));
    offset = -(normalX * segment.x1 + normalY * segment.y1);
  }

  /**
   * Returns the signed distance from a point to this line.
   */
  public float signedDistanceTo(float x, float y)
  {
    return normalX * x + normalY * y + offset;
  }

  /**
   * Returns one of the POSITIVE, NEGATIVE, ON_LINE constants depending on the position
   * of the point relative to the line specified by this object.
   */
  public int classifyPoint(float x, float y)
  {
    float dist = signedDistanceTo(x, y);
    // The tolerance of 0.0001 stops rounding noise from putting points that lie on the line on one
    // side of it.
    if (Math.abs(dist) < 0.0001F)
    {
      return ON_LINE;
    }
    else if (dist > 0)
    {
      return POSITIVE;
    }
    else if (dist < 0)
    {
      return NEGATIVE;
    }
    else
    {
      // This is reached only for a NaN distance, which happens with a degenerate line.
      return -1;
    }
  }

  /**
   * Returns one of the POSITIVE, NEGATIVE, ON_LINE, COLLINEAR constants depending on the position
   * of the segment relative to the line specified by this object.
   */
  public int classifySegment(Segment seg)
  {
    int a = classifyPoint(seg.x1, seg.y1);
    int b = classifyPoint(seg.x2, seg.y2);
    /* Both of the segment's end points are on the line. */
    if (a == ON_LINE && b == ON_LINE)
    {
      return COLLINEAR;
    }
    /* The segment lies on the positive side of the line or one of the segment's endpoints
          is on the positive side and the other is on the line */
    else if ( (a == POSITIVE && b == POSITIVE) || (a == ON_LINE && b == POSITIVE) ||
             (a == POSITIVE && b == ON_LINE))
    {
      return POSITIVE;
    }
    /* The negative case is analogous */
    else if ( (a == NEGATIVE && b == NEGATIVE) || (a == ON_LINE && b == NEGATIVE) ||
             (a == NEGATIVE && b == ON_LINE))
    {
      return NEGATIVE;
    }
    /* One of the points is on the positive side and the other is on the negative side. */
    else
    {
      // In this case ON_LINE means the segment crosses the line.
      return ON_LINE;
    }
  }

  /**
   * Given a Segment, the result parameters pos and neg are filled with less than two
   * Segments, these Segments lie on the positive and negative side of the line
   * specified by this object.
   */
  public void splitSegment(Segment seg, Segment pos, Segment neg)
  {
    // Expects a segment whose ends lie on opposite sides of the line. With both distances zero, p
    // becomes NaN.
    float a = signedDistanceTo(seg.x1, seg.y1);
    float b = signedDistanceTo(seg.x2, seg.y2);
    // p is the fraction of the way along the segment at which it crosses the line. For distances 1
    // and 3, p is 0.25.
    double p = Math.abs(a) / (Math.abs(a) + Math.abs(b));
    float x3 = seg.x1 + ( (float) (p * (seg.x2 - seg.x1)));
    float y3 = seg.y1 + ( (float) (p * (seg.y2 - seg.y1)));

    // The start point of the segment stays on its own side, and the crossing point begins the
    // other half.
    if (a > 0)
    {
      pos.x1 = seg.x1;
      pos.y1 = seg.y1;
      pos.x2 = x3;
      pos.y2 = y3;

      neg.x1 = x3;
      neg.y1 = y3;
      neg.x2 = seg.x2;
      neg.y2 = seg.y2;
    }
    else
    {
      neg.x1 = seg.x1;
      neg.y1 = seg.y1;
      neg.x2 = x3;
      neg.y2 = y3;

      pos.x1 = x3;
      pos.y1 = y3;
      pos.x2 = seg.x2;
      pos.y2 = seg.y2;
    }
  }
}

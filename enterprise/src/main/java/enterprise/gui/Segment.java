/*
 * Holds a 2D line segment as two float endpoints and tests whether it crosses another segment.
 */
package enterprise.gui;

class Segment
{
  public float x1;
  public float y1;
  public float x2;
  public float y2;
  
  public Segment() {}
  
  public Segment(float x1, float y1, float x2, float y2)
  {
    this.x1 = x1;
    this.y1 = y1;
    this.x2 = x2;
    this.y2 = y2;
  }
  

  // Finds where this segment crosses seg's line and checks that point lies within seg
  public boolean intersectsWith(Segment seg)
  {
    Line l = new Line(seg);
    
    float dist1 = l.signedDistanceTo(x1, y1);
    float dist2 = l.signedDistanceTo(x2, y2);
    
    // This is the fraction along this segment where it meets seg's line, assuming the endpoints
    // lie on opposite sides; distances 2 and -6 give t = 0.25.
    double t = Math.abs(dist1) / (Math.abs(dist1) + Math.abs(dist2));
    
    float x = x1 + (float)(t * (x2 - x1));
    float y = y1 + (float)(t * (y2 - y1));
    
    float new_x_dist = seg.x2 - seg.x1;
    float new_y_dist = seg.y2 - seg.y1;
    // Projects the crossing point onto seg; a result from 0 to 1 means it falls between seg's
    // endpoints.
    float d = (new_x_dist * (x - seg.x1) + new_y_dist * (y - seg.y1)) / (new_x_dist * new_x_dist + new_y_dist * new_y_dist);
    
    if ((d >= 0.0D) && (d <= 1.0D)) { return true;
    }
    return false;
  }
}

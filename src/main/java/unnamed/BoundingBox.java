/*
 * Mutable rectangle given by its edges that tests overlap and grows to cover other boxes.
 */
package unnamed;

class BoundingBox
{

  BoundingBox(int left, int top, int right, int bottom)
  {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  boolean intersects(int left, int top, int right, int bottom)
  {
    // The comparisons are strict, so boxes that only share an edge, such as right 10 against left
    // 10, do not intersect.
    return (this.left < right) && (this.right > left) && (this.top < bottom) && (this.bottom > top);
  }

  void expandTo(int left, int top, int right, int bottom)
  {
    this.left = Math.min(this.left, left);
    this.top = Math.min(this.top, top);
    this.right = Math.max(this.right, right);
    this.bottom = Math.max(this.bottom, bottom);
  }

  public String toString()
  {
    // Prints left, top, width and height: box (5,5,15,25) gives "5 5 10 20".
    return left + " " + top + " " + (right - left) + " " + (bottom - top);
  }

  int left;
  int top;
  int right;
  int bottom;
}

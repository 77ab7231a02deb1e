/*
 * Evaluates Carlson's symmetric integral RF by duplication: each pass moves the three arguments
 * toward one another by adding the same term to each and quartering. Once they lie close to their
 * mean, a short series around that mean gives the result.
 */
package quanemex;

public class RF {

  static final double ERRTOL = 0.0025;
  static final double TINY = 1.0e-300;
  static final double BIG = 1.0e300;
  static final double THIRD = 1.0 / 3.0;
  static final double C1 = 1.0 / 24.0, C2 = 0.1, C3 = 3.0 / 44.0, C4 = 1.0 / 14.0;

  // Carlson's elliptic integral of the first kind RF(x, y, z)
  public static double rf(double x, double y, double z) {
    // NaN fails the >= test and is rejected like a negative value; a pair sum below TINY rejects
    // two or more zero arguments.
    if ( !(Math.min(Math.min(x, y), z) >= 0.0) ||
        (Math.min(Math.min(x + y, x + z), y + z) < TINY) ||
        (Math.max(Math.max(x, y), z) > BIG))
      throw new IllegalArgumentException("invalid arguments in rf");
    double xt = x, yt = y, zt = z;
    double sqrtx, sqrty, sqrtz, alamb, ave;
    double delx, dely, delz, e2, e3;
    while (true) {
      sqrtx = Math.sqrt(xt);
      sqrty = Math.sqrt(yt);
      sqrtz = Math.sqrt(zt);
      alamb = sqrtx * (sqrty + sqrtz) + sqrty * sqrtz;
      xt = 0.25 * (xt + alamb);
      yt = 0.25 * (yt + alamb);
      zt = 0.25 * (zt + alamb);
      ave = THIRD * (xt + yt + zt);
      delx = (ave - xt) / ave;
      dely = (ave - yt) / ave;
      delz = (ave - zt) / ave;
      // The loop ends once every argument is within ERRTOL of the mean, measured relative to it.
      if (Math.max(Math.max(Math.abs(delx), Math.abs(dely)), Math.abs(delz)) <=
          ERRTOL) break;
    }
    e2 = delx * dely - delz * delz;
    e3 = delx * dely * delz;
    return (1.0 + (C1 * e2 - C2 - C3 * e3) * e2 + C4 * e3) / Math.sqrt(ave);
  }
}

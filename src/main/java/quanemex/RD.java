/*
 * Computes Carlson's symmetric integral RD(x, y, z) by duplication. Each pass moves x, y and z to
 * a quarter of themselves plus a shared λ and adds one scaled term to sum. Passes continue until
 * all three lie within ERRTOL of their weighted mean, and a fifth-order series in those relative
 * deviations then completes the result.
 */
package quanemex;

public class RD {

  static final double ERRTOL = 0.05;
  static final double TINY = 1.0e-25;
  static final double BIG = 4.5e21;
// C1=3.0/14.0, C2=1.0/6.0, C3=9.0/22.0,
// C4=3.0/26.0, C5=.25*C3, C6=1.5*C4
  static final double C1 = 3.0 / 14.0, C2 = 1.0 / 6.0, C3 = 9.0 / 22.0;
  static final double C4 = 3.0 / 26.0, C5 = .25 * C3, C6 = 1.5 * C4;

  // Carlson's elliptic integral of the second kind RD(x, y, z)
  public static double rd(double x, double y, double z) {
    // Only x, y ≥ 0, with x + y and z at least TINY and no argument above BIG, are accepted;
    // anything else throws IllegalArgumentException.
    if ( (Math.min(x, y) < 0.0) || (Math.min(x + y, z) < TINY) ||
        (Math.max(Math.max(x, y), z) > BIG))
      throw new IllegalArgumentException("invalid arguments in rd");
    double xt = x, yt = y, zt = z;
    double sum = 0.0;
    double fac = 1.0;
    double sqrtx, sqrty, sqrtz, alamb, ave;
    double delx, dely, delz, ea, eb, ec, ed, ee;
    while (true) {
      sqrtx = Math.sqrt(xt);
      sqrty = Math.sqrt(yt);
      sqrtz = Math.sqrt(zt);
      alamb = sqrtx * (sqrty + sqrtz) + sqrty * sqrtz;
      sum += fac / (sqrtz * (zt + alamb));
      // fac quarters on each pass along with the arguments, so later sum terms and the final
      // series carry the matching scale.
      fac = 0.25 * fac;
      xt = 0.25 * (xt + alamb);
      yt = 0.25 * (yt + alamb);
      zt = 0.25 * (zt + alamb);
      // z counts three times in the mean, matching its heavier exponent in RD's integrand, which
      // is why the weight is 1/5.
      ave = 0.2 * (xt + yt + 3.0 * zt);
      delx = (ave - xt) / ave;
      dely = (ave - yt) / ave;
      delz = (ave - zt) / ave;
      // Deviations shrink about fourfold per pass, so the loop ends after a few iterations.
      if (Math.max(Math.max(Math.abs(delx), Math.abs(dely)), Math.abs(delz)) <=
          ERRTOL) break;
    }
    ea = delx * dely;
    eb = delz * delz;
    ec = ea - eb;
    ed = ea - 6.0 * eb;
    ee = ed + ec + ec;
    return 3.0 * sum +
        fac * (1.0 + ed * (-C1 + C5 * ed - C6 * delz * ee) +
               delz * (C2 * ee + delz * (-C3 * ec + delz * C4 * ea))) /
        (ave * Math.sqrt(ave));
  }
}

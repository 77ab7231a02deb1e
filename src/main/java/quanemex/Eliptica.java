package quanemex;

public class Eliptica {
  public Eliptica() {
  }

  // Incomplete elliptic integral of the second kind E(phi, k), via Carlson's RF and RD
  public static double segunda(double phi, double ak) {
    double c = Math.cos(phi);
    double s = Math.sin(phi);
    // The product (1 - s*ak)(1 + s*ak) is 1 - (k sin phi)^2; if |k sin phi| > 1 it goes negative
    // and RD throws.
    return s * (RF.rf(c * c, (1.0 - s * ak) * (1.0 + s * ak), 1.0) -
                (s * ak) *
                (s * ak) * RD.rd(c * c, (1.0 - s * ak) * (1.0 + s * ak), 1.0) / 3.0);
  }

  // Incomplete elliptic integral of the first kind F(phi, k), via Carlson's RF
  public static double primera(double phi, double ak) {
    double c = Math.cos(phi);
    double s = Math.sin(phi);
    return s * (RF.rf(c * c, (1.0 - s * ak) * (1.0 + s * ak), 1.0));
  }
}

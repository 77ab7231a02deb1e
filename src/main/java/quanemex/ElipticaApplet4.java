/*
 * Shows, for a position x/L, the value 2E(φ, k) − F(φ, k) with k = 1/√2 and sin²φ = x/L, drawn in
 * red at the top centre of the applet. The position comes from the text field, which the
 * horizontal scrollbar can also set. Moving the scrollbar only rewrites the field. Pressing
 * Calcular computes the value, stores it in res and repaints. res is the state shared between the
 * button handler and paint.
 */
package quanemex;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

public class ElipticaApplet4
    extends Applet {
  Panel bevelPanel2 = new Panel();
  Label label1 = new Label();
  TextField textPosicion = new TextField();
  Panel bevelPanel4 = new Panel();
  Panel bevelPanel5 = new Panel();
  Button btnCalcular = new Button();
  FlowLayout flowLayout1 = new FlowLayout();
  FlowLayout flowLayout2 = new FlowLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  /**
   * Value that paint shows before the first calculation.
   */
  double res = .6704;
  Scrollbar sbPosicion = new Scrollbar();
  BorderLayout borderLayout1 = new BorderLayout();

  public void init() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    // WIDTH and HEIGHT must be integer applet parameters; otherwise parseInt throws, init catches
    // and prints it, and the rest of the layout is never built.
    int ancho = Integer.parseInt(getParameter("WIDTH"));
    int alto = Integer.parseInt(getParameter("HEIGHT"));
    sbPosicion.setOrientation(Scrollbar.HORIZONTAL);
    // With the default AWT scrollbar range (maximum 100, visible amount 10), the value runs from 0
    // to 90, so 45 maps to 0.5 in the handler below, matching the field's initial text.
    sbPosicion.setValue(45);
    sbPosicion.addAdjustmentListener(new SbPosicionListener());
    setSize(new Dimension(ancho, alto));
    bevelPanel2.setBackground(Color.lightGray);
    bevelPanel2.setLayout(borderLayout1);
    setBackground(Color.lightGray);
    label1.setText("Posición (x/L)");
    textPosicion.setText("0.5");
    textPosicion.setColumns(4);
    bevelPanel4.setLayout(flowLayout2);
    bevelPanel5.setBackground(Color.gray);
    bevelPanel5.setLayout(flowLayout1);
    btnCalcular.setFont(new Font("Dialog", Font.BOLD, 14));
    btnCalcular.setLabel("Calcular");
    flowLayout1.setVgap(1);
    flowLayout2.setAlignment(FlowLayout.RIGHT);
    flowLayout2.setVgap(1);
    btnCalcular.addActionListener(new BtnCalcularListener());
    this.setLayout(borderLayout2);
    add(bevelPanel2, BorderLayout.SOUTH);
    bevelPanel2.add(bevelPanel4, BorderLayout.WEST);
    bevelPanel4.add(label1, null);
    bevelPanel4.add(textPosicion, null);
    bevelPanel2.add(bevelPanel5, BorderLayout.EAST);
    bevelPanel5.add(btnCalcular, null);
    bevelPanel2.add(sbPosicion, BorderLayout.CENTER);
    this.setBackground(Color.white);
  }

  class SbPosicionListener
      implements AdjustmentListener {
    public void adjustmentValueChanged(AdjustmentEvent e) {
      sbPosicion_adjustmentValueChanged(e);
    }
  }

  class BtnCalcularListener
      implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      btnCalcular_actionPerformed(e);
    }
  }

  void btnCalcular_actionPerformed(ActionEvent e) {
    // Non-numeric text makes valueOf throw NumberFormatException; values outside 0..1 make sqrt or
    // asin yield NaN, which Math.round in paint turns into 0.0 on screen.
    double x = Double.valueOf(textPosicion.getText()).doubleValue();
    // angle whose squared sine equals the relative position x/L
    double angulo = Math.asin(Math.sqrt(x));
    // Example: x = 0.5 gives a square root of 0.7071 and angulo = π/4; both integrals use modulus
    // k = 1/√2.
    res = 2 * Eliptica.segunda(angulo, 1 / Math.sqrt(2)) -
        Eliptica.primera(angulo, 1 / Math.sqrt(2));
    repaint();
  }

  public void paint(Graphics g) {
    int wAncho = this.getSize().width;
    g.setColor(Color.red);
    Font oldFont = g.getFont();
    Font fuente = new Font("Times", Font.PLAIN, 24);
    g.setFont(fuente);
    // Rounds to four decimals: 0.67041 scales to 6704 and divides back to 0.6704. A baseline one
    // font height down keeps the text inside the top edge.
    String texto = String.valueOf((double) Math.round(res * 10000) / 10000);
    g.drawString(texto, wAncho / 2 - g.getFontMetrics().stringWidth(texto) / 2,
                 g.getFontMetrics().getHeight());
    g.setFont(oldFont);
  }

  void sbPosicion_adjustmentValueChanged(AdjustmentEvent e) {
    // Dividing by 90 maps the scrollbar range onto 0..1, for example 45 to 0.5. Rounding keeps two
    // decimals, and nothing is calculated until the button is pressed.
    double valor = (double) sbPosicion.getValue() / 90;
    textPosicion.setText(String.valueOf( (double) Math.round(valor * 100) / 100));
  }
}

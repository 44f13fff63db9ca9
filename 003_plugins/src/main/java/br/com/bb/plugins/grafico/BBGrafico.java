/*
 * Draws a chart inside an AWT component from a list of data series, as grouped bars, stacked bars,
 * lines, a bar and line mix, or a pie, with an optional pseudo-3D depth offset. Series are added
 * with adicionarSerie. On each paint, ajustarValoresMaximoMinimo first recomputes the axis ranges
 * and tick steps whenever they are marked stale. Paint then lays out titles, margins and legend,
 * stores the plot origin, plot size and the pixel-per-unit scales multX and multY in fields, and
 * calls the axis and chart drawers, which all read that shared state. Mouse movement maps the
 * pointer height back to a Y value for the tooltip text, and resizing rescales the fonts.
 */
package br.com.bb.plugins.grafico;

import java.awt.Color;
import java.awt.FontMetrics;
import java.util.Calendar;

public class BBGrafico extends java.awt.Component implements java.awt.event.MouseMotionListener,
        java.awt.event.ComponentListener, ToolTipText
{
    /**
     * Background poller that checks the pointer every 250 ms. Once the pointer has rested for two
     * polls inside the plot area of a non-pie chart, it fills labelValorY with the Y value under
     * the pointer and shows it near the pointer; any movement hides the label again on the next
     * poll.
     */
    private static class ToolTip extends Thread implements java.awt.event.MouseMotionListener
    {
        /**
         * Last pointer position reported by mouseMoved; it stays null until the first move, and
         * the poll does nothing while it is null.
         */
        java.awt.Point ponto;
        /**
         * Loop flag for run. Because run clears it on entry, only a true value written after the
         * thread has started ends the loop.
         */
        boolean indicadorParar;
        /**
         * Number of polls since the last pointer movement. mouseMoved resets it to 0, which hides
         * the label on the next poll because the count is then 1.
         */
        int contadorParado;
        final BBGrafico reference;

        private ToolTip(BBGrafico newReference)
        {
            super();
            reference = newReference;
            contadorParado = 0;
        }

        public void mouseDragged(java.awt.event.MouseEvent evento)
        {
        }

        public void mouseMoved(java.awt.event.MouseEvent evento)
        {
            // Written from the event thread and read by the poller without synchronisation, so the
            // poller sees the new point on a later poll.
            contadorParado = 0;
            ponto = evento.getPoint();
        }

        public void run()
        {
            // Each pass sleeps, then decides whether the label should be shown or hidden, so the
            // label can change state at most about four times a second.
            indicadorParar = false;
            while (!indicadorParar)
            {
                try
                {
                    // An interruption or any other throwable from sleep is swallowed, so the loop
                    // simply goes on polling.
                    sleep(250);
                }
                catch (Throwable e)
                {
                }
                // Pie charts have no Y scale, so for them the poll changes nothing, neither the
                // counter nor the label.
                if (reference.getTipo() != BBGrafico.TIPO_PIZZA)
                {
                    contadorParado++;
                    // At the second quiet poll, about 500 ms, the label is placed. Because of the
                    // isVisible test it is positioned only once per rest and not moved on later
                    // quiet polls.
                    if (contadorParado >= 2 && !reference.getLabelValorY().isVisible()
                            && ponto != null)
                    {
                        // Strict bounds test against the plot rectangle, whose bottom-left corner
                        // is baseGrafico and whose width and height are tamanhoGrafico. Points
                        // exactly on the border count as outside.
                        if (ponto.x > reference.getBaseGrafico().x
                                && ponto.x < reference.getBaseGrafico().x
                                        + reference.getTamanhoGrafico().x
                                && ponto.y < reference.getBaseGrafico().y
                                && ponto.y > reference.getBaseGrafico().y
                                        - reference.getTamanhoGrafico().y)
                        {
                            // Reverses the Y mapping the drawers use. Example: base y 300, pointer
                            // y 200, multY 2 and axis minimum 0 give 100 / 2 + 0 = 50. multY is a
                            // double, so the division is not integer division.
                            int altura = reference.getBaseGrafico().y - ponto.y;
                            double valorY = altura / reference.multY
                                    + reference.getEixoY().getValorMinimo();
                            reference.getLabelValorY().setBackground(reference.getCorFundo());
                            String texto = reference.formatar(valorY, reference.getEixoY()
                                    .getFormato());
                            reference.getLabelValorY().setText(texto);
                            java.awt.Graphics g = reference.getLabelValorY().getGraphics();
                            // The text is measured with the label's own Graphics, plus 2 px of
                            // slack, so the label width follows the formatted text.
                            int largura = g.getFontMetrics().stringWidth(texto) + 2;
                            // The label sits 10 px right of the pointer and 15 px above it, and
                            // keeps its current height.
                            reference.getLabelValorY().setBounds(ponto.x + 10,
                                    ponto.y - 15,
                                    largura,
                                    reference.getLabelValorY().getSize().height);
                            reference.getLabelValorY().setVisible(true);
                        }
                        else
                        {
                            // The pointer rested outside the plot area, so any label left from an
                            // earlier rest is hidden.
                            reference.getLabelValorY().setVisible(false);
                        }
                    }
                    else if (contadorParado < 2)
                    {
                        // The pointer moved within the last poll, so the label is hidden until it
                        // rests again.
                        reference.getLabelValorY().setVisible(false);
                    }
                }
            }
        }
    }

    private BBGraficoLabel titulo1 = new BBGraficoLabel();
    private BBGraficoLabel titulo2 = new BBGraficoLabel();
    private BBGraficoEixo eixoX = new BBGraficoEixo();
    private BBGraficoEixo eixoY = new BBGraficoEixo();
    /**
     * Series in the order they were added, created lazily by getSeries. Series 0 sets the X-axis
     * kind and the number of points read from every series.
     */
    private java.util.Vector series = null;
    public boolean indMaximos = false;
    private java.awt.Color corFundo = new java.awt.Color(255, 255, 192);
    private java.awt.Color corEixos = java.awt.Color.black;
    private java.awt.Color corBorda = java.awt.Color.black;
    private java.awt.Color corSombra = new java.awt.Color(150, 150, 150);
    /**
     * Bottom-left pixel of the plot area. paint sets it before any drawer runs; it is null until
     * paint has run with at least one series.
     */
    private java.awt.Point baseGrafico = null;
    /**
     * Plot area width (x) and height (y) in pixels, set by paint together with baseGrafico.
     */
    private java.awt.Point tamanhoGrafico = null;
    /**
     * Created lazily by getLabelValorY, and shown and hidden by the ToolTip poller and by
     * mouseMoved.
     */
    private java.awt.Label labelValorY = null;
    /**
     * Pixels per Y unit, recomputed by paint as (plot height - 10) divided by the Y axis span.
     */
    private double multY = 0.0;
    /**
     * Pixels per X unit: plot width divided by the X axis span, which for category data is the
     * number of slots.
     */
    private double multX = 0.0;
    private java.awt.Font fonteLegenda = new java.awt.Font("Arial", java.awt.Font.PLAIN, 9);
    /**
     * False means the axis ranges are stale. adicionarSerie and setTipo clear it, and
     * ajustarValoresMaximoMinimo sets it once it has finished.
     */
    private boolean indicadorAjusteMaximoMinimo = false;
    private boolean indAlternarValoresEixoX = false;

    /**
     * Chart kind, one of the TIPO_ constants; the default 0 is TIPO_BARRAS.
     */
    private int tipo = 0;
    protected transient java.beans.VetoableChangeSupport vetoPropertyChange;
    /**
     * Count of series not flagged isLinha. It sets how many bars share a slot in mixed charts and
     * is reset by limpar.
     */
    private int numeroSeriesBarra = 0;
    private boolean perspectiva3d = false;
    /**
     * Scales the depth offset that paint derives from the component height.
     */
    private double multiplicadorPerspectiva = 1;

    /**
     * Depth offset in pixels: shapes are copied this far left (X) and down (Y) to fake a third
     * dimension. Both are 0 when perspectiva3d is off.
     */
    private int perspectivaX = 0;
    private int perspectivaY = 0;

    /**
     * Fraction of each X slot taken by its group of bars; the rest is left as space between
     * groups.
     */
    private double proporcaoBarras = 0.8;
    /**
     * Font scale set by componentResized. At exactly 1, obterFonteProporcional returns fonts
     * unchanged.
     */
    private double proporcaoFonte = 1;
    private int espacoEntreBarras = 2;
    /**
     * Distance in pixels each pie slice is pushed outward along its middle angle. It also reserves
     * margin when the pie is sized.
     */
    private int explosaoPizza = 30;
    private int anguloInicialPizza = 0;

    /**
     * Where the legend goes when there are two or more series; the default 0 is LEGENDA_A_DIREITA.
     */
    private byte posicaoLegenda = 0;
    public final static byte LEGENDA_A_DIREITA = 0;
    public final static byte LEGENDA_INFERIOR = 1;

    public final static byte TIPO_LINHAS = 1;
    public final static byte TIPO_BARRAS = 0;
    public final static byte TIPO_MISTO = 2;
    public final static byte TIPO_BARRAS_ACUMULADAS = 3;
    public final static byte TIPO_PIZZA = 4;
    /**
     * Height of the bottom legend box, or 0 when the legend is on the right or absent. paint sets
     * it before the axes are drawn, because desenharEixoX places the X axis title above it.
     */
    private int alturaTotalLegenda = 0;

    /**
     * Returned through the ToolTipText interface and rewritten by mouseMoved on each pointer move.
     */
    private String toolTipText = null;

    public BBGrafico()
    {
        super();
        getTitulo1().setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 15));
        getTitulo1().setColor(java.awt.Color.blue);
        getTitulo2().setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 12));
        getTitulo2().setColor(java.awt.Color.blue);
        // Registers the chart as its own mouse-motion and component listener and passes it to
        // BBToolTip.addBBToolTip.
        addMouseMotionListener(this);
        BBToolTip.addBBToolTip(this);
        addComponentListener(this);
    }

    // Keeps the pie walls ordered by horizontal angle so they are painted back to front
    private void adicionarParedeCorAngulo(java.util.Vector paredes,
            java.util.Vector anguloParedes,
            java.util.Vector coresParedes,
            java.util.Vector visibilidadeParedes,
            java.awt.Polygon p,
            int angulo,
            java.awt.Color corSombra,
            boolean visivel)
    {
        // Finds the first index whose stored angle is greater than angulo. Equal angles therefore
        // go after the ones already stored. Example: stored [-30, 10, 10] and angulo 10 give k =
        // 3.
        int k;
        for (k = 0; k < anguloParedes.size()
                && ((Integer)anguloParedes.elementAt(k)).intValue() <= angulo; k++)
        {
        }
        // An index past the end means append. Otherwise all four vectors get the entry at the same
        // index, so the walls, colours, angles and visibility flags stay parallel.
        if (k > anguloParedes.size() - 1)
        {
            anguloParedes.addElement(new Integer(angulo));
            coresParedes.addElement(corSombra);
            paredes.addElement(p);
            visibilidadeParedes.addElement(new Boolean(visivel));
        }
        else
        {
            anguloParedes.insertElementAt(new Integer(angulo), k);
            coresParedes.insertElementAt(corSombra, k);
            paredes.insertElementAt(p, k);
            visibilidadeParedes.insertElementAt(new Boolean(visivel), k);
        }
    }

    /**
     * Appends the series and marks the axis ranges stale, so the next paint recomputes them.
     * Series not flagged isLinha count toward the bar slots of mixed charts.
     */
    public void adicionarSerie(BBGraficoSerie serie)
    {
        getSeries().addElement(serie);
        indicadorAjusteMaximoMinimo = false;
        if (!serie.isLinha())
        {
            numeroSeriesBarra++;
        }
    }

    /**
     * Recomputes the minimum, maximum and increment of both axes from all series. It expects at
     * least one series, a non-empty series 0, and every series having at least as many points as
     * series 0, because Y is read at the same index across all series. Category ('S') points make
     * the X range 0..n. Numeric ('N') and date ('D') points use their numeric X. Stacked bars use
     * per-column sums, and the Y range is then widened to whole increments.
     */
    private void ajustarValoresMaximoMinimo()
    {
        int i, j;
        double valorYacumPos, valorYacumNeg;
        BBGraficoDado dado = null;

        // The axes start at opposite extremes so the first value read replaces each bound.
        getEixoY().setValorMinimo(1E18);
        getEixoY().setValorMaximo(-1E18);
        getEixoX().setValorMinimo(1E18);
        getEixoX().setValorMaximo(-1E18);
        for (j = 0; j < getSeries().size(); j++)
        {
            for (i = 0; i < getSerie(j).getValores().size(); i++)
            {
                dado = (BBGraficoDado)getSerie(j).getValores().elementAt(i);
                // Category data sets X to 0..i+1 for each point in turn. The range ends at the
                // point count of the last series scanned, giving one slot per point.
                if (dado.getTipo() == 'S')
                {
                    getEixoX().setValorMinimo(0);
                    getEixoX().setValorMaximo(i + 1);
                }
                else
                    if (dado.getTipo() == 'N'
                            || dado.getTipo() == 'D')
                    {
                        if (getEixoX().getValorMinimo() > dado.getValorXNumerico())
                            getEixoX().setValorMinimo(dado.getValorXNumerico());
                        if (getEixoX().getValorMaximo() < dado.getValorXNumerico())
                            getEixoX().setValorMaximo(dado.getValorXNumerico());
                    }
            }
        }
        // Loops over the point indexes of series 0, reading the same index from every series so
        // that each column can be summed for stacked bars.
        for (i = 0; i < getSerie(0).getValores().size(); i++)
        {
            valorYacumPos = 0;
            valorYacumNeg = 0;
            for (j = 0; j < getSeries().size(); j++)
            {
                dado = (BBGraficoDado)getSerie(j).getValores().elementAt(i);
                // Other chart kinds take the plain minimum and maximum of every value; stacked
                // bars only add to the column sums here.
                if (getTipo() != BBGrafico.TIPO_BARRAS_ACUMULADAS)
                {
                    getEixoY().setValorMinimo(dado.getValorY() < getEixoY().getValorMinimo() ? dado
                            .getValorY()
                            : getEixoY().getValorMinimo());
                    getEixoY().setValorMaximo(dado.getValorY() > getEixoY().getValorMaximo() ? dado
                            .getValorY()
                            : getEixoY().getValorMaximo());
                }
                else
                {
                    if (dado.getValorY() < 0)
                    {
                        valorYacumNeg += dado.getValorY();
                    }
                    else
                    {
                        valorYacumPos += dado.getValorY();
                    }
                }
            }
            // The column sums always feed the range. For charts other than stacked bars both sums
            // stay 0, so the Y range always includes zero. For stacked bars, values 5, -3 and 4 in
            // one column give sums 9 and -3, and the range grows to cover -3..9.
            getEixoY().setValorMinimo(valorYacumPos < getEixoY().getValorMinimo() ? valorYacumPos
                    : getEixoY().getValorMinimo());
            getEixoY().setValorMaximo(valorYacumPos > getEixoY().getValorMaximo() ? valorYacumPos
                    : getEixoY().getValorMaximo());

            getEixoY().setValorMinimo(valorYacumNeg < getEixoY().getValorMinimo() ? valorYacumNeg
                    : getEixoY().getValorMinimo());
            getEixoY().setValorMaximo(valorYacumNeg > getEixoY().getValorMaximo() ? valorYacumNeg
                    : getEixoY().getValorMaximo());
        }
        double amplitudeX;
        double incrementoX;
        // dado is the last point read by the Y loop. Its type picks the X step: one unit per
        // category for 'S', otherwise a computed increment.
        if (dado.getTipo() != 'S')
        {
            amplitudeX = getEixoX().getValorMaximo() - getEixoX().getValorMinimo();
            incrementoX = calcularIncremento(amplitudeX);
            getEixoX().setIncremento(incrementoX);
        }
        else
        {
            getEixoX().setIncremento(1);
        }
        double amplitudeY = getEixoY().getValorMaximo() - getEixoY().getValorMinimo();
        double incrementoY = calcularIncremento(amplitudeY);
        getEixoY().setIncremento(incrementoY);
        // Rounds the minimum down to a whole increment. The int cast truncates toward zero, so
        // negatives round up and the next test steps one increment lower. Example: minimum -7 with
        // step 2 gives (int)-3.5 = -3, so -6, which is above -7 and becomes -8.
        double valorMinimo = (int)((getEixoY().getValorMinimo()) / getEixoY().getIncremento())
                * getEixoY().getIncremento();
        if (valorMinimo > getEixoY().getValorMinimo())
            valorMinimo = valorMinimo - getEixoY().getIncremento();
        getEixoY().setValorMinimo(valorMinimo);

        // Rounds the maximum up the same way. Example: maximum 9 with step 2 gives (int)4.5 = 4,
        // so 8, which is below 9 and becomes 10.
        double valorMaximo = (int)((getEixoY().getValorMaximo()) / getEixoY().getIncremento())
                * getEixoY().getIncremento();
        if (valorMaximo < getEixoY().getValorMaximo())
            valorMaximo = valorMaximo + getEixoY().getIncremento();
        getEixoY().setValorMaximo(valorMaximo);

        // A flat range, which after the zero rule only happens when every value is 0, becomes 0..1
        // with step 1 so that multY never divides by zero.
        if (getEixoY().getValorMaximo() == getEixoY().getValorMinimo())
        {
            getEixoY().setValorMaximo(getEixoY().getValorMaximo() + 1);
            getEixoY().setIncremento(1);
        }

        // Only numeric X, as judged by the first point of series 0, is widened. The minimum is
        // truncated to a step multiple, and the maximum always moves to the next multiple above
        // it. Example: maximum 10 with step 2 gives (5 + 1) * 2 = 12.
        if (((BBGraficoDado)getSerie(0).getValores().elementAt(0)).getTipo() == 'N')
        {
            getEixoX()
                    .setValorMinimo(
                            (int)((getEixoX().getValorMinimo()) / getEixoX().getIncremento()) * getEixoX().getIncremento());
            getEixoX().setValorMaximo(
                    (int)((getEixoX().getValorMaximo()) / getEixoX().getIncremento() + 1)
                            * getEixoX().getIncremento());
        }
        indicadorAjusteMaximoMinimo = true;
    }

    /**
     * Scales the amplitude down by powers of ten until it is at most 1, picks a step from the
     * table for that fraction, then scales the step back up. Amplitudes already at or below 1 keep
     * i = 0, so the table value is used as is.
     */
    private double calcularIncremento(double amplitude)
    {
        double incremento;
        int i = 0;
        int j = 1;
        double div;
        div = amplitude;
        // j never changes, so the exponent grows one at a time. Example: amplitude 37 gives 3.7,
        // then 0.37 with i = 2.
        while (Math.abs(div) > 1)
        {
            i = i + j;
            div = amplitude / Math.pow(10, i);
        }
        // For the 0.37 example the fraction falls in the 0.4 bracket, giving 0.05. Ranges 0.6 to
        // 0.8 share 0.1.
        if (div <= 0.1)
        {
            incremento = 0.02;
        }
        else
            if (div <= 0.2)
            {
                incremento = 0.025;
            }
            else
                if (div <= 0.3)
                {
                    incremento = 0.04;
                }
                else
                    if (div <= 0.4)
                    {
                        incremento = 0.05;
                    }
                    else
                        if (div <= 0.5)
                        {
                            incremento = 0.06;
                        }
                        else
                            if (div <= 0.6)
                            {
                                incremento = 0.09;
                            }
                            else
                                if (div <= 0.7)
                                {
                                    incremento = 0.1;
                                }
                                else
                                    if (div <= 0.8)
                                    {
                                        incremento = 0.1;
                                    }
                                    else
                                        if (div <= 0.9)
                                        {
                                            incremento = 0.15;
                                        }
                                        else
                                        {
                                            incremento = 0.2;
                                        }
        // Continuing the example, 0.05 * 10^2 gives a step of 5, which puts about 7 ticks over an
        // amplitude of 37.
        incremento = incremento * Math.pow(10, i);
        // Divides the step by 5 when fewer than two steps would fit, which happens only for
        // amplitudes below 0.04. Example: amplitude 0.01 gives step 0.02, then 0.004.
        if (amplitude / incremento < 2)
            incremento = incremento / 5;
        return incremento;
    }

    public void componentHidden(java.awt.event.ComponentEvent e)
    {
    }

    public void componentMoved(java.awt.event.ComponentEvent e)
    {
    }

    /**
     * Sets the font scale to the smaller of width / 470 and height / 270, so text grows only as
     * far as the tighter dimension allows. Example: 940 x 540 gives 2, and 940 x 270 gives 1,
     * which leaves fonts unchanged. It only stores the scale; the next paint uses it.
     */
    public void componentResized(java.awt.event.ComponentEvent ce)
    {
        double proporcaoX = getSize().width / 470.0d;
        double proporcaoY = getSize().height / 270.d;
        proporcaoFonte = (proporcaoX < proporcaoY ? proporcaoX : proporcaoY);
    }

    public void componentShown(java.awt.event.ComponentEvent e)
    {
    }

    /**
     * Draws the X axis: a depth band along the plot base, then ticks and labels, then the axis
     * title. Numeric and date data get a tick at each increment from the axis minimum to the
     * maximum. Category data get one tick per point of series 0 with the label centred in its
     * slot. It needs the geometry and multX that paint sets first.
     */
    private void desenharEixoX(java.awt.Graphics g)
    {
        String texto = null;
        int posX, posY;
        posY = getBaseGrafico().y;
        int j = 0;
        // With depth off the polygon collapses to the base segment itself, so the fill and outline
        // draw a plain line.
        java.awt.Polygon p =
                obterPoligonoPerspectiva(getBaseGrafico().x,
                        getBaseGrafico().y,
                        getBaseGrafico().x + getTamanhoGrafico().x,
                        getBaseGrafico().y);
        g.setColor(java.awt.Color.lightGray);
        g.fillPolygon(p);
        g.setColor(java.awt.Color.black);
        g.drawPolygon(p);

        // One Date object is reused for every tick label.
        java.util.Date data = new java.util.Date();
        // The type of series 0 decides the layout of the whole axis, whatever the types of the
        // other series.
        if (getSerie(0).getTipo() == 'N'
                || getSerie(0).getTipo() == 'D')
        {
            // Numeric and date ticks are placed relative to the axis minimum, like the Y axis and
            // the line points.
            for (double i = getEixoX().getValorMinimo(); i <= getEixoX().getValorMaximo(); i += getEixoX()
                    .getIncremento())
            {
                // Ticks are placed relative to the axis minimum, so the first tick sits on the Y
                // axis.
                posX = (int)(getBaseGrafico().x + (i - getEixoX().getValorMinimo()) * multX);
                g.setColor(getCorBorda());
                if (isPerspectiva3d())
                {
                    g.drawLine(posX - perspectivaX,
                            posY + perspectivaY,
                            posX,
                            posY);
                }
                else
                {
                    g.drawLine(posX, posY, posX, posY - 2);
                }

                if (getSerie(0).getTipo() == 'D')
                {
                    // Date X values are treated as milliseconds since the epoch.
                    data.setTime((long)i);
                    try
                    {
                        // Formatting throwables are swallowed, so texto keeps the previous tick's
                        // text.
                        texto = formatar(data, getEixoX().getFormato());
                    }
                    catch (Throwable e)
                    {
                    }
                }
                else
                {
                    texto = formatar(i, getEixoX().getFormato());
                }

                g.setColor(getEixoX().getColor());
                g.setFont(obterFonteProporcional(getEixoX().getFont()));

                // Centres the label under the tick, shifted by the depth offset. When alternating
                // is on, odd ticks drop one text line so that neighbouring labels do not overlap;
                // otherwise j stays 0 and all labels share one row.
                g.drawString(texto,
                        posX - perspectivaX - g.getFontMetrics().stringWidth(texto) / 2,
                        posY + perspectivaY + (g.getFontMetrics().getHeight() + g
                                .getFontMetrics()
                                .getDescent())
                                * (j % 2));
                if (isIndAlternarValoresEixoX())
                    j++;
            }
        }
        else
            if (getSerie(0).getTipo() == 'S')
            {
                // Category ticks sit at the right edge of each slot, (i + 1) * multX. Example:
                // base x 40 and multX 50 put the first tick at 90.
                for (int i = 0; i < getSerie(0).getValores().size(); i++)
                {
                    posX = (int)(getBaseGrafico().x + (i + 1) * multX);

                    g.setColor(getCorBorda());
                    if (isPerspectiva3d())
                    {
                        g.drawLine(posX - perspectivaX,
                                posY + perspectivaY,
                                posX,
                                posY);
                    }
                    else
                    {
                        g.drawLine(posX, posY, posX, posY - 2);
                    }

                    texto = ((BBGraficoDado)getSerie(0).getValores().elementAt(i)).getValorXString();
                    g.setColor(getEixoX().getColor());
                    g.setFont(obterFonteProporcional(getEixoX().getFont()));

                    // Labels are moved back half a slot to centre them, at 65 in the example
                    // above. Category rows start one line lower than numeric ones, and alternate
                    // rows two lines lower.
                    g.drawString(texto,
                            posX
                                    - perspectivaX
                                    - ((int)(multX / 2.0))
                                    - g.getFontMetrics().stringWidth(texto) / 2,
                            posY + perspectivaY + (g.getFontMetrics().getHeight() + 2) * (j % 2 + 1));
                    if (isIndAlternarValoresEixoX())
                        j++;
                }
            }

        // The axis title is placed from the component bottom, 8 px above the bottom legend box,
        // and centred under the plot.
        if (getEixoX().getLabel().getTexto() != null)
        {
            g.setColor(getEixoX().getLabel().getColor());
            g.setFont(obterFonteProporcional(getEixoX().getLabel().getFont()));
            g.drawString(getEixoX().getLabel().getTexto(), getBaseGrafico().x
                    - perspectivaX
                    + getTamanhoGrafico().x
                    / 2
                    - g.getFontMetrics().stringWidth(getEixoX().getLabel().getTexto()) / 2, getSize().height
                    - alturaTotalLegenda
                    - 8);
        }
    }

    /**
     * Draws the Y axis: a depth band, a tick and formatted label at each increment, an optional
     * dotted grid line per tick, and a full-width zero line with X tick marks when a tick lands
     * exactly on 0.
     */
    private void desenharEixoY(java.awt.Graphics g)
    {
        double i, j;
        int posY;
        int posX;

        java.awt.Polygon p =
                obterPoligonoPerspectiva(getBaseGrafico().x,
                        getBaseGrafico().y,
                        getBaseGrafico().x,
                        getBaseGrafico().y - getTamanhoGrafico().y);
        g.setColor(java.awt.Color.lightGray);
        g.fillPolygon(p);
        g.setColor(java.awt.Color.black);
        g.drawPolygon(p);

        // Ticks are produced by adding the increment to a double, so the values carry accumulated
        // rounding; formatar rounds them for display.
        for (i = getEixoY().getValorMinimo(); i <= getEixoY().getValorMaximo(); i += getEixoY()
                .getIncremento())
        {
            // The Y mapping shared with the other drawers: base y minus (value - axis minimum) *
            // multY.
            posY = (int)(getBaseGrafico().y - (i - getEixoY().getValorMinimo()) * multY);
            g.setColor(getCorBorda());
            if (isPerspectiva3d())
            {
                g
                        .drawLine(getBaseGrafico().x - perspectivaX,
                                posY + perspectivaY,
                                getBaseGrafico().x,
                                posY);
            }
            else
            {
                g.drawLine(getBaseGrafico().x,
                        posY,
                        getBaseGrafico().x + 2,
                        posY);
            }
            String texto = formatar(i, getEixoY().getFormato());

            g.setColor(getEixoY().getColor());
            g.setFont(obterFonteProporcional(getEixoY().getFont()));

            // Labels are right-aligned 2 px left of the axis and roughly centred on the tick.
            g.drawString(texto, getBaseGrafico().x
                    - 2
                    - perspectivaX
                    - g.getFontMetrics().stringWidth(texto), posY
                    + perspectivaY
                    + g.getFontMetrics().getHeight()
                    / 2
                    - 1);

            if (getEixoY().isGrade())
            {
                g.setColor(java.awt.Color.black);
                // The grid is dotted: a single pixel every 4 px across the plot width.
                for (j = getBaseGrafico().x; j < getBaseGrafico().x + getTamanhoGrafico().x; j += 4)
                {
                    g.drawLine((int)j, posY, (int)j + 0, posY);
                }
            }
            // The zero row gets a depth band across the plot and X tick marks. The test only
            // matches when a tick value is exactly 0.0.
            if (i == 0)
            {
                p =
                        obterPoligonoPerspectiva(getBaseGrafico().x,
                                posY,
                                getBaseGrafico().x + getTamanhoGrafico().x,
                                posY);
                g.drawPolygon(p);

                // The loop stops before the X maximum, so no mark is drawn at the far right.
                for (j = getEixoX().getValorMinimo(); j < getEixoX().getValorMaximo(); j += getEixoX()
                        .getIncremento())
                {
                    posX = (int)(getBaseGrafico().x + (j - getEixoX().getValorMinimo()) * multX);
                    if (perspectivaX == 0)
                        g.drawLine(posX, posY + 2, posX, posY - 1);
                    else
                        g.drawLine(posX - perspectivaX, posY + perspectivaY, posX, posY);
                }
            }

        }
        // The Y title goes left of the axis at the top of the plot area.
        if (getEixoY().getLabel().getTexto() != null)
        {
            g.setColor(getEixoY().getLabel().getColor());
            g.setFont(obterFonteProporcional(getEixoY().getLabel().getFont()));
            g.drawString(getEixoY().getLabel().getTexto(), getBaseGrafico().x
                    - g.getFontMetrics().stringWidth(getEixoY().getLabel().getTexto())
                    - 2, getBaseGrafico().y
                    - getTamanhoGrafico().y);
        }
    }

    /**
     * Draws the bars for each X slot. Grouped bars stand side by side around the baseline; stacked
     * bars grow upward from the baseline for positives and downward for negatives. Each bar gets a
     * front face, a right depth face, and a top face, which for stacks is a single lid on the
     * positive stack.
     */
    private void desenharGraficoBarras(java.awt.Graphics g)
    {
        int posX = 0;
        int posicaoMaxima, posicaoMinima;
        int alturaBarra, numeroBarra, inicioBarra;
        int i;
        int j = 0;
        double valorBase;
        int barras = 0;
        // Sets how many bars share a slot: 1 for stacked, every series for plain bars, and only
        // the series not flagged isLinha for mixed charts.
        if (getTipo() == BBGrafico.TIPO_BARRAS_ACUMULADAS)
        {
            barras = 1;
        }
        else
        {
            if (getTipo() == BBGrafico.TIPO_BARRAS)
            {
                barras = getSeries().size();
            }
            else
            {
                barras = numeroSeriesBarra;
            }
        }
        // Bar width fills proporcaoBarras of a slot minus the gaps. Example: multX 100, proportion
        // 0.8, gap 2 and 3 bars give (80 - 4) / 3 = 25, and a group width of 25 * 3 + 4 = 79.
        int larguraBarra =
                (int)(((multX * getProporcaoBarras() - espacoEntreBarras
                        * (barras - 1))) / barras);
        int larguraBarras = larguraBarra * barras + espacoEntreBarras * (barras - 1);
        int posicaoBase;
        // The baseline is 0 when the range spans zero, the maximum when every value is negative,
        // and otherwise the minimum.
        if (getEixoY().getValorMinimo() < 0)
        {
            if (getEixoY().getValorMaximo() > 0)
            {
                valorBase = 0;
            }
            else
            {
                valorBase = getEixoY().getValorMaximo();
            }
        }
        else
        {
            valorBase = getEixoY().getValorMinimo();
        }
        posicaoBase = (int)(getBaseGrafico().y - (valorBase - getEixoY().getValorMinimo()) * multY);
        java.awt.Color corTopo = null;
        for (i = 0; i < getSerie(0).getValores().size(); i++)
        {
            // These track the top of the positive stack and the bottom of the negative stack of
            // the current slot. Both start on the baseline.
            posicaoMaxima = posicaoBase;
            posicaoMinima = posicaoBase;
            corTopo = null;
            numeroBarra = 0;
            for (j = 0; j < getSeries().size(); j++)
            {
                if (getTipo() == BBGrafico.TIPO_BARRAS
                        || getTipo() == BBGrafico.TIPO_BARRAS_ACUMULADAS
                        || (getTipo() == BBGrafico.TIPO_MISTO && !getSerie(j).isLinha()))
                {
                    BBGraficoDado dado = (BBGraficoDado)getSerie(j).getValores().elementAt(i);
                    // Height in pixels above the baseline; a negative height means the bar lies
                    // below it.
                    alturaBarra = ((int)((dado.getValorY() - valorBase) * multY));
                    inicioBarra = posicaoBase - alturaBarra;
                    // For plain bars a negative height is flipped, so the rectangle starts at the
                    // baseline and extends downward.
                    if (getTipo() != BBGrafico.TIPO_BARRAS_ACUMULADAS)
                    {
                        if (alturaBarra < 0)
                        {
                            inicioBarra = posicaoBase;
                            alturaBarra = alturaBarra * -1;
                        }
                    }
                    else
                    {
                        // Stacked bars: negatives grow downward, positives upward
                        if (alturaBarra < 0)
                        {
                            // A negative segment starts at the current bottom of the negative
                            // stack and pushes that bottom further down.
                            inicioBarra = posicaoMinima;
                            alturaBarra = alturaBarra * -1;
                            posicaoMinima = posicaoMinima + alturaBarra;
                        }
                        else
                        {
                            // A positive segment sits on top of the positive stack. corTopo
                            // remembers the colour of the topmost one for the lid drawn after the
                            // column.
                            inicioBarra = posicaoMaxima - alturaBarra;
                            posicaoMaxima = inicioBarra;
                            if (dado.getValorY() < 0 && getSerie(j).getCorNegativo() != null)
                            {
                                corTopo = getSerie(j).getCorNegativo();
                            }
                            else
                            {
                                corTopo = getSerie(j).getColor();
                            }
                        }
                    }
                    if (getTipo() == BBGrafico.TIPO_BARRAS_ACUMULADAS)
                    {
                        // Every stacked segment shares the first position in the slot.
                        numeroBarra = 0;
                    }
                    // Centres the group in slot i and offsets each bar by its index. With the
                    // example above, base x 40 and i = 0 give 40 + 50 - 39 = 51 for the first bar
                    // and 51 + 27 = 78 for the second.
                    posX =
                            (int)(getBaseGrafico().x + (i + 0.5) * multX - larguraBarras
                                    / 2)
                                    + numeroBarra
                                    * larguraBarra
                                    + numeroBarra
                                    * espacoEntreBarras;

                    numeroBarra++;
                    // Only plain bars get their own top face here; stacked columns get one lid
                    // after the inner loop.
                    if (getTipo() != BBGrafico.TIPO_BARRAS_ACUMULADAS)
                    {
                        if (dado.getValorY() < 0 && getSerie(j).getCorNegativo() != null)
                        {
                            g.setColor(obterSombraCor(getSerie(j).getCorNegativo()));
                        }
                        else
                        {
                            g.setColor(obterSombraCor(getSerie(j).getColor()));
                        }
                        java.awt.Polygon p =
                                obterPoligonoPerspectiva(posX,
                                        inicioBarra,
                                        posX + larguraBarra,
                                        inicioBarra);
                        g.fillPolygon(p);
                        g.setColor(java.awt.Color.black);
                        g.drawPolygon(p);
                    }
                    // A series with a negative colour uses it for values below zero, on every
                    // face.
                    if (dado.getValorY() < 0 && getSerie(j).getCorNegativo() != null)
                    {
                        g.setColor(obterSombraCor(getSerie(j).getCorNegativo()));
                    }
                    else
                    {
                        g.setColor(obterSombraCor(getSerie(j).getColor()));
                    }
                    // The right depth face, running down the right edge for the bar's full height.
                    java.awt.Polygon p =
                            obterPoligonoPerspectiva(posX
                                    + larguraBarra,
                                    inicioBarra,
                                    posX
                                            + larguraBarra,
                                    inicioBarra
                                            + alturaBarra);
                    g.fillPolygon(p);
                    g.setColor(java.awt.Color.black);
                    g.drawPolygon(p);
                    if (dado.getValorY() < 0 && getSerie(j).getCorNegativo() != null)
                    {
                        g.setColor(getSerie(j).getCorNegativo());
                    }
                    else
                    {
                        g.setColor(getSerie(j).getColor());
                    }
                    // The front face is shifted by the depth offset, so the top and side faces
                    // appear behind it.
                    g.fill3DRect(posX - perspectivaX, inicioBarra
                            + perspectivaY, larguraBarra, alturaBarra, true);
                    g.setColor(java.awt.Color.black);
                    g.draw3DRect(posX - perspectivaX, inicioBarra
                            + perspectivaY, larguraBarra, alturaBarra, true);
                }
            }
            // Lid on the positive stack, in corTopo or in series 0's colour when the column has no
            // positive segment. posX is the x of the last bar drawn in this slot.
            if (getTipo() == BBGrafico.TIPO_BARRAS_ACUMULADAS)
            {
                if (corTopo == null)
                {
                    corTopo = getSerie(0).getColor();
                }
                g.setColor(obterSombraCor(corTopo));
                java.awt.Polygon p =
                        obterPoligonoPerspectiva(posX, posicaoMaxima, posX
                                + larguraBarra,
                                posicaoMaxima);
                g.fillPolygon(p);
                g.setColor(java.awt.Color.black);
                g.drawPolygon(p);
            }
        }
    }

    /**
     * Draws each line series as connected segments. In 3D each segment is a filled depth strip;
     * otherwise it is a plain outline, which with zero depth is just the segment. Segments that
     * fall as the series advances use the shadow colour.
     */
    private void desenharGraficoLinhas(java.awt.Graphics g)
    {
        int posX, posY;
        int i, j;
        int posYanterior = 0;
        for (i = 0; i < getSeries().size(); i++)
        {
            // -1 marks that the series has no previous point yet, so nothing is drawn for the
            // first point.
            int posXanterior = -1;
            if ((getTipo() == BBGrafico.TIPO_MISTO && (getSerie(i).isLinha())) || getTipo() == BBGrafico.TIPO_LINHAS)
            {
                // Uses the point count of series 0 for every series.
                for (j = 0; j < getSerie(0).getValores().size(); j++)
                {
                    BBGraficoDado dado = (BBGraficoDado)getSerie(i).getValores().elementAt(j);
                    posY =
                            (int)(getBaseGrafico().y - (dado.getValorY() - getEixoY()
                                    .getValorMinimo()) * multY);
                    // Category points sit at the slot centre, (j + 0.5) * multX, which lines them
                    // up with the bar groups. Numeric and date points sit at their X value
                    // measured from the axis minimum.
                    if (dado.getTipo() == 'S')
                    {
                        posX = getBaseGrafico().x + (int)((j + 0.5) * multX);
                    }
                    else
                    {
                        posX =
                                getBaseGrafico().x
                                        + (int)((dado.getValorXNumerico() - getEixoX().getValorMinimo()) * multX);
                    }

                    if (posXanterior != -1)
                    {
                        // A larger screen y means the value dropped, and that segment is drawn in
                        // the shadow colour.
                        if (posYanterior < posY)
                        {
                            g.setColor(obterSombraCor(getSerie(i).getColor()));
                        }
                        else
                        {
                            g.setColor(getSerie(i).getColor());
                        }
                        java.awt.Polygon p = obterPoligonoPerspectiva(posXanterior, posYanterior, posX, posY);
                        // Without 3D the polygon collapses to the two endpoints, so drawPolygon
                        // draws a line.
                        if (isPerspectiva3d())
                        {
                            g.fillPolygon(p);
                            g.setColor(java.awt.Color.black);
                            g.drawPolygon(p);
                        }
                        else
                        {
                            g.drawPolygon(p);
                        }
                    }
                    posXanterior = posX;
                    posYanterior = posY;
                }
            }
        }
    }

    /**
     * Draws each series as one pie slice sized by the absolute sum of its items, on an ellipse
     * fitted to the plot area. Pass 0 draws the exploded bottom faces and collects the radial and
     * side walls. Pass 1 paints those walls sorted from back to front. Pass 2 draws the top faces,
     * edges and percentage labels.
     */
    private void desenharGraficoPizza(java.awt.Graphics g)
    {
        // Wall thickness is ten times the vertical depth offset, so with 3D off the walls are
        // flat.
        int altura = perspectivaY * 10;
        double somaTotal;
        double i;
        double raio;
        int explode = getExplosaoPizza();
        int posX1, posY1;
        int posX2, posY2;
        int posX, posY;
        int inicioX, inicioY;
        int anguloTotal, maiorAngulo, maiorSerie;
        int anguloMedio;
        int centroX, centroY;
        int a, b;
        int incrX, incrY;
        java.util.Vector paredes = new java.util.Vector();
        java.util.Vector coresParedes = new java.util.Vector();
        java.util.Vector anguloParedes = new java.util.Vector();
        java.util.Vector visibilidadeParedes = new java.util.Vector();
        int l, k;
        int alturaFonte = g.getFontMetrics(getEixoY().getFont()).getHeight();
        String texto;

        // The ellipse leaves 10% of the plot free and reserves room for the depth offset, one
        // label line and twice the explode distance.
        int larguraX = (int)((getTamanhoGrafico().x) * 0.9 - perspectivaX - explode * 2);
        int larguraY =
                (int)((getTamanhoGrafico().y) * 0.9 - altura - alturaFonte - explode * 2);
        a = larguraX / 2;
        b = larguraY / 2;
        double propA, propB;
        // raio is the larger semi-axis, and propA and propB scale it onto each axis. Example: a =
        // 100 and b = 50 give raio 100, propA 1 and propB 0.5, so a rim point is the centre plus
        // (100 sin, 50 cos).
        if (a < b)
        {
            propA = a * 1.0 / b;
            propB = 1.0;
            raio = b;
        }
        else
        {
            propB = b * 1.0 / a;
            propA = 1.0;
            raio = a;
        }

        // The ellipse is centred in the plot and raised by half the wall thickness.
        inicioX = getBaseGrafico().x + (getTamanhoGrafico().x - a * 2) / 2;
        inicioY =
                getBaseGrafico().y - getTamanhoGrafico().y
                        + (getTamanhoGrafico().y - b * 2) / 2 - altura / 2;
        centroX = inicioX + a;
        centroY = inicioY + b;

        somaTotal = 0;
        for (i = 0; i < getSeries().size(); i++)
        {
            // The total uses absolute values, so negative sums count by their size.
            somaTotal += Math.abs(getSerie((int)i).getSomaItens());
        }
        java.util.Vector vAngulos = new java.util.Vector();
        anguloTotal = 0;
        maiorAngulo = 0;
        maiorSerie = 0;

        for (i = 0; i < getSeries().size(); i++)
        {
            // Each slice gets whole degrees. Example: seven equal series get round(51.43) = 51
            // each, 357 in all, so the first slice takes the missing 3 and becomes 54.
            int angulo = (int)(Math.round(Math.abs(getSerie((int)i).getSomaItens()) / somaTotal * 360));
            vAngulos.addElement(new Integer(angulo));
            anguloTotal += angulo;
            if (angulo > maiorAngulo)
            {
                maiorAngulo = angulo;
                maiorSerie = (int)i;
            }
        }

        // Rounding remainder goes to the first slice so the pie closes at 360 degrees
        if (anguloTotal != 360)
        {
            vAngulos.setElementAt(new Integer(((Integer)vAngulos.elementAt(0)).intValue()
                    + 360 - anguloTotal), 0);
        }

        // From here anguloTotal is the running start angle, beginning at the configured initial
        // angle.
        anguloTotal = getAnguloInicialPizza();

        g.setFont(obterFonteProporcional(getEixoY().getFont()));
        g.setColor(java.awt.Color.black);
        // Pass 0: bottom faces and walls; pass 1: sorted walls; pass 2: top faces
        for (l = 0; l <= 2; l++)
        {
            // Pass 1 paints the walls collected in pass 0 in their sorted order, so nearer walls
            // cover farther ones.
            if (l == 1)
            {
                for (k = 0; k < coresParedes.size(); k++)
                {
                    java.awt.Polygon p = (java.awt.Polygon)paredes.elementAt(k);
                    g.setColor((java.awt.Color)coresParedes.elementAt(k));
                    g.fillPolygon(p);
                    g.setColor(java.awt.Color.black);

                    // Walls flagged visible get their outer vertical edge drawn, but only when the
                    // explode distance is at least 5.
                    if (((Boolean)visibilidadeParedes.elementAt(k)).booleanValue() && explosaoPizza >= 5)
                    {
                        g.drawLine(p.xpoints[0], p.ypoints[0], p.xpoints[3], p.ypoints[3]);
                    }
                    else
                    {
                        // Otherwise the left edge is cut to at most b pixels below its top.
                        g.drawLine(p.xpoints[0], p.ypoints[0], p.xpoints[3], Math
                                .min(p.ypoints[0] + b, p.ypoints[3]));
                    }
                    g.drawLine(p.xpoints[1], p.ypoints[1], p.xpoints[2], p.ypoints[2]);
                    if (((Boolean)visibilidadeParedes.elementAt(k)).booleanValue() && explosaoPizza >= 5)
                    {
                        g.drawLine(p.xpoints[2], p.ypoints[2], p.xpoints[3], p.ypoints[3]);
                    }
                }
            }
            else
            {
                for (i = 0; i < getSeries().size(); i++)
                {
                    int angulo = ((Integer)vAngulos.elementAt((int)i)).intValue();
                    // Empty slices are skipped and use no angle.
                    if (angulo == 0)
                    {
                        continue;
                    }
                    // Adding 90 degrees and using sin for x and cos for y gives (cos θ, -sin θ).
                    // That is the screen direction of angle θ measured counterclockwise from three
                    // o'clock, the convention fillArc uses. Example: θ = 90 points straight up.
                    // The slice is pushed that far along its middle angle.
                    anguloMedio = (int)(anguloTotal + angulo / 2.0);
                    double anguloRad = (anguloMedio + 90d) / 180d * Math.PI;
                    incrX = (int)Math.round(explosaoPizza * Math.sin(anguloRad) * propA);
                    incrY = (int)Math.round(explosaoPizza * Math.cos(anguloRad) * propB);

                    // The rim points of the slice's start and end edges, on the same ellipse as
                    // fillArc.
                    anguloRad = (anguloTotal + 90d) / 180d * Math.PI;
                    posX1 = centroX + (int)Math.round(raio * Math.sin(anguloRad) * propA);
                    posY1 = centroY + (int)Math.round(raio * Math.cos(anguloRad) * propB);
                    // Sort keys for the edge walls, taken 1 degree inside the slice so that walls
                    // of neighbouring slices sharing an edge sort apart.
                    int anguloHoriz1 = obterAnguloHorizontal(anguloTotal + 1);

                    anguloRad = (anguloTotal + angulo + 90d) / 180d * Math.PI;
                    posX2 = centroX + (int)Math.round(raio * Math.sin(anguloRad) * propA);
                    posY2 = centroY + (int)Math.round(raio * Math.cos(anguloRad) * propB);
                    int anguloHoriz2 = obterAnguloHorizontal(anguloTotal + angulo - 1);

                    if (l == 0)
                    {
                        // Pass 0 draws the bottom face, pushed down by the wall thickness, in the
                        // shadow colour.
                        Color corSombra = obterSombraCor(getSerie((int)i).obterCorElemento(-1));
                        g.setColor(corSombra);
                        g.fillArc(inicioX + incrX, inicioY + incrY
                                + altura, a * 2, b * 2, anguloTotal, angulo);
                        java.awt.Polygon p = new java.awt.Polygon();
                        p.addPoint(centroX + incrX, centroY + incrY + altura);
                        p.addPoint(posX1 + incrX, posY1 + incrY + altura);
                        // For slices wider than 180 degrees, a point farther out along the middle
                        // direction is added between the two rim points.
                        if (angulo > 180)
                            p.addPoint(centroX + 3 * incrX, centroY + 3 * incrY
                                    + altura);
                        p.addPoint(posX2 + incrX, posY2
                                + incrY
                                + altura);
                        g.fillPolygon(p);
                        g.setColor(java.awt.Color.black);
                        g.drawArc(inicioX + incrX, inicioY + incrY
                                + altura, a * 2, b * 2, anguloTotal, angulo);
                        // The radial wall along the start edge. It is flagged visible when that
                        // edge lies right of the centre.
                        p = new java.awt.Polygon();
                        p.addPoint(centroX + incrX, centroY + incrY);
                        p.addPoint(posX1 + incrX, posY1 + incrY);
                        p.addPoint(posX1 + incrX, posY1 + incrY + altura + 1);
                        p.addPoint(centroX + incrX, centroY + incrY
                                + altura
                                + 1);
                        boolean visibilidade = posX1 > centroX;
                        adicionarParedeCorAngulo(paredes,
                                anguloParedes,
                                coresParedes,
                                visibilidadeParedes,
                                p,
                                anguloHoriz1,
                                corSombra,
                                visibilidade);
                        p = new java.awt.Polygon();
                        p.addPoint(centroX + incrX, centroY + incrY);
                        p.addPoint(posX2 + incrX, posY2 + incrY);
                        p.addPoint(posX2 + incrX, posY2 + incrY + altura + 1);
                        p.addPoint(centroX + incrX, centroY + incrY
                                + altura
                                + 1);
                        // The end-edge wall is flagged visible when it lies left of the centre.
                        visibilidade = posX2 < centroX;
                        adicionarParedeCorAngulo(paredes,
                                anguloParedes,
                                coresParedes,
                                visibilidadeParedes,
                                p,
                                anguloHoriz2,
                                corSombra,
                                visibilidade);
                        // Vertical edges at the centre and at both rim points, plus bottom radial
                        // lines for edges facing the viewer.
                        g.setColor(java.awt.Color.black);
                        g.drawLine(centroX + incrX, centroY + incrY, centroX
                                + incrX, centroY + incrY + altura);
                        g.drawLine(posX1 + incrX, posY1 + incrY, posX1
                                + incrX, posY1 + incrY + altura);
                        g.drawLine(posX2 + incrX, posY2 + incrY, posX2
                                + incrX, posY2 + incrY + altura);
                        if (posX1 > centroX)
                            g.drawLine(centroX + incrX, centroY + incrY + altura, posX1
                                    + incrX, posY1
                                    + incrY
                                    + altura);
                        if (posX2 < centroX)
                        {
                            g.drawLine(centroX + incrX, centroY + incrY + altura, posX2
                                    + incrX, posY2
                                    + incrY
                                    + altura);
                        }
                        // A slice spanning the leftmost point of the ellipse, at 180 degrees or at
                        // 540 once the start angle has carried past 360, gets a wall from the
                        // centre to the left rim. That wall is sorted with key 0.
                        if ((anguloTotal <= 180 && anguloTotal + angulo > 180)
                                || (anguloTotal < 540 && anguloTotal + angulo > 540))
                        {
                            p = new java.awt.Polygon();
                            p.addPoint(centroX + incrX, centroY + incrY);
                            p.addPoint(centroX + incrX - a, centroY + incrY);
                            p.addPoint(centroX + incrX - a, centroY + incrY + altura);
                            p.addPoint(centroX + incrX, centroY + incrY
                                    + altura);
                            adicionarParedeCorAngulo(paredes,
                                    anguloParedes,
                                    coresParedes,
                                    visibilidadeParedes,
                                    p,
                                    0,
                                    corSombra,
                                    false);
                            g.setColor(java.awt.Color.black);
                            g.drawLine(centroX + incrX - a, centroY + incrY, centroX
                                    + incrX - a, centroY + incrY + altura);
                        }
                        // A slice crossing 360, the rightmost point, gets the matching wall to the
                        // right rim.
                        if ((anguloTotal < 360 && anguloTotal + angulo >= 360))
                        {
                            p = new java.awt.Polygon();
                            p.addPoint(centroX + incrX, centroY + incrY);
                            p.addPoint(centroX + incrX + a, centroY + incrY);
                            p.addPoint(centroX + incrX + a, centroY + incrY + altura);
                            p.addPoint(centroX + incrX, centroY + incrY
                                    + altura);
                            adicionarParedeCorAngulo(paredes,
                                    anguloParedes,
                                    coresParedes,
                                    visibilidadeParedes,
                                    p,
                                    0,
                                    corSombra,
                                    false);
                            g.setColor(java.awt.Color.black);
                            g.drawLine(centroX + incrX + a, centroY + incrY, centroX
                                    + incrX
                                    + a, centroY
                                    + incrY
                                    + altura);
                        }
                    }
                    else
                    {
                        // Pass 2 draws the top face in the slice colour, with its arc and both
                        // radial edges outlined in black.
                        g.setColor(getSerie((int)i).obterCorElemento(-1));
                        g.fillArc(inicioX + incrX, inicioY + incrY, a * 2, b * 2,
                                anguloTotal, angulo);
                        java.awt.Polygon p = new java.awt.Polygon();
                        p.addPoint(centroX + incrX, centroY + incrY);
                        p.addPoint(posX1 + incrX, posY1 + incrY);
                        if (angulo > 180)
                            p.addPoint(centroX + 3 * incrX, centroY + 3 * incrY);
                        p.addPoint(posX2 + incrX, posY2
                                + incrY);
                        g.fillPolygon(p);
                        g.setColor(java.awt.Color.black);
                        g.drawArc(inicioX + incrX, inicioY + incrY, a * 2, b * 2,
                                anguloTotal, angulo);
                        g.drawLine(centroX + incrX, centroY + incrY, posX1 + incrX, posY1
                                + incrY);
                        g.drawLine(centroX + incrX, centroY + incrY, posX2 + incrX, posY2
                                + incrY);
                    }

                    // The label anchor is on the rim at the middle angle, shifted with the slice.
                    anguloMedio = (int)(anguloTotal + angulo / 2.0);

                    anguloRad = (anguloMedio + 90d) / 180d * Math.PI;
                    posX =
                            centroX + (int)(raio * Math.sin(anguloRad) * propA)
                                    + incrX;
                    posY =
                            centroY + (int)(raio * Math.cos(anguloRad) * propB)
                                    + incrY;
                    // Percentage with one decimal and a comma: a third gives round(333.33) = 333,
                    // then 33.3, shown as 33,3%.
                    texto =
                            formatar(
                                    Math.round(Math.abs(getSerie((int)i).getSomaItens())
                                            / somaTotal * 1000.0) / 10.0,
                                    "0,0")
                                    + "%";
                    // The label is pushed outward: text on the left half ends at the anchor, and
                    // text on the lower half drops below the wall.
                    if (posX < centroX)
                    {
                        posX = posX - g.getFontMetrics().stringWidth(texto) - 2;
                    }
                    else
                    {
                        posX = posX + 2;
                    }
                    if (posY < centroY)
                    {
                        posY = posY - 2;
                    }
                    else
                    {
                        posY = posY + g.getFontMetrics().getHeight() + 2 + altura;
                    }
                    g.drawString(texto, posX, posY);

                    // anguloTotal is never reset between passes, so pass 2 runs a full turn higher
                    // than pass 0; the arcs and trigonometry come out the same.
                    anguloTotal += angulo;
                }
            }
        }
    }

    /**
     * Formats a number with a comma as the decimal mark and optional dot thousands separators,
     * driven by the pattern. The decimal count is the number of characters after the last comma,
     * and a dot anywhere turns on grouping. A null pattern means 2 decimals with grouping.
     * Example: -1234.5 with "#.##0,00" gives "-1.234,50".
     */
    private String formatar(double valor, String formato)
    {
        boolean separadorMilhar, negativo;
        int nroDecimais = 2;
        String texto;

        separadorMilhar = true;
        negativo = false;
        // The sign is removed first, so rounding, padding and grouping work on the size alone. A
        // value that rounds to zero keeps its sign: -0.001 with 2 decimals gives "-0,00".
        if (valor < 0)
        {
            negativo = true;
            valor = valor * -1;
        }
        if (formato != null)
        {
            // Example: "0,0" has one character after the comma, so 1 decimal; "#.##0" has no
            // comma, so 0 decimals.
            nroDecimais = formato.lastIndexOf(",");
            if (nroDecimais >= 0)
            {
                nroDecimais = formato.length() - nroDecimais - 1;
            }
            else
            {
                nroDecimais = 0;
            }
            if (formato.indexOf(".") >= 0)
            {
                separadorMilhar = true;
            }
            else
            {
                separadorMilhar = false;
            }
        }

        // Scales to an integer count of the smallest unit and rounds half up: 1234.5 with 2
        // decimals gives "123450".
        texto = String.valueOf(Math.round(valor * Math.pow(10, nroDecimais)));
        // Pads so at least one integer digit is left: 5 with 2 decimals gives "5", then "005",
        // then "0,05".
        while (texto.length() <= nroDecimais)
        {
            texto = "0" + texto;
        }
        if (nroDecimais > 0)
        {
            texto =
                    texto.substring(0, texto.length() - nroDecimais)
                            + ","
                            + texto.substring(texto.length() - nroDecimais);
        }

        if (separadorMilhar)
        {
            // Starts four characters left of the decimal part (the comma plus three integer
            // digits; three when there are no decimals) and walks left in steps of three.
            // Example: "1234567,00" gets dots at 1 and 4, giving "1.234.567,00".
            for (int i = texto.length() - nroDecimais - (nroDecimais > 0 ? 4 : 3); i > 0; i -= 3)
            {
                texto = texto.substring(0, i) + "." + texto.substring(i);

            }
        }
        return (negativo ? "-" : "") + texto;
    }

    /**
     * Formats a date with the default-zone GregorianCalendar in one of several fixed day, month
     * and year layouts, matched without regard to case. A null date gives a single space, a null
     * pattern means DD/MM/AA, and an unknown pattern gives an empty string.
     */
    public String formatar(java.util.Date d, String formato) throws Throwable
    {
        if (d == null)
        {
            return " ";
        }
        java.util.Calendar calendario =
                new java.util.GregorianCalendar();
        calendario.setTime(d);
        int ano = calendario.get(Calendar.YEAR);
        int mes = calendario.get(Calendar.MONTH) + 1;
        int dia = calendario.get(Calendar.DATE);
        String dataFormatada = "";

        // The default pattern applies only when none is given; an unknown non-null pattern is not
        // replaced by it.
        if (formato == null)
            formato = "DD/MM/AA";
        if (formato.equalsIgnoreCase("DD/MM/AAAA"))
        {
            dataFormatada =
                    strZero(String.valueOf(dia), 2)
                            + "/"
                            + strZero(String.valueOf(mes), 2)
                            + "/"
                            + strZero(String.valueOf(ano), 4);
        }
        else if (formato.equalsIgnoreCase("DD/MM/AA"))
        {
            // Two-digit years are the year modulo 100, padded with zeros, so a year ending in 05
            // shows as 05.
            dataFormatada =
                    strZero(String.valueOf(dia), 2)
                            + "/"
                            + strZero(String.valueOf(mes), 2)
                            + "/"
                            + strZero(String.valueOf(ano
                                    - (ano / 100) * 100), 2);
        }
        else if (formato.equalsIgnoreCase("MM/DD/AAAA"))
        {
            dataFormatada =
                    strZero(String.valueOf(mes), 2)
                            + "/"
                            + strZero(String.valueOf(dia), 2)
                            + "/"
                            + strZero(String.valueOf(ano), 4);
        }
        else
            if (formato.equalsIgnoreCase("DDMMAAAA"))
            {
                dataFormatada =
                        strZero(String.valueOf(dia), 2)
                                + strZero(String.valueOf(mes), 2)
                                + strZero(String.valueOf(ano), 4);
            }
            else if (formato.equalsIgnoreCase("AAAAMMDD"))
            {
                dataFormatada =
                        strZero(String.valueOf(ano), 4)
                                + strZero(String.valueOf(mes), 2)
                                + strZero(String.valueOf(dia), 2);
            }
            else
                if (formato.equalsIgnoreCase("AAMMDD"))
                {
                    dataFormatada =
                            strZero(String.valueOf(ano -
                                    (ano / 100) * 100), 2)
                                    + strZero(String.valueOf(mes), 2)
                                    + strZero(String.valueOf(dia), 2);
                }
                else
                    if (formato.equalsIgnoreCase("DDMMAA"))
                    {
                        dataFormatada =
                                strZero(String.valueOf(dia), 2)
                                        + strZero(String.valueOf(mes), 2)
                                        + strZero(String.valueOf(ano -
                                                (ano / 100) * 100), 2);
                    }
                    else
                        if (formato.equalsIgnoreCase("DD/MM"))
                        {
                            dataFormatada =
                                    strZero(String.valueOf(dia), 2)
                                            + "/"
                                            + strZero(String.valueOf(mes), 2);
                        }
        // Stays empty when no branch matched the pattern.
        return dataFormatada;
    }

    public int getAnguloInicialPizza()
    {
        return anguloInicialPizza;
    }

    private java.awt.Point getBaseGrafico()
    {
        return baseGrafico;
    }

    public java.awt.Color getCorBorda()
    {
        return corBorda;
    }

    public java.awt.Color getCorEixos()
    {
        return corEixos;
    }

    public java.awt.Color getCorFundo()
    {
        return corFundo;
    }

    public java.awt.Color getCorSombra()
    {
        return corSombra;
    }

    public BBGraficoEixo getEixoX()
    {
        return eixoX;
    }

    public BBGraficoEixo getEixoY()
    {
        return eixoY;
    }

    public int getEspacoEntreBarras()
    {
        return espacoEntreBarras;
    }

    public int getExplosaoPizza()
    {
        return explosaoPizza;
    }

    public java.awt.Font getFonteLegenda()
    {
        return fonteLegenda;
    }

    /**
     * Creates the value label on first use: hidden, 60 x 13 px, 10 pt Arial. The ToolTip poller
     * then sizes it to its text.
     */
    private java.awt.Label getLabelValorY()
    {
        if (labelValorY == null)
        {
            labelValorY = new java.awt.Label();
            labelValorY.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 10));
            labelValorY.setSize(60, 13);
            labelValorY.setVisible(false);
        }
        return labelValorY;
    }

    public double getMultiplicadorPerspectiva()
    {
        return multiplicadorPerspectiva;
    }

    public byte getPosicaoLegenda()
    {
        return posicaoLegenda;
    }

    public double getProporcaoBarras()
    {
        return proporcaoBarras;
    }

    /**
     * Returns null for an index past the end; a negative index throws from Vector.elementAt.
     */
    private BBGraficoSerie getSerie(int numeroSerie)
    {
        if (numeroSerie >= getSeries().size())
        {
            return null;
        }
        return (BBGraficoSerie)getSeries().elementAt(numeroSerie);
    }

    /**
     * Creates the vector on first use, so callers never see a null list.
     */
    private java.util.Vector getSeries()
    {
        if (series == null)
        {
            series = new java.util.Vector();
        }
        return series;
    }

    private java.awt.Point getTamanhoGrafico()
    {
        return tamanhoGrafico;
    }

    public int getTipo()
    {
        return tipo;
    }

    public BBGraficoLabel getTitulo1()
    {
        return titulo1;
    }

    public BBGraficoLabel getTitulo2()
    {
        return titulo2;
    }

    /**
     * Holds the Y value under the pointer set by mouseMoved, or null outside the plot.
     */
    public String getToolTipText()
    {
        return toolTipText;
    }

    public boolean isIndAlternarValoresEixoX()
    {
        return indAlternarValoresEixoX;
    }

    private boolean isIndMaximos()
    {
        return indMaximos;
    }

    public boolean isPerspectiva3d()
    {
        return perspectiva3d;
    }

    /**
     * Clears the series and the bar count but leaves the stale flag as it was. paint draws nothing
     * while the list is empty, and the next adicionarSerie marks the ranges stale again.
     */
    public void limpar()
    {
        numeroSeriesBarra = 0;
        getSeries().removeAllElements();
    }

    public static void main(String[] args)
    {
    }

    public void mouseDragged(java.awt.event.MouseEvent e)
    {
    }

    /**
     * Sets the tooltip text to the formatted Y value under the pointer, using the same inverse
     * mapping as the ToolTip poller. Outside the plot it clears the text and hides the value
     * label. It reads baseGrafico, so it depends on a prior paint.
     */
    public void mouseMoved(java.awt.event.MouseEvent e)
    {
        // A pie has no Y scale, so the tooltip text is left unchanged.
        if (getTipo() == BBGrafico.TIPO_PIZZA)
            return;
        java.awt.Point p = e.getPoint();
        if (p.x > getBaseGrafico().x
                && p
                        .x < getBaseGrafico().x
                                + getTamanhoGrafico().x
                && p.y < getBaseGrafico().y
                && p.y > getBaseGrafico().y - getTamanhoGrafico().y)
        {
            int altura = getBaseGrafico().y - p.y;
            double valorY = altura / multY + getEixoY().getValorMinimo();
            setToolTipText(formatar(valorY, getEixoY().getFormato()));
        }
        else
        {
            setToolTipText(null);
            getLabelValorY().setVisible(false);
        }
    }

    /**
     * Turns a pie edge angle into a key for painting from back to front: 30 gives -30, 90 gives
     * -90, 180 gives 0, 270 gives 90 and 300 gives 60. Edges near the top of the ellipse get low
     * keys and are painted first, edges near the bottom last. Only one 360 is subtracted, so
     * inputs of 720 or more fall into the last branch unchanged.
     */
    private int obterAnguloHorizontal(int angulo)
    {
        if (angulo >= 360)
        {
            angulo = angulo - 360;
        }
        if (angulo <= 90)
        {
            return angulo * -1;
        }
        else
            if (angulo <= 270)
            {
                return angulo - 180;
            }
        return 360 - angulo;
    }

    /**
     * Scales the font size by proporcaoFonte, rounding to the nearest point with a floor of 9.
     * Example: 15 pt at 0.5 gives 8, raised to 9. At a scale of exactly 1 the same Font object is
     * returned.
     */
    private java.awt.Font obterFonteProporcional(java.awt.Font fonte)
    {
        if (proporcaoFonte == 1)
        {
            return fonte;
        }
        int tamanho = (int)(fonte.getSize() * proporcaoFonte + 0.5);
        if (tamanho < 9)
            tamanho = 9;
        return new java.awt.Font(fonte.getName(), fonte.getStyle(), tamanho);
    }

    /**
     * Builds a quadrilateral from a segment and its copy shifted by the depth offset, in the order
     * shifted start, start, end, shifted end. With zero offsets all four points lie on the
     * segment.
     */
    private java.awt.Polygon obterPoligonoPerspectiva(int x1, int y1, int x2, int y2)
    {
        java.awt.Polygon p = new java.awt.Polygon();
        p.addPoint(x1 - perspectivaX, y1
                + perspectivaY);
        p.addPoint(x1, y1);
        p.addPoint(x2, y2);
        p.addPoint(x2 - perspectivaX, y2
                + perspectivaY);
        return p;
    }

    /**
     * Distance from the centre to an ellipse with horizontal semi-axis a and vertical semi-axis b
     * at the given angle. The +90 shift swaps sin and cos, giving ab divided by the square root of
     * (a² sin²θ + b² cos²θ).
     */
    private double obterRaio(int angulo, int a, int b)
    {
        return Math
                .sqrt(Math.pow(a, 2) * Math.pow(b, 2)
                        / (Math.pow(a, 2) * Math.pow(Math.cos((angulo + 90d) / 180 * Math.PI), 2) + Math
                                .pow(b, 2)
                                * Math.pow(Math.sin((angulo + 90d) / 180 * Math.PI), 2)));
    }

    /**
     * Darkens a colour to 70% in each channel and drops any alpha. Example: (255, 255, 192)
     * becomes (178, 178, 134).
     */
    private java.awt.Color obterSombraCor(java.awt.Color cor)
    {
        return new java.awt.Color((int)(cor.getRed() * 0.7), (int)(cor.getGreen() * 0.7), (int)(cor
                .getBlue() * 0.7));
    }

    /**
     * Recomputes stale axis ranges, draws the titles, works out the margins, depth offset and
     * legend, then fixes the plot geometry and scales that every drawer reads. After that it fills
     * the plot background and draws the axes or the pie, then bars, then lines, so lines stay on
     * top of bars in mixed charts.
     */
    public void paint(java.awt.Graphics g)
    {
        int i;
        int posX;
        int posY;
        int largura;
        int altura;
        int alturaLegenda, larguraLegenda;
        int margemEsquerda, margemDireita;
        int margemInferior;
        int margemSuperior;
        // With no series nothing is painted, not even the background; this also stops
        // ajustarValoresMaximoMinimo from running without a series 0.
        if (getSeries().size() == 0)
            return;
        if (!indicadorAjusteMaximoMinimo)
            ajustarValoresMaximoMinimo();

        posX = 0;
        posY = 0;
        margemSuperior = 5;
        if (getTitulo1().getTexto() != null)
        {
            g.setFont(obterFonteProporcional(getTitulo1().getFont()));
            // The first title's baseline is one line height plus 5 px down, centred across the
            // component width.
            posY = g.getFontMetrics().getHeight() + 5;
            posX = (getSize().width - g.getFontMetrics().stringWidth(getTitulo1().getTexto())) / 2;
            g.setColor(getTitulo1().getColor());
            g.drawString(getTitulo1().getTexto(), posX, posY);
        }

        if (getTitulo2().getTexto() != null)
        {
            g.setFont(obterFonteProporcional(getTitulo2().getFont()));
            // posY gathers the title heights, so the plot starts below whichever titles are
            // present.
            posY += g.getFontMetrics().getHeight() + g.getFontMetrics().getDescent();
            posX = (getSize().width - g.getFontMetrics().stringWidth(getTitulo2().getTexto())) / 2;
            g.setColor(getTitulo2().getColor());
            g.drawString(getTitulo2().getTexto(), posX, posY);
        }

        // Depth is the height divided by 40, using integer division, times the multiplier.
        // Example: height 400 and multiplier 1 give 10 px across and 5 px down.
        if (isPerspectiva3d())
        {
            perspectivaX = (int)(getSize().height / 40 * getMultiplicadorPerspectiva());
            perspectivaY = (int)(perspectivaX * 0.5);
        }
        else
        {
            perspectivaY = perspectivaX = 0;
        }


        // The plot area begins 10 px below the titles.
        posY += 10;
        margemSuperior = posY;
        if (getTipo() != BBGrafico.TIPO_PIZZA)
        {
            // The left margin fits the depth offset, the Y title, and the formatted Y maximum plus
            // 10 px, whichever is wider.
            margemEsquerda =
                    perspectivaX
                            + 5
                            + (getEixoY().getLabel().getTexto() == null ? 0
                                    : g.getFontMetrics(obterFonteProporcional(getEixoY().getLabel().getFont()))
                                    .stringWidth(getEixoY().getLabel().getTexto())) + 5;
            int larguraMaximo = g.getFontMetrics(obterFonteProporcional(getEixoY().getFont()))
                    .stringWidth(formatar(getEixoY().getValorMaximo(), getEixoY().getFormato()));
            if (larguraMaximo + 10 > margemEsquerda)
            {
                margemEsquerda = larguraMaximo + 10;
            }


            // The bottom margin fits the tick labels, a second row when labels alternate, the X
            // title and the depth offset.
            margemInferior = 5;
            FontMetrics fm = g.getFontMetrics(obterFonteProporcional(getEixoX().getFont()));
            margemInferior += fm.getHeight() + fm.getDescent();
            if (isIndAlternarValoresEixoX())
                margemInferior += fm.getHeight() + fm.getDescent();
            fm = g.getFontMetrics(obterFonteProporcional(getEixoX().getLabel().getFont()));
            margemInferior += fm.getHeight() + fm.getDescent();
            margemInferior += perspectivaY;
            margemDireita = 10;
        }
        else
        {
            margemEsquerda = 10;
            margemInferior = 10;
            margemDireita = 10;
        }

        larguraLegenda = 0;
        alturaLegenda = 0;
        alturaTotalLegenda = 0;
        // A legend is drawn only for two or more series.
        if (getSeries().size() > 1)
        {
            g.setFont(obterFonteProporcional(getFonteLegenda()));
            for (i = 0; i < getSeries().size(); i++)
            {
                if (larguraLegenda < g.getFontMetrics().stringWidth(getSerie(i).getDescricao()))
                {
                    larguraLegenda = g.getFontMetrics().stringWidth(getSerie(i).getDescricao());
                }
            }
            alturaLegenda = g.getFontMetrics().getHeight();
            // Each entry is a square swatch one text line high, followed by the text and 15 px of
            // padding.
            larguraLegenda = larguraLegenda + alturaLegenda + 15;
            if (getPosicaoLegenda() == BBGrafico.LEGENDA_A_DIREITA)
            {
                for (i = 0; i < getSeries().size(); i++)
                {
                    if (getTipo() == BBGrafico.TIPO_PIZZA)
                    {
                        g.setColor(getSerie(i).obterCorElemento(-1));

                    }
                    else
                    {
                        g.setColor(getSerie(i).getColor());
                    }
                    // Entries on the right are stacked from the plot top, one line height plus 5
                    // px apart.
                    g.fillRect(getSize().width - larguraLegenda, margemSuperior
                            + 5
                            + (alturaLegenda + 5) * i, alturaLegenda, alturaLegenda);
                    // In bar charts, a series with a negative colour gets its swatch split
                    // diagonally, with the lower-right triangle in that colour.
                    if (getSerie(i).getCorNegativo() != null
                            && (getTipo() == BBGrafico.TIPO_BARRAS || getTipo() == BBGrafico.TIPO_BARRAS_ACUMULADAS))
                    {
                        g.setColor(getSerie(i).getCorNegativo());
                        java.awt.Polygon p = new java.awt.Polygon();
                        p.addPoint(getSize().width - larguraLegenda, margemSuperior
                                + 5
                                + (alturaLegenda + 5) * i
                                + alturaLegenda);
                        p.addPoint(getSize().width - larguraLegenda + alturaLegenda, margemSuperior
                                + 5
                                + (alturaLegenda + 5) * i);
                        p.addPoint(getSize().width - larguraLegenda + alturaLegenda, margemSuperior
                                + 5
                                + (alturaLegenda + 5) * i
                                + alturaLegenda);
                        g.fillPolygon(p);
                    }
                    g.setColor(java.awt.Color.black);
                    g.drawRect(getSize().width - larguraLegenda, margemSuperior
                            + 5
                            + (alturaLegenda + 5) * i, alturaLegenda, alturaLegenda);
                    g.drawString(getSerie(i).getDescricao(),
                            getSize().width
                                    - larguraLegenda
                                    + alturaLegenda
                                    + 5,
                            margemSuperior
                                    + 5
                                    + (alturaLegenda + 5) * i
                                    + alturaLegenda
                                    - 2);
                }
                // The box around the right legend, then the legend width is taken from the plot
                // width.
                g.drawRect(getSize().width - larguraLegenda - 5, margemSuperior, larguraLegenda, (alturaLegenda + 5)
                        * getSeries().size()
                        + 5);
                margemDireita += larguraLegenda;

            }
            else
            {
                // The gap between bottom entries is a sixth of the entry width, at least 5 px.
                int espacoEntreLeg = larguraLegenda / 6;
                if (espacoEntreLeg < 5)
                    espacoEntreLeg = 5;
                // Number of legend boxes per row at the bottom. If larguraLegenda plus the gap
                // exceeds the free width, one box per row is used.
                int legendasLinha = (getSize().width - margemEsquerda - margemDireita) / (larguraLegenda + espacoEntreLeg);
                if (legendasLinha < 1)
                    legendasLinha = 1;
                // Rounds the division up: 5 series at 2 per row give 3 rows.
                int linhasLegenda = getSeries().size() / legendasLinha;
                if (linhasLegenda * legendasLinha < getSeries().size())
                {
                    linhasLegenda++;
                }
                // Per-row count is capped at the series count, so the box is no wider than the
                // entries it holds.
                if (legendasLinha > getSeries().size())
                {
                    legendasLinha = getSeries().size();
                }
                // The box height is also stored in alturaTotalLegenda, which desenharEixoX reads
                // for the X title.
                int larguraTotalLeg = legendasLinha * (larguraLegenda + espacoEntreLeg) + 10;
                alturaTotalLegenda = linhasLegenda * (alturaLegenda + 5) + 6;
                // The box is centred across the plot width and shifted left by the depth offset.
                int inicioLegendaX =
                        margemEsquerda
                                - perspectivaX
                                + (getSize().width - margemEsquerda - margemDireita - larguraTotalLeg)
                                / 2;
                int inicioLegendaY = getSize().height - alturaTotalLegenda - 2;
                g.setColor(java.awt.Color.black);
                g.drawRect(inicioLegendaX, inicioLegendaY, larguraTotalLeg, alturaTotalLegenda);

                int coluna = 0;
                int linha = 0;
                for (i = 0; i < getSeries().size(); i++)
                {
                    g.setColor(getSerie(i).getColor());
                    g.fillRect(inicioLegendaX + coluna * (larguraLegenda + espacoEntreLeg)
                            + 5, inicioLegendaY
                            + 4
                            + linha
                            * (alturaLegenda + 5), alturaLegenda, alturaLegenda);
                    if (getSerie(i).getCorNegativo() != null
                            && (getTipo() == BBGrafico.TIPO_BARRAS || getTipo() == BBGrafico.TIPO_BARRAS_ACUMULADAS))
                    {
                        g.setColor(getSerie(i).getCorNegativo());
                        java.awt.Polygon p = new java.awt.Polygon();
                        p
                                .addPoint(inicioLegendaX + coluna
                                        * (larguraLegenda + espacoEntreLeg)
                                        + 5, inicioLegendaY
                                        + 4
                                        + linha
                                        * (alturaLegenda + 5)
                                        + alturaLegenda);
                        p.addPoint(inicioLegendaX
                                + coluna
                                * (larguraLegenda + espacoEntreLeg)
                                + 5
                                + alturaLegenda,
                                inicioLegendaY
                                        + 4
                                        + linha
                                        * (alturaLegenda + 5));
                        p.addPoint(inicioLegendaX
                                + coluna
                                * (larguraLegenda + espacoEntreLeg)
                                + 5
                                + alturaLegenda,
                                inicioLegendaY
                                        + 4
                                        + linha
                                        * (alturaLegenda + 5)
                                        + alturaLegenda);
                        g.fillPolygon(p);
                    }
                    g.setColor(java.awt.Color.black);
                    g.drawRect(inicioLegendaX + coluna * (larguraLegenda + espacoEntreLeg)
                            + 5,
                            inicioLegendaY + 4 + linha * (alturaLegenda + 5),
                            alturaLegenda,
                            alturaLegenda);

                    g.drawString(getSerie(i).getDescricao(), inicioLegendaX
                            + coluna
                            * (larguraLegenda + espacoEntreLeg)
                            + alturaLegenda
                            + 10, inicioLegendaY
                            + 4
                            + linha
                            * (alturaLegenda + 5)
                            + alturaLegenda
                            - 2);

                    coluna++;
                    // Moves to a new row after legendasLinha entries.
                    if (coluna + 1 > legendasLinha)
                    {
                        coluna = 0;
                        linha++;
                    }
                }
                // The legend height is added to the bottom margin before the plot size is computed
                // from it.
                margemInferior += alturaTotalLegenda;
            }
        }
        // The plot size and bottom-left base set here are the geometry that the drawers, the
        // tooltip and the poller all share.
        largura = getSize().width - margemEsquerda - margemDireita;
        altura = getSize().height - posY - margemInferior;
        setTamanhoGrafico(new java.awt.Point(largura, altura));
        setBaseGrafico(new java.awt.Point(margemEsquerda, getSize().height - margemInferior));
        // For category data the X span equals the point count, so multX is the width of one slot.
        multX = getTamanhoGrafico().x / (getEixoX().getValorMaximo() - getEixoX().getValorMinimo());
        // 10 px is kept free at the top. Example: plot height 200 with Y from 0 to 10 gives (200 -
        // 10) / 10 = 19 px per unit.
        multY = (getTamanhoGrafico().y - 10) / (getEixoY().getValorMaximo() - getEixoY().getValorMinimo());
        g.setColor(getCorFundo());
        g.fillRect(margemEsquerda, posY, largura, altura);
        g.setColor(getCorBorda());
        g.drawRect(margemEsquerda, posY, largura, altura);

        // A pie has no axes; the background rectangle above is its frame.
        if (getTipo() != BBGrafico.TIPO_PIZZA)
        {
            desenharEixoY(g);
            desenharEixoX(g);
        }
        else
        {
            desenharGraficoPizza(g);
        }
        if (getTipo() == BBGrafico.TIPO_BARRAS || getTipo() == BBGrafico.TIPO_MISTO
                || getTipo() == BBGrafico.TIPO_BARRAS_ACUMULADAS)
        {
            desenharGraficoBarras(g);
            // In 3D, when the Y range includes zero, the zero line is drawn again at depth so it
            // shows over the bars.
            if (isPerspectiva3d() && getEixoY().getValorMinimo() < 0
                    && getEixoY().getValorMaximo() >= 0)
            {
                g.setColor(java.awt.Color.black);
                int pos = (int)(getBaseGrafico().y - (0 - getEixoY().getValorMinimo()) * multY);
                g.drawLine(getBaseGrafico().x - perspectivaX, pos
                        + perspectivaY, getBaseGrafico().x
                        + getTamanhoGrafico().x
                        - perspectivaX, pos
                        + perspectivaY);
            }
        }
        if (getTipo() == BBGrafico.TIPO_MISTO || getTipo() == BBGrafico.TIPO_LINHAS)
        {
            desenharGraficoLinhas(g);
        }
    }

    public void setAnguloInicialPizza(int newAnguloInicialPizza)
    {
        anguloInicialPizza = newAnguloInicialPizza;
    }

    private void setBaseGrafico(java.awt.Point newBaseGrafico)
    {
        baseGrafico = newBaseGrafico;
    }

    public void setCorBorda(java.awt.Color newCorBorda)
    {
        corBorda = newCorBorda;
    }

    public void setCorEixos(java.awt.Color newCorEixos)
    {
        corEixos = newCorEixos;
    }

    public void setCorFundo(java.awt.Color newCorFundo)
    {
        corFundo = newCorFundo;
    }

    public void setCorSombra(java.awt.Color newCorSombra)
    {
        corSombra = newCorSombra;
    }

    /**
     * Replacing an axis does not mark the ranges stale, so a new axis keeps its own bounds and
     * step until adicionarSerie or setTipo triggers a recompute.
     */
    public void setEixoX(BBGraficoEixo newEixoX)
    {
        eixoX = newEixoX;
    }

    public void setEixoY(BBGraficoEixo newEixoY)
    {
        eixoY = newEixoY;
    }

    public void setEspacoEntreBarras(int newEspacoEntreBarras)
    {
        espacoEntreBarras = newEspacoEntreBarras;
    }

    public void setExplosaoPizza(int newExplosaoPizza)
    {
        explosaoPizza = newExplosaoPizza;
    }

    public void setFonteLegenda(java.awt.Font newFonteLegenda)
    {
        fonteLegenda = newFonteLegenda;
    }

    public void setIndAlternarValoresEixoX(boolean newIndAlternarValoresEixoX)
    {
        indAlternarValoresEixoX = newIndAlternarValoresEixoX;
    }

    private void setIndMaximos(boolean newIndMaximos)
    {
        indMaximos = newIndMaximos;
    }

    private void setLabelValorY(java.awt.Label newLabelValorY)
    {
        labelValorY = newLabelValorY;
    }

    public void setMultiplicadorPerspectiva(double newMultiplicadorPerspectiva)
    {
        multiplicadorPerspectiva = newMultiplicadorPerspectiva;
    }

    public void setPerspectiva3d(boolean newPerspectiva3d)
    {
        perspectiva3d = newPerspectiva3d;
    }

    public void setPosicaoLegenda(byte newPosicaoLegenda)
    {
        posicaoLegenda = newPosicaoLegenda;
    }

    public void setProporcaoBarras(double newProporcaoBarras)
    {
        proporcaoBarras = newProporcaoBarras;
    }

    private void setSeries(java.util.Vector newSeries)
    {
        series = newSeries;
    }

    private void setTamanhoGrafico(java.awt.Point newTamanhoGrafico)
    {
        tamanhoGrafico = newTamanhoGrafico;
    }

    /**
     * Marks the ranges stale because stacked bars compute the Y range from column sums.
     */
    public void setTipo(int newTipo)
    {
        tipo = newTipo;
        indicadorAjusteMaximoMinimo = false;
    }

    public void setTitulo1(BBGraficoLabel newTitulo1)
    {
        titulo1 = newTitulo1;
    }

    public void setTitulo2(BBGraficoLabel newTitulo2)
    {
        titulo2 = newTitulo2;
    }

    public void setToolTipText(String newToolTipText)
    {
        toolTipText = newToolTipText;
    }

    /**
     * Left-pads a string with zeros to the given length, after trimming it. A string longer than
     * the length gives "0". Example: "7" with length 2 gives "07", and "12345" with length 4 gives
     * "0".
     */
    private String strZero(String s, int comprimento) throws Throwable
    {
        String retorno = "0";
        s = s.trim();
        if (s == null || s.length() > comprimento)
            return retorno;
        retorno = s;
        // Adds one zero per missing character, so an input already at full length comes back
        // unchanged.
        for (int i = 0; i < comprimento - s.length(); i++)
            retorno = "0" + retorno;
        return retorno;
    }
}

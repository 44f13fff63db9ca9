/*
 * Builds a Swing window that exercises a BBGrafico chart, with a stack of control rows above it
 * that set the chart type, 3D perspective, bar spacing and proportion, pie explosion and start
 * angle, legend position and random test data. Every component is created lazily by its getter on
 * first call and cached in an ivj field, so asking for the content pane is enough to build the
 * whole visible tree. One shared IvjEventHandler receives window, action, item and key events,
 * matches each event source against those cached components and forwards it through connEtoC
 * wrappers that catch any Throwable and pass it to handleException. desenhar_ActionEvents is the
 * central step: it copies every control value into the chart and repaints.
 * buttonGerar_ActionEvents rebuilds the series from the data fields.
 */
package br.com.bb.plugins.grafico;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.TextEvent;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import sun.awt.VerticalBagLayout;

/**
 * Esta classe se refere ao JFrame utilizado para testar o
 * funcionamento do objeto grafico.
 */

public class FrameTesteGraficoSwing extends javax.swing.JFrame
{
    /**
     * Each component field stays null until its getter first runs, and after that the getter
     * returns the same instance. This is what lets the event handler compare event sources by
     * identity.
     */
    private JComboBox ivjChoice1 = null;
    private JPanel ivjContentsPane = null;
    /**
     * A single handler instance is created with the object, before any constructor body runs.
     * initConnections registers it on the frame and on every listened component.
     */
    IvjEventHandler ivjEventHandler = new IvjEventHandler();
    private BBGrafico ivjgrafico = null;
    private JPanel ivjPanel1 = null;
    private JCheckBox ivjChk3D = null;
    private JCheckBox ivjChkAlternarX = null;
    private JLabel ivjLabel1 = null;
    private JLabel ivjLabel2 = null;
    private JTextField ivjTextAreaBarra = null;
    private JTextField ivjTextMultPerspectiva = null;
    private JLabel ivjTipo = null;
    private JLabel ivjLabel21 = null;
    private JTextField ivjTextEspacoBarras = null;
    private JLabel ivjLabel22 = null;
    private JTextField ivjTextExplosao = null;
    private JLabel ivjLabel221 = null;
    private JPanel ivjPanel2 = null;
    private JPanel ivjPanelBarras = null;
    private FlowLayout ivjPanelBarrasFlowLayout =
        null;
    private JPanel ivjPanelGeral = null;
    private FlowLayout ivjPanelGeralFlowLayout =
        null;
    private JPanel ivjPanelPizza = null;
    private FlowLayout ivjPanelPizzaFlowLayout =
        null;
    private JTextField ivjTextAngulo = null;
    private JButton ivjButtonGerar = null;
    private JLabel ivjLabel3 = null;
    private JLabel ivjLabel4 = null;
    private JLabel ivjLabel41 = null;
    private JLabel ivjLabel411 = null;
    private JLabel ivjLabel4111 = null;
    private JTextField ivjTextElementosSerie = null;
    private JTextField ivjTextNumeroSeries = null;
    private JTextField ivjTextValorMaximo = null;
    private JTextField ivjTextValorMinimo = null;
    private JPanel ivjPanelDados = null;
    private FlowLayout ivjPanelDadosFlowLayout =
        null;
    private JLabel ivjJLabel2 = null;
    private JRadioButton ivjJRadioButtonDireita = null;
    private JRadioButton ivjJRadioButtonInferior = null;
/**
 * Construtor inicial.
 */

public FrameTesteGraficoSwing() {
    super();
    // Sets the size and content pane, wires the listeners, fills the type selector and loads the
    // initial series, in that order.
    initialize();
}
/**
 * Construtor com titulo, sem inicializacao dos componentes.
 * @param title java.lang.String
 */
public FrameTesteGraficoSwing(String title) {
    // Skips initialize, so no content pane, listeners, chart types or series are set up. The lazy
    // getters would still build components if called, but this constructor calls none of them.
    super(title);
}
/**
 * Within this class it is called only by connEtoC10. All four fields are parsed before anything
 * changes, so a bad entry such as "abc", or "4.5" in a count field, throws NumberFormatException
 * and leaves the current series untouched; the wrapper catches it. With the field defaults 4, 10,
 * -100 and 100 this produces four series of ten values each, drawn from [-100, 100).
 */
public void buttonGerar_ActionEvents() {

    // Pega os dados das caixas de texto
    int nroSeries = Integer.valueOf(getTextNumeroSeries().getText()).intValue();
    int nroElementos = Integer.valueOf(getTextElementosSerie().getText()).intValue();
    double valorMinimo = Double.valueOf(getTextValorMinimo().getText()).doubleValue();
    double valorMaximo = Double.valueOf(getTextValorMaximo().getText()).doubleValue();

    // Gera os dados
    gerarSeriesAleatorias(nroSeries, nroElementos, valorMinimo, valorMaximo);

    // Atualiza o grafico
    getgrafico().repaint();
}
/**
 * Called through connEtoC3 for every item event of the combo box. JComboBox reports a selection
 * change as a DESELECTED event for the old entry and a SELECTED event for the new one, so one
 * change redraws twice.
 */
public void choice1_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {

    desenhar_ActionEvents();

    return;
}
/**
 * Each wrapper forwards one event to a handler method inside try/catch, so any Throwable goes to
 * handleException instead of propagating out of the listener callback. This one disposes the frame
 * on closing; main adds its own listener that exits the VM.
 */
private void connEtoC1(WindowEvent windowEvent) {
    try {
        this.dispose();
    } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }
}
/**
 * Runs the data regeneration for the Gerar button.
 */
private void connEtoC10() {
    try {
        this.buttonGerar_ActionEvents();
    } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }
}
/**
 * connEtoC11 to connEtoC13 forward the three key callbacks of the bar-area field, and their
 * handlers only print to standard output.
 */
private void connEtoC11(KeyEvent keyEvent) {
    try {
        this.textAreaBarra_KeyPressed(keyEvent);
    } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }
}
private void connEtoC12(KeyEvent keyEvent) {
    try {
        this.textAreaBarra_KeyReleased(keyEvent);
    } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }
}
private void connEtoC13(KeyEvent keyEvent) {
    try {
        this.textAreaBarra_KeyTyped(keyEvent);
    } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }
}
/**
 * connEtoC14 and connEtoC15 have identical bodies. Both radio buttons share
 * posicaoLegendaAlterada, which tells them apart by event source.
 */
private void connEtoC14(ItemEvent itemEvent) {
    try {
        this.posicaoLegendaAlterada(itemEvent);
    } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }
}
private void connEtoC15(ItemEvent itemEvent) {
    try {
        this.posicaoLegendaAlterada(itemEvent);
    } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }
}
/**
 * connEtoC2, C5, C7, C8 and C9 take text events and all redraw through desenhar_ActionEvents. They
 * are called only from textValueChanged.
 */
private void connEtoC2(TextEvent textEvent) {
    try {
        this.desenhar_ActionEvents();
    } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }
}
/**
 * Forwards combo-box item events to the type-change handler.
 */
private void connEtoC3(ItemEvent itemEvent) {
    try {
        this.choice1_ItemStateChanged(itemEvent);
    } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }
}
/**
 * connEtoC4 (the 3D check box) and connEtoC6 (the alternate-X check box) redraw with every control
 * value, not just the one that changed.
 */
private void connEtoC4(ItemEvent itemEvent) {
    try {
        this.desenhar_ActionEvents();
    } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }
}
private void connEtoC5(TextEvent textEvent) {
    try {
        this.desenhar_ActionEvents();
    } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }
}
private void connEtoC6(ItemEvent itemEvent) {
    try {
        this.desenhar_ActionEvents();
    } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }
}
private void connEtoC7(TextEvent textEvent) {
    try {
        this.desenhar_ActionEvents();
    } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }
}
private void connEtoC8(TextEvent textEvent) {
    try {
        this.desenhar_ActionEvents();
    } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }
}
private void connEtoC9(TextEvent textEvent) {
    try {
        this.desenhar_ActionEvents();
    } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }
}
/**
 * Pushes the whole control state into the chart on each call rather than just the changed value,
 * so any trigger resynchronises every setting that parses.
 */
public void desenhar_ActionEvents() {

    // Altera o tipo de grafico (indice do choice: 0 Barras, 1 Linhas, 2 Misto, 3 Barras Acumuladas, 4 Pizza)
    getgrafico().setTipo(getChoice1().getSelectedIndex());

    // Altera a visibilidade dos paineis de acordo com o tipo
    getChkAlternarX().setVisible(getgrafico().getTipo() != 4);
    // The type is read back from the chart after setTipo, so the panels follow whatever the chart
    // holds. For example, index 1 (Linhas) hides the bar row and the pizza row but keeps the
    // alternate-X box. Index 4 (Pizza) hides the box and the bar row and shows the pizza row.
    // Indices 0, 2 and 3 show the box and the bar row only.
    getPanelBarras().setVisible(getgrafico().getTipo() != 4 && getgrafico().getTipo() != 1);
    getPanelPizza().setVisible(getgrafico().getTipo() == 4);
    // Visibility changes alter the rows' preferred sizes, and validate makes Panel1 lay out again
    // so that hidden rows give up their space.
    getPanel1().validate();

    // altera parametros
    getgrafico().setPerspectiva3d(getChk3D().isSelected());
    // Fields are parsed one setter at a time. If a field holds text that does not parse, such as
    // "1,5" here or "2.5" in an integer field, NumberFormatException stops the method midway. The
    // type change and earlier setters have already been applied, while later setters and the
    // repaint are skipped.
    getgrafico().setMultiplicadorPerspectiva(Double.valueOf(getTextMultPerspectiva().getText()).doubleValue());
    getgrafico().setProporcaoBarras(Double.valueOf(getTextAreaBarra().getText()).doubleValue());
    // The box is read even while it is hidden for the pie type, so its last state is still sent to
    // the chart.
    getgrafico().setIndAlternarValoresEixoX(getChkAlternarX().isSelected());
    // Bar spacing, pie explosion and start angle must be whole numbers because they go through
    // Integer.valueOf.
    getgrafico().setEspacoEntreBarras(Integer.valueOf(getTextEspacoBarras().getText()).intValue());
    getgrafico().setExplosaoPizza(Integer.valueOf(getTextExplosao().getText()).intValue());
    getgrafico().setAnguloInicialPizza(Integer.valueOf(getTextAngulo().getText()).intValue());

    // Desenha novamente o grafico
    getgrafico().repaint();
}
/**
 * Metodo que gera N series de dados aleatorios.
 */

private void gerarSeriesAleatorias(int nroSeries, int nroElementos, double valorMinimo, double valorMaximo)
{
    // Limpa o grafico
    getgrafico().limpar();

    // Gera series aleatorias
    for(int i = 1; i <= nroSeries; i++) {
        // Cria uma nova serie
        BBGraficoSerie s = new BBGraficoSerie();
        // Series are numbered from 1, giving descriptions "Serie 1" through "Serie 4" for a count
        // of four. A count of zero or less adds no series after limpar has run.
        s.setDescricao(new StringBuffer("Serie ").append(String.valueOf(i)).toString());
        // Each channel is (int)(random * 255.0), which truncates to 0..254, so every series gets
        // an independent random colour.
        s.setColor(new Color((int) (Math.random() * 255.0), (int) (Math.random() * 255.0), (int) (Math.random() * 255.0)));
        // Roughly half of the series are flagged as lines, and which ones changes on every run.
        s.setLinha(Math.random() > 0.5);

        // Adiciona os valores aleatorios na serie
        for (int j = 1; j <= nroElementos; j++) {
            // Labels run from "1" to nroElementos, and each value is a random number scaled into
            // [valorMinimo, valorMaximo). With -100 and 100, a random draw of 0.25 gives 0.25 *
            // 200 - 100 = -50. If the minimum exceeds the maximum, the span is negative and values
            // fall between the two bounds from the other side.
            s.adicionarValor(String.valueOf(j), Math.random() * (valorMaximo - valorMinimo) + valorMinimo);
        }

        // Adiciona a serie no grafico
        getgrafico().adicionarSerie(s);
    }
}
/**
 * Returns the value of ButtonGerar by lazy initialization.
 */

private JButton getButtonGerar()
{
    if (ivjButtonGerar == null) {
        try {
            ivjButtonGerar = new JButton();
            ivjButtonGerar.setName("ButtonGerar");
            // The button's visible text is set to the same string as its component name. Its
            // clicks arrive through the shared handler's actionPerformed.
            ivjButtonGerar.setText("ButtonGerar");
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjButtonGerar;
}
/**
 * Return the Chk3D property value.
 */

private JCheckBox getChk3D()
{
    if (ivjChk3D == null) {
        try {
            ivjChk3D = new JCheckBox();
            ivjChk3D.setName("Chk3D");
            // Starts checked. Listeners are attached only after initialize has built the tree, so
            // this initial state triggers no handler call.
            ivjChk3D.setSelected(true);
            ivjChk3D.setText("Chk3D");
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjChk3D;
}
/**
 * Return the ChkAlternarX property value.
 */

private JCheckBox getChkAlternarX()
{
    if (ivjChkAlternarX == null) {
        try {
            ivjChkAlternarX = new JCheckBox();
            ivjChkAlternarX.setName("ChkAlternarX");
            // Starts checked. initialize also calls setIndAlternarValoresEixoX(true) on the chart
            // directly, so the box and the chart agree at start.
            ivjChkAlternarX.setSelected(true);
            ivjChkAlternarX.setText("ChkAlternarX");
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjChkAlternarX;
}
/**
 * Return the Choice1 property value.
 */

private JComboBox getChoice1()
{
    if (ivjChoice1 == null) {
        try {
            ivjChoice1 = new JComboBox();
            ivjChoice1.setName("Choice1");
            // Entries are added in initialize after the listeners exist. Their order fixes the
            // index that desenhar_ActionEvents passes to setTipo.
            ivjChoice1.setBackground(java.awt.Color.white);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjChoice1;
}
/**
 * Return the ContentsPane property value.
 */

private JPanel getContentsPane()
{
    if (ivjContentsPane == null) {
        try {
            ivjContentsPane = new JPanel();
            ivjContentsPane.setName("ContentsPane");
            ivjContentsPane.setLayout(new BorderLayout());
            ivjContentsPane.setBackground(java.awt.Color.white);
            // The field is assigned before these add calls, so the nested getContentsPane() call
            // returns the same panel instead of recursing. The chart takes the Center of the
            // BorderLayout and the control rows take North, so extra height goes to the chart.
            getContentsPane().add(getgrafico(), "Center");
            getContentsPane().add(getPanel1(), "North");
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjContentsPane;
}
/**
 * Return the grafico property value.
 */

private BBGrafico getgrafico()
{
    if (ivjgrafico == null) {
        try {
            // Created once and shared by every handler; all configuration and repaints go through
            // this instance.
            ivjgrafico = new BBGrafico();
            ivjgrafico.setName("grafico");
            ivjgrafico.setBackground(java.awt.Color.white);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjgrafico;
}
/**
 * Returns the value of JLabel2 by lazy initialization.
 */

private JLabel getJLabel2()
{
    if (ivjJLabel2 == null) {
        try {
            ivjJLabel2 = new JLabel();
            ivjJLabel2.setName("JLabel2");
            ivjJLabel2.setText("Posi\u00e7\u00e3o da Legenda:");
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjJLabel2;
}
/**
 * Returns the value of JRadioButtonDireita by lazy initialization.
 */

private JRadioButton getJRadioButtonDireita()
{
    if (ivjJRadioButtonDireita == null) {
        try {
            ivjJRadioButtonDireita = new JRadioButton();
            ivjJRadioButtonDireita.setName("JRadioButtonDireita");
            // Direita starts selected and Inferior does not. The two are kept mutually exclusive
            // by posicaoLegendaAlterada, since no ButtonGroup joins them.
            ivjJRadioButtonDireita.setSelected(true);
            ivjJRadioButtonDireita.setText("Direita");
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjJRadioButtonDireita;
}
/**
 * Returns the value of JRadioButtonInferior by lazy initialization.
 */

private JRadioButton getJRadioButtonInferior()
{
    if (ivjJRadioButtonInferior == null) {
        try {
            ivjJRadioButtonInferior = new JRadioButton();
            ivjJRadioButtonInferior.setName("JRadioButtonInferior");
            ivjJRadioButtonInferior.setText("Inferior");
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjJRadioButtonInferior;
}
/**
 * Return the Label1 property value.
 */

private JLabel getLabel1()
{
    if (ivjLabel1 == null) {
        try {
            ivjLabel1 = new JLabel();
            ivjLabel1.setName("Label1");
            ivjLabel1.setText("Mult. Persp.:");
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjLabel1;
}
/**
 * Return the Label2 property value.
 */

private JLabel getLabel2()
{
    if (ivjLabel2 == null) {
        try {
            ivjLabel2 = new JLabel();
            ivjLabel2.setName("Label2");
            ivjLabel2.setText("Area Barra:");
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjLabel2;
}
/**
 * Return the Label21 property value.
 */

private JLabel getLabel21()
{
    if (ivjLabel21 == null) {
        try {
            ivjLabel21 = new JLabel();
            ivjLabel21.setName("Label21");
            ivjLabel21.setText("Espa\u00e7o entre barras:");
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjLabel21;
}
/**
 * Return the Label22 property value.
 */

private JLabel getLabel22()
{
    if (ivjLabel22 == null) {
        try {
            ivjLabel22 = new JLabel();
            ivjLabel22.setName("Label22");
            ivjLabel22.setText("Explos\u00e3o Pizza:");
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjLabel22;
}
/**
 * Return the Label221 property value.
 */

private JLabel getLabel221()
{
    if (ivjLabel221 == null) {
        try {
            ivjLabel221 = new JLabel();
            ivjLabel221.setName("Label221");
            ivjLabel221.setText("Angulo Inicial:");
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjLabel221;
}
/**
 * Return the Label3 property value.
 */

private JLabel getLabel3()
{
    if (ivjLabel3 == null) {
        try {
            ivjLabel3 = new JLabel();
            ivjLabel3.setName("Label3");
            ivjLabel3.setText("DADOS:");
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjLabel3;
}
/**
 * Return the Label4 property value.
 */

private JLabel getLabel4()
{
    if (ivjLabel4 == null) {
        try {
            ivjLabel4 = new JLabel();
            ivjLabel4.setName("Label4");
            ivjLabel4.setText("Nro de S\u00e9ries:");
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjLabel4;
}
/**
 * Return the Label41 property value.
 */

private JLabel getLabel41()
{
    if (ivjLabel41 == null) {
        try {
            ivjLabel41 = new JLabel();
            ivjLabel41.setName("Label41");
            ivjLabel41.setText("Elementos p/S\u00e9rie:");
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjLabel41;
}
/**
 * Return the Label411 property value.
 */

private JLabel getLabel411()
{
    if (ivjLabel411 == null) {
        try {
            ivjLabel411 = new JLabel();
            ivjLabel411.setName("Label411");
            ivjLabel411.setText("Valor M\u00ednimo:");
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjLabel411;
}
/**
 * Return the Label4111 property value.
 */

private JLabel getLabel4111()
{
    if (ivjLabel4111 == null) {
        try {
            ivjLabel4111 = new JLabel();
            ivjLabel4111.setName("Label4111");
            ivjLabel4111.setText("Valor M\u00e1ximo:");
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjLabel4111;
}
/**
 * Return the Panel1 property value.
 */

private JPanel getPanel1()
{
    if (ivjPanel1 == null) {
        try {
            ivjPanel1 = new JPanel();
            ivjPanel1.setName("Panel1");
            // VerticalBagLayout stacks the rows top to bottom in the order they are added: general
            // settings, bar settings, pie settings, then data generation. The nested getter calls
            // rely on the field already being assigned, as in getContentsPane.
            ivjPanel1.setLayout(new VerticalBagLayout());
            ivjPanel1.setBackground(java.awt.Color.white);
            ivjPanel1.setVisible(true);
            getPanel1().add(getPanelGeral(), getPanelGeral().getName());
            getPanel1().add(getPanelBarras(), getPanelBarras().getName());
            getPanel1().add(getPanelPizza(), getPanelPizza().getName());
            getPanel1().add(getPanelDados(), getPanelDados().getName());
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjPanel1;
}
/**
 * Return the Panel2 property value.
 */

private JPanel getPanel2()
{
    if (ivjPanel2 == null) {
        try {
            ivjPanel2 = new JPanel();
            ivjPanel2.setName("Panel2");
            ivjPanel2.setLayout(new VerticalBagLayout());
            ivjPanel2.setBackground(java.awt.Color.white);
            ivjPanel2.setBounds(54, 570, 824, 106);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjPanel2;
}
/**
 * Returns the value of PanelBarras by lazy initialization.
 */

private JPanel getPanelBarras()
{
    if (ivjPanelBarras == null) {
        try {
            ivjPanelBarras = new JPanel();
            ivjPanelBarras.setName("PanelBarras");
            // getPanelBarrasFlowLayout returns a new layout on every call, so each panel owns its
            // own instance.
            ivjPanelBarras.setLayout(getPanelBarrasFlowLayout());
            ivjPanelBarras.setBackground(java.awt.Color.white);
            // Holds the bar-area proportion and bar-spacing fields. desenhar_ActionEvents hides
            // this row for types 1 and 4.
            getPanelBarras().add(getLabel2(), getLabel2().getName());
            getPanelBarras().add(getTextAreaBarra(), getTextAreaBarra().getName());
            getPanelBarras().add(getLabel21(), getLabel21().getName());
            getPanelBarras().add(getTextEspacoBarras(), getTextEspacoBarras().getName());
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjPanelBarras;
}
/**
 * Returns a new left-aligned layout for PanelBarras.
 */

private FlowLayout getPanelBarrasFlowLayout()
{
    FlowLayout ivjPanelBarrasFlowLayout = null;
    try {
        ivjPanelBarrasFlowLayout = new FlowLayout();
        // Alignment 0 is FlowLayout.LEFT, so the row's components pack from the left edge.
        ivjPanelBarrasFlowLayout.setAlignment(0);
    } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }
    return ivjPanelBarrasFlowLayout;
}
/**
 * Returns the value of PanelDados by lazy initialization.
 */

private JPanel getPanelDados()
{
    if (ivjPanelDados == null) {
        try {
            ivjPanelDados = new JPanel();
            ivjPanelDados.setName("PanelDados");
            ivjPanelDados.setLayout(getPanelDadosFlowLayout());
            ivjPanelDados.setBackground(java.awt.Color.white);
            // Labels and fields alternate so that each value sits after its caption. The Gerar
            // button comes last and reads all four fields when pressed.
            getPanelDados().add(getLabel3(), getLabel3().getName());
            getPanelDados().add(getLabel4(), getLabel4().getName());
            getPanelDados().add(getTextNumeroSeries(), getTextNumeroSeries().getName());
            getPanelDados().add(getLabel41(), getLabel41().getName());
            getPanelDados().add(getTextElementosSerie(), getTextElementosSerie().getName());
            getPanelDados().add(getLabel411(), getLabel411().getName());
            getPanelDados().add(getTextValorMinimo(), getTextValorMinimo().getName());
            getPanelDados().add(getLabel4111(), getLabel4111().getName());
            getPanelDados().add(getTextValorMaximo(), getTextValorMaximo().getName());
            getPanelDados().add(getButtonGerar(), getButtonGerar().getName());
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjPanelDados;
}
/**
 * Returns a new left-aligned layout for PanelDados.
 */

private FlowLayout getPanelDadosFlowLayout()
{
    FlowLayout ivjPanelDadosFlowLayout = null;
    try {
        ivjPanelDadosFlowLayout = new FlowLayout();
        // Same left alignment as the other rows.
        ivjPanelDadosFlowLayout.setAlignment(0);
    } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }
    return ivjPanelDadosFlowLayout;
}
/**
 * Return the PanelGeral property value.
 */

private JPanel getPanelGeral()
{
    if (ivjPanelGeral == null) {
        try {
            ivjPanelGeral = new JPanel();
            ivjPanelGeral.setName("PanelGeral");
            ivjPanelGeral.setLayout(getPanelGeralFlowLayout());
            ivjPanelGeral.setBackground(java.awt.Color.white);
            // First row: type selector, 3D toggle, perspective multiplier, alternate-X toggle and
            // the legend-position radios.
            getPanelGeral().add(getTipo(), getTipo().getName());
            getPanelGeral().add(getChoice1(), getChoice1().getName());
            getPanelGeral().add(getChk3D(), getChk3D().getName());
            getPanelGeral().add(getLabel1(), getLabel1().getName());
            getPanelGeral().add(getTextMultPerspectiva(), getTextMultPerspectiva().getName());
            getPanelGeral().add(getChkAlternarX(), getChkAlternarX().getName());
            getPanelGeral().add(getJLabel2(), getJLabel2().getName());
            getPanelGeral().add(getJRadioButtonDireita(), getJRadioButtonDireita().getName());
            getPanelGeral().add(getJRadioButtonInferior(), getJRadioButtonInferior().getName());
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjPanelGeral;
}
/**
 * Returns a new left-aligned layout for PanelGeral.
 */

private FlowLayout getPanelGeralFlowLayout()
{
    FlowLayout ivjPanelGeralFlowLayout = null;
    try {
        ivjPanelGeralFlowLayout = new FlowLayout();
        // Same left alignment as the other rows.
        ivjPanelGeralFlowLayout.setAlignment(0);
    } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }
    return ivjPanelGeralFlowLayout;
}
/**
 * Returns the value of PanelPizza by lazy initialization.
 */

private JPanel getPanelPizza()
{
    if (ivjPanelPizza == null) {
        try {
            ivjPanelPizza = new JPanel();
            ivjPanelPizza.setName("PanelPizza");
            ivjPanelPizza.setLayout(getPanelPizzaFlowLayout());
            ivjPanelPizza.setBackground(java.awt.Color.white);
            // Holds the explosion and start-angle fields, which are visible only for type 4.
            getPanelPizza().add(getLabel22(), getLabel22().getName());
            getPanelPizza().add(getTextExplosao(), getTextExplosao().getName());
            getPanelPizza().add(getLabel221(), getLabel221().getName());
            getPanelPizza().add(getTextAngulo(), getTextAngulo().getName());
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjPanelPizza;
}
/**
 * Returns a new left-aligned layout for PanelPizza.
 */

private FlowLayout getPanelPizzaFlowLayout()
{
    FlowLayout ivjPanelPizzaFlowLayout = null;
    try {
        ivjPanelPizzaFlowLayout = new FlowLayout();
        // Same left alignment as the other rows.
        ivjPanelPizzaFlowLayout.setAlignment(0);
    } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }
    return ivjPanelPizzaFlowLayout;
}
/**
 * Return the TextAngulo property value.
 */

private JTextField getTextAngulo()
{
    if (ivjTextAngulo == null) {
        try {
            ivjTextAngulo = new JTextField();
            ivjTextAngulo.setName("TextAngulo");
            // desenhar_ActionEvents parses every default text, so each must stay a valid number in
            // the format its setter needs. Angle, explosion and spacing take integers; bar area
            // and perspective accept decimals.
            ivjTextAngulo.setText("0");
            ivjTextAngulo.setColumns(5);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjTextAngulo;
}
/**
 * Return the TextAreaBarra property value.
 */

private JTextField getTextAreaBarra()
{
    if (ivjTextAreaBarra == null) {
        try {
            ivjTextAreaBarra = new JTextField();
            ivjTextAreaBarra.setName("TextAreaBarra");
            // 0.6 is parsed with Double.valueOf and passed to setProporcaoBarras, so a comma as
            // decimal separator would not parse.
            ivjTextAreaBarra.setText("0.6");
            ivjTextAreaBarra.setColumns(5);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjTextAreaBarra;
}
/**
 * Returns the value of TextElementosSerie by lazy initialization.
 */

private JTextField getTextElementosSerie()
{
    if (ivjTextElementosSerie == null) {
        try {
            ivjTextElementosSerie = new JTextField();
            ivjTextElementosSerie.setName("TextElementosSerie");
            ivjTextElementosSerie.setText("10");
            ivjTextElementosSerie.setColumns(5);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjTextElementosSerie;
}
/**
 * Return the TextEspacoBarras property value.
 */

private JTextField getTextEspacoBarras()
{
    if (ivjTextEspacoBarras == null) {
        try {
            ivjTextEspacoBarras = new JTextField();
            ivjTextEspacoBarras.setName("TextEspacoBarras");
            ivjTextEspacoBarras.setText("2");
            ivjTextEspacoBarras.setColumns(5);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjTextEspacoBarras;
}
/**
 * Return the TextExplosao property value.
 */

private JTextField getTextExplosao()
{
    if (ivjTextExplosao == null) {
        try {
            ivjTextExplosao = new JTextField();
            ivjTextExplosao.setName("TextExplosao");
            // Integer text; a decimal value would make Integer.valueOf throw.
            ivjTextExplosao.setText("30");
            ivjTextExplosao.setColumns(5);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjTextExplosao;
}
/**
 * Return the TextMultPerspectiva property value.
 */

private JTextField getTextMultPerspectiva()
{
    if (ivjTextMultPerspectiva == null) {
        try {
            ivjTextMultPerspectiva = new JTextField();
            ivjTextMultPerspectiva.setName("TextMultPerspectiva");
            // Parsed as a double and passed to setMultiplicadorPerspectiva on each redraw.
            ivjTextMultPerspectiva.setText("1");
            ivjTextMultPerspectiva.setColumns(5);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjTextMultPerspectiva;
}
/**
 * Returns the value of TextNumeroSeries by lazy initialization.
 */

private JTextField getTextNumeroSeries()
{
    if (ivjTextNumeroSeries == null) {
        try {
            ivjTextNumeroSeries = new JTextField();
            ivjTextNumeroSeries.setName("TextNumeroSeries");
            // Used only when Gerar is pressed, and parsed with Integer.valueOf.
            ivjTextNumeroSeries.setText("4");
            ivjTextNumeroSeries.setColumns(5);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjTextNumeroSeries;
}
/**
 * Returns the value of TextValorMaximo by lazy initialization.
 */

private JTextField getTextValorMaximo()
{
    if (ivjTextValorMaximo == null) {
        try {
            ivjTextValorMaximo = new JTextField();
            ivjTextValorMaximo.setName("TextValorMaximo");
            ivjTextValorMaximo.setText("100");
            ivjTextValorMaximo.setColumns(5);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjTextValorMaximo;
}
/**
 * Returns the value of TextValorMinimo by lazy initialization.
 */

private JTextField getTextValorMinimo()
{
    if (ivjTextValorMinimo == null) {
        try {
            ivjTextValorMinimo = new JTextField();
            ivjTextValorMinimo.setName("TextValorMinimo");
            // Used only when Gerar is pressed. initialize generates its first series with the
            // fixed values 4, 10, 0 and 100 instead, so the start-up data lies between 0 and 100
            // even though this field shows -100.
            ivjTextValorMinimo.setText("-100");
            ivjTextValorMinimo.setColumns(5);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjTextValorMinimo;
}
/**
 * Returns the value of Tipo by lazy initialization.
 */

private JLabel getTipo()
{
    if (ivjTipo == null) {
        try {
            ivjTipo = new JLabel();
            ivjTipo.setName("Tipo");
            ivjTipo.setText("Tipo");
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjTipo;
}
/**
 * Called whenever the part throws an exception.
 *
 * @param exception java.lang.Throwable
 */

private void handleException(java.lang.Throwable exception)
{
}
/**
 * Registers the event handler on the components.
 */

private void initConnections() throws java.lang.Exception {
    // Listeners are attached after the whole component tree exists, and each getter here returns
    // the instance already built. Only the bar-area field gets a key listener, and its key
    // callbacks print to standard output.
    this.addWindowListener(ivjEventHandler);
    getButtonGerar().addActionListener(ivjEventHandler);
    getChoice1().addItemListener(ivjEventHandler);
    getChkAlternarX().addItemListener(ivjEventHandler);
    getChk3D().addItemListener(ivjEventHandler);
    getTextAreaBarra().addKeyListener(ivjEventHandler);
    // Both radios use item events, which fire on deselection as well as on selection.
    getJRadioButtonDireita().addItemListener(ivjEventHandler);
    getJRadioButtonInferior().addItemListener(ivjEventHandler);
}
/**
 * Inicializa o FTG.
 */

private void initialize()
{
    try {
        // The try block covers only component construction and wiring. Exceptions from the
        // combo-box entries and series setup below propagate to the constructor.
        setName("FrameTesteGrafico");
        setSize(860, 578);
        setContentPane(getContentsPane());
        initConnections();
    } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }

    // inclui os tipos do choice
    getChoice1().addItem("Barras");
    getChoice1().addItem("Linhas");
    getChoice1().addItem("Misto");
    getChoice1().addItem("Barras Acumuladas");
    // Insertion order defines the type index: Barras 0, Linhas 1, Misto 2, Barras Acumuladas 3,
    // Pizza 4.
    getChoice1().addItem("Pizza");

    // Cria serie de teste
    BBGraficoSerie s = new BBGraficoSerie();
    // Fixed sample data: twelve labelled values mixing positive and negative numbers, so the value
    // axis has to extend below zero.
    s.adicionarValor("01/01", 10.0);
    s.adicionarValor("02/01", -3.0);
    s.adicionarValor("03/01", 5.0);
    s.adicionarValor("04/01", -5.0);
    s.adicionarValor("05/01", 10.0);
    s.adicionarValor("06/01", 27.0);
    s.adicionarValor("07/01", 15.0);
    s.adicionarValor("08/01", 5.0);
    s.adicionarValor("09/01", 12.0);
    s.adicionarValor("10/01", 18.0);
    s.adicionarValor("11/01", 21.0);
    s.adicionarValor("12/01", 27.0);
    s.setDescricao("Série dos Vermelhos");
    s.setColor(new Color(169, 79, 13));
    s.setLinha(true);

    // Cria segunda serie de teste
    BBGraficoSerie s2 = new BBGraficoSerie();
    // s2 uses the labels "1" to "5" and "Sexto" twice each; how a repeated label is stored is
    // decided by adicionarValor.
    s2.adicionarValor("1", 3.0);
    s2.adicionarValor("2", -3.0);
    s2.adicionarValor("3", 8.0);
    s2.adicionarValor("4", 0.0);
    s2.adicionarValor("5", 44.0);
    s2.adicionarValor("Sexto", 44.0);
    s2.adicionarValor("1", 36.0);
    s2.adicionarValor("2", 36.0);
    s2.adicionarValor("3", -8.0);
    s2.adicionarValor("4", 0.0);
    s2.adicionarValor("5", -4.0);
    s2.adicionarValor("Sexto", 43.0);
    s2.setDescricao("Azuis");
    s2.setColor(new Color(131, 134, 249));
    s2.setLinha(false);

    // Cria terceira serie de teste
    BBGraficoSerie s3 = new BBGraficoSerie();
    // Third sample series on the same twelve labels as the first.
    s3.adicionarValor("01/01", 5.0);
    s3.adicionarValor("02/01", -14.0);
    s3.adicionarValor("03/01", -8.0);
    s3.adicionarValor("04/01", -5.0);
    s3.adicionarValor("05/01", 0.0);
    s3.adicionarValor("06/01", 2.0);
    s3.adicionarValor("07/01", 3.0);
    s3.adicionarValor("08/01", 7.0);
    s3.adicionarValor("09/01", 10.0);
    s3.adicionarValor("10/01", 11.0);
    s3.adicionarValor("11/01", 15.0);
    s3.adicionarValor("12/01", 24.0);
    s3.setDescricao("Verdes");
    s3.setColor(new Color(11, 143, 11));
    s3.setLinha(false);

    // Prepara o grafico
    BBGrafico b = getgrafico();

    // Configura os titulos graficos
    b.getTitulo1().setTexto("Teste de Gráfico");
    b.getTitulo2().setTexto("pra ver se funciona");
    b.getEixoX().getLabel().setTexto("Número do Valor");
    b.getEixoY().getLabel().setTexto("Valor (R$)");
    b.getEixoY().setGrade(true);
    b.getEixoY().setFormato(".,00");
    // Matches the alternate-X check box, which also starts selected.
    b.setIndAlternarValoresEixoX(true);

    // Adiciona as series
    b.adicionarSerie(s);
    b.adicionarSerie(s2);
    b.adicionarSerie(s3);

    // Gera 4 series aleatorias (substitui as series acima)
    gerarSeriesAleatorias(4, 10, 0, 100);

    // Ajusta o tipo de grafico (0 = Barras)
    b.setTipo(0);
    b.setPerspectiva3d(true);
}
/**
 * @param args java.lang.String[]
 */
public static void main(String[] args)
{
    try {
        /* Cria o frame */
        FrameTesteGraficoSwing aFrameTesteGrafico;
        // The constructor runs initialize, so the frame is fully built before it is shown.
        aFrameTesteGrafico = new FrameTesteGraficoSwing();
        // This is a second closing listener: the shared handler disposes the frame, and this one
        // ends the process with status 0.
        aFrameTesteGrafico.addWindowListener(new java.awt.event.WindowAdapter() {

            public void windowClosing(java.awt.event.WindowEvent e) {
                System.exit(0);
            };
        });

        aFrameTesteGrafico.setVisible(true);
    } catch (Throwable exception) {
        // The message goes to standard error, while the stack trace is printed to standard output.
        System.err.println("Ocorreu uma exceção no main() do java.awt.Frame");
        exception.printStackTrace(System.out);
    }
}
/**
 * Metodo que altera a posicao da legenda.
 */

public void posicaoLegendaAlterada(java.awt.event.ItemEvent itemEvent) {

    // Garante a selecao apenas de um radio
    if (itemEvent.getSource() == getJRadioButtonDireita()) {
        // The radios are not grouped, so exclusivity is kept by hand. Example: clicking Inferior
        // while Direita is selected selects Inferior, and this line then sets Direita to false.
        // Direita's own item event re-enters this method and sets Inferior to !false, which is
        // already true, so no further event follows.
        getJRadioButtonInferior().setSelected(!getJRadioButtonDireita().isSelected());
    }
    if (itemEvent.getSource() == getJRadioButtonInferior()) {
        getJRadioButtonDireita().setSelected(!getJRadioButtonInferior().isSelected());
    }

    // Altera a posicao da legenda (0 = direita, 1 = inferior)
    if (getJRadioButtonDireita().isSelected()) {
        // The outer call and the nested call both set the position and repaint, so one click can
        // repaint twice; the final state is what counts. This method is the only place where the
        // legend position is set.
        getgrafico().setPosicaoLegenda((byte) 0);
    } else {
        getgrafico().setPosicaoLegenda((byte) 1);
    }

    // Atualiza o grafico
    getgrafico().repaint();
}
public void textAreaBarra_Document(javax.swing.text.Document document) {
    // Redraws with every control value when given the bar-area field's document.
    desenhar_ActionEvents();

    return;
}
public void textAreaBarra_KeyPressed(java.awt.event.KeyEvent keyEvent) {
    // Only logs the key callback; the bar-area value is applied by the next redraw.
    System.out.println("KeyPressed");
    return;
}
public void textAreaBarra_KeyReleased(java.awt.event.KeyEvent keyEvent) {
    System.out.println("KeyReleased");
    return;
}
public void textAreaBarra_KeyTyped(java.awt.event.KeyEvent keyEvent) {
    System.out.println("KeyTyped");
    return;
}
public void textAreaBarra_PropertyChange(java.beans.PropertyChangeEvent propertyChangeEvent) {
    // Only a property named "text", compared case-insensitively, triggers a redraw; all other
    // property changes are ignored.
    if(propertyChangeEvent.getPropertyName().equalsIgnoreCase("text")) {
        desenhar_ActionEvents();
    }
}

/**
 * Being an inner class, it reaches the frame's getters through FrameTesteGraficoSwing.this. Each
 * callback compares the event source by reference against the cached components and calls the
 * matching connEtoC wrapper. Events from any other source are ignored.
 */
class IvjEventHandler implements java.awt.event.ActionListener, java.awt.event.ItemListener, java.awt.event.KeyListener, java.awt.event.TextListener, java.awt.event.WindowListener {
    IvjEventHandler()
    {
    }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        // Only the Gerar button is matched for action events.
        if (e.getSource() == FrameTesteGraficoSwing.this.getButtonGerar()) {
            connEtoC10();
        }
    }

    public void itemStateChanged(java.awt.event.ItemEvent e) {
        // These are independent if statements rather than else-if. Each source matches at most one
        // branch, because every component is a distinct instance.
        if (e.getSource() == FrameTesteGraficoSwing.this.getChoice1()) {
            connEtoC3(e);
        }
        if (e.getSource() == FrameTesteGraficoSwing.this.getChkAlternarX()) {
            connEtoC6(e);
        }
        if (e.getSource() == FrameTesteGraficoSwing.this.getChk3D()) {
            connEtoC4(e);
        }
        if (e.getSource() == FrameTesteGraficoSwing.this.getJRadioButtonDireita()) {
            connEtoC14(e);
        }
        if (e.getSource() == FrameTesteGraficoSwing.this.getJRadioButtonInferior()) {
            connEtoC15(e);
        }
    }

    public void keyPressed(java.awt.event.KeyEvent e) {
        // The three key callbacks match only the bar-area field.
        if (e.getSource() == FrameTesteGraficoSwing.this.getTextAreaBarra()) {
            connEtoC11(e);
        }
    }

    public void keyReleased(java.awt.event.KeyEvent e) {
        if (e.getSource() == FrameTesteGraficoSwing.this.getTextAreaBarra()) {
            connEtoC12(e);
        }
    }

    public void keyTyped(java.awt.event.KeyEvent e) {
        if (e.getSource() == FrameTesteGraficoSwing.this.getTextAreaBarra()) {
            connEtoC13(e);
        }
    }

    /**
     * Maps each numeric field to a redraw. All five wrappers do the same thing, so which field
     * changed does not alter the outcome.
     */
    public void textValueChanged(java.awt.event.TextEvent e) {
        if (e.getSource() == FrameTesteGraficoSwing.this.getTextEspacoBarras()) {
            connEtoC8(e);
        }
        if (e.getSource() == FrameTesteGraficoSwing.this.getTextAngulo()) {
            connEtoC9(e);
        }
        if (e.getSource() == FrameTesteGraficoSwing.this.getTextMultPerspectiva()) {
            connEtoC2(e);
        }
        if (e.getSource() == FrameTesteGraficoSwing.this.getTextAreaBarra()) {
            connEtoC7(e);
        }
        if (e.getSource() == FrameTesteGraficoSwing.this.getTextExplosao()) {
            connEtoC5(e);
        }
    }

    /**
     * The remaining window callbacks exist only to satisfy WindowListener and do nothing.
     */
    public void windowActivated(java.awt.event.WindowEvent e) {;
    }

    public void windowClosed(java.awt.event.WindowEvent e) {;
    }

    public void windowClosing(java.awt.event.WindowEvent e) {
        // Only closing this frame disposes it; window events from any other source are ignored.
        if (e.getSource() == FrameTesteGraficoSwing.this) {
            connEtoC1(e);
        }
    }

    public void windowDeactivated(java.awt.event.WindowEvent e) {;
    }
    
    public void windowDeiconified(java.awt.event.WindowEvent e) {;
    }
    
    public void windowIconified(java.awt.event.WindowEvent e) {;
    }
    
    public void windowOpened(java.awt.event.WindowEvent e) {;
    }
    
}}

/*
 * Builds an AWT window that puts a BBGrafico chart in the centre and a stack of option rows above
 * it, so the chart type, 3D perspective, bar, pie and legend settings and random data can be tried
 * by hand. Each widget is created lazily by its own getter and cached in a field, so the getters
 * are the single way components are reached. initialize() builds the component tree, registers one
 * shared IvjEventHandler on the controls, fills the type list and loads sample and random series.
 * Events go from the handler to a connEtoC wrapper, which calls desenhar_ActionEvents,
 * buttonGerar_ActionEvents or posicaoAlterada inside a try block that passes any throwable to
 * handleException. desenhar_ActionEvents reads every option field on each change and pushes all of
 * them to the chart before repainting.
 */
package br.com.bb.plugins.grafico;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.TextEvent;
import java.awt.event.WindowEvent;

/**
 * Frame de teste para o componente BBGrafico.
 */
public class FrameTesteGrafico extends Frame {
	/**
	 * Each component field starts null and is filled on the first call to its matching getter,
	 * which returns that same instance on every later call; the rest of the class reaches
	 * components through these getters, so creation happens before use.
	 */
	private Choice ivjChoice1 = null;
	private Panel ivjContentsPane = null;
	/**
	 * One instance acts as the action, item, text and window listener for the frame and its
	 * controls; as a field initializer it exists before the constructor body calls initialize(),
	 * which registers it.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private BBGrafico ivjgrafico = null;
	private Panel ivjPanel1 = null;
	private Checkbox ivjChk3D = null;
	private Checkbox ivjChkAlternarX = null;
	private Label ivjLabel1 = null;
	private Label ivjLabel2 = null;
	private TextField ivjTextAreaBarra = null;
	private TextField ivjTextMultPerspectiva = null;
	private Label ivjTipo = null;
	private Label ivjLabel21 = null;
	private TextField ivjTextEspacoBarras = null;
	private Label ivjLabel22 = null;
	private TextField ivjTextExplosao = null;
	private Label ivjLabel221 = null;
	private Panel ivjPanel2 = null;
	private Panel ivjPanelBarras = null;
	private FlowLayout ivjPanelBarrasFlowLayout = null;
	private Panel ivjPanelGeral = null;
	private FlowLayout ivjPanelGeralFlowLayout = null;
	private Panel ivjPanelPizza = null;
	private FlowLayout ivjPanelPizzaFlowLayout = null;
	private TextField ivjTextAngulo = null;
	private Button ivjButtonGerar = null;
	private Label ivjLabel3 = null;
	private Label ivjLabel4 = null;
	private Label ivjLabel41 = null;
	private Label ivjLabel411 = null;
	private Label ivjLabel4111 = null;
	private TextField ivjTextElementosSerie = null;
	private TextField ivjTextNumeroSeries = null;
	private TextField ivjTextValorMaximo = null;
	private TextField ivjTextValorMinimo = null;
	private Panel ivjPanelDados = null;
	private FlowLayout ivjPanelDadosFlowLayout = null;
	private CheckboxGroup ivjCheckboxGroup1 = null;
	private Checkbox ivjCheckboxLegendaDireita = null;
	private Checkbox ivjCheckboxLegendaInferior = null;
	private Label ivjLabel5 = null;

	/**
	 * Dispatch compares the event source with the object each getter returns, which works because
	 * the getters hand back the cached instance; the checks are separate ifs, but any one source
	 * matches at most one of them.
	 */
	class IvjEventHandler implements java.awt.event.ActionListener, java.awt.event.ItemListener, java.awt.event.TextListener, java.awt.event.WindowListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == FrameTesteGrafico.this.getButtonGerar())
				connEtoC10();
		}
		public void itemStateChanged(java.awt.event.ItemEvent e) {
			// The type Choice and the two plain checkboxes all lead to a full redraw with the
			// current settings, while the two legend checkboxes lead to posicaoAlterada.
			if (e.getSource() == FrameTesteGrafico.this.getChoice1())
				connEtoC3(e);
			if (e.getSource() == FrameTesteGrafico.this.getChk3D())
				connEtoC4(e);
			if (e.getSource() == FrameTesteGrafico.this.getChkAlternarX())
				connEtoC6(e);
			if (e.getSource() == FrameTesteGrafico.this.getCheckboxLegendaDireita())
				connEtoC11(e);
			if (e.getSource() == FrameTesteGrafico.this.getCheckboxLegendaInferior())
				connEtoC12(e);
		}
		/**
		 * Text events arrive on every edit, including each keystroke, so the chart is reconfigured
		 * while the user is still typing.
		 */
		public void textValueChanged(java.awt.event.TextEvent e) {
			if (e.getSource() == FrameTesteGrafico.this.getTextAreaBarra())
				connEtoC7(e);
			if (e.getSource() == FrameTesteGrafico.this.getTextEspacoBarras())
				connEtoC8(e);
			if (e.getSource() == FrameTesteGrafico.this.getTextMultPerspectiva())
				connEtoC2(e);
			if (e.getSource() == FrameTesteGrafico.this.getTextExplosao())
				connEtoC5(e);
			if (e.getSource() == FrameTesteGrafico.this.getTextAngulo())
				connEtoC9(e);
		}
		public void windowActivated(java.awt.event.WindowEvent e) {
		};
		public void windowClosed(java.awt.event.WindowEvent e) {
		};
		/**
		 * Only closing is handled, by disposing the frame; the other window callbacks have empty
		 * bodies.
		 */
		public void windowClosing(java.awt.event.WindowEvent e) {
			if (e.getSource() == FrameTesteGrafico.this)
				connEtoC1(e);
		};
		public void windowDeactivated(java.awt.event.WindowEvent e) {
		};
		public void windowDeiconified(java.awt.event.WindowEvent e) {
		};
		public void windowIconified(java.awt.event.WindowEvent e) {
		};
		public void windowOpened(java.awt.event.WindowEvent e) {
		};
	};
/**
 * Full setup path: the superclass builds an untitled frame and initialize() creates the
 * components, listeners and initial data.
 */
public FrameTesteGrafico() {
	super();
	initialize();
}
/**
 * @param title java.lang.String
 */
public FrameTesteGrafico(String title) {
	super(title);
}
/**
 * Gera novas séries aleatórias a partir dos valores informados nos campos de dados.
 */
public void buttonGerar_ActionEvents() {
	// Integer.valueOf rejects empty text and decimals such as "4.0" with NumberFormatException,
	// which connEtoC10 catches and passes to handleException, so no new series are generated.
	int nroSeries = Integer.valueOf(getTextNumeroSeries().getText()).intValue();
	int nroElementos = Integer.valueOf(getTextElementosSerie().getText()).intValue();

	// Minimum and maximum are not checked against each other; Double.valueOf also accepts forms
	// such as "1e2".
	double valorMinimo = Double.valueOf(getTextValorMinimo().getText()).doubleValue();
	double valorMaximo = Double.valueOf(getTextValorMaximo().getText()).doubleValue();
	// Only the series data changes here; the option fields are not reapplied, so the repaint uses
	// whatever settings the chart already holds.
	this.gerarSeriesAleatorias(nroSeries, nroElementos, valorMinimo, valorMaximo);
	this.getgrafico().repaint();
}
/**
 * Reached through connEtoC3 when another chart type is chosen; the event is not read because
 * desenhar_ActionEvents takes the selected index straight from the Choice.
 */
public void choice1_ItemStateChanged(ItemEvent itemEvent) {
	this.desenhar_ActionEvents();
	return;
}
/**
 * connEtoC1:  (FrameTesteGrafico.window.windowClosing(java.awt.event.WindowEvent) --> FrameTesteGrafico.dispose()V)
 * @param arg1 java.awt.event.WindowEvent
 */
private void connEtoC1(WindowEvent arg1) {
	// The frame's own handler only disposes the window; main adds a separate listener that ends
	// the JVM.
	try {
		this.dispose();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC10:  (ButtonGerar.action.actionPerformed(java.awt.event.ActionEvent) --> FrameTesteGrafico.buttonGerar_ActionEvents()V)
 */
private void connEtoC10() {
	// A NumberFormatException from the data fields, or any failure during generation, ends the
	// action here and goes to handleException.
	try {
		this.buttonGerar_ActionEvents();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC11:  (CheckboxLegendaDireita.state --> FrameTesteGrafico.posicaoAlterada(Ljava.awt.event.ItemEvent;)V)
 * @param arg1 java.awt.event.ItemEvent
 */
private void connEtoC11(ItemEvent arg1) {
	// Both legend checkboxes call posicaoAlterada, so a change in either one recomputes the
	// position from the state of the right-hand checkbox.
	try {
		this.posicaoAlterada(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC12:  (CheckboxLegendaInferior.state --> FrameTesteGrafico.posicaoAlterada(Ljava.awt.event.ItemEvent;)V)
 * @param arg1 java.awt.event.ItemEvent
 */
private void connEtoC12(ItemEvent arg1) {
	try {
		this.posicaoAlterada(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC2:  (TextMultPerspectiva.textValue.textValueChanged(java.awt.event.TextEvent) --> FrameTesteGrafico.desenhar_ActionEvents()V)
 * @param arg1 java.awt.event.TextEvent
 */
private void connEtoC2(TextEvent arg1) {
	// While a field holds partial input such as "" or "-", parsing in desenhar_ActionEvents throws
	// and the exception reaches handleException; the setters after the failing parse and the
	// repaint are skipped until the text parses again.
	try {
		this.desenhar_ActionEvents();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC3:  (Choice1.item.itemStateChanged(java.awt.event.ItemEvent) --> FrameTesteGrafico.choice1_ItemStateChanged(Ljava.awt.event.ItemEvent;)V)
 * @param arg1 java.awt.event.ItemEvent
 */
private void connEtoC3(ItemEvent arg1) {
	try {
		this.choice1_ItemStateChanged(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC4:  (Chk3D.item.itemStateChanged(java.awt.event.ItemEvent) --> FrameTesteGrafico.desenhar_ActionEvents()V)
 * @param arg1 java.awt.event.ItemEvent
 */
private void connEtoC4(ItemEvent arg1) {
	// Toggling 3D reapplies every option, not only the perspective flag.
	try {
		this.desenhar_ActionEvents();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC5:  (TextExplosao.textValue.textValueChanged(java.awt.event.TextEvent) --> FrameTesteGrafico.desenhar_ActionEvents()V)
 * @param arg1 java.awt.event.TextEvent
 */
private void connEtoC5(TextEvent arg1) {
	try {
		this.desenhar_ActionEvents();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC6:  (ChkAlternarX.item.itemStateChanged(java.awt.event.ItemEvent) --> FrameTesteGrafico.desenhar_ActionEvents()V)
 * @param arg1 java.awt.event.ItemEvent
 */
private void connEtoC6(ItemEvent arg1) {
	// Toggling axis alternation likewise reapplies all options, including the type and panel
	// visibility.
	try {
		this.desenhar_ActionEvents();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC7:  (TextAreaBarra.textValue.textValueChanged(java.awt.event.TextEvent) --> FrameTesteGrafico.desenhar_ActionEvents()V)
 * @param arg1 java.awt.event.TextEvent
 */
private void connEtoC7(TextEvent arg1) {
	try {
		this.desenhar_ActionEvents();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC8:  (TextEspacoBarras.textValue.textValueChanged(java.awt.event.TextEvent) --> FrameTesteGrafico.desenhar_ActionEvents()V)
 * @param arg1 java.awt.event.TextEvent
 */
private void connEtoC8(TextEvent arg1) {
	try {
		this.desenhar_ActionEvents();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC9:  (TextAngulo.textValue.textValueChanged(java.awt.event.TextEvent) --> FrameTesteGrafico.desenhar_ActionEvents()V)
 * @param arg1 java.awt.event.TextEvent
 */
private void connEtoC9(TextEvent arg1) {
	// The angle is parsed with Integer.valueOf, so text such as "45.5" fails after the earlier
	// setters have run, and no repaint happens.
	try {
		this.desenhar_ActionEvents();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connPtoP1SetTarget:  (FrameTesteGrafico.checkboxGroup1 <--> CheckboxLegendaDireita.checkboxGroup)
 */
private void connPtoP1SetTarget() {
	// Putting both legend checkboxes into one CheckboxGroup makes them mutually exclusive radio
	// buttons; this call runs before connPtoP2SetTarget, so CheckboxLegendaDireita, created
	// checked, becomes the group's initial selection.
	try {
		this.getCheckboxLegendaDireita().setCheckboxGroup(getCheckboxGroup1());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connPtoP2SetTarget:  (FrameTesteGrafico.checkboxGroup1 <--> CheckboxLegendaInferior.checkboxGroup)
 */
private void connPtoP2SetTarget() {
	try {
		// CheckboxLegendaInferior starts unchecked, so joining the group leaves Direita selected.
		this.getCheckboxLegendaInferior().setCheckboxGroup(getCheckboxGroup1());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Aplica as opções da tela ao gráfico e o redesenha.
 */
public void desenhar_ActionEvents() {
	// The Choice index is passed straight through as the chart type; with the items added in
	// initialize() the indices are 0 Barras, 1 Linhas, 2 Misto, 3 Barras Acumuladas and 4 Pizza.
	this.getgrafico().setTipo(this.getChoice1().getSelectedIndex());
	// Visibility follows the type the chart reports back; for example Pizza (4) hides the
	// axis-alternation checkbox and the bar row and shows the pie row, while Linhas (1) keeps the
	// checkbox and hides both the bar and pie rows.
	this.getChkAlternarX().setVisible(this.getgrafico().getTipo() != 4);
	this.getPanelBarras().setVisible(this.getgrafico().getTipo() != 4 && this.getgrafico().getTipo() != 1);
	this.getPanelPizza().setVisible(this.getgrafico().getTipo() == 4);
	// Visibility changes inside Panel1 invalidate its layout; validate() lays the rows out again
	// so the new visibility shows in the arrangement.
	this.getPanel1().validate();

	this.getgrafico().setPerspectiva3d(this.getChk3D().getState());
	// Each text field is parsed on every call, in this order; a failed parse ends the method, so
	// the settings below it and the repaint are not applied for that event.
	this.getgrafico().setMultiplicadorPerspectiva(Double.valueOf(this.getTextMultPerspectiva().getText()).doubleValue());
	this.getgrafico().setProporcaoBarras(Double.valueOf(getTextAreaBarra().getText()).doubleValue());
	this.getgrafico().setIndAlternarValoresEixoX(this.getChkAlternarX().getState());
	// Bar spacing, pie explosion and pie angle are parsed as integers, so decimal text fails for
	// these three, while the perspective multiplier and bar proportion accept decimals such as the
	// default 0.6.
	this.getgrafico().setEspacoEntreBarras(Integer.valueOf(this.getTextEspacoBarras().getText()).intValue());

	// Pie settings are pushed whatever type is selected, so the chart holds them before Pizza is
	// chosen.
	this.getgrafico().setExplosaoPizza(Integer.valueOf(this.getTextExplosao().getText()).intValue());
	this.getgrafico().setAnguloInicialPizza(Integer.valueOf(this.getTextAngulo().getText()).intValue());

	// The repaint is reached only when every parse above succeeded.
	this.getgrafico().repaint();
}
/**
 * Substitui as séries do gráfico por séries com cores e valores aleatórios.
 * @param nroSeries int
 * @param nroElementos int
 */
private void gerarSeriesAleatorias(int nroSeries, int nroElementos, double valorMinimo, double valorMaximo) {
	// New series are added only after limpar() on the chart; with nroSeries at zero or below the
	// loop body never runs and no series are added.
	this.getgrafico().limpar();
	// Series are numbered from 1, which gives the descriptions "Serie 1" to "Serie N".
	for (int i = 1; i <= nroSeries; i++) {
		br.com.bb.plugins.grafico.BBGraficoSerie s = new BBGraficoSerie();
		s.setDescricao(new StringBuffer("Serie ").append(String.valueOf(i)).toString());
		// Each colour component is (int)(Math.random() * 255), which falls in 0..254; a random
		// value of 0.5, for example, gives 127.
		s.setColor(new Color((int)(Math.random() * 255d), (int)(Math.random() * 255d), (int)(Math.random() * 255d)));
		// setLinha receives true when the random value exceeds 0.5, about half the time.
		s.setLinha(Math.random() > .5);
		// Element labels run from "1" to nroElementos and each value is Math.random() * (max -
		// min) + min, in [min, max); with min -100, max 100 and random 0.25 the value is 0.25 *
		// 200 - 100 = -50, and with min 10, max 0 and random 0.3 it is 0.3 * -10 + 10 = 7, still
		// between the two.
		for (int j = 1; j <= nroElementos; j++)
			s.adicionarValor(String.valueOf(j), Math.random() * (valorMaximo - valorMinimo) + valorMinimo);
		this.getgrafico().adicionarSerie(s);
	}
}
/**
 * Return the ButtonGerar property value.
 * @return java.awt.Button
 */
private Button getButtonGerar() {
	// Lazy pattern shared by the component getters: build and configure on the first call, cache
	// in the field, return the cached object afterwards; if construction throws, the field may
	// stay null and the exception goes to handleException.
	if (ivjButtonGerar == null) {
		try {
			ivjButtonGerar = new Button();
			ivjButtonGerar.setName("ButtonGerar");
			ivjButtonGerar.setLabel("Gerar");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonGerar;
}
/**
 * Return the CheckboxGroup1 property value.
 * @return java.awt.CheckboxGroup
 */
private CheckboxGroup getCheckboxGroup1() {
	if (ivjCheckboxGroup1 == null) {
		try {
			ivjCheckboxGroup1 = new java.awt.CheckboxGroup();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckboxGroup1;
}/**
 * Return the CheckboxLegendaDireita property value.
 * @return java.awt.Checkbox
 */
private Checkbox getCheckboxLegendaDireita() {
	if (ivjCheckboxLegendaDireita == null) {
		try {
			ivjCheckboxLegendaDireita = new java.awt.Checkbox();
			ivjCheckboxLegendaDireita.setName("CheckboxLegendaDireita");
			ivjCheckboxLegendaDireita.setLabel("Direita");
			// Starts checked and joins the legend group first, so the right-hand legend position
			// is the initial choice on screen.
			ivjCheckboxLegendaDireita.setState(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckboxLegendaDireita;
}
/**
 * Return the CheckboxLegendaInferior property value.
 * @return java.awt.Checkbox
 */
private Checkbox getCheckboxLegendaInferior() {
	if (ivjCheckboxLegendaInferior == null) {
		try {
			ivjCheckboxLegendaInferior = new java.awt.Checkbox();
			ivjCheckboxLegendaInferior.setName("CheckboxLegendaInferior");
			ivjCheckboxLegendaInferior.setLabel("Inferior");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckboxLegendaInferior;
}
/**
 * Return the Chk3D property value.
 * @return java.awt.Checkbox
 */
private Checkbox getChk3D() {
	if (ivjChk3D == null) {
		try {
			ivjChk3D = new java.awt.Checkbox();
			ivjChk3D.setName("Chk3D");
			ivjChk3D.setLabel("3D");
			// Starts checked, matching setPerspectiva3d(true) in initialize().
			ivjChk3D.setState(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjChk3D;
}
/**
 * Return the ChkAlternarX property value.
 * @return java.awt.Checkbox
 */
private Checkbox getChkAlternarX() {
	if (ivjChkAlternarX == null) {
		try {
			ivjChkAlternarX = new java.awt.Checkbox();
			ivjChkAlternarX.setName("ChkAlternarX");
			ivjChkAlternarX.setLabel("Alternar Eixo X");
			// Starts checked, matching setIndAlternarValoresEixoX(true) in initialize().
			ivjChkAlternarX.setState(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjChkAlternarX;
}
/**
 * Return the Choice1 property value.
 * @return java.awt.Choice
 */
private Choice getChoice1() {
	// Created empty; the five type items are added in initialize() after the listeners are
	// registered.
	if (ivjChoice1 == null) {
		try {
			ivjChoice1 = new java.awt.Choice();
			ivjChoice1.setName("Choice1");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjChoice1;
}
/**
 * Return the ContentsPane property value.
 * @return java.awt.Panel
 */
private Panel getContentsPane() {
	if (ivjContentsPane == null) {
		try {
			ivjContentsPane = new java.awt.Panel();
			ivjContentsPane.setName("ContentsPane");
			// BorderLayout gives the chart the Center, which takes the space left over, and the
			// option panel the North strip at its preferred height.
			ivjContentsPane.setLayout(new java.awt.BorderLayout());
			// These calls re-enter getContentsPane(), which now returns the field set just above
			// instead of building a second panel.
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
 * @return br.com.bb.plugins.grafico.BBGrafico
 */
private BBGrafico getgrafico() {
	// One chart instance is shared by the layout, initialize(), the generator and every handler.
	if (ivjgrafico == null) {
		try {
			ivjgrafico = new br.com.bb.plugins.grafico.BBGrafico();
			ivjgrafico.setName("grafico");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjgrafico;
}
/**
 * Return the Label1 property value.
 * @return java.awt.Label
 */
private Label getLabel1() {
	if (ivjLabel1 == null) {
		try {
			ivjLabel1 = new java.awt.Label();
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
 * @return java.awt.Label
 */
private Label getLabel2() {
	if (ivjLabel2 == null) {
		try {
			ivjLabel2 = new java.awt.Label();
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
 * @return java.awt.Label
 */
private Label getLabel21() {
	if (ivjLabel21 == null) {
		try {
			ivjLabel21 = new java.awt.Label();
			ivjLabel21.setName("Label21");
			ivjLabel21.setText("Espaço entre barras:");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel21;
}
/**
 * Return the Label22 property value.
 * @return java.awt.Label
 */
private Label getLabel22() {
	if (ivjLabel22 == null) {
		try {
			ivjLabel22 = new java.awt.Label();
			ivjLabel22.setName("Label22");
			ivjLabel22.setText("Explosão Pizza:");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel22;
}
/**
 * Return the Label221 property value.
 * @return java.awt.Label
 */
private Label getLabel221() {
	if (ivjLabel221 == null) {
		try {
			ivjLabel221 = new java.awt.Label();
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
 * @return java.awt.Label
 */
private Label getLabel3() {
	if (ivjLabel3 == null) {
		try {
			ivjLabel3 = new java.awt.Label();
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
 * @return java.awt.Label
 */
private Label getLabel4() {
	if (ivjLabel4 == null) {
		try {
			ivjLabel4 = new java.awt.Label();
			ivjLabel4.setName("Label4");
			ivjLabel4.setText("Nro de Séries:");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel4;
}
/**
 * Return the Label41 property value.
 * @return java.awt.Label
 */
private Label getLabel41() {
	if (ivjLabel41 == null) {
		try {
			ivjLabel41 = new java.awt.Label();
			ivjLabel41.setName("Label41");
			ivjLabel41.setText("Elementos p/Série:");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel41;
}
/**
 * Return the Label411 property value.
 * @return java.awt.Label
 */
private Label getLabel411() {
	if (ivjLabel411 == null) {
		try {
			ivjLabel411 = new java.awt.Label();
			ivjLabel411.setName("Label411");
			ivjLabel411.setText("Valor Mínimo:");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel411;
}
/**
 * Return the Label4111 property value.
 * @return java.awt.Label
 */
private Label getLabel4111() {
	if (ivjLabel4111 == null) {
		try {
			ivjLabel4111 = new java.awt.Label();
			ivjLabel4111.setName("Label4111");
			ivjLabel4111.setText("Valor Máximo:");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel4111;
}
/**
 * Return the Label5 property value.
 * @return java.awt.Label
 */
private Label getLabel5() {
	if (ivjLabel5 == null) {
		try {
			ivjLabel5 = new java.awt.Label();
			ivjLabel5.setName("Label5");
			ivjLabel5.setText("Posição da Legenda:");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel5;
}
/**
 * Return the Panel1 property value.
 * @return java.awt.Panel
 */
private Panel getPanel1() {
	if (ivjPanel1 == null) {
		try {
			ivjPanel1 = new java.awt.Panel();
			ivjPanel1.setName("Panel1");
			// VerticalBagLayout, an internal JDK class, stacks the four option rows top to bottom
			// in the order they are added: general, bars, pie, data.
			ivjPanel1.setLayout(new sun.awt.VerticalBagLayout());
			ivjPanel1.setVisible(true);
			getPanel1().add(getPanelGeral(), getPanelGeral().getName());
			getPanel1().add(getPanelBarras(), getPanelBarras().getName());
			getPanel1().add(getPanelPizza(), getPanelPizza().getName());
			getPanel1().add(getPanelDados(), getPanelDados().getName());
			// The panel has not been laid out yet, so the width read here is still 0; the
			// enclosing BorderLayout sets the North component's bounds itself when it lays out the
			// frame.
			getPanel1().setBounds(0, 0, getPanel1().getSize().width, 160);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel1;
}
/**
 * Return the Panel2 property value.
 * @return java.awt.Panel
 */
private Panel getPanel2() {
	if (ivjPanel2 == null) {
		try {
			ivjPanel2 = new java.awt.Panel();
			ivjPanel2.setName("Panel2");
			ivjPanel2.setLayout(new sun.awt.VerticalBagLayout());
			ivjPanel2.setBounds(54, 570, 824, 106);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel2;
}
/**
 * Return the PanelBarras property value.
 * @return java.awt.Panel
 */
private Panel getPanelBarras() {
	// Row of bar settings; desenhar_ActionEvents hides it for types 1 and 4.
	if (ivjPanelBarras == null) {
		try {
			ivjPanelBarras = new java.awt.Panel();
			ivjPanelBarras.setName("PanelBarras");
			ivjPanelBarras.setLayout(getPanelBarrasFlowLayout());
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
 * Return the PanelBarrasFlowLayout property value.
 * @return java.awt.FlowLayout
 */
private FlowLayout getPanelBarrasFlowLayout() {
	// Unlike the component getters, this builds a new FlowLayout into a local variable on each
	// call; getPanelBarras calls it once, when it creates the row.
	java.awt.FlowLayout ivjPanelBarrasFlowLayout = null;
	try {
		/* Create part */
		ivjPanelBarrasFlowLayout = new java.awt.FlowLayout();
		// Alignment 0 is FlowLayout.LEFT, so the row's controls line up from the left edge.
		ivjPanelBarrasFlowLayout.setAlignment(0);
		;
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	};
	return ivjPanelBarrasFlowLayout;
}
/**
 * Return the PanelDados property value.
 * @return java.awt.Panel
 */
private Panel getPanelDados() {
	// Row holding the random-data inputs and the Gerar button that reads them.
	if (ivjPanelDados == null) {
		try {
			ivjPanelDados = new java.awt.Panel();
			ivjPanelDados.setName("PanelDados");
			ivjPanelDados.setLayout(getPanelDadosFlowLayout());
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
 * Return the PanelDadosFlowLayout property value.
 * @return java.awt.FlowLayout
 */
private FlowLayout getPanelDadosFlowLayout() {
	java.awt.FlowLayout ivjPanelDadosFlowLayout = null;
	try {
		/* Create part */
		ivjPanelDadosFlowLayout = new java.awt.FlowLayout();
		ivjPanelDadosFlowLayout.setAlignment(0);
		;
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	};
	return ivjPanelDadosFlowLayout;
}
/**
 * Return the PanelGeral property value.
 * @return java.awt.Panel
 */
private Panel getPanelGeral() {
	// First row, which is never hidden itself: chart type, 3D, perspective multiplier, axis
	// alternation and legend position.
	if (ivjPanelGeral == null) {
		try {
			ivjPanelGeral = new java.awt.Panel();
			ivjPanelGeral.setName("PanelGeral");
			ivjPanelGeral.setLayout(getPanelGeralFlowLayout());
			getPanelGeral().add(getTipo(), getTipo().getName());
			getPanelGeral().add(getChoice1(), getChoice1().getName());
			getPanelGeral().add(getChk3D(), getChk3D().getName());
			getPanelGeral().add(getLabel1(), getLabel1().getName());
			getPanelGeral().add(getTextMultPerspectiva(), getTextMultPerspectiva().getName());
			getPanelGeral().add(getChkAlternarX(), getChkAlternarX().getName());
			getPanelGeral().add(getLabel5(), getLabel5().getName());
			getPanelGeral().add(getCheckboxLegendaDireita(), getCheckboxLegendaDireita().getName());
			getPanelGeral().add(getCheckboxLegendaInferior(), getCheckboxLegendaInferior().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanelGeral;
}
/**
 * Return the PanelGeralFlowLayout property value.
 * @return java.awt.FlowLayout
 */
private FlowLayout getPanelGeralFlowLayout() {
	java.awt.FlowLayout ivjPanelGeralFlowLayout = null;
	try {
		/* Create part */
		ivjPanelGeralFlowLayout = new java.awt.FlowLayout();
		ivjPanelGeralFlowLayout.setAlignment(0);
		;
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	};
	return ivjPanelGeralFlowLayout;
}
/**
 * Return the PanelPizza property value.
 * @return java.awt.Panel
 */
private Panel getPanelPizza() {
	// Shown only while the chart reports type 4.
	if (ivjPanelPizza == null) {
		try {
			ivjPanelPizza = new java.awt.Panel();
			ivjPanelPizza.setName("PanelPizza");
			ivjPanelPizza.setLayout(getPanelPizzaFlowLayout());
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
 * Return the PanelPizzaFlowLayout property value.
 * @return java.awt.FlowLayout
 */
private FlowLayout getPanelPizzaFlowLayout() {
	java.awt.FlowLayout ivjPanelPizzaFlowLayout = null;
	try {
		/* Create part */
		ivjPanelPizzaFlowLayout = new java.awt.FlowLayout();
		ivjPanelPizzaFlowLayout.setAlignment(0);
		;
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	};
	return ivjPanelPizzaFlowLayout;
}
/**
 * Return the TextAngulo property value.
 * @return java.awt.TextField
 */
private TextField getTextAngulo() {
	if (ivjTextAngulo == null) {
		try {
			ivjTextAngulo = new java.awt.TextField();
			ivjTextAngulo.setName("TextAngulo");
			// Default texts are parsed by desenhar_ActionEvents; "0" for the angle and "30" for
			// explosion both parse as integers.
			ivjTextAngulo.setText("0");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextAngulo;
}
/**
 * Return the TextAreaBarra property value.
 * @return java.awt.TextField
 */
private TextField getTextAreaBarra() {
	if (ivjTextAreaBarra == null) {
		try {
			ivjTextAreaBarra = new java.awt.TextField();
			ivjTextAreaBarra.setName("TextAreaBarra");
			// The default 0.6 is parsed with Double.valueOf; this field and the perspective
			// multiplier are the only option fields read as decimals.
			ivjTextAreaBarra.setText("0.6");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextAreaBarra;
}
/**
 * Return the TextElementosSerie property value.
 * @return java.awt.TextField
 */
private TextField getTextElementosSerie() {
	if (ivjTextElementosSerie == null) {
		try {
			ivjTextElementosSerie = new java.awt.TextField();
			ivjTextElementosSerie.setName("TextElementosSerie");
			ivjTextElementosSerie.setText("10");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextElementosSerie;
}
/**
 * Return the TextEspacoBarras property value.
 * @return java.awt.TextField
 */
private TextField getTextEspacoBarras() {
	if (ivjTextEspacoBarras == null) {
		try {
			ivjTextEspacoBarras = new java.awt.TextField();
			ivjTextEspacoBarras.setName("TextEspacoBarras");
			ivjTextEspacoBarras.setText("2");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextEspacoBarras;
}
/**
 * Return the TextExplosao property value.
 * @return java.awt.TextField
 */
private TextField getTextExplosao() {
	if (ivjTextExplosao == null) {
		try {
			ivjTextExplosao = new java.awt.TextField();
			ivjTextExplosao.setName("TextExplosao");
			ivjTextExplosao.setText("30");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextExplosao;
}
/**
 * Return the TextMultPerspectiva property value.
 * @return java.awt.TextField
 */
private TextField getTextMultPerspectiva() {
	if (ivjTextMultPerspectiva == null) {
		try {
			ivjTextMultPerspectiva = new java.awt.TextField();
			ivjTextMultPerspectiva.setName("TextMultPerspectiva");
			ivjTextMultPerspectiva.setText("1");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextMultPerspectiva;
}
/**
 * Return the TextNumeroSeries property value.
 * @return java.awt.TextField
 */
private TextField getTextNumeroSeries() {
	if (ivjTextNumeroSeries == null) {
		try {
			ivjTextNumeroSeries = new java.awt.TextField();
			ivjTextNumeroSeries.setName("TextNumeroSeries");
			// Data defaults of 4 series, 10 elements, -100 and 100 are used when Gerar is pressed,
			// while initialize() creates its start-up data with 0 and 100 instead.
			ivjTextNumeroSeries.setText("4");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextNumeroSeries;
}
/**
 * Return the TextValorMaximo property value.
 * @return java.awt.TextField
 */
private TextField getTextValorMaximo() {
	if (ivjTextValorMaximo == null) {
		try {
			ivjTextValorMaximo = new java.awt.TextField();
			ivjTextValorMaximo.setName("TextValorMaximo");
			ivjTextValorMaximo.setText("100");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextValorMaximo;
}
/**
 * Return the TextValorMinimo property value.
 * @return java.awt.TextField
 */
private TextField getTextValorMinimo() {
	if (ivjTextValorMinimo == null) {
		try {
			ivjTextValorMinimo = new java.awt.TextField();
			ivjTextValorMinimo.setName("TextValorMinimo");
			ivjTextValorMinimo.setText("-100");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextValorMinimo;
}
/**
 * Return the Tipo property value.
 * @return java.awt.Label
 */
private Label getTipo() {
	if (ivjTipo == null) {
		try {
			ivjTipo = new java.awt.Label();
			ivjTipo.setName("Tipo");
			ivjTipo.setText("Tipo");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTipo;
}
/**
 * Called whenever the part throws an exception; the exception is ignored.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
}
/**
 * Initializes connections
 */
private void initConnections() throws java.lang.Exception {
	// Registration runs after getContentsPane() has built the tree, so each getter here returns
	// the instance already placed on screen.
	this.addWindowListener(ivjEventHandler);
	getChoice1().addItemListener(ivjEventHandler);
	getChk3D().addItemListener(ivjEventHandler);
	getChkAlternarX().addItemListener(ivjEventHandler);
	getTextAreaBarra().addTextListener(ivjEventHandler);
	getTextEspacoBarras().addTextListener(ivjEventHandler);
	getTextMultPerspectiva().addTextListener(ivjEventHandler);
	getTextExplosao().addTextListener(ivjEventHandler);
	getTextAngulo().addTextListener(ivjEventHandler);
	getButtonGerar().addActionListener(ivjEventHandler);
	getCheckboxLegendaDireita().addItemListener(ivjEventHandler);
	getCheckboxLegendaInferior().addItemListener(ivjEventHandler);
	connPtoP1SetTarget();
	connPtoP2SetTarget();
}
/**
 * Initialize the class.
 */
private void initialize() {
	// If any step in this block throws, the exception goes to handleException and the rest of the
	// block, including listener registration, is skipped, but the code after the block still runs.
	try {
		setName("FrameTesteGrafico");
		setLayout(new java.awt.BorderLayout());
		setSize(860, 578);
		add(getContentsPane(), "Center");
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}

	// Adding items in code does not fire ItemEvent in AWT, so filling the list does not call
	// desenhar_ActionEvents; the order here fixes the indices used as chart types.
	getChoice1().add("Barras");
	getChoice1().add("Linhas");
	getChoice1().add("Misto");
	getChoice1().add("Barras Acumuladas");
	getChoice1().add("Pizza");

	// First of three sample series, with labels from 01/01 to 12/01, negative and positive values,
	// and setLinha(true).
	br.com.bb.plugins.grafico.BBGraficoSerie s = new BBGraficoSerie();
	s.adicionarValor("01/01", 10d);
	s.adicionarValor("02/01", -3d);
	s.adicionarValor("03/01", 5d);
	s.adicionarValor("04/01", -5d);
	s.adicionarValor("05/01", 10d);
	s.adicionarValor("06/01", 27d);
	s.adicionarValor("07/01", 15d);
	s.adicionarValor("08/01", 5d);
	s.adicionarValor("09/01", 12d);
	s.adicionarValor("10/01", 18d);
	s.adicionarValor("11/01", 21d);
	s.adicionarValor("12/01", 27d);
	s.setDescricao("Série dos Vermelhos");
	s.setColor(new Color(169, 79, 13));
	s.setLinha(true);

	br.com.bb.plugins.grafico.BBGraficoSerie s2 = new BBGraficoSerie();
	// The second series repeats the labels "1" to "5" and "Sexto", so its twelve values share six
	// distinct labels.
	s2.adicionarValor("1", 3d);
	s2.adicionarValor("2", -3d);
	s2.adicionarValor("3", 8d);
	s2.adicionarValor("4", 00d);
	s2.adicionarValor("5", 44d);
	s2.adicionarValor("Sexto", 44d);
	s2.adicionarValor("1", 36d);
	s2.adicionarValor("2", 36d);
	s2.adicionarValor("3", -8d);
	s2.adicionarValor("4", 00d);
	s2.adicionarValor("5", -4d);
	s2.adicionarValor("Sexto", 43d);
	s2.setDescricao("Azuis");
	s2.setColor(new Color(131, 134, 249));
	s2.setLinha(false);

	br.com.bb.plugins.grafico.BBGraficoSerie s3 = new BBGraficoSerie();
	s3.adicionarValor("01/01", 5d);
	s3.adicionarValor("02/01", -14d);
	s3.adicionarValor("03/01", -8d);
	s3.adicionarValor("04/01", -5d);
	s3.adicionarValor("05/01", 00d);
	s3.adicionarValor("06/01", 2d);
	s3.adicionarValor("07/01", 3d);
	s3.adicionarValor("08/01", 7d);
	s3.adicionarValor("09/01", 10d);
	s3.adicionarValor("10/01", 11d);
	s3.adicionarValor("11/01", 15d);
	s3.adicionarValor("12/01", 24d);
	s3.setDescricao("Verdes");
	s3.setColor(new Color(11, 143, 11));
	s3.setLinha(false);

	// Titles, axis labels, the Y-axis grid and the Y format are set once here, and no control
	// changes them later.
	br.com.bb.plugins.grafico.BBGrafico b = this.getgrafico();
	b.getTitulo1().setTexto("Teste de Gráfico");
	b.getTitulo2().setTexto("pra ver se funciona");
	b.getEixoX().getLabel().setTexto("Número do Valor");
	b.getEixoY().getLabel().setTexto("Valor (R$)");
	b.getEixoY().setGrade(true);
	b.getEixoY().setFormato(".,00");
	// Matches the initial checked state of ChkAlternarX.
	b.setIndAlternarValoresEixoX(true);

	b.adicionarSerie(s);
	b.adicionarSerie(s2);
	b.adicionarSerie(s3);

	// gerarSeriesAleatorias begins with limpar() on this same chart, then adds four random series
	// of ten values in [0, 100).
	this.gerarSeriesAleatorias(4, 10, 0d, 100d);

	// Type 0 and 3D on match the Choice's first item and Chk3D's initial state; the text-field
	// options reach the chart only when desenhar_ActionEvents first runs.
	b.setTipo(0);
	b.setPerspectiva3d(true);
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	// Any throwable from construction or display is printed rather than rethrown, with the message
	// going to System.err and the stack trace to System.out.
	try {
		FrameTesteGrafico aFrameTesteGrafico;
		aFrameTesteGrafico = new FrameTesteGrafico();
		// Added alongside the frame's own handler, so closing the window both disposes it and ends
		// the JVM with status 0.
		aFrameTesteGrafico.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		// The constructor has already done all setup, so the frame appears with its components and
		// data in place.
		aFrameTesteGrafico.setVisible(true);
	} catch (java.lang.Throwable exception) {
		System.err.println("Ocorreu uma exceção no main() do java.awt.Frame");
		exception.printStackTrace(System.out);
	}
}
/**
 * Posiciona a legenda à direita (0) ou abaixo (1) conforme a opção marcada.
 */
public void posicaoAlterada(ItemEvent itemEvent) {
	// Reads the right-hand checkbox instead of the event; because both checkboxes share one group,
	// Direita unchecked means Inferior is selected, so an event from either one yields the
	// matching value.
	if (this.getCheckboxLegendaDireita().getState())
		this.getgrafico().setPosicaoLegenda((byte) 0);
	else
		this.getgrafico().setPosicaoLegenda((byte) 1);
	this.getgrafico().repaint();
	return;
}
}

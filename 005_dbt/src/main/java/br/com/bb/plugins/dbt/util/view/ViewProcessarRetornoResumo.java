/*
 * Builds a Swing summary screen for a processed return file: a top block of four captioned fields,
 * a bordered grid of five record rows (print checkbox, description, quantity, value) with a
 * separator and totals row, and a strip with print and back buttons. The constructor stacks the
 * three panels in column 0 of a GridBagLayout. Each panel and widget comes from a getter that
 * creates it on first call, stores it in a field and returns that same instance afterwards. Every
 * figure and field value shown is a literal string, and the shown code never updates it. main
 * hosts the screen in a JFrame for standalone viewing.
 */
package br.com.bb.plugins.dbt.util.view;

import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.cdbb.util.Util;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJEstilos;
import br.com.bb.plugins.gac.util.swing.componente.BBJTextLabel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ViewProcessarRetornoResumo extends BasicInternalFrame {

	/**
	 * Container panels stay null until their getters build them; the getters' null checks depend
	 * on this starting value.
	 */
	private JPanel jpDadosArquivo = null;
	private JPanel jpResultadoArquivo = null;
	private JPanel jpBotoes = null;
	/**
	 * Left without an initialiser, but as instance fields they still start as null, which the lazy
	 * getters test for.
	 */
	private BBJButton jbImprimir;
	private BBJButton jbVoltar;
	private BBJTextLabel jtlNomeArquivo = null;
	private BBJTextLabel jtlnumeroConvenio = null;
	private BBJTextLabel jtlNumeroRetorno = null;
	private BBJTextLabel jtlDataRetorno = null;
	private JLabel jlImprimir = null;
	private JLabel jlTipoRegistro = null;
	private JLabel jlQuantidade = null;
	private JLabel jlValor = null;
	/**
	 * Quantity and value labels for the five record rows; each holds fixed display text set at
	 * creation.
	 */
	private JLabel jlvalorDebitoProcessado = null;
	private JLabel jlvalorDebitoOcorrencia = null;
	private JLabel jlvalorDebitoEfetuado = null;
	private JLabel jlvalorRecebimentoOcorrencia = null;
	private JLabel jlvalorRegistroRetorno = null;
	private JLabel jlqntDebitoProcessado = null;
	private JLabel jlqntDebitoOcorrencia = null;
	private JLabel jlqntDebitoEfetuado = null;
	private JLabel jlqntRecebimentoOcorrencia = null;
	private JLabel jlqntRegistroRetorno = null;
	private JLabel jlDebitoProcessado = null;
	private JLabel jlDebitoOcorrencia = null;
	private JLabel jlDebitoEfetuado = null;
	private JLabel jlRecebimentoOcorrencia = null;
	private JLabel jlRegistroRetorno = null;
	private JLabel jlTextoTotal = null;
	private JLabel jlTotalQuantidade = null;
	private JLabel jlTotalValor = null;
	/**
	 * One checkbox per record row, shown in column 0 of the result grid; nothing in this class
	 * reads their selected state.
	 */
	private JCheckBox jcbDebitoProcessado = null;
	private JCheckBox jcbDebitoOcorrencia = null;
	private JCheckBox jcbDebitoEfetuado = null;
	private JCheckBox jcbRecebimentoOcorrencia = null;
	private JCheckBox jcbRegistroRetorno = null;
	/**
	 * Shared style whose font and colour are applied only to the row descriptions and the "Total:"
	 * label; headers and numbers keep the default label look.
	 */
	private BBJEstilos estilolabel = BBJEstilos.LABELTEXTO;

	/**
	 * Lays out the three sections top to bottom, reusing one constraints object whose gridy
	 * advances 0, 1, 2.
	 */
	public ViewProcessarRetornoResumo() {

		setLayout(new GridBagLayout());
		setBackground(Color.WHITE);

		GridBagConstraints gc = new GridBagConstraints();

		// The 12-pixel margin applies to the first two sections; it is cut to 2 before the button
		// strip is added.
		gc.insets = new Insets(12, 12, 12, 12);
		gc.anchor = GridBagConstraints.WEST;
		gc.fill = GridBagConstraints.BOTH;
		// With all sections in one column, this weight makes that column take extra horizontal
		// space and, with fill BOTH, stretches each panel to the full width.
		gc.weightx = 0.75;

		// DADOS DO ARQUIVO
		gc.gridx = 0;
		gc.gridy = 0;
		add(painelDadosArquivo(), gc);

		// RESULTADO DO ARQUIVO
		gc.gridx = 0;
		gc.gridy = 1;
		add(painelResultadoArquivo(), gc);

		// BOTOES
		gc.gridx = 0;
		gc.gridy = 2;
		gc.insets = new Insets(2, 2, 2, 2);
		add(painelBotoes(), gc);

		// The frame is made visible as soon as it is built, so a caller does not need its own
		// setVisible call.
		setVisible(true);

	}

	/**
	 * Builds the button row once; a second call returns the same panel without adding the buttons
	 * again.
	 */
	private Component painelBotoes() {
		if (jpBotoes == null) {
			jpBotoes = new JPanel();
			jpBotoes.setBackground(Color.WHITE);
			// This strut is added while the panel still has its default layout; BoxLayout set on
			// the next line lays out every child already present, so the 460-pixel gap stays first
			// and pushes the buttons to the right.
			jpBotoes.add(Box.createRigidArea(new Dimension(460, 0)));
			jpBotoes.setLayout(new BoxLayout(jpBotoes, BoxLayout.X_AXIS));
			jpBotoes.add(botaoImprimir());
			jpBotoes.add(Box.createRigidArea(new Dimension(10, 0)));
			jpBotoes.add(botaoVoltar());
		}
		return jpBotoes;
	}

	private BBJButton botaoImprimir() {
		if (jbImprimir == null) {
			// Anonymous listener runs on each click and does not check which checkboxes are
			// ticked.
			jbImprimir = new BBJButton("IMPRIMIR", true);
			jbImprimir.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					// Passes a fixed resource path to the library print helper, so the output does
					// not depend on the values on screen.
					Util.ImprimirRelatorio("/relatorios/ViewRetorno_DBT_Processar_Imprimir.jpg");

				}
			});
		}
		return jbImprimir;
	}

	/**
	 * Created with the same flag as the print button; no listener is attached to it in this class.
	 */
	private BBJButton botaoVoltar() {
		if (jbVoltar == null) {
			jbVoltar = new BBJButton("VOLTAR", true);
		}
		return jbVoltar;
	}

	/**
	 * Fills a 4-column grid: row 0 headers, rows 1 to 5 one record type each, row 6 the separator,
	 * row 7 totals. The shared constraints keep every insets or gridwidth change until it is
	 * reset, so the order of assignments matters.
	 */
	private JPanel painelResultadoArquivo() {
		if (jpResultadoArquivo == null) {
			jpResultadoArquivo = new JPanel();
			jpResultadoArquivo
					.setBorder(br.com.bb.plugins.gac.util.swing.BBJBordaOval
							.createOvalBorder());
			jpResultadoArquivo.setLayout(new GridBagLayout());
			jpResultadoArquivo.setBackground(Color.WHITE);

			GridBagConstraints gc = new GridBagConstraints();
			gc.insets = new Insets(2, 2, 2, 12);
			gc.anchor = GridBagConstraints.CENTER;
			gc.fill = GridBagConstraints.BOTH;
			gc.weightx = 0.75;

			// LINHA FIXA
			gc.gridx = 0;
			gc.gridy = 0;
			jpResultadoArquivo.add(textoImprimir(), gc);
			gc.gridx = 1;
			gc.gridy = 0;
			jpResultadoArquivo.add(textoTipoRegistro(), gc);
			gc.gridx = 2;
			gc.gridy = 0;
			// Header insets are tuned to line up with the data columns: "Quantidade" gets left 20
			// while its numbers below get left 45.
			gc.insets = new Insets(2, 20, 2, 30);
			jpResultadoArquivo.add(textoQuantidade(), gc);
			gc.gridx = 3;
			gc.gridy = 0;
			gc.insets = new Insets(2, 7, 2, 2);
			jpResultadoArquivo.add(textoValor(), gc);

			// SELEÇÃO PARA IMPRESSÃO
			gc.gridx = 0;
			gc.gridy = 1;
			gc.insets = new Insets(2, 15, 2, 12);
			jpResultadoArquivo.add(checkDebitoProcessado(), gc);
			gc.gridx = 0;
			gc.gridy = 2;
			jpResultadoArquivo.add(checkDebitoOcorrencia(), gc);
			gc.gridx = 0;
			gc.gridy = 3;
			jpResultadoArquivo.add(checkDebitoEfetuado(), gc);
			gc.gridx = 0;
			gc.gridy = 4;
			jpResultadoArquivo.add(checkDebitoRecebimentoOcorrencia(), gc);
			gc.gridx = 0;
			gc.gridy = 5;
			jpResultadoArquivo.add(checkRegistroRetorno(), gc);

			// DESCRIÇÃO DA LINHA
			gc.gridx = 1;
			gc.gridy = 1;
			gc.insets = new Insets(2, 2, 2, 12);
			jpResultadoArquivo.add(textoDebitoProcessado(), gc);
			gc.gridx = 1;
			gc.gridy = 2;
			jpResultadoArquivo.add(textoDebitoOcorrencia(), gc);
			gc.gridx = 1;
			gc.gridy = 3;
			jpResultadoArquivo.add(textoDebitoEfetuado(), gc);
			gc.gridx = 1;
			gc.gridy = 4;
			jpResultadoArquivo.add(textoDebitoRecebimentoOcorrencia(), gc);
			gc.gridx = 1;
			gc.gridy = 5;
			jpResultadoArquivo.add(textoRegistroRetorno(), gc);

			// QUANTIDADE
			gc.gridx = 2;
			gc.gridy = 1;
			// The same left inset of 45 is used for the total quantity in row 7 so the figures
			// line up in one visual column.
			gc.insets = new Insets(2, 45, 2, 12);
			jpResultadoArquivo.add(qntDebitoProcessado(), gc);
			gc.gridx = 2;
			gc.gridy = 2;
			jpResultadoArquivo.add(qntDebitoOcorrencia(), gc);
			gc.gridx = 2;
			gc.gridy = 3;
			jpResultadoArquivo.add(qntDebitoEfetuado(), gc);
			gc.gridx = 2;
			gc.gridy = 4;
			jpResultadoArquivo.add(qntDebitoRecebimentoOcorrencia(), gc);
			gc.gridx = 2;
			gc.gridy = 5;
			jpResultadoArquivo.add(qntRegistroRetorno(), gc);

			// VALOR
			gc.insets = new Insets(2, 9, 2, 12);
			gc.gridx = 3;
			gc.gridy = 1;
			jpResultadoArquivo.add(valorDebitoProcessado(), gc);
			gc.gridx = 3;
			gc.gridy = 2;
			jpResultadoArquivo.add(valorDebitoOcorrencia(), gc);
			gc.gridx = 3;
			gc.gridy = 3;
			jpResultadoArquivo.add(valorDebitoEfetuado(), gc);
			gc.gridx = 3;
			gc.gridy = 4;
			jpResultadoArquivo.add(valorDebitoRecebimentoOcorrencia(), gc);
			gc.gridx = 3;
			gc.gridy = 5;
			jpResultadoArquivo.add(valorRegistroRetorno(), gc);

			// LINHA TOTAL
			gc.gridx = 0;
			gc.gridy = 6;
			// gridwidth is never set back to 1, so the three total-row components added next are
			// also placed with a width of four columns.
			gc.gridwidth = 4;
			jpResultadoArquivo.add(linha(), gc);
			gc.gridx = 0;
			gc.gridy = 7;
			gc.insets = new Insets(10, 2, 2, 12);
			jpResultadoArquivo.add(textoTotal(), gc);
			gc.gridx = 2;
			gc.gridy = 7;
			gc.insets = new Insets(10, 45, 2, 12);
			jpResultadoArquivo.add(totalQuantidade(), gc);
			gc.gridx = 3;
			gc.gridy = 7;
			gc.insets = new Insets(10, 7, 2, 2);
			jpResultadoArquivo.add(totalValor(), gc);

		}

		return jpResultadoArquivo;
	}

	/**
	 * Unlike the other getters this one is not cached and makes a new panel on each call; it is
	 * called once.
	 */
	private JPanel linha() {
		JPanel linha = new JPanel();
		linha
				.setBorder(br.com.bb.plugins.gac.util.swing.BBJBordaOval
						.createOvalBorder());
		// A one-pixel-high preferred size, drawn with the oval border, gives a thin horizontal
		// rule 400 pixels wide.
		linha.setPreferredSize(new Dimension(400, 1));

		return linha;
	}

	/**
	 * Fixed total value; it matches the row values: 0,00 + 0,00 + 0,00 + 594,00 + 0,00 = 594,00.
	 */
	private JLabel totalValor() {
		if (jlTotalValor == null) {
			jlTotalValor = new JLabel("594,00");
		}
		return jlTotalValor;
	}

	/**
	 * Fixed total count, matching the row quantities 0 + 0 + 0 + 18 + 0 = 18; it is not summed
	 * from the row labels.
	 */
	private JLabel totalQuantidade() {
		if (jlTotalQuantidade == null) {
			jlTotalQuantidade = new JLabel("18");
		}
		return jlTotalQuantidade;

	}

	/**
	 * Styled like the row descriptions so the totals line reads as part of that column.
	 */
	private JLabel textoTotal() {
		if (jlTextoTotal == null) {
			jlTextoTotal = new JLabel("Total:");
			jlTextoTotal.setBackground(Color.WHITE);
			jlTextoTotal.setFont(estilolabel.getFont());
			jlTextoTotal.setForeground(estilolabel.getColor());
		}
		return jlTextoTotal;
	}

	private JLabel valorRegistroRetorno() {
		if (jlvalorRegistroRetorno == null) {
			jlvalorRegistroRetorno = new JLabel("0,00");
		}
		return jlvalorRegistroRetorno;
	}

	private JLabel valorDebitoRecebimentoOcorrencia() {
		if (jlvalorRecebimentoOcorrencia == null) {
			jlvalorRecebimentoOcorrencia = new JLabel("594,00");
		}
		return jlvalorRecebimentoOcorrencia;
	}

	private JLabel valorDebitoEfetuado() {
		if (jlvalorDebitoEfetuado == null) {
			jlvalorDebitoEfetuado = new JLabel("0,00");
		}
		return jlvalorDebitoEfetuado;
	}

	private JLabel valorDebitoOcorrencia() {
		if (jlvalorDebitoOcorrencia == null) {
			jlvalorDebitoOcorrencia = new JLabel("0,00");
		}
		return jlvalorDebitoOcorrencia;
	}

	private JLabel valorDebitoProcessado() {
		if (jlvalorDebitoProcessado == null) {
			jlvalorDebitoProcessado = new JLabel("0,00");
		}
		return jlvalorDebitoProcessado;
	}

	private JLabel qntRegistroRetorno() {
		if (jlqntRegistroRetorno == null) {
			jlqntRegistroRetorno = new JLabel("0");
		}
		return jlqntRegistroRetorno;
	}

	private JLabel qntDebitoRecebimentoOcorrencia() {
		if (jlqntRecebimentoOcorrencia == null) {
			jlqntRecebimentoOcorrencia = new JLabel("18");
		}
		return jlqntRecebimentoOcorrencia;
	}

	private JLabel qntDebitoEfetuado() {
		if (jlqntDebitoEfetuado == null) {
			jlqntDebitoEfetuado = new JLabel("0");
		}
		return jlqntDebitoEfetuado;
	}

	private JLabel qntDebitoOcorrencia() {
		if (jlqntDebitoOcorrencia == null) {
			jlqntDebitoOcorrencia = new JLabel("0");
		}
		return jlqntDebitoOcorrencia;
	}

	private JLabel qntDebitoProcessado() {
		if (jlqntDebitoProcessado == null) {
			jlqntDebitoProcessado = new JLabel("0");
		}
		return jlqntDebitoProcessado;
	}

	/**
	 * The five description getters share one pattern: fixed text with accents written as Unicode
	 * escapes, white background, then the shared label font and colour.
	 */
	private JLabel textoRegistroRetorno() {
		if (jlRegistroRetorno == null) {
			jlRegistroRetorno = new JLabel(
					"Registros de Retorno n\u00e3o Processados pelo Aplicativo:");
			jlRegistroRetorno.setBackground(Color.WHITE);
			jlRegistroRetorno.setFont(estilolabel.getFont());
			jlRegistroRetorno.setForeground(estilolabel.getColor());
		}
		return jlRegistroRetorno;
	}

	private JLabel textoDebitoRecebimentoOcorrencia() {
		if (jlRecebimentoOcorrencia == null) {
			jlRecebimentoOcorrencia = new JLabel("Recebimento com Ocorr\u00eancia:");
			jlRecebimentoOcorrencia.setBackground(Color.WHITE);
			jlRecebimentoOcorrencia.setFont(estilolabel.getFont());
			jlRecebimentoOcorrencia.setForeground(estilolabel.getColor());
		}
		return jlRecebimentoOcorrencia;
	}

	private JLabel textoDebitoEfetuado() {
		if (jlDebitoEfetuado == null) {
			jlDebitoEfetuado = new JLabel("Lan\u00e7amentos com D\u00e9bito Efetuado:");
			jlDebitoEfetuado.setBackground(Color.WHITE);
			jlDebitoEfetuado.setFont(estilolabel.getFont());
			jlDebitoEfetuado.setForeground(estilolabel.getColor());
		}
		return jlDebitoEfetuado;
	}

	private JLabel textoDebitoOcorrencia() {
		if (jlDebitoOcorrencia == null) {
			jlDebitoOcorrencia = new JLabel(
					"Inclus\u00e3o/Altera\u00e7\u00e3o/Exclus\u00e3o ID para D\u00e9bito com Ocorr\u00eancia:");
			jlDebitoOcorrencia.setBackground(Color.WHITE);
			jlDebitoOcorrencia.setFont(estilolabel.getFont());
			jlDebitoOcorrencia.setForeground(estilolabel.getColor());

		}
		return jlDebitoOcorrencia;
	}

	private JLabel textoDebitoProcessado() {
		if (jlDebitoProcessado == null) {
			jlDebitoProcessado = new JLabel(
					"Inclus\u00e3o/Altera\u00e7\u00e3o/Exclus\u00e3o ID para D\u00e9bito Processados:");
			jlDebitoProcessado.setBackground(Color.WHITE);
			jlDebitoProcessado.setFont(estilolabel.getFont());
			jlDebitoProcessado.setForeground(estilolabel.getColor());
		}
		return jlDebitoProcessado;
	}

	/**
	 * The five checkbox getters each create an unlabelled box with a white background so it blends
	 * with the panel; the description beside it serves as its label.
	 */
	private JCheckBox checkRegistroRetorno() {
		if (jcbRegistroRetorno == null) {
			jcbRegistroRetorno = new JCheckBox();
			jcbRegistroRetorno.setBackground(Color.WHITE);
		}
		return jcbRegistroRetorno;
	}

	private JCheckBox checkDebitoRecebimentoOcorrencia() {
		if (jcbRecebimentoOcorrencia == null) {
			jcbRecebimentoOcorrencia = new JCheckBox();
			jcbRecebimentoOcorrencia.setBackground(Color.WHITE);
		}
		return jcbRecebimentoOcorrencia;
	}

	private JCheckBox checkDebitoEfetuado() {
		if (jcbDebitoEfetuado == null) {
			jcbDebitoEfetuado = new JCheckBox();
			jcbDebitoEfetuado.setBackground(Color.WHITE);
		}
		return jcbDebitoEfetuado;
	}

	private JCheckBox checkDebitoOcorrencia() {
		if (jcbDebitoOcorrencia == null) {
			jcbDebitoOcorrencia = new JCheckBox();
			jcbDebitoOcorrencia.setBackground(Color.WHITE);
		}
		return jcbDebitoOcorrencia;
	}

	private JCheckBox checkDebitoProcessado() {
		if (jcbDebitoProcessado == null) {
			jcbDebitoProcessado = new JCheckBox();
			jcbDebitoProcessado.setBackground(Color.WHITE);
		}
		return jcbDebitoProcessado;
	}

	/**
	 * The four header labels are created without the shared style, so they use the default label
	 * font.
	 */
	private JLabel textoImprimir() {
		if (jlImprimir == null) {
			jlImprimir = new JLabel("Imprimir");
		}
		return jlImprimir;
	}

	private JLabel textoTipoRegistro() {
		if (jlTipoRegistro == null) {
			jlTipoRegistro = new JLabel("Tipo de Registro");
		}
		return jlTipoRegistro;
	}

	private JLabel textoQuantidade() {
		if (jlQuantidade == null) {
			jlQuantidade = new JLabel("Quantidade");
		}
		return jlQuantidade;
	}

	private JLabel textoValor() {
		if (jlValor == null) {
			jlValor = new JLabel("Valor");
		}
		return jlValor;
	}

	/**
	 * Places four captioned fields in a 2x2 arrangement using columns 0 and 2; column 1 holds
	 * nothing.
	 */
	private JPanel painelDadosArquivo() {
		if (jpDadosArquivo == null) {

			jpDadosArquivo = new JPanel();
			jpDadosArquivo.setLayout(new GridBagLayout());
			jpDadosArquivo.setBackground(Color.WHITE);

			GridBagConstraints gc = new GridBagConstraints();
			gc.insets = new Insets(2, 2, 2, 2);
			gc.anchor = GridBagConstraints.WEST;
			// No fill is set, so each field keeps its preferred size and is anchored to the west
			// of its cell.
			gc.weightx = 0.75;

			// LINHA 1
			gc.gridx = 0;
			gc.gridy = 0;
			jpDadosArquivo.add(nomeArquivo(), gc);
			gc.gridx = 2;
			gc.gridy = 0;
			jpDadosArquivo.add(numeroRetorno(), gc);

			// LINHA 2
			gc.gridx = 0;
			gc.gridy = 1;
			jpDadosArquivo.add(numeroConvenio(), gc);
			gc.gridx = 2;
			gc.gridy = 1;
			jpDadosArquivo.add(dataRetorno(), gc);

		}
		return jpDadosArquivo;
	}

	/**
	 * The caption goes to the constructor and the displayed value is then set separately through
	 * setText.
	 */
	private BBJTextLabel dataRetorno() {
		if (jtlDataRetorno == null) {
			jtlDataRetorno = new BBJTextLabel("Data do Retorno", 30, false,
					0, 60, 117);
			jtlDataRetorno.setText("14/01/2008");
		}
		return jtlDataRetorno;

	}

	private BBJTextLabel numeroRetorno() {
		if (jtlNumeroRetorno == null) {
			jtlNumeroRetorno = new BBJTextLabel("N\u00famero de Retorno", 30, false,
					0, 60, 117);
			jtlNumeroRetorno.setText("615");
		}
		return jtlNumeroRetorno;

	}

	private BBJTextLabel nomeArquivo() {
		if (jtlNomeArquivo == null) {
			jtlNomeArquivo = new BBJTextLabel("Nome do Arquivo", 30, false,
					0, 150, 128);
			jtlNomeArquivo.setText("DBT92707.RET.txt");

		}
		return jtlNomeArquivo;
	}

	/**
	 * Built like the other three fields, but passes 10 where they pass 30 as the second
	 * constructor argument.
	 */
	private BBJTextLabel numeroConvenio() {
		if (jtlnumeroConvenio == null) {
			jtlnumeroConvenio = new BBJTextLabel("N\u00famero do Conv\u00eanio", 10,
					false, 0, 60, 128);
			jtlnumeroConvenio.setText("30437");
		}
		return jtlnumeroConvenio;
	}

	/**
	 * Standalone entry point: wraps the screen in a plain JFrame and sizes the window to its
	 * preferred layout with pack.
	 */
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		ViewProcessarRetornoResumo retornoDBTResumo = new ViewProcessarRetornoResumo();
		frame.add(retornoDBTResumo);
		frame.pack();
		frame.setVisible(true);
		// Closing the window exits the JVM, which is suitable only for this standalone launcher.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}

};

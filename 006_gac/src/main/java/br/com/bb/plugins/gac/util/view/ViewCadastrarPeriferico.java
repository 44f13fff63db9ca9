/*
 * Builds an internal window in which the user picks reader settings (communication port, speed,
 * word size, stop bits, parity and protocol) and saves them. Each panel, combo box and button is
 * created by its getter on the first call and cached in a field, so listeners and fill steps can
 * call the getters again without rebuilding anything. doShow runs the load action on the form,
 * copies the form's values into the combo boxes, enables or disables the five setting boxes
 * according to the port choice, and then shows the frame. The confirm button carries the save
 * action, and posExecucaoGravarCadastrarPerifericosAction shows a message and closes the window
 * once saving has finished.
 */
package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.apresentacao.cadastrarperifericos.action.CarregarCadastrarPerifericosAction;
import br.com.bb.plugins.gac.apresentacao.cadastrarperifericos.action.GravarCadastrarPerifericosAction;
import br.com.bb.plugins.gac.apresentacao.cadastrarperifericos.form.ManterPerifericoForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.LayoutFactory;
import br.com.bb.plugins.gac.factory.PainelFactory;
import br.com.bb.plugins.gac.negocio.to.DominioTO;
import br.com.bb.plugins.gac.util.constante.Excecao;
import br.com.bb.plugins.gac.util.dominio.UtilDominioPerifericos;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBoxLabel;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.jalvedor.generico.arquivo.UtilArquivo;
import br.com.jalvedor.generico.fabrica.ColecaoFactory;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class ViewCadastrarPeriferico extends BasicInternalFrame
{
  /**
   * Serves as both key and description of the blank entry added to five of the option maps, and as
   * the selection that clears a box when the port option under key "0" is chosen.
   */
  private final static String VAZIO = "";

  /**
   * Built on the first call to its getter; the other getters and listeners reach it through that
   * getter, not through the field.
   */
  private BBJComboBoxLabel portaDeComunicacao = null;

  private BBJComboBoxLabel velocidade = null;

  private BBJComboBoxLabel tamanhoPalavra = null;

  private BBJComboBoxLabel stopBits = null;

  private BBJComboBoxLabel paridade = null;

  private BBJComboBoxLabel protocolo = null;

  private JPanel pnlOpcoesDaLeitora = null;

  private JPanel pnlPrincipal = null;

  private JPanel pnlBotoes = null;

  private BBJButton btnConfirmar = null;

  private BBJButton btnSair = null;

  /**
   * Each map goes from code string to description and is filled from UtilDominioPerifericos just
   * before its combo box is built. A later put with a duplicate code replaces the earlier
   * description.
   */
  private Map<String, String> opcoesPorta = null;

  private Map<String, String> opcoesVelocidade = null;

  private Map<String, String> opcoesTamanhoPalavra = null;

  private Map<String, String> opcoesStopBits = null;

  private Map<String, String> opcoesParidade = null;

  private Map<String, String> opcoesProtocolo = null;

  public ViewCadastrarPeriferico()
  {
    super("Cadastrar Periférico", false, false);

    initComponents();
  }

  /**
   * Centers the main panel in a flow layout.
   */
  private void initComponents()
  {
    FlowLayout flw = new FlowLayout();
    flw.setAlignment(FlowLayout.CENTER);

    setAlinhamento(0);

    setLayout(flw);

    add(getPnlPrincipal());
  }

  /**
   * Border layout: a transparent spacer 15 pixels tall at the top leaves a gap, the settings panel
   * sits on the left and the buttons sit at the bottom.
   */
  private JPanel getPnlPrincipal()
  {
    if(!isReferencia(pnlPrincipal))
    {
      pnlPrincipal = PainelFactory.getInstancia().novoJPainel();

      pnlPrincipal.setLayout(LayoutFactory.getInstancia().novoBorderLayout());

      JPanel panel = PainelFactory.getInstancia().novoJPainel();
      panel.setOpaque(false);
      panel.setPreferredSize(LayoutFactory.getInstancia().novoDimension(0, 15));

      pnlPrincipal.add(panel, BorderLayout.NORTH);
      pnlPrincipal.add(getPnlOpcoesDaLeitora(), BorderLayout.WEST);
      pnlPrincipal.add(getPnlBotoes(), BorderLayout.SOUTH);

      pnlPrincipal.setBackground(Color.white);
    }
    return pnlPrincipal;
  }

  private JPanel getPnlOpcoesDaLeitora()
  {
    if(!isReferencia(pnlOpcoesDaLeitora))
    {
      pnlOpcoesDaLeitora = getPainelFactory().novoJPainel();
      pnlOpcoesDaLeitora.setLayout(getLayoutFactory().novoBoxLayout(
          pnlOpcoesDaLeitora, BoxLayout.Y_AXIS));
      pnlOpcoesDaLeitora.setBorder(BBJBordaOval.createOvalBorder("Opções da Leitora"));
      pnlOpcoesDaLeitora.setPreferredSize(new Dimension(410, 200));
      pnlOpcoesDaLeitora.setBackground(Color.white);

      // Add order sets the top-to-bottom order of the boxes, with a 10-pixel gap between each
      // pair.
      pnlOpcoesDaLeitora.add(getCmbPortaDeComunicacao());
      pnlOpcoesDaLeitora.add(Box.createRigidArea(LayoutFactory.getInstancia().novoDimension(0, 10)));
      pnlOpcoesDaLeitora.add(getCmbVelocidade());
      pnlOpcoesDaLeitora.add(Box.createRigidArea(LayoutFactory.getInstancia().novoDimension(0, 10)));
      pnlOpcoesDaLeitora.add(getCmbTamanhoPalavra());
      pnlOpcoesDaLeitora.add(Box.createRigidArea(LayoutFactory.getInstancia().novoDimension(0, 10)));
      pnlOpcoesDaLeitora.add(getCmbStopBits());
      pnlOpcoesDaLeitora.add(Box.createRigidArea(LayoutFactory.getInstancia().novoDimension(0, 10)));
      pnlOpcoesDaLeitora.add(getCmbParidade());
      pnlOpcoesDaLeitora.add(Box.createRigidArea(LayoutFactory.getInstancia().novoDimension(0, 10)));
      pnlOpcoesDaLeitora.add(getCmbProtocolo());
    }
    return pnlOpcoesDaLeitora;
  }

  private BBJComboBoxLabel getCmbProtocolo()
  {
    if(!isReferencia(protocolo))
    {
      // The map has to be filled before the combo box is created, because the filled map is passed
      // to the factory to supply the box's entries.
      opcoesProtocolo = ColecaoFactory.getInstance().novoTreeMap();
      setOpcoesProtocolo();

      protocolo = getPainelFactory().novoBBJComboBoxLabel("Protocolo (somente modelo LCB1010):", false, 0,
          opcoesProtocolo, 140, 230);
      protocolo.setToolTipText(getMensagem("MH008"));
      protocolo.setName("protocolo");
    }
    return protocolo;
  }

  private BBJComboBoxLabel getCmbParidade()
  {
    if(!isReferencia(paridade))
    {
      opcoesParidade = ColecaoFactory.getInstance().novoTreeMap();
      setOpcoesParidade();

      paridade = getPainelFactory().novoBBJComboBoxLabel("Paridade:", false, 0,
          opcoesParidade, 110, 230);
      paridade.setToolTipText(getMensagem("MH007"));
      paridade.setName("paridade");
    }
    return paridade;
  }

  private BBJComboBoxLabel getCmbStopBits()
  {
    if(!isReferencia(stopBits))
    {
      opcoesStopBits = ColecaoFactory.getInstance().novoTreeMap();
      setOpcoesStopBits();

      stopBits = getPainelFactory().novoBBJComboBoxLabel("StopBits:", false, 0,
          opcoesStopBits, 110, 230);
      stopBits.setToolTipText(getMensagem("MH006"));
      stopBits.setName("stopBits");
    }
    return stopBits;
  }

  private BBJComboBoxLabel getCmbTamanhoPalavra()
  {
    if(!isReferencia(tamanhoPalavra))
    {
      opcoesTamanhoPalavra = ColecaoFactory.getInstance().novoTreeMap();
      setOpcoesTamanhoPalavra();

      tamanhoPalavra = getPainelFactory().novoBBJComboBoxLabel("Tamanho Palavra:",
          false, 0, opcoesTamanhoPalavra, 110, 230);
      tamanhoPalavra.setToolTipText(getMensagem("MH005"));
      tamanhoPalavra.setName("tamanhoPalavra");
    }
    return tamanhoPalavra;
  }

  private BBJComboBoxLabel getCmbVelocidade()
  {
    if(!isReferencia(velocidade))
    {
      opcoesVelocidade = ColecaoFactory.getInstance().novoTreeMap();
      setOpcoesVelocidade();

      velocidade = getPainelFactory().novoBBJComboBoxLabel("Velocidade:", false, 0,
          opcoesVelocidade, 110, 230);
      velocidade.setToolTipText(getMensagem("MH004"));
      velocidade.setName("velocidade");
    }
    return velocidade;
  }

  /**
   * Unlike the other five boxes, the port box gets no blank entry, and it alone has an item
   * listener, which drives the state of the other boxes.
   */
  private BBJComboBoxLabel getCmbPortaDeComunicacao()
  {
    if(!isReferencia(portaDeComunicacao))
    {
      opcoesPorta = ColecaoFactory.getInstance().novoTreeMap();
      setOpcoesPorta();

      portaDeComunicacao = getPainelFactory().novoBBJComboBoxLabel("Porta de comunicação:",
          false, 0, opcoesPorta, 110, 230);
      portaDeComunicacao.setToolTipText(getMensagem("MH003"));
      portaDeComunicacao.setName("portaComunicacao");
      // Registered only once, because later calls return the cached box and skip this block.
      portaDeComunicacao.getComboBox().addItemListener(listenerNaoUtilizarLeitor());
    }
    return portaDeComunicacao;
  }

  /**
   * Wraps alteraComboBoxPortaComunicacao in an ItemListener so the port box can call it.
   */
  private ItemListener listenerNaoUtilizarLeitor()
  {
    return new ItemListener()
    {
      public void itemStateChanged(ItemEvent itemEvent)
      {
        alteraComboBoxPortaComunicacao(itemEvent);
      }
    };
  }

  /**
   * Acts only when the item in the event is the port description under key "0". ehOpcaoPadrao then
   * picks the value for each box. When the port box now shows that option, all five boxes get the
   * blank entry. When it shows another port, each box gets its default: the entry under key "2"
   * for parity and under key "1" for the rest.
   */
  private void definaOpcaoVaziaComboBox(final ItemEvent itemEvent)
  {
    if(opcoesPorta.get("0").equals(itemEvent.getItem()))
    {
      getCmbParidade().setSelectedItem(ehOpcaoPadrao(opcoesParidade.get("2")));
      getCmbProtocolo().setSelectedItem(ehOpcaoPadrao(opcoesProtocolo.get("1")));
      getCmbStopBits().setSelectedItem(ehOpcaoPadrao(opcoesStopBits.get("1")));
      getCmbTamanhoPalavra().setSelectedItem(ehOpcaoPadrao(opcoesTamanhoPalavra.get("1")));
      getCmbVelocidade().setSelectedItem(ehOpcaoPadrao(opcoesVelocidade.get("1")));
    }
  }

  /**
   * Returns the default it is given, or the blank entry when the port box is on the option under
   * key "0".
   */
  private String ehOpcaoPadrao(final String padrao)
  {
    return naoEhOpcaoNaoUtilizarPorta() ? padrao : VAZIO;
  }

  /**
   * Compares the description under key "0" with the port box's current selection. Any other
   * selection, including null, gives true.
   */
  private boolean naoEhOpcaoNaoUtilizarPorta()
  {
    return !opcoesPorta.get("0").equals(getCmbPortaDeComunicacao().getSelectedItem());
  }  

  /**
   * Leaves the port box itself enabled so the user can always change the port choice.
   */
  private void habilitaComboBox(final boolean valor)
  {
    getCmbParidade().setEnabled(valor);
    getCmbProtocolo().setEnabled(valor);
    getCmbStopBits().setEnabled(valor);
    getCmbTamanhoPalavra().setEnabled(valor);
    getCmbVelocidade().setEnabled(valor);    
  }

  private JPanel getPnlBotoes()
  {
    if(!isReferencia(pnlBotoes))
    {
      pnlBotoes = getPainelFactory().novoJPainel();
      pnlBotoes.setBackground(Color.white);
      pnlBotoes.setLayout(LayoutFactory.getInstancia().novoBoxLayout(pnlBotoes,
          BoxLayout.X_AXIS));

      // A 115-pixel strut pushes the two buttons to the right, and a 10-pixel strut separates
      // them.
      pnlBotoes.add(Box.createRigidArea(LayoutFactory.getInstancia().novoDimension(115, 0)));
      pnlBotoes.add(getBtnConfirmar());
      pnlBotoes.add(Box.createRigidArea(LayoutFactory.getInstancia().novoDimension(10, 0)));
      pnlBotoes.add(getBtnSair());

      pnlBotoes.setPreferredSize(LayoutFactory.getInstancia().novoDimension(0, 50));
    }
    return pnlBotoes;
  }

  private BBJButton getBtnConfirmar()
  {
    if(!isReferencia(btnConfirmar))
    {
      btnConfirmar = getBotaoFactory().novoConfirmar(getGravarCadastrarPerifericosAction());
    }
    return btnConfirmar;
  }

  /**
   * Asks the action factory on every call. The confirm button keeps whatever action it was given
   * when it was built.
   */
  private GravarCadastrarPerifericosAction getGravarCadastrarPerifericosAction()
  {
    return getActionFactory().novoGravarCadastrarPerifericosAction();
  }

  private BBJButton getBtnSair()
  {
    if(!isReferencia(btnSair))
    {
      btnSair = new BBJButton("VOLTAR", true);

      // When focus leaves this last button it goes back to the port box, so tabbing cycles through
      // the form.
      btnSair.addFocusListener(new FocusListener()
      {
        public void focusGained(final FocusEvent e)
        {
        }

        public void focusLost(final FocusEvent e)
        {
          getCmbPortaDeComunicacao().getComboBox().requestFocus();
        }
      });

      btnSair.addActionListener(new ActionListener()
      {
        public void actionPerformed(final ActionEvent event)
        {
          getCmbPortaDeComunicacao().getComboBox().requestFocus();
          doClose(null);
        }
      });
    }
    return btnSair;
  }

  /**
   * Same steps as the VOLTAR button: focus returns to the port box, then the window closes.
   */
  @Override
  public void posExecucaoFecharAction()
  {
    getCmbPortaDeComunicacao().getComboBox().requestFocus();
    doClose(null);
  }

  /**
   * Called after saving: shows the message keyed "MP011", then closes the window.
   */
  public void posExecucaoGravarCadastrarPerifericosAction()
  {
    BBJPopupMensagem.exibirMensagem(getMensagem("MP011"));
    doClose(null);
  }

  /**
   * The context argument is not used. If loading fails, the error is shown in a popup, and the
   * screen is still filled from whatever the form holds and then shown.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void doShow(Map context)
  {
    getCmbPortaDeComunicacao().getComboBox().requestFocus();

    final CarregarCadastrarPerifericosAction action = getActionFactory().novoCarregarCadastrarPerifericosAction();
    try
    {
      action.executar(getForm());
    }
    catch(final BBException e)
    {
      BBJPopupMensagem.exibirMensagem(getUtilMensagem().getMensagem(Excecao.getErroDeSistema(),
          e.getMessage()));
    }

    preencherTela();

    setVisible(true);
  }

  @Override
  public void doClose(Map context)
  {
    super.doClose(context);
  }

  /**
   * The port is set first. Its item listener may reset the other five boxes to defaults or blanks,
   * and the later assignments then overwrite that with the form's values. The enable state is set
   * last, from the final port selection.
   */
  private void preencherTela()
  {
    final ManterPerifericoForm form = (ManterPerifericoForm)getForm();

    getCmbPortaDeComunicacao().setSelectedItem(form.getPortaComunicacao());
    getCmbVelocidade().setSelectedItem(form.getVelocidade());
    getCmbTamanhoPalavra().setSelectedItem(form.getTamanhoPalavra());
    getCmbStopBits().setSelectedItem(form.getStopBits());
    getCmbParidade().setSelectedItem(form.getParidade());
    getCmbProtocolo().setSelectedItem(form.getProtocolo());
    getCmbPortaDeComunicacao().getComboBox().requestFocus();
    habilitaComboBox(naoEhOpcaoNaoUtilizarPorta());
  }

  private void alteraComboBoxPortaComunicacao(final ItemEvent itemEvent)
  {
    habilitaComboBox(naoEhOpcaoNaoUtilizarPorta());
    definaOpcaoVaziaComboBox(itemEvent);
  }  

  /**
   * Adds no blank entry, so the port box offers only the codes from the domain list.
   */
  private void setOpcoesPorta()
  {
    final Iterator iter = UtilDominioPerifericos.getPortaComunicacao().iterator();
    while(iter.hasNext())
    {
      final DominioTO dominio = (DominioTO)iter.next();
      opcoesPorta.put(dominio.getCodigoString(), dominio.getDescricao());
    }
  }

  /**
   * Puts the blank entry in before the domain codes. With natural String ordering the blank key
   * sorts first, and codes sort as text: codes 1, 2 and 10 come out as "", "1", "10", "2".
   */
  private void setOpcoesVelocidade()
  {
    final Iterator iter = UtilDominioPerifericos.getVelocidade().iterator();
    opcoesVelocidade.put(VAZIO, VAZIO);
    while(iter.hasNext())
    {
      final DominioTO dominio = (DominioTO)iter.next();
      opcoesVelocidade.put(dominio.getCodigoString(), dominio.getDescricao());
    }
  }

  private void setOpcoesTamanhoPalavra()
  {
    final Iterator iter = UtilDominioPerifericos.getTamanhoPalavra().iterator();
    opcoesTamanhoPalavra.put(VAZIO, VAZIO);
    while(iter.hasNext())
    {
      final DominioTO dominio = (DominioTO)iter.next();
      opcoesTamanhoPalavra.put(dominio.getCodigoString(), dominio.getDescricao());
    }
  }

  private void setOpcoesStopBits()
  {
    final Iterator iter = UtilDominioPerifericos.getStopBits().iterator();
    opcoesStopBits.put(VAZIO, VAZIO);
    while(iter.hasNext())
    {
      final DominioTO dominio = (DominioTO)iter.next();
      opcoesStopBits.put(dominio.getCodigoString(), dominio.getDescricao());
    }
  }

  private void setOpcoesParidade()
  {
    final Iterator iter = UtilDominioPerifericos.getParidades().iterator();
    opcoesParidade.put(VAZIO, VAZIO);
    while(iter.hasNext())
    {
      final DominioTO dominio = (DominioTO)iter.next();
      opcoesParidade.put(dominio.getCodigoString(), dominio.getDescricao());
    }
  }

  private void setOpcoesProtocolo()
  {
    final Iterator iter = UtilDominioPerifericos.getProtocolos().iterator();
    opcoesProtocolo.put(VAZIO, VAZIO);
    while(iter.hasNext())
    {
      final DominioTO dominio = (DominioTO)iter.next();
      opcoesProtocolo.put(dominio.getCodigoString(), dominio.getDescricao());
    }
  }

  /**
   * Casts the form that novoForm supplied. preencherTela relies on the same cast.
   */
  public ManterPerifericoForm getCadastrarPerifericosForm()
  {
    return (ManterPerifericoForm)getForm();
  }

  public GravarCadastrarPerifericosAction getGravarCadastrarPerifericoAction()
  {
    return getGravarCadastrarPerifericosAction();
  }

  /**
   * Asks the action factory on each call; the action is not stored.
   */
  public CarregarCadastrarPerifericosAction getCarregarCadastrarPerifericoAction()
  {
    return getActionFactory().novoCarregarCadastrarPerifericosAction();
  }

  /**
   * Fixes the form type to ManterPerifericoForm, which the casts in this class require.
   */
  @Override
  protected PluginFormAbstrato novoForm()
  {
    return getFormFactory().novoManterPerifericoForm();
  }

  private String getCaminhoArquivo()
  {
    return "Periferico.ini";
  }

  /**
   * Reads the properties from the relative path "Periferico.ini" through UtilArquivo on every
   * call; nothing is cached.
   */
  public Properties getArquivoProperties()
  {
    return UtilArquivo.getProperties(getCaminhoArquivo());
  }
}

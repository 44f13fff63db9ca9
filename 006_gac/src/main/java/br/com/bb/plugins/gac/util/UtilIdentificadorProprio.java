package br.com.bb.plugins.gac.util;

import br.com.bb.plugins.gac.factory.FabricaDeControladorDeAcesso;
import br.com.bb.plugins.gac.factory.FacadeFactory;
import br.com.bb.plugins.gac.negocio.facade.IdentificadorProprioConvenenteServicoFacade;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorProprioConvenenteServicoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorTO;
import br.com.bb.plugins.gac.util.swing.componente.BBJMaskLabel;
import br.com.jalvedor.generico.objeto.UtilObjeto;
import br.com.jalvedor.generico.string.UtilString;

/**
 * Classe Util para as operações de Identificador Próprio
 *
 *
 */
public class UtilIdentificadorProprio {

  private static final String doisPontos = ":";
  /**
   * Eagerly created singleton; the class itself keeps no state.
   */
  private static UtilIdentificadorProprio instancia = new UtilIdentificadorProprio();

  /**
   * Obtém uma instancia dessa classe
   *
   * @return UtilIdentificadorProprio - Instancia dessa classe
   */
  public static UtilIdentificadorProprio getInstancia() {
    return instancia;
  }

  /**
   * Obtem o nome do Identificador Próprio da aplicação Retorna vazio se não tiver
   *
   * @return String Nome do Identificador Próprio da aplicação Retorna vazio se não tiver
   */
  public String getNomeIdentificadorProprio() {
    // Any RuntimeException during the lookup, including a null result, yields "".
    try {
      IdentificadorTO identificadorTO = consultaIdentificadorProprio();
      return identificadorTO.getNomeIdentificador();
    } catch (RuntimeException e) {
      return "";
    }
  }

  /**
   * Consulta o identificador próprio de um convenente e serviço específico
   *
   * @param convenenteTO
   * @param servicoTO
   * @return IdentificadorTO
   */
  public IdentificadorTO consultaIdentificadorProprioPor(ConvenenteTO convenenteTO, String servicoTO) {
    return getIdentificadorProprioConvenenteServicoFacade().consultaIdentificadorProprioPor(convenenteTO, servicoTO);
  }

  /**
   * @return IdentificadorTO do convenente e serviço em uso
   */
  private IdentificadorTO consultaIdentificadorProprio() {
    // Each call asks the factory for a new access controller, so the convenente and servico come
    // from the current session state.
    ConvenenteTO convenente = getFabricaDeControladorDeAcesso().novoPluginControladorDeAcesso().getConvenenteTO();
    String servico = getFabricaDeControladorDeAcesso().novoPluginControladorDeAcesso().getServico();
    return getIdentificadorProprioConvenenteServicoFacade().consultaIdentificadorProprioPor(convenente, servico);
  }

  private IdentificadorProprioConvenenteServicoFacade getIdentificadorProprioConvenenteServicoFacade() {
    return FacadeFactory.getInstancia().novoIdentificadorProprioConvenenteServicoFacade();
  }

  /**
   * Obtem o Tamanho do Identificador Próprio da aplicação Retorna zero se não
   * tiver Identificador Próprio
   *
   * @return Integer Tamanho do Identificador Próprio da aplicação Retorna zero
   * se não tiver Identificador Próprio
   */
  public Integer getTamanhoIdentificadorProprio() {
    // A lookup failure or a null TO yields 0.
    try {
      IdentificadorTO identificadorTO = consultaIdentificadorProprio();
      return identificadorTO.getNumeroTamanhoIdentificador();
    } catch (RuntimeException e) {
      return 0;
    }
  }

  /**
   * Obtem o identificadoTO para o serviço em uso
   *
   * @return IdentificadorTO
   */
  public IdentificadorTO getIdentificadorTO() {
    try {
      return consultaIdentificadorProprio();
    } catch (RuntimeException e) {
      return null;
    }
  }

  /**
   * Verifica se existe identificador para o serviço em uso
   *
   * @return boolean - true se existir identificador
   */
  public boolean existeIdenfificador() {
    // Returns false both when there is no identifier and when the lookup throws.
    try {
      IdentificadorTO identificadorTO = consultaIdentificadorProprio();
      return identificadorTO != null;
    } catch (RuntimeException e) {
      return false;
    }
  }

  /**
   * Obtem instancia da fabrica de controlador de acesso
   *
   * @return FabricaDeControladorDeAcesso - Fabrica de controlador de acesso.
   */
  private FabricaDeControladorDeAcesso getFabricaDeControladorDeAcesso() {
    return FabricaDeControladorDeAcesso.getInstancia();
  }

  /**
   * Obtem instancia de mensagem
   *
   * @return String - Mensagem
   */
  private String getMensagem(final String mensagem, final String... parametros) {
    return UtilMensagem.getInstancia().getMensagem(mensagem, parametros);
  }

  /**
   * Cria caixa para Identificador proprio
   *
   * @param posicaoLabel Posição do label.
   * @param largura Número da largura do label.
   * @param larguraLabel Numero da Largura do label.
   * @return BBJMaskLabel - Caixa para identificador Próprio
   */
  public BBJMaskLabel criaIdentificadorProprio(final int posicaoLabel, final int largura, final int larguraLabel) {
    String titulo = obtenhaTitulo();


    // The title with ":" appended matches the format that houveMudancaNoTitulo compares against.
    BBJMaskLabel txtIdentificadorProprio = new BBJMaskLabel((new StringBuilder(String.valueOf(titulo))).append(":").toString(), true, posicaoLabel, largura, larguraLabel);
    String mascara = obtenhaMascara();
    txtIdentificadorProprio.getJtfCampo().clean();
    txtIdentificadorProprio.getJtfCampo().setUpperCase(true);
    txtIdentificadorProprio.getJtfCampo().setMask(mascara);
    txtIdentificadorProprio.setToolTipText(getMensagem("MH026", titulo));
    return txtIdentificadorProprio;
  }

  /**
   * Obtem o titulo do Label
   *
   * @return String do Titulo.
   */
  private String obtenhaTitulo() {
    String titulo;
    // Falls back to a generic title when an identifier exists with no name, and to an empty title
    // when there is none. Each call queries the service again.
    if (getInstancia().existeIdenfificador()) {
      titulo = UtilString.isVazio(getInstancia().getNomeIdentificadorProprio()) ? "Identificador Próprio" : getInstancia().getNomeIdentificadorProprio();
    } else {
      titulo = "";
    }
    return titulo;
  }

  /**
   * Obtem a Mascara para o identificar próprio do serviço em uso
   *
   * @return String Mascara.
   */
  private String obtenhaMascara() {
    IdentificadorTO identificadorTO = getInstancia().getIdentificadorTO();
    String mascara;
    if (identificadorTO != null) {
      // Domain 'A' turns every '9' of the mask into '@'; any other domain uses '#'. Example:
      // "999-9" becomes "@@@-@" or "###-#". A null indicator throws NullPointerException.
      if (identificadorTO.getIndicadorDominio().charValue() == 'A') {
        mascara = identificadorTO.getTextoMascara().replace("9", "@");
      } else {
        mascara = identificadorTO.getTextoMascara().replace("9", "#");

      }
    } else {
      mascara = "";
    }
    return mascara;
  }

  /**
   * Houve alteração nos dados do identificador proprio da sessão corrente
   * (Titulo, mascara)
   *
   * @param bbjMaskLabel caixa do identificador próprio
   * @return true se o titulo ou a mascara foram alterados
   */
  public boolean houveAlteracaoIdentificadorProprioDaSessao(final BBJMaskLabel bbjMaskLabel) {

    boolean retorno = false;

    //Se esta aberto e foi alterado a mascara ou o titulo, 
    if (UtilObjeto.isReferencia(bbjMaskLabel) && (houveMudancaNoTitulo(bbjMaskLabel)
            || houveMudancaNaMascara(bbjMaskLabel))) {
      retorno = true;

    } else {
      return retorno;
    }

    return retorno;
  }

  /**
   * Houve alteração na mascara do identificador proprio da sessão corrente
   *
   * @param bbjMaskLabel caixa do identificador próprio
   * @return true se a mascara foi alterada
   */
  private boolean houveMudancaNaMascara(final BBJMaskLabel bbjMaskLabel) {

    boolean retorno = false;

    // A null mask on the label counts as unchanged.
    if (UtilObjeto.isReferencia(bbjMaskLabel.getMask())) {
      if (!bbjMaskLabel.getMask().equals(obtenhaMascara())) {
        retorno = true;
      }
    }

    return retorno;

  }

  /**
   * Houve alteração no titulo do identificador proprio da sessão corrente
   *
   * @param bbjMaskLabel caixa do identificador próprio
   * @return true se o titulo foi alterado
   */
  private boolean houveMudancaNoTitulo(final BBJMaskLabel bbjMaskLabel) {
    boolean retorno = false;

    if (UtilObjeto.isReferencia(bbjMaskLabel.getTitulo())) {
      // Compared with the raw name plus ":", not with obtenhaTitulo(), so a label given the
      // fallback title is reported as changed.
      if (!bbjMaskLabel.getTitulo().equals(
              (new StringBuilder(String.valueOf(getInstancia().getNomeIdentificadorProprio()))).append(":").toString())) {
        retorno = true;
      }
    }

    return retorno;
  }

  /**
   * Altera Dados da caixa do Identificador Próprio
   *
   * @param txtIdentificadorProprio Caixa de Texto do Identificador Próprio
   */
  public void altera(final BBJMaskLabel txtIdentificadorProprio) {

    // Refreshes the title, mask and tooltip from the current session, using the same steps as
    // criaIdentificadorProprio.
    txtIdentificadorProprio.setTitulo((new StringBuilder(String.valueOf(obtenhaTitulo()))).append(":").toString());

    txtIdentificadorProprio.getJtfCampo().clean();
    txtIdentificadorProprio.getJtfCampo().setUpperCase(true);
    txtIdentificadorProprio.getJtfCampo().setMask(obtenhaMascara());

    txtIdentificadorProprio.setToolTipText(getMensagem("MH026", obtenhaTitulo()));
  }

  /**
   * @param convenenteTO
   * @param servicoAtual
   * @return Retorno do servico do identificador proprio convenente servico.
   */
  public IdentificadorProprioConvenenteServicoTO consultaIdentificadorProprioConvenenteServicoPor(final ConvenenteTO convenenteTO, final String servicoAtual) {
    return getIdentificadorProprioConvenenteServicoFacade().consultaIdentificadorProprioConvenenteServicoPor(convenenteTO, servicoAtual);
  }

  /**
   * @return o texto do identificador, ou vazio se não existir identificador
   */
  public String getTextoIdentificador() {
    if (existeIdenfificador()) {
      // The identifier is queried twice, once in existeIdenfificador and once here, so the two
      // results can differ between calls.
      return consultaIdentificadorProprio().getId().getTextoIdentificador();
    } else {
      return "";
    }
  }

  public Integer getCodigoTipoDocumento() {
    if (existeIdenfificador()) {
      return consultaIdentificadorProprio().getId().getCodigoTipoDocumento();
    } else {
      return 0;
    }
  }
}

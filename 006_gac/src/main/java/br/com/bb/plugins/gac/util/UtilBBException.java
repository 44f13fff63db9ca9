/*
 * Wraps any throwable into a BBException carrying the 'erro.de.sistema' key and a message taken
 * from the cause, both built through the helpers inherited from UtilExcecaoAbstrato.
 */
package br.com.bb.plugins.gac.util;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.jalvedor.generico.excecao.ExceptionAbstrato;
import br.com.jalvedor.generico.excecao.UtilExcecaoAbstrato;

import java.io.IOException;

public final class UtilBBException extends UtilExcecaoAbstrato {

  private UtilBBException() {
    super();
  }

  public static BBException getErroDeSistema(Throwable e) {
    String mensagem = getMensagem(e);
    ExceptionAbstrato excecao = novaExcecao("erro.de.sistema", mensagem);

    return converter(excecao);
  }

  /**
   * Chosen over the Throwable overload when the argument's static type is IOException; the result
   * is built the same way.
   */
  public static BBException getErroDeSistema(IOException e) {
    String mensagem = getMensagem(e);
    ExceptionAbstrato excecao = novaExcecao("erro.de.sistema", mensagem);

    return converter(excecao);
  }

  private static BBException converter(ExceptionAbstrato e) {
    return new BBException(e);
  }

}

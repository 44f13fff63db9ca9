package br.com.bb.plugins.gac.util;

import br.com.bb.plugins.gac.excecao.BBException;

import java.util.Properties;

/**
 * Classe Responsável por dar acesso às propriedades do Arquivo de configuração
 * da aplicação.
 *
 */
public class UtilArquivoConfiguracao {

  /**
   * Lazily created singleton; getInstancia does not synchronize its creation.
   */
  private static UtilArquivoConfiguracao utilArquivoConfiguracao;

  /**
   * Every read and write goes to the shared Properties held by ConfiguracaoProperties, so changes
   * are visible to all users of it.
   */
  private Properties getArquivoConfiguracao() {
    return ConfiguracaoProperties.getConfiguracaoProperties();
  }

  /**
   * setValor changes only the Properties in memory; the values reach the file only when this
   * method is called.
   */
  public void salvar() throws BBException {
    ConfiguracaoProperties.getConfiguracaoProperties().salvaPropriedades();
  }

  /**
   * Retorna a instancia estatica dessa classe
   *
   * @return UtilArquivoConfiguracao - instancia desta classe
   */
  public static UtilArquivoConfiguracao getInstancia() {
    if (utilArquivoConfiguracao == null) {
      utilArquivoConfiguracao = new UtilArquivoConfiguracao();
    }

    return utilArquivoConfiguracao;
  }

  private UtilArquivoConfiguracao() {
    super();
  }

  /**
   * Define o valor de um Propertie do Arquivo de Configuração
   *
   * @param chave Chave texto que identifica a Propertie
   * @param valor Valor que se deseja marcar dentro do arquivo como Valor para
   * uma propertie Chave
   */
  public void setValor(String chave, String valor) {
    // Properties extends Hashtable, so a null chave or valor throws NullPointerException.
    getArquivoConfiguracao().put(chave, valor);
  }

  /**
   * Retorna o Valor de uma Propertie do Arquivo de Configuração
   *
   * @param chave Chave texto que identifica a propertie
   * @return String - a propertie informada ou caso não exista será retonado
   * nulo
   */
  public String getValorPropertie(String chave) {
    // The cast assumes every stored value is a String; the result is null when the key is absent.
    return (String) getArquivoConfiguracao().get(chave);
  }

  /**
   * Verifica se uma dado Valor consta no Arquivo de Configuração
   *
   * @param chave - Valor que se deseja localizar no Arquivo
   * @return boolean - retorna TRUE se um dado Valor existe no Arquivo de
   * Configuração e caso contrário FALSE
   */
  public boolean isContemValor(String chave) {
    // Searches the values, not the keys, despite the parameter name chave.
    return this.getArquivoConfiguracao().containsValue(chave);
  }

  /**
   * Verifica se uma data Chave consta no Arquivo de Configuração.
   *
   * @param chave - Chave texto que identifica a propertie.
   * @return boolean - retorna TRUE se uma dada chave existe no Arquivo de
   * Configuração e caso contrário falso.
   */
  public boolean isExisteChave(String chave) {
    return this.getArquivoConfiguracao().containsKey(chave);
  }
}

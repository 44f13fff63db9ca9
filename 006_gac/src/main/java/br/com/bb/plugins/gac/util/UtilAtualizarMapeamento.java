/*
 * Merges a configured map of entries into a map-valued property of another bean definition while
 * Spring prepares the container. Spring calls postProcessBeanFactory after bean definitions are
 * loaded and before beans are created, so the setters must already have filled the plugin name,
 * target bean name, property name and map. The target bean and then the property are checked in
 * turn, each failing with IllegalArgumentException, and the protected helpers can be overridden to
 * change lookup, logging or buffer creation.
 */
package br.com.bb.plugins.gac.util;

import br.com.jalvedor.generico.objeto.UtilObjeto;
import br.com.jalvedor.generico.string.UtilString;

import java.util.Map;

import org.springframework.beans.BeansException;
import org.springframework.beans.MutablePropertyValues;
import org.springframework.beans.PropertyValue;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.config.BeanFactoryPostProcessor;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;

public class UtilAtualizarMapeamento implements BeanFactoryPostProcessor {

  private String nomeDoPlugin;
  private String nomeDoMapeamento;
  private String nomeDaPropriedade;
  private Map mapa;

  /**
   * Entries from getMapa are added into the existing map object held by the definition, so a key
   * already present takes the plugin's value; if the property value is not a Map, the call ends
   * without any change.
   */
  @Override
  public void postProcessBeanFactory(ConfigurableListableBeanFactory configuracao) throws BeansException {
    logAtualizandoMapeamento();

    // Runs before getMapeamento so that a missing or empty name fails with the descriptive message
    // rather than the factory's own lookup failure.
    verificarExistenciaDeMapeamento(configuracao);

    BeanDefinition mapeamento = getMapeamento(configuracao);

    MutablePropertyValues propriedades = getPropriedadesDoMapeamento(mapeamento);

    PropertyValue propriedade = getPropriedadeDoMapeamento(propriedades);

    Object valor = propriedade.getValue();

    if (UtilObjeto.isObjetoDoTipo(valor, Map.class)) {
      Map mapa = (Map) propriedade.getValue();
      mapa.putAll(getMapa());
    }
  }

  public String getNomeDoPlugin() {
    return nomeDoPlugin;
  }

  public void setNomeDoPlugin(String nomeDoPlugin) {
    this.nomeDoPlugin = nomeDoPlugin;
  }
  
  public String getNomeDoMapeamento() {
    return nomeDoMapeamento;
  }

  public void setNomeDoMapeamento(String nomeDoMapeamento) {
    this.nomeDoMapeamento = nomeDoMapeamento;
  }

  public String getNomeDaPropriedade() {
    return nomeDaPropriedade;
  }

  public void setNomeDaPropriedade(String nomeDaPropriedade) {
    this.nomeDaPropriedade = nomeDaPropriedade;
  }

  public Map getMapa() {
    return mapa;
  }

  public void setMapa(Map mapa) {
    this.mapa = mapa;
  }

  protected PropertyValue getPropriedadeDoMapeamento(MutablePropertyValues propriedades) {
    String propriedade = getNomeDaPropriedade();
    // The lookup happens before the check, but the result is only returned once the name is known
    // to be non-empty and present among the definition's properties.
    PropertyValue valorPropriedade = propriedades.getPropertyValue(nomeDaPropriedade);
    
    if (isVazio(propriedade) || (!propriedades.contains(propriedade))) {
      StringBuffer sb = novoStringBuffer();
      sb.append("Propriedade '").append(propriedade).append("'");
      sb.append(" não encontrada para o mapeamento '");
      sb.append(getNomeDoMapeamento()).append("'.");
      throw new IllegalArgumentException(sb.toString());
    }
    return valorPropriedade;
  }

  protected MutablePropertyValues getPropriedadesDoMapeamento(BeanDefinition mapeamento) {
    return mapeamento.getPropertyValues();
  }

  protected BeanDefinition getMapeamento(ConfigurableListableBeanFactory configuracao) {
    return configuracao.getBeanDefinition(nomeDoMapeamento);
  }

  protected void verificarExistenciaDeMapeamento(ConfigurableListableBeanFactory configuracao) {
    String bean = getNomeDoMapeamento();
    // For example, with nomeDoMapeamento set to 'acoes' and no such definition in the factory, the
    // message reads Mapeamento 'acoes' não encontrado.
    if (isVazio(bean) || (!configuracao.containsBeanDefinition(bean))) {
      StringBuffer sb = novoStringBuffer();
      sb.append("Mapeamento '").append(bean).append("'");
      sb.append(" não encontrado.");
      throw new IllegalArgumentException(sb.toString());
    }
  }

  protected boolean isVazio(String string) {
    return UtilString.isVazio(string);
  }

  protected void logAtualizandoMapeamento() {
    StringBuffer mensagem = novoStringBuffer();
    mensagem.append("Atualizando o mapeamento id='");
    mensagem.append(getNomeDoMapeamento()).append("' ");
    mensagem.append("com os mapeamentos do plugin '");
    mensagem.append(getNomeDoPlugin()).append("'");
    info(mensagem.toString());
  }

  /**
   * Writes to standard output; overriding this method is the way to send the message elsewhere.
   */
  protected void info(String mensagem) {
    System.out.println(mensagem);
  }

  protected StringBuffer novoStringBuffer() {
    return new StringBuffer();
  }
}
